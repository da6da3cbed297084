/*
 * Lets the user edit a profile introduction and save it to the server. initViews fills the field
 * from the value passed in the launching Intent, and initEvents keeps a character counter in step
 * with typing. The title bar's right button calls onSave. When the server replies with success,
 * the screen returns the new text to its caller as an activity result, posts an event and closes.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeModityIntroLayoutBinding
import com.hjq.toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class ModifyIntroActivity : BaseActivity<IpeModityIntroLayoutBinding>() {

    /**
     * Read from the launching Intent's extras, with an empty default; when this is blank,
     * initViews leaves the field and counter as the layout has them.
     */
    private var intro: String by bundle(defValue = "")

    private fun initTitleBar() {
        mBinding.modifyIntroTitlebar.titleBar.setTitleMainText(getString(R.string.ipe_user_intro))
        mBinding.modifyIntroTitlebar.titleBar.setRightText(getString(R.string.ipe_save))
        mBinding.modifyIntroTitlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.modifyIntroTitlebar.titleBar.setOnRightTextClickListener {
            onSave()
        }
    }

    private fun onSave() {
        val userId = PreferenceUtil.getUserId(this)
        // Sent untrimmed, exactly as typed.
        val newIntro = mBinding.intro.text.toString()
        ApiUserUtils.updateUserDescription(
            userId,
            newIntro,
            object : BaseApi.INetCallback<String> {
                override fun onSuccess(sign: String, result: String) {
                    try {
                        val jsonObject = JSONObject(result)
                        // The reply is parsed by hand: a missing "S" or "M" key throws
                        // JSONException, which is only logged below, so the screen stays open.
                        val s = jsonObject.getInt("S")
                        if (s == 1) {
                            val m = jsonObject.getString("M")
                            ToastUtils.show(m)
                            val output = Intent()
                            //回传数据
                            output.putExtra("sign", newIntro)
                            setResult(Activity.RESULT_OK, output)

                            // The nickname screen sends the same event id after its save.
                            EventBusUtils.sendEvent(Event<Any>(1114112))
                            finish()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(sign: String, msg: String?) {
                    ToastUtils.show(msg)
                }
            })
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.intro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The toast fires only when the length is exactly 200, e.g. when the 200th
                // character is typed, and the counter then reads 200/200.
                val length = mBinding.intro.text.toString().length
                if (length == 200) {
                    ToastUtils.show(getString(R.string.ipe_user_name_max_length_tips))
                }
                mBinding.wordCount.text = "$length/200"
            }
        })
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        if (intro.isNotBlank()) {
            mBinding.intro.setText(intro)
            val length = mBinding.intro.text.toString().length
            // Puts the cursor at the end, so for a 12-character intro the selection is 12 and the
            // counter reads 12/200.
            mBinding.intro.setSelection(length)
            mBinding.intro.isFocusable = true
            mBinding.intro.isFocusableInTouchMode = true
            mBinding.intro.requestFocus()
            // Set here as well as in the watcher, so the counter matches the filled-in text no
            // matter when the watcher is attached.
            mBinding.wordCount.text = "$length/200"
        }
    }
    override fun getViewBinding(): IpeModityIntroLayoutBinding {
        return IpeModityIntroLayoutBinding.inflate(layoutInflater)
    }
}
