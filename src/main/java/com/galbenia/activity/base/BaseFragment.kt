/*
 * Base fragment that inflates a view binding in onCreateView and then, in onViewCreated, runs
 * initDate, notifies area controllers, and runs initViews, initEvents and loadData. It keeps an
 * ordered list of IAreaController objects and forwards onViewCreated, onResume, onPause,
 * onDestroyView and onDestroy to them. The list is cleared after onDestroy. Hide and show changes
 * report Umeng page end and start events and pass down to child fragments of a type from another
 * package. An optional IWeatherEngineWrapper receives engine resume, pause and update calls, and
 * the progress-dialog helpers mirror BaseActivity.
 */
package com.galbenia.activity.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bm.pollutionmap.activity.IAreaController
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.WeatherBean
import com.galbenia.activity.R
import com.kongzue.dialogx.dialogs.WaitDialog
import com.umeng.analytics.MobclickAgent
import org.andengine.entity.util.ScreenCapture
import java.util.ArrayList

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var mContext: Context
    var _binding: VB? = null
    /**
     * Holds no duplicates; insertion order is the order in which controllers receive callbacks.
     */
    private val mControllerList = ArrayList<IAreaController>()

    // This property is only valid between onCreateView and onDestroyView
    val mBinding get() = _binding!!
    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = getViewBinding(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDate()
        // Controllers see the view after initDate but before initViews.
        mControllerList.map { it.onViewCreated(view) }
        initViews()
        initEvents()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mControllerList.map { it.onDestroyView() }
    }

    override fun onDestroy() {
        super.onDestroy()
        mControllerList.map { it.onDestroy() }
        // Cleared after notifying, so controllers receive onDestroy once and are then dropped.
        mControllerList.clear()
    }

    /**
     * 初始化数据
     */
    open fun initDate() {}

    /**
     * 初始化控件
     */
    open fun initViews() {}

    /**
     * 初始化事件
     */
    open fun initEvents() {}

    /**
     * 加载数据
     */
    open fun loadData() {}

    /**
     * If activity is null the check stops there, so requireActivity is never reached and cannot
     * throw.
     */
    val isAttached: Boolean get() = null != activity && !requireActivity().isFinishing

    open fun showProgress() {
        WaitDialog.show(getString(R.string.loading))
    }

    open fun showProgress(message: String?) {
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

    open fun cancelProgress() {
        WaitDialog.dismiss()
    }

    /**
     * Stays null until setWeatherEngineWrapper is called; until then, every engine call here does
     * nothing.
     */
    var engineWrapper: IWeatherEngineWrapper? = null

    interface IWeatherEngineWrapper {
        fun resumeEngine()
        fun pauseEngine()
        fun updateWeatherEngine(
            weatherBean: WeatherBean?,
            airBean: AirBean?
        ): Boolean

        fun captureEngineScreen(
            x: Int, y: Int, width: Int, height: Int,
            filePath: String?, callback: ScreenCapture.IScreenCaptureCallback?
        )
    }

    open fun setWeatherEngineWrapper(engineWrapper: IWeatherEngineWrapper?) {
        this@BaseFragment.engineWrapper = engineWrapper
    }

    open fun updateWeatherEngine(
        weatherBean: WeatherBean?,
        airBean: AirBean?
    ): Boolean {
        // Returns false when no wrapper is set.
        return engineWrapper?.updateWeatherEngine(weatherBean,
            airBean) ?: false
    }

    open fun onHide() {
        if (isAdded) {
            // The runtime class name is the page name, so it matches the name passed to
            // onPageStart in onShow.
            MobclickAgent.onPageEnd(javaClass.name)
            // 处理子Fragment
            val mFragments = childFragmentManager.fragments
            mFragments.forEach {
                // Only child fragments that are instances of
                // com.bm.pollutionmap.activity.BaseFragment receive onHide.
                if (it is com.bm.pollutionmap.activity.BaseFragment) {
                    it.onHide()
                }
            }
        }
    }

    open fun onShow() {
        if (isAdded) {
            MobclickAgent.onPageStart(javaClass.name)
            // 处理子Fragment
            val mFragments = childFragmentManager.fragments
            mFragments.forEach {
                if (it is com.bm.pollutionmap.activity.BaseFragment) {
                    it.onShow()
                }
            }
        }
    }

    open fun addAreaController(controller: IAreaController?) {
        // contains uses equals, so a controller equal to one already in the list is ignored.
        if (controller != null && !mControllerList.contains(controller)) {
            mControllerList.add(controller)
        }
    }

    open fun addAreaController(index: Int, controller: IAreaController?) {
        if (controller != null && !mControllerList.contains(controller)) {
            // ArrayList.add throws IndexOutOfBoundsException if index is outside 0..size. The
            // check is skipped when the controller is already present.
            mControllerList.add(index, controller)
        }
    }

    open fun removeAreaController(controller: IAreaController?) {
        if (controller != null && mControllerList.contains(controller)) {
            mControllerList.remove(controller)
        }
    }

    /**
     * Fires only on show and hide transactions, not when the fragment is first added, so the first
     * onShow must come from elsewhere.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onHide()
        } else {
            onShow()
        }
    }

    override fun onResume() {
        super.onResume()
        mControllerList.map { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        mControllerList.map { it.onPause() }
    }

    open fun resumeEngine() {
        // Does nothing when no wrapper is set.
        if (engineWrapper != null) {
            engineWrapper?.resumeEngine()
        }
    }

    open fun pauseEngine() {
        if (engineWrapper != null) {
            engineWrapper?.pauseEngine()
        }
    }
}
