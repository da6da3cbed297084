/*
 * Shows an explanatory text about abnormal observation data, read from the bundled asset
 * error.txt. The title bar's back button closes the screen.
 */
package com.galbenia.activity.ui.map.enterprise

import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcFreeDeclareBinding
import java.nio.charset.StandardCharsets

/**
 * 观测异常数据说明
 */
class ErrorMessageActivity : BaseActivity<AcFreeDeclareBinding>() {


    /**
     * 获取错误数据说明
     */
    private fun getFromAssets(): String {
        val fileName = "error.txt"

        // The asset is read in one call into a buffer sized by available() and decoded as UTF-8.
        // Any exception is printed and the method returns an empty string, which leaves the text
        // view blank.
        try {
            val inputStream = assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            return String(buffer, StandardCharsets.UTF_8)
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
        }
        return ""
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(R.string.ipe_error_data_title)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun initViews() {
        super.initViews()

        initTitleBar()
        mBinding.textView.text = getFromAssets()
    }

    override fun getViewBinding(): AcFreeDeclareBinding {
        return AcFreeDeclareBinding.inflate(layoutInflater)
    }
}
