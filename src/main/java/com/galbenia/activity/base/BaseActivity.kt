/*
 * Base activity that sets up a view binding, edge-to-edge window insets and the status bar, then
 * runs a fixed sequence of setup hooks for subclasses. onCreate calls preInit before the binding
 * exists, then inflates and sets the content view. Classes annotated with BindEventBus are
 * registered with EventBus here and unregistered in onDestroy. A weak reference is recorded in
 * AppManager, and the hooks run in the order initDate, initViews, initEvents, loadData. Helpers
 * cover fragment replacement, progress dialogs, city ids and dp-to-px conversion, and activity
 * results are forwarded to UmengLoginShare.
 */
package com.galbenia.activity.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.AppManager
import com.bm.pollutionmap.util.event.BindEventBus
import com.bm.pollutionmap.util.event.EventBusUtils
import com.galbenia.activity.R
import com.galbenia.activity.utils.StatusBarManager
import com.kongzue.dialogx.dialogs.WaitDialog
import java.lang.ref.WeakReference

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mContext: Context
    var mActivity: WeakReference<Activity>? = null
    /**
     * Stays null until onCreate assigns the result of getViewBinding.
     */
    var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreate assigns the binding, for example inside
     * preInit.
     */
    val mBinding: VB get() = _binding!!
    abstract fun getViewBinding(): VB

    override fun getResources(): Resources {
        val resources = super.getResources()
        // The default configuration is applied to the returned resources, so they no longer carry
        // the system font scale.
        if (resources.configuration.fontScale != 1f) {
            val config = Configuration()
            // setToDefaults resets every field, not only fontScale, so the whole configuration of
            // these resources is replaced in place.
            config.setToDefaults()
            createConfigurationContext(config)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView so content draws behind the system bars; setupWindowInsets
        // then pads it back in.
        enableEdgeToEdge()
        // Runs before the binding and mContext exist, so overrides must not touch mBinding or
        // mContext.
        preInit()
        _binding = getViewBinding()
        setContentView(mBinding.root)
        StatusBarManager.setStatusBar(this, false)
        setupWindowInsets()
        // The annotation is checked on the runtime class, so the concrete subclass decides whether
        // the activity is registered.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusUtils.register(this)
        }

        mActivity = WeakReference(this)
        AppManager.getInstance().addActivity(mActivity)
        // mContext is lateinit, so reading it before this point throws
        // UninitializedPropertyAccessException.
        mContext = this

        // Hooks run after the layout is set, so each one can use mBinding.
        initDate(savedInstanceState)
        initViews()
        initEvents()
        loadData()
    }

    open fun preInit() {}

    override fun onDestroy() {
        super.onDestroy()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusUtils.unregister(this)
        }
    }

    open fun initDate(savedInstanceState: Bundle?) {}

    open fun initViews() {}

    open fun initEvents() {}

    open fun loadData() {}

    /**
     * Reduces a long city id to its leading part; an empty id falls back to "33".
     */
    fun parseCityId(cityId: String): String {
        var mCityId = cityId
        if (TextUtils.isEmpty(mCityId)) {
            mCityId = "33"
        }
        // toLong throws NumberFormatException for non-numeric ids. For example, 33000000 becomes
        // 33, while 1000000 itself is not above the limit and stays unchanged.
        var cityId = mCityId.toLong()
        if (cityId > 1000000) {
            cityId /= 1000000
        }
        return cityId.toString()
    }

    open fun getDimen(dimenId: Int): Int {
        return resources.getDimensionPixelSize(dimenId)
    }

    open fun getPxSize(dpSize: Int): Int {
        // The result is truncated, not rounded: density 2.75 with 5 dp gives 13.75, which becomes
        // 13 px.
        return (resources.displayMetrics.density * dpSize).toInt()
    }

    open fun isDestroy(activity: Activity?): Boolean {
        // A null activity counts as destroyed.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    open fun startFragment(id: Int, name: String, bundle: Bundle?): Fragment {
        // This overload always adds the transaction to the back stack.
        return startFragment(id, name, bundle, true)
    }

    open fun startFragment(id: Int, name: String, bundle: Bundle?, isAddStack: Boolean): Fragment {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is built from its class name through the app's class loader, so name must
        // be a fully qualified class name.
        val fragment =
            supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        // A null bundle leaves the fragment without arguments.
        fragment.arguments = bundle
        // TRANSIT_FRAGMENT_OPEN
        transaction.setTransition(4097)
        // The class name also serves as the fragment tag, so findFragmentByTag(name) returns the
        // last fragment shown this way.
        transaction.replace(id, fragment, name)
        if (isAddStack) {
            transaction.addToBackStack(name)
        }
        transaction.commit()
        // Runs the commit at once, so the returned fragment is already attached. commit itself
        // throws IllegalStateException if the activity state was already saved.
        supportFragmentManager.executePendingTransactions()
        return fragment
    }

    open fun showProgress() {
        WaitDialog.show(getString(R.string.loading))
    }

    open fun showProgress(message: String?) {
        // A null or empty message falls back to the shared loading text.
        if (TextUtils.isEmpty(message)) {
            WaitDialog.show(getString(R.string.loading))
        } else {
            WaitDialog.show(message)
        }
    }

    open fun showProgress(message: String?, cancelable: Boolean) {
        if (TextUtils.isEmpty(message)) {
            WaitDialog.show(getString(R.string.loading)).setCancelable(cancelable)
        } else {
            WaitDialog.show(message).setCancelable(cancelable)
        }
    }

    /**
     * Closes the WaitDialog opened by any showProgress overload.
     */
    open fun cancelProgress() {
        WaitDialog.dismiss()
    }

    fun setupWindowInsets(isPaddingBottom: Boolean = true) {
        // Pad the decor view by the system bar insets, leaving the top unpadded
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view: View, windowInsets: WindowInsetsCompat ->
            val systemBars: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, 0, systemBars.right, if (isPaddingBottom) systemBars.bottom else 0)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the share/login SDK also sees every result delivered to this
        // activity.
        UmengLoginShare.onActivityResult(this, requestCode, resultCode, data)
    }
}
