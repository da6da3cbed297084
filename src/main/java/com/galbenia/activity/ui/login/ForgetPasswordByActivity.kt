/*
 * Shows a choice between recovering a password by phone or by email, and starts the matching
 * screen with title_type 1. If that screen finishes with RESULT_OK, this screen sets RESULT_OK
 * itself and closes, so its own caller also learns the password was reset.
 */
package com.galbenia.activity.ui.login

import android.content.Intent
import android.view.View
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcForgetpasswordByBinding

/**
 * @Description:找回密码界面
 */
class ForgetPasswordByActivity : BaseActivity<AcForgetpasswordByBinding>(),
    View.OnClickListener {
    /**
     * Created as a field initializer, so the launcher is set up while the activity is constructed,
     * before any click can launch through it.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    override fun getViewBinding(): AcForgetpasswordByBinding {

        return AcForgetpasswordByBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(R.string.forget_password)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.button1.setOnClickListener(this)
        mBinding.button2.setOnClickListener(this)

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.button2 -> {//邮箱找回密码
                val intent = Intent(mContext, ForgetPasswordByEmailActivity::class.java)
                intent.putExtra("title_type", 1)
                // Only RESULT_OK is passed on. A cancelled or other result leaves this screen
                // open, so the user can try the other route.
                startActivityLauncher.launch(intent) { i, _ ->
                    if (i == RESULT_OK) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
            R.id.button1 -> {//手机找回密码
                val intent = Intent(mContext, ForgetPasswordByPhoneActivity::class.java)
                intent.putExtra("title_type", 1)
                startActivityLauncher.launch(intent) { i, _ ->
                    if (i == RESULT_OK) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
            else -> {}
        }
    }


}
