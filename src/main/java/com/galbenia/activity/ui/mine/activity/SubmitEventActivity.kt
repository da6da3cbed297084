/*
 * Lets the user pick one photo and submit it for the activity whose id arrives in the launching
 * Intent's extras. Tapping the photo area checks the camera and read-media-images permissions. If
 * either is missing it requests both, and it then opens PictureSelectorActivity. The first
 * returned image's realPath is kept in mSelectPath and shown in the image view. The submit button
 * stops while mSelectPath is empty. Otherwise it encodes the image, stamps the current time and
 * posts it through ApiActivityUtils, closing the page once a non-null response body arrives.
 */
package com.galbenia.activity.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import coil.load
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeSubmitEventLayoutBinding
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONObject
import java.util.Date

/**
 * 活动提交照片页
 */
class SubmitEventActivity : BaseActivity<IpeSubmitEventLayoutBinding>() {
    /**
     * Built as a field initializer, so it exists before any click handler calls launch from
     * openPhotoAlbum.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Holds at most one path: it is cleared every time the picker opens and receives only the
     * first picked image, and updateData reads index 0.
     */
    private val mSelectPath = ArrayList<String>()
    /**
     * Read from the launching Intent's extras through the bundle delegate and passed unchanged as
     * the activity id in the upload.
     */
    private var activityId: String by bundle()

    override fun getViewBinding(): IpeSubmitEventLayoutBinding {
        return IpeSubmitEventLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.selectPhotoLayout.setOnClickListener {
            // The album opens directly only when both permissions are already granted; if either
            // one is missing, both are requested together.
            if (XXPermissions.isGrantedPermissions(
                    mContext, arrayOf(
                        PermissionLists.getCameraPermission(),
                        PermissionLists.getReadMediaImagesPermission(),
                    ),
                )
            ) {
                // 权限申请过了
                openPhotoAlbum()
            } else {
                // When every permission is granted, requestPermission's callback opens the album
                // itself, so nothing more is needed here.
                requestPermission(
                    arrayOf(
                        PermissionLists.getCameraPermission(),
                        PermissionLists.getReadMediaImagesPermission(),
                    ),
                )
            }
        }
        mBinding.submitButton.setOnClickListener {
            submitCheck()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitle()
        initTextView()
    }

    private fun initTextView() {
        val ss = SpannableStringBuilder(getString(R.string.ipe_402430287))
        // The spans index fixed positions in the localized string: characters 0–4 become blue and
        // bold, and characters 11–12 become orange and bold. The string must be at least 13
        // characters long, or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.hzf_a_1A8EC4,
                ),
            ),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // End offsets are exclusive, so 11..13 covers exactly two characters.
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.hzf_b_FC6205,
                ),
            ),
            11,
            13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            11,
            13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        mBinding.statusText.text = ss
    }

    private fun initTitle() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.ipe_402430076)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun openPhotoAlbum() {
        // Cleared before launching, so cancelling the picker, or getting an empty list back,
        // leaves no selection and submitCheck will refuse to upload.
        mSelectPath.clear()
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("selectMode", 1)
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only element 0 is used, even if the picker returns several items.
                val list = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                if (list != null && list.isNotEmpty()) {
                    // The hint is hidden once an image is loaded and shown again when the returned
                    // list is null or empty.
                    mBinding.addPhotoHint.visibility = View.GONE
                    mSelectPath.add(list[0].realPath)
                    mBinding.imageViewOne.load(list[0].realPath)
                } else {
                    mBinding.addPhotoHint.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 权限申请
     */
    private fun requestPermission(permissions: Array<IPermission>) {
        XXPermissions
            .with(mContext)
            .permissions(*permissions)
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { _, deniedList ->
                val allGranted = deniedList.isEmpty()
                // If any permission is denied, nothing further happens on this page.
                if (allGranted) {
                    openPhotoAlbum()
                }
            }
    }

    private fun submitCheck() {
        // Without a selected path the user only sees a toast and no request is made.
        if (mSelectPath.isEmpty()) {
            ToastUtils.show(getString(R.string.ipe_402429939))
            return
        }
        updateData()
    }

    /**
     * 上传数据
     */
    private fun updateData() {
        showProgress()
        val userId = PreferenceUtil.getUserId(this)
        // The image is encoded to a string synchronously before the request starts, and only the
        // first selected path is sent.
        val imageString = BitmapUtils.bitmapToString(mSelectPath[0], null, 1024)
        val date = Date()
        // The timestamp is taken at submit time, not at the time the photo was picked.
        val time = DateUtils.formatDate(date)
        ApiActivityUtils.submitActivityPhoto(activityId, userId, time, imageString, object : BaseV2Api.INetCallback<String> {
            // The progress indicator is dismissed on both paths; a null failure message fails
            // silently.
            override fun onFail(sign: String, message: String?) {
                cancelProgress()
                if (message != null) {
                    ToastUtils.show(message)
                }
            }

            override fun onSuccess(sign: String, s: String?) {
                cancelProgress()
                if (s != null) {
                    // A body that is not valid JSON makes the JSONObject constructor throw
                    // JSONException; a null body closes the progress indicator but leaves the page
                    // open.
                    val jsonObject = JSONObject(s)
                    ToastUtils.show(jsonObject.optString("Message"))
                    finish()
                }
            }
        })
    }
}
