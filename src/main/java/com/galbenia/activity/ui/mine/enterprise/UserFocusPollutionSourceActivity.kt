/*
 * A screen of followed companies with a title bar and four tab buttons. Each tab loads a new
 * FocusCompanyFragment into content_layout. Every fragment gets the same shared bundle: its
 * "search" flag is set once in initViews, and its "type" value is rewritten on each tab switch to
 * 0, 1, 3 or 4. initEvents picks the starting tab from the EXTRA_TAB extra and triggers it by
 * calling onClick directly. The share action turns the visible content into an image and opens a
 * share board for logged-in users; anyone else is sent to QuickLoginActivity.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.AcFocusCompanyBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.mine.dynamic.FocusCompanyFragment
import com.galbenia.activity.utils.StatusBarManager
import java.io.File

/**
 * 我关注的企业
 */
class UserFocusPollutionSourceActivity : BaseActivity<AcFocusCompanyBinding>(),View.OnClickListener {
    /**
     * A single instance handed to every fragment this activity creates, so "search" stays set
     * across tabs and only "type" changes between them.
     */
    private val bundle = Bundle()
    private var currentFragment: BaseFragment<*>? = null

    override fun getViewBinding(): AcFocusCompanyBinding = AcFocusCompanyBinding.inflate(layoutInflater)

    /**
     * Creates the fragment by reflection from its class name and replaces whatever content_layout
     * holds. It then runs executePendingTransactions so the swap finishes before the method
     * returns. Because a new fragment is built on every call, tapping the current tab again
     * reloads it.
     */
    private fun changeTab(fragmentName:String, bundle: Bundle?){
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = Fragment.instantiate(this, fragmentName, bundle) as BaseFragment<*>
        currentFragment = fragment
        transaction.replace(R.id.content_layout, fragment,null)
        transaction.commit()
        fragmentManager.executePendingTransactions()
    }

    private fun initTitleBar(){
        mBinding.titlebar.titleBar.setTitleMainText(R.string.msg_pollution_source)
        mBinding.titlebar.titleBar.setRightTextDrawable(R.drawable.ic_share1)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titlebar.titleBar.setOnRightTextClickListener {
            onShare()
        }
    }

    override fun initViews() {
        super.initViews()
        // Set before any tab is opened, and never removed afterwards.
        bundle.putBoolean("search",true)
        StatusBarManager.setStatusBar(this,false)
        initTitleBar()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.radioButton1.setOnClickListener(this)
        mBinding.radioButton2.setOnClickListener(this)
        mBinding.radioButton3.setOnClickListener(this)
        mBinding.radioButton4.setOnClickListener(this)

        // TAB_ALL selects button 1 (type 0), TAB_FEEDBACK button 4 (type 4) and TAB_MONITOR button
        // 3 (type 3). Any other value, null included, falls through to button 2 (type 1). The
        // isChecked lines inside the branches duplicate what onClick already sets.
        var type = intent.getStringExtra(EXTRA_TAB)
        if (TAB_ALL == type) {
            onClick(mBinding.radioButton1)

        } else if (TAB_FEEDBACK == type) {
            mBinding.radioButton4.isChecked = true
            onClick(mBinding.radioButton4)

        } else if (TAB_MONITOR == type) {
            mBinding.radioButton3.isChecked = true
            onClick(mBinding.radioButton3)

        } else {
            mBinding.radioButton2.isChecked = true
            onClick(mBinding.radioButton2)
        }
    }

    /**
     * Each branch checks its own button, unchecks the other three, draws the underline under the
     * chosen button only and then opens the fragment. For example, radioButton3 sets type 3. Views
     * with any other id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.radioButton1 -> {
                mBinding.radioButton1.isChecked = true
                mBinding.radioButton2.isChecked = false
                mBinding.radioButton3.isChecked = false
                mBinding.radioButton4.isChecked = false
                mBinding.radioButton1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_radio_check_line_bg)
                mBinding.radioButton2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                bundle.putInt("type",0)
                changeTab(FocusCompanyFragment::class.java.name,bundle)
            }
            R.id.radioButton4 -> {
                mBinding.radioButton1.isChecked = false
                mBinding.radioButton2.isChecked = false
                mBinding.radioButton3.isChecked = false
                mBinding.radioButton4.isChecked = true
                mBinding.radioButton1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_radio_check_line_bg)
                mBinding.radioButton2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                bundle.putInt("type",4)
                changeTab(FocusCompanyFragment::class.java.name,bundle)
            }
            R.id.radioButton2 -> {
                mBinding.radioButton1.isChecked = false
                mBinding.radioButton2.isChecked = true
                mBinding.radioButton3.isChecked = false
                mBinding.radioButton4.isChecked = false
                mBinding.radioButton1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_radio_check_line_bg)
                mBinding.radioButton3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                bundle.putInt("type",1)
                changeTab(FocusCompanyFragment::class.java.name,bundle)
            }
            R.id.radioButton3 -> {
                mBinding.radioButton1.isChecked = false
                mBinding.radioButton2.isChecked = false
                mBinding.radioButton3.isChecked = true
                mBinding.radioButton4.isChecked = false
                mBinding.radioButton1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_radio_check_line_bg)
                mBinding.radioButton2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.radioButton4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                bundle.putInt("type",3)
                changeTab(FocusCompanyFragment::class.java.name,bundle)
            }
        }
    }

    /**
     * Captures content_layout as a bitmap and passes it to getScaleImagePath, which returns a
     * path. saveBitmap works from that path, and only then is the bitmap recycled. The
     * checkNotNull call throws IllegalStateException for a null bitmap, and filePath!! throws
     * NullPointerException for a null path. The image file is then shared together with a fixed
     * caption.
     */
    private fun onShare() {
        if(PreferenceUtil.getLoginStatus(this)){
            var bitmap = BitmapUtils.getViewBitmap(mBinding.contentLayout)
            val filePath = UmengLoginShare.getScaleImagePath(this,bitmap)
            checkNotNull(bitmap)
            val compressPath = ImageExt.saveBitmap(filePath!!,mContext)
            val file = File(compressPath)
            bitmap.recycle()
            UmengLoginShare.ShowShareBoard(
                this,
                file,
                "",
                "","我在＃蔚蓝地图＃上关注了这些企业。爱环境，一起来！",
                1,
                null)
        }else{
            // Nothing is shared in this branch; the user has to tap share again after logging in.
            startActivity(Intent(this,QuickLoginActivity::class.java))
        }

    }

    companion object {
        const val TAB_ALL = "TAB_ALL"
        const val TAB_FEEDBACK = "TAB_FEEDBACK"
        const val TAB_MONITOR = "TAB_MONITOR"
        /**
         * Intent key read in initEvents to choose the starting tab.
         */
        const val EXTRA_TAB = "EXTRA_TAB"

        /**
         * Accepts a null tab, which opens the default second tab with type 1. requestCode is
         * passed straight to startActivityForResult.
         */
        @JvmStatic
        fun startForResult(context: Activity, tab: String?, requestCode: Int) {
            val intent = Intent(context, UserFocusPollutionSourceActivity::class.java)
            intent.putExtra(EXTRA_TAB, tab)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
