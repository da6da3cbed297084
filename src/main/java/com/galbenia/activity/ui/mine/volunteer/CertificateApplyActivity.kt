/*
 * Collects a name and requests a certificate for the activity id passed in the launching extras.
 * The submit button is enabled only while the name field is non-empty. A tap sends the user id,
 * the trimmed name and the activity id. A reply with "S" equal to 1 opens
 * CertificateGeneratedActivity with the returned "Url" and the passed-in name. When that screen
 * reports RESULT_OK, this screen also returns RESULT_OK and closes.
 */
package com.galbenia.activity.ui.mine.volunteer

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.http.GenerateCertificateApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.delegate.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCertificateApplyLayoutBinding
import com.galbenia.activity.ext.interceptBackPress
import com.hjq.toast.ToastUtils
import org.json.JSONObject

class CertificateApplyActivity : BaseActivity<IpeCertificateApplyLayoutBinding>() {

    /**
     * Built as a field during construction, so the launcher exists before the activity starts.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Both values come from the launching intent's extras and default to an empty string when
     * absent.
     */
    private var activityId by bundle("")
    private var name by bundle("")
    private var imgUrl = ""

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // Back press returns RESULT_OK, the same result as the title-bar left text.
        interceptBackPress {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getViewBinding(): IpeCertificateApplyLayoutBinding {
        return IpeCertificateApplyLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        // Sets the button state for any text already in the field before the watcher is attached.
        checkButtonStatus(mBinding.etInputName.text.toString().trim())
        mBinding.etInputName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    checkButtonStatus(it.toString())
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        mBinding.btnSubmit.setOnClickListener {
            onLoadData()
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        mBinding.titleLayout.titleBar.setTitleMainText(getString(2131952124))
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onLoadData() {
        val api: BaseV2Api<String> = GenerateCertificateApi(
            PreferenceUtil.getUserId(mContext),
            mBinding.etInputName.text.toString().trim(),
            activityId
        )
        api.setCallback(object : BaseV2Api.INetCallback<String> {
            override fun onSuccess(code: String?, content: String?) {
                // A null body ends the callback silently, with no toast.
                if (content == null) return
                val json = JSONObject(content)
                // optInt gives 0 for a missing "S", so such a reply takes the toast branch. Any
                // value other than 0 or 1 does nothing.
                if(json.optInt("S")==1){
                    imgUrl = json.optString("Url")
                    val intent = Intent(mContext, CertificateGeneratedActivity::class.java)
                    intent.putExtra("imgUrl", imgUrl)
                    intent.putExtra("name", name)
                    // Only a RESULT_OK from the generated-certificate screen closes this one; any
                    // other result leaves the form open.
                    startActivityLauncher.launch(intent) { resultCode, _ ->
                        if (resultCode == RESULT_OK) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }else if(json.optInt("S")==0){
                    ToastUtils.show(json.optString("M"))
                }
            }

            override fun onError(code: String?, content: String?) {
                // Failures show the error content directly as a toast.
                ToastUtils.show(content)
            }
        })
        api.execute()
    }

    /**
     * Toggles both the enabled flag and the tint, so the button's look always matches its state.
     */
    private fun checkButtonStatus(s: String) {
        if (s.isNotEmpty()) {
            mBinding.btnSubmit.isEnabled = true
            mBinding.btnSubmit.backgroundTintList = ContextCompat.getColorStateList(mContext, 2131101080)
        } else {
            mBinding.btnSubmit.isEnabled = false
            mBinding.btnSubmit.backgroundTintList = ContextCompat.getColorStateList(mContext, 2131100003)
        }
    }
}
