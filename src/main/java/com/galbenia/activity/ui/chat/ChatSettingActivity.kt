/*
 * Chat settings screen that shows the stored message font size and opens ChatSizeActivity to
 * change it. initDate reads font_size from SpUtils, with 16 as the default, and initDefaultSize
 * turns that number into a label. When the picker returns, its size_type text overwrites the
 * label. Both the title-bar left button and the system back path set RESULT_OK before leaving, so
 * the caller gets that result whichever of the two is used.
 */
package com.galbenia.activity.ui.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import coil.load
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.util.DensityUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeChatSettingLayoutBinding
import com.hjq.shape.drawable.ShapeDrawable

/**
 * 聊天室设置
 */
class ChatSettingActivity : BaseActivity<IpeChatSettingLayoutBinding>() {
    /**
     * 打开字号页面并接收选择结果
     */
    private val startActivityLauncher: StartActivityLauncher = StartActivityLauncher(this)

    //当前使用的字号
    private var defaultSize = 16

    override fun getViewBinding(): IpeChatSettingLayoutBinding {
        return IpeChatSettingLayoutBinding.inflate(layoutInflater)
    }


    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        // initDefaultSize reads this value; with no stored font_size the default 16 shows the
        // standard label.
        defaultSize = SpUtils.getInstance().decodeInt("font_size",16)
    }

    override fun initViews() {
        super.initViews()
        initTitleView()
        mBinding.imgHead.load(R.mipmap.blue_chat_person)
        initShape()

        initDefaultSize()
        onCallback()
    }

    private fun initTitleView() {
        mBinding.title.titleBar.setOnLeftTextClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 当前文字大小
     */
    private fun initDefaultSize() {
        // Only 14, 16, 18 and 20 have labels; any other stored value leaves tvSize with its layout
        // text.
        when(defaultSize) {
            14 -> mBinding.tvSize.text = getString(R.string.small)
            16 -> mBinding.tvSize.text = getString(R.string.standard)
            18 -> mBinding.tvSize.text = getString(R.string.large)
            20 -> mBinding.tvSize.text = getString(R.string.super_size)
        }
    }

    private fun initShape() {
        val drawable2 = ShapeDrawable()
        drawable2.setSolidColor(ContextCompat.getColor(mContext, R.color.white))
        drawable2.setRadius(DensityUtil.dip2px(10f).toFloat())
        drawable2.intoBackground(mBinding.cltSelect)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.cltSelect.setOnClickListener {
            val intent = Intent(mContext, ChatSizeActivity::class.java)
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    // A cancelled pick or a missing size_type extra leaves the label unchanged;
                    // defaultSize is not updated here.
                    val string = data?.getStringExtra("size_type")
                    if (string != null) {
                        mBinding.tvSize.text = string
                    }
                }
            }
        }
    }


    private fun onCallback() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK)
                // Disabling the callback first lets the dispatcher's next onBackPressed fall
                // through to the default back handling instead of re-entering this callback in a
                // loop.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }
}
