/*
 * Lets the user enter a new password twice and submit it for the stored user id. The "complete"
 * title action validates both fields, and matching non-empty values go to ModifyPasswordApi. On
 * success the server's message is shown and the screen closes with RESULT_OK.
 */
package com.galbenia.activity.ui.mine.setting.user

import android.text.TextUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.ModifyPasswordApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeSetingPasswordLayoutBinding
import com.hjq.toast.ToastUtils

class SettingPasswordActivity : BaseActivity<IpeSetingPasswordLayoutBinding>() {
    override fun getViewBinding() = IpeSetingPasswordLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }


    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.setting_user_password))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titleBar.titleBar.setRightText(getString(R.string.complete))
        // Validation and the request start only from this action.
        mBinding.titleBar.titleBar.setOnRightTextClickListener {
            onPasswordFinish()
        }
    }

    /**
     * 修改密码
     */
    private fun modifyPassword(userId: String, password: String) {
        val api = ModifyPasswordApi("", password, userId)
        api.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onError(sign: String?, message: String?) {
                cancelProgress()
                message?.let { ToastUtils.show(it) }
            }

            // The server message M is shown, and RESULT_OK tells the caller the change went
            // through.
            override fun onSuccess(sign: String?, response: BaseV2Api.Response) {
                cancelProgress()
                ToastUtils.show(response.M)
                setResult(RESULT_OK)
                finish()
            }

        })
        api.execute()

    }

    private fun onPasswordFinish() {
        // The trim predicate drops leading and trailing characters up to and including space, so
        // input that is only whitespace counts as empty.
        if (TextUtils.isEmpty(
                mBinding.confirmInput.text.toString().trim { it <= ' ' }) ||
            TextUtils.isEmpty(
                mBinding.passwordInput.text.toString().trim { it <= ' ' })
        ) {
            ToastUtils.show(getString(R.string.Password_length_is_less_than_6))
            return
        }
        // The fields are compared after trimming, so " abc123 " and "abc123" match and the request
        // is sent with "abc123".
        if (!TextUtils.equals(
                mBinding.confirmInput.text.toString().trim { it <= ' ' },
                mBinding.passwordInput.text.toString().trim { it <= ' ' })
        ) {
            ToastUtils.show(getString(R.string.str_0833))
            return
        }
        // After the equality check, the confirm value is the same as the password value, so either
        // could be sent.
        modifyPassword(
            PreferenceUtil.getUserId(mContext),
            mBinding.confirmInput.text.toString().trim { it <= ' ' }
            )
    }

}
