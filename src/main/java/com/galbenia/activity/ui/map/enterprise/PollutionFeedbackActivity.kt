/*
 * Collects a text report about a pollution source, with an optional single picture, and sends it
 * to the server. Callers build the start intent with createIntent, whose "id" and "location"
 * extras fill the bundle-delegated fields. Pressing OK shows progress, then either uploads the
 * chosen picture and passes the returned data to updateFeedback as the image address, or calls
 * updateFeedback directly with an empty address. imagePath is the only state linking the picker
 * result to the submit path, and a successful submit closes the screen.
 */
package com.galbenia.activity.ui.map.enterprise

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import java.io.File

import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityBlueIndexFeedbackBinding
import com.hjq.toast.ToastUtils

class PollutionFeedbackActivity : BaseActivity<ActivityBlueIndexFeedbackBinding>() {
    /**
     * Read from the launching intent through the bundle delegate; createIntent stores them under
     * the matching keys "id" and "location".
     */
    private var id: String by bundle()
    private var location: String by bundle()
    /**
     * Local path of the picked image; empty means no picture, which sends the submit straight to
     * updateFeedback.
     */
    private var imagePath: String = ""
    override fun getViewBinding() = ActivityBlueIndexFeedbackBinding.inflate(layoutInflater)
    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.company_user_feedback)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.btnOk.setOnClickListener {
            // Whitespace-only text counts as empty, so "   " trims to "" and only shows a toast,
            // while valid text is sent untrimmed.
            if (mBinding.feedbackContent.text.toString().trim().isEmpty()) {
                ToastUtils.show(R.string.setting_feedback_input_content)
            } else {
                showProgress()
                val content = mBinding.feedbackContent.text.toString()
                if (!TextUtils.isEmpty(imagePath)) {
                    uploadPicture()
                } else {
                    updateFeedback("", content)
                }
            }
        }
        mBinding.imageView.setOnClickListener { startCaptureImage() }
    }

    private fun uploadPicture() {
        // The upload's returned data becomes the image address in the feedback request.
        val api = UploadImageV2Api(imagePath, PreferenceUtil.getUserId(this), false)
        api.setCallback(object : BaseV2Api.INetCallback<String> {
            override fun onFail(sign: String, message: String) {
                cancelProgress()
                ToastUtils.show(message)
            }

            override fun onSuccess(sign: String, data: String?) {
                val content = mBinding.feedbackContent.text.toString()
                // The content is read again here, so edits made while the upload runs are
                // included.
                data?.let { updateFeedback(it, content) }
            }
        })
        api.execute()
    }

    private fun updateFeedback(imageUrl: String, content: String) {
        // Sends the user id, text, location, source id and image address in one request; both
        // callbacks hide the progress shown when OK was pressed.
        ApiMapUtils.PollutionSourceFeedback(
            PreferenceUtil.getUserId(this),
            content,
            location,
            id,
            imageUrl,
            object : BaseApi.INetCallback<BaseApi.Response?> {
                override fun onSuccess(command: String, response: BaseApi.Response?) {
                    cancelProgress()
                    ToastUtils.show(getString(R.string.blue_index_feedback_success))
                    finish()
                }

                override fun onFail(command: String, errMsg: String) {
                    cancelProgress()
                    ToastUtils.show(errMsg)
                }
            })
    }

    private fun startCaptureImage() {
        val intent = Intent(this, MultiImageSelectorActivity::class.java)
        // Passes the picker's show_camera, select_count_mode and max_select_count extras, capping
        // the selection at one path; the result arrives in onActivityResult under
        // REQUEST_CAPTURE_IMAGE.
        intent.putExtra("show_camera", true)
        intent.putExtra("select_count_mode", 1)
        intent.putExtra("max_select_count", 1)
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAPTURE_IMAGE -> {
                // A cancelled pick keeps any earlier imagePath unchanged.
                if (resultCode != RESULT_OK) {
                    return
                }
                val images = data!!.getStringArrayListExtra("select_result")
                if (images != null && images.isNotEmpty()) {
                    // Only the first path is kept, matching the one-image cap, and it is previewed
                    // in the same view that opens the picker.
                    imagePath = images[0]
                    ImageLoadManager.getInstance().displayLocalAddImage(
                        mContext, File(imagePath),
                        mBinding.imageView
                    )
                }
            }

            REQUEST_PREVIEW_IMAGE -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        private const val REQUEST_CAPTURE_IMAGE = 0x103
        private const val REQUEST_PREVIEW_IMAGE = 0x105

        @JvmStatic
        fun createIntent(context: Context?, location: String?, pollutionId: String?): Intent {
            return Intent(context, PollutionFeedbackActivity::class.java).apply {
                putExtra("id", pollutionId)
                putExtra("location", location)
            }
        }
    }

}
