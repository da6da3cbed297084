/*
 * Shows a success screen after registration or, when type is 1, after an update, and reports
 * RESULT_OK to the caller however the user leaves it. initDate reads the extras, initViews sets
 * the title and then lets updateView override it for type 1, and the button, the title bar's back
 * text and the back key all go through gotoPercenter.
 */
package com.galbenia.activity.ui.company

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcRegisterSuccessBinding

/**
 * 功能：注册成功后提示
 */
class RegisterSuccessActivity :BaseActivity<AcRegisterSuccessBinding>() {
    private var userName: String? = null
    private var passWord: String? = null
    private var type = 0

    override fun getViewBinding(): AcRegisterSuccessBinding {
        return AcRegisterSuccessBinding.inflate(layoutInflater)
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            userName = intent.getStringExtra("name")
            passWord = intent.getStringExtra("psw")
            // A missing type defaults to 2, which takes the non-update branch of updateView.
            type = intent.getIntExtra("type", 2)
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.button.setOnClickListener { gotoPercenter() }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // Runs after initTitleBar so type 1 can replace the title set there.
        updateView()
    }

    /**
     * Sets RESULT_OK before finishing, so the caller sees success whichever exit was used.
     */
    private fun gotoPercenter() {
        setResult(RESULT_OK)
        finish()
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.jubao_success)


        mBinding.titleBar.titleBar.setOnLeftTextClickListener { gotoPercenter() }
    }

    //根据type更新ui
    private fun updateView() {
        if (1 == type) {
            mBinding.titleBar.titleBar.setTitleMainText(R.string.update_success_text)
            mBinding.imageView.setImageResource(R.drawable.icon_update_success)
            mBinding.textView1.text = "${getString(R.string.update_success_text)}"
            mBinding.textView2.text = getString(R.string.update_success_text2)
            mBinding.textView3.text = getString(R.string.update_success_text3)
            mBinding.button.text = getString(R.string.go_update_pwd)
        } else {
            // Any type other than 1 keeps the layout's default texts and only reveals textView3.
            mBinding.textView3.visibility = View.VISIBLE
        }
    }

    /**
     * Back finishes through gotoPercenter, so the result is RESULT_OK rather than the cancelled
     * result a plain back press gives.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode) {
            gotoPercenter()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
