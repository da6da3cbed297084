/*
 * Lets the user change their nickname and save it to the server. The title bar's right button
 * first runs judgeData, which rejects blank or disallowed input with a toast. Only if that passes
 * does it run onSave, which shows a progress indicator and sends the trimmed name through
 * ModifyNickNameApi. On success it stores the name locally, posts an event and closes. initViews
 * fills the field from the launching Intent, and initEvents keeps an 18-character counter up to
 * date.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.ModifyNickNameApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeModifyNickNameLayoutBinding
import com.hjq.toast.ToastUtils

class ModifyNickNameActivity : BaseActivity<IpeModifyNickNameLayoutBinding>() {

    companion object {
        fun isValidNickName(content: String): Boolean {
            // 只允许字母、汉字、数字和下划线
            val regex = Regex("^[A-Za-z0-9\u4E00-\u9FA5_]+$")
            return regex.matches(content)
        }
    }

    /**
     * Read from the launching Intent's extras with an empty default; a blank value leaves the
     * field empty.
     */
    private var nickName: String by bundle(defValue = "")

    private fun initTitleBar() {
        mBinding.modifyNickNameTitlebar.titleBar.setTitleMainText(getString(R.string.ipe_modify_user_nick))
        mBinding.modifyNickNameTitlebar.titleBar.setRightText(getString(R.string.ipe_save))
        mBinding.modifyNickNameTitlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.modifyNickNameTitlebar.titleBar.setOnRightTextClickListener {
            if (judgeData()) {
                onSave()
            }
        }
    }

    private fun judgeData(): Boolean {
        //昵称不能为空
        if (TextUtils.isEmpty(mBinding.nickName.text.toString().trim())) {
            ToastUtils.show(getString(R.string.ipe_user_nick_name_null_tips))
            return false
        }
        if (!isValidNickName(mBinding.nickName.text.toString().trim())) {
            ToastUtils.show(getString(R.string.ipe_user_nick_name_illegal_tips))
            return false
        }
        return true
    }
    private fun onSave() {
        showProgress()
        val userId = PreferenceUtil.getUserId(mContext)
        val nickName = mBinding.nickName.text.toString().trim()
        // The request is only built here; the execute call below starts it after the callback is
        // attached.
        val api: BaseApi<BaseApi.Response> = ModifyNickNameApi(userId, nickName)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(sign: String, response: BaseApi.Response) {
                // When the reply arrives, the text is read again from the field and trimmed the
                // same way as the value that was sent.
                PreferenceUserUtils.saveNickName(
                    mContext,
                    mBinding.nickName.text.toString().trim()
                )
                // Both outcomes cancel the progress that onSave showed at its start.
                cancelProgress()
                ToastUtils.show(response.M)
                finish()
                // The intro screen sends the same event id after its save.
                EventBusUtils.sendEvent(Event<Any>(1114112))
            }

            override fun onFailure(sign: String, msg: String) {
                cancelProgress()
                ToastUtils.show(msg)
            }
        })
        api.execute()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.nickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val length = mBinding.nickName.text.toString().length
                // Counts the untrimmed length; the toast shows only at exactly 18, e.g. when the
                // 18th character is typed, and the counter then reads 18/18.
                if (length == 18) {
                    ToastUtils.show(getString(R.string.ipe_user_name_max_length_tips))
                }
                mBinding.wordCount.text = "$length/18"
            }
        })
    }
    override fun initViews() {
        super.initViews()
        initTitleBar()
        if (nickName.isNotBlank()) {
            mBinding.nickName.setText(nickName)
            val length = mBinding.nickName.text.toString().length
            mBinding.nickName.setSelection(length)
            mBinding.nickName.isFocusable = true
            mBinding.nickName.isFocusableInTouchMode = true
            mBinding.nickName.requestFocus()
            // Set here too, so the counter matches the filled-in text; for example "user_01" gives
            // 7/18.
            mBinding.wordCount.text = "$length/18"
        }
    }
    override fun getViewBinding(): IpeModifyNickNameLayoutBinding {
        return IpeModifyNickNameLayoutBinding.inflate(layoutInflater)
    }
}
