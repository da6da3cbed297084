/*
 * Collects a company name, a second text field and an optional image, then submits them as a
 * company certification for the user passed in the launch intent. initDate reads the extras.
 * initViews uses the editType bit flags to lock fields and to prefill them from stored user info.
 * The confirm button checks the input, and when the typed name differs from the passed one it asks
 * through SelectNameDialog which name to keep, then calls submitCompanyMsg. That method uploads
 * the image first when imagePath is set and sends on the returned path, or else sends "-1"; in
 * edit mode a successful submit returns RESULT_OK to the caller.
 */
package com.galbenia.activity.ui.company

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

import coil.load

import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityRegisterCompanyMsgBinding
import com.galbenia.activity.ui.common.PhotoViewActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia

/**
 * 功能：注册公司信息
 */
class RegisterCompanyMsgActivity : BaseActivity<ActivityRegisterCompanyMsgBinding>() {
    /**
     * Passed to the image upload and to both user API calls in submitCompanyMsg.
     */
    private var userId: String? = null
    /**
     * Only forwarded to submitCompanyCertification.
     */
    private var cityId: String? = null
    /**
     * Name passed in by the caller, shown in numberEdit and replaced by whichever name the user
     * picks in SelectNameDialog, so the submitted name can differ from both the intent value and
     * the typed text.
     */
    private var companyName: String? = null
    /**
     * Bit mask of the TYPE_ flags; it defaults to TYPE_REGISTER when the extra is missing, which
     * leaves every field editable and skips prefilling.
     */
    private var editType = 0
    private var canGoBack = false


    /**
     * Either the local path picked in startCaptureImage or the stored value loaded from user info
     * in initViews; any non-empty value makes submit upload it first.
     */
    private var imagePath: String? = null
    /**
     * Built as a field initializer so it exists before the activity is created, which is when
     * activity result callbacks have to be registered.
     */
    private val startActivityLauncher =
        StartActivityLauncher(this)

    override fun getViewBinding(): ActivityRegisterCompanyMsgBinding {
        return ActivityRegisterCompanyMsgBinding.inflate(layoutInflater)
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            userId = intent.getStringExtra(EXTRA_USER_ID)
            cityId = intent.getStringExtra(EXTRA_CITY_ID)
            companyName = intent.getStringExtra(EXTRA_COMPANY_NAME)
            canGoBack = intent.getBooleanExtra(EXTRA_GO_BACK, true)
            editType = intent.getIntExtra(EXTRA_EDIT_TYPE, TYPE_REGISTER)
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Confirm button: both fields must be non-empty, and numberEdit is checked first, so a tap
        // shows at most one toast.
        mBinding.textView53.setOnClickListener {

            if (mBinding.numberEdit.text.isEmpty()) {
                ToastUtils.show(R.string.register_company_number_hint)
                return@setOnClickListener
            }
            if (mBinding.nameEdit.text.isEmpty()) {
                ToastUtils.show(R.string.input_company_name)
                return@setOnClickListener
            }
            // numberEdit is the field that initViews fills with companyName, so this is the typed
            // company name.
            val newName = mBinding.numberEdit.text.toString()
            // A changed name goes through the dialog, whose choice overwrites companyName before
            // submitting, and cancelling the dialog submits nothing. An unchanged name submits
            // directly. Example: passed "A" and typed "B" shows both options with "B" preselected.
            if (newName != companyName) {
                SelectNameDialog(this@RegisterCompanyMsgActivity, newName, companyName)
                    .setOnSelectedListener(object : OnSelectedListener {
                        override fun onSelected(name: String?) {
                            companyName = name
                            submitCompanyMsg()
                        }
                    })
                    .show()
            } else {
                submitCompanyMsg()
            }
        }
        // With no image yet, the tap opens the picker. Once imagePath is set, the tap only
        // previews it, as a one-item list opened at index 0.
        mBinding.selectLogo.setOnClickListener {
            if (TextUtils.isEmpty(imagePath)) {
                startCaptureImage()
                return@setOnClickListener
            }
            val intent = Intent(this, PhotoViewActivity::class.java)
            val imgList = ArrayList<String?>()
            imgList.add(imagePath)
            intent.putExtra("EXTRA_SHARE_IMAGES", imgList)
            intent.putExtra("EXTRA_POSITION", 0)
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // Filled in every mode, including register.
        mBinding.numberEdit.setText(companyName)
        // Fields are only locked when editing an existing registration
        if (editType and TYPE_REGISTER != TYPE_REGISTER) {
            // A name edit locks only numberEdit and returns early, so nameEdit stays editable and
            // no stored user info or image is loaded, even when other bits are set, e.g. editType
            // 0x5.
            if (editType and TYPE_NAME == TYPE_NAME) {
                mBinding.numberEdit.isFocusableInTouchMode = false
                mBinding.numberEdit.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.no_read_text_color
                    )
                )
                return
            }
            // These are exact comparisons, not bit tests. 0x2 or 0x4 alone locks numberEdit, but a
            // combination such as 0x6 leaves it editable while the next check still locks
            // nameEdit.
            if (editType == TYPE_IMAGE || editType == TYPE_CODE) {
                mBinding.numberEdit.isFocusableInTouchMode = false
                mBinding.numberEdit.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.no_read_text_color
                    )
                )
            }
            if (editType and TYPE_IMAGE == TYPE_IMAGE) {
                mBinding.nameEdit.isFocusableInTouchMode = false
                mBinding.nameEdit.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.no_read_text_color
                    )
                )
            }
            // Prefills nameEdit and the image from stored user info. When that info is absent both
            // stay empty and imagePath stays null, so submit sends "-1".
            val userInfo = PreferenceUserUtils.getUserCenterBean(this)
            if (userInfo != null) {
                mBinding.nameEdit.setText(userInfo.industrycode)
                imagePath = userInfo.YingYeZhiZhao
                // Coil shows the placeholder while loading, on error, and as the fallback when
                // imagePath is null.
                mBinding.selectLogo.load(
                    imagePath
                ) {
                    placeholder(R.drawable.common_image_placeholder)
                    error(R.drawable.common_image_placeholder)
                    fallback(R.drawable.common_image_placeholder)
                }
            }
        }
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.info)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    /**
     * Opens the picker in selectMode 1 and takes only the first returned item's realPath. A
     * cancelled pick, missing data or an empty list leaves imagePath and the preview unchanged.
     */
    private fun startCaptureImage() {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("selectMode", 1)
        startActivityLauncher.launch(intent) { result, data ->
            if (result == RESULT_OK && data != null) {
                val resultData = IntentCompat.getParcelableArrayListExtra(
                    data,
                    "imgList",
                    LocalMedia::class.java
                ) ?: return@launch
                if (resultData.isEmpty()) {
                    return@launch
                }
                imagePath = resultData[0].realPath
                mBinding.selectLogo.load(
                    imagePath
                ) {
                    placeholder(R.drawable.common_image_placeholder)
                    error(R.drawable.common_image_placeholder)
                    fallback(R.drawable.common_image_placeholder)
                }
            }
        }
    }


    /**
     * Entry point for submission. A non-empty imagePath is uploaded first and the returned path
     * sent on; otherwise "-1" is sent as the image value.
     */
    private fun submitCompanyMsg() {
        if (!TextUtils.isEmpty(imagePath)) {
            updateFileImage()
        } else {
            submitCompanyMsg("-1")
        }
    }


    /**
     * On failure it cancels the progress indicator, shows the server message with a hint to choose
     * another image, and submits nothing. On success the returned path goes to
     * submitCompanyMsg(String).
     */
    private fun updateFileImage() {
        val api: BaseV2Api<String> =
            UploadImageV2Api(imagePath, userId, false)
        api.setCallback(object : BaseV2Api.INetCallback<String> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                ToastUtils.show(
                    msg + ", " + getString(R.string.try_other_image)
                )
            }

            override fun onSuccess(sign: String, imgFilePath: String) {
                submitCompanyMsg(imgFilePath)
            }


        })
        api.execute()
    }

    /**
     * The local companyName shadows the field: it is nameEdit's text, sent alongside
     * this.companyName, which holds the name kept from the dialog or the intent.
     */
    private fun submitCompanyMsg(tuBiaoImg: String) {
        val companyName = mBinding.nameEdit.text.toString()
        // Called with a null callback before the certification request, so its outcome is not
        // checked here.
        ApiUserUtils.updateUserIndustry(
            userId,
            "0",
            null
        )
        ApiUserUtils.submitCompanyCertification(
            userId,
            companyName,
            this.companyName,
            tuBiaoImg,
            cityId,
            "-1",
            "-1",
            object : BaseApi.INetCallback<BaseApi.Response> {
                override fun onFail(sign: String, msg: String) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String, response: BaseApi.Response) {
                    // Only an edit closes the screen with RESULT_OK. When editType is exactly
                    // TYPE_REGISTER the activity stays open after success, and failures only show
                    // the message.
                    if (editType != TYPE_REGISTER) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
    }


    /**
     * Receives the name chosen in SelectNameDialog.
     */
    interface OnSelectedListener {
        fun onSelected(name: String?)
    }

    /**
     * Offers the typed name and the previous name as two radio options, with the typed one checked
     * by default; only the confirm button reports a choice.
     */
    inner class SelectNameDialog
        (
        context: Context, inputName: String?,
        currentName: String?
    ) : Dialog(context, R.style.listDialog), View.OnClickListener {

        var radioGroup: RadioGroup
        var listener: OnSelectedListener? = null

        init {
            setContentView(R.layout.dialog_edit_company_name_alert)

            radioGroup = findViewById(R.id.dialog_radiogroup)
            val newName =
                findViewById<RadioButton>(R.id.newName)
            val oldName =
                findViewById<RadioButton>(R.id.oldName)
            newName.text = inputName
            oldName.text = currentName
            newName.isChecked = true // 默认选中
            findViewById<View>(R.id.cancelButton)
                .setOnClickListener(this)
            findViewById<View>(R.id.ensureButton)
                .setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.ensureButton -> {
                    dismiss()
                    if (listener != null) {
                        // A non-zero checked id passes that button's text. An id of 0 passes an
                        // empty string, which then becomes companyName.
                        val selectedId = radioGroup.checkedRadioButtonId
                        if (selectedId != 0) {
                            val radioButton =
                                radioGroup.findViewById<View>(selectedId) as RadioButton
                            listener!!.onSelected(radioButton.text.toString())
                        } else {
                            listener!!.onSelected("")
                        }
                    }
                }

                R.id.cancelButton -> {
                    // Dismisses without calling the listener, so nothing is submitted.
                    dismiss()
                }

                else -> {}
            }
        }

        // Returns the dialog so the call can be chained before show().
        fun setOnSelectedListener(listener: OnSelectedListener?): SelectNameDialog {
            this.listener = listener
            return this
        }
    }

    companion object {
        /**
         * Separate bits so callers can OR flags together; initViews tests them with bitwise and.
         */
        const val TYPE_NAME = 0x1
        const val TYPE_CODE = 0x2
        const val TYPE_IMAGE = 0x4
        const val TYPE_ALL = 0x8
        const val TYPE_REGISTER = 0x10

        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_CITY_ID = "city_id"
        private const val EXTRA_COMPANY_NAME = "company_name"
        private const val EXTRA_EDIT_TYPE = "edit_type"
        private const val EXTRA_GO_BACK = "can_go_back"

        /**
         * Launches for a result under requestCode; the caller gets RESULT_OK after a successful
         * edit-mode submit.
         */
        fun start(
            context: Activity,
            userId: String?,
            cityId: String?,
            companyName: String?,
            canGoBack: Boolean,
            editType: Int,
            requestCode: Int
        ) {
            val intent =
                Intent(context, RegisterCompanyMsgActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_CITY_ID, cityId)
            intent.putExtra(EXTRA_COMPANY_NAME, companyName)
            intent.putExtra(EXTRA_GO_BACK, canGoBack)
            intent.putExtra(EXTRA_EDIT_TYPE, editType)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
