/*
 * Lets a signed-in user change their password from a form with old, new and confirm fields. The
 * title bar's save action runs checkDataResetPsw first, and only if it passes does it show
 * progress and send the trimmed passwords with the stored user id through ModifyPasswordApi. Both
 * callbacks dismiss the progress indicator. A failure toasts the server message and keeps the
 * screen open, while success toasts the response message, sets RESULT_OK and closes.
 */
package com.galbenia.activity.ui.login

import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.ModifyPasswordApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcModifyPasswordBinding
import com.hjq.toast.ToastUtils

class ModifyPasswordActivity : BaseActivity<AcModifyPasswordBinding>() {
    override fun getViewBinding(): AcModifyPasswordBinding =
        AcModifyPasswordBinding.inflate(layoutInflater)

    /**
     * Checks run in order and stop at the first one that fires, so the user sees one toast at a
     * time. Each field is compared after trimming leading and trailing characters at or below a
     * space. For example, old "abc", new "abc " and confirm "abc" pass the match check but fail
     * the last branch, because the trimmed old and new values are equal. The method returns true
     * only when no branch fires.
     */
    private fun checkDataResetPsw(): Boolean {
        when {
            Tools.isEmpty(mBinding.oldPasswordEdit.text.toString().trim { it <= ' ' }) -> {
                ToastUtils.show(getString(R.string.str_input_old_password))
                return false
            }

            Tools.isEmpty(mBinding.newPasswordEdit.text.toString().trim { it <= ' ' }) -> {
                ToastUtils.show(getString(R.string.str_input_new_password))
                return false
            }

            Tools.isEmpty(mBinding.confirmEdit.text.toString().trim { it <= ' ' }) -> {
                ToastUtils.show(getString(R.string.str_input_confirm_password))
                return false
            }

            (mBinding.newPasswordEdit.text.toString().trim { it <= ' ' } != mBinding.confirmEdit.text.toString().trim { it <= ' ' }) -> {
                ToastUtils.show(getString(R.string.password_confirm))
                return false
            }

            (mBinding.oldPasswordEdit.text.toString().trim { it <= ' ' } == (mBinding.newPasswordEdit.text.toString().trim { it <= ' ' })) -> {
                ToastUtils.show(getString(R.string.str_passwords_old_and_new))
                return false
            }
        }
        return true
    }

    private fun initTitleBar() {
        mBinding.titleBarBinding.titleBar.setTitleMainText(getString(R.string.str_revise_password))
        mBinding.titleBarBinding.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titleBarBinding.titleBar.setRightText(getString(R.string.str_save))
        mBinding.titleBarBinding.titleBar.setOnRightTextClickListener {
            if (checkDataResetPsw()) {
                showProgress()
                // The same trimmed values that passed validation are the ones sent, so surrounding
                // whitespace typed by the user is not part of the request.
                val userId = PreferenceUtil.getUserId(this)
                modifyPassword(userId, mBinding.oldPasswordEdit.text.toString().trim { it <= ' ' }, mBinding.newPasswordEdit.text.toString().trim { it <= ' ' })

            }
        }
    }

    private fun modifyPassword(userId: String, oldPassword: String, newPassword: String) {
        val api: BaseV2Api<BaseV2Api.Response> = ModifyPasswordApi(oldPassword, newPassword, userId)
        api.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {

            override fun onFail(sign: String?, msg: String?) {
                cancelProgress()
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String?, response: BaseV2Api.Response) {
                cancelProgress()
                ToastUtils.show(response.M)
                // Only the success path sets a result, so the caller can tell a completed change
                // from the user backing out with the left title button.
                setResult(RESULT_OK)
                finish()
            }
        })
        api.execute()
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

}
