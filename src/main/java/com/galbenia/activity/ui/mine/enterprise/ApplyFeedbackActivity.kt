/*
 * Collects a feedback description, a category from a two-button radio group and up to six local
 * pictures, then uploads the pictures and submits the feedback. Picked media come back from
 * PictureSelectorActivity into mLocalMediaList, and their real paths are mirrored index for index
 * in imageList; updateImageList rebuilds the thumbnail rows from that list. Submitting runs
 * uploadImageList on a worker thread, which uploads one compressed picture at a time and gathers
 * the returned URLs into builder, joined by a vertical bar. Only after the last upload does it
 * send the URLs with the description and type through updateFeedback. A failed upload or an
 * undecodable picture stops the chain and dismisses the progress dialog.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityApplyFeedbackBinding
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * @Description 意见反馈
 */
class ApplyFeedbackActivity : BaseActivity<ActivityApplyFeedbackBinding>(),
    RadioGroup.OnCheckedChangeListener {

    companion object {
        /**
         * Size limit handed to BitmapUtils.compressImage for every picture before upload; its unit
         * is whatever that helper uses.
         */
        private const val MAX_IMAGE_SIZE = 200
    }

    private val startActivityLauncher = StartActivityLauncher(this)

    /**
     * Category sent with the feedback: 2 while issue1 is checked (the starting value) and 1 after
     * issue2 is checked; onCheckedChanged keeps it in step with the radio group.
     */
    private var type = 2

    /**
     * Kept at the same indices as mLocalMediaList, so a delete can remove entry i from both lists.
     */
    private var imageList = mutableListOf<String>() //待上传图片地址

    /**
     * Media last returned by the picker; it is passed back as selectedData so the picker reopens
     * with the current choice.
     */
    var mLocalMediaList = arrayListOf<LocalMedia>()

    /**
     * Accumulates uploaded URLs across the recursive uploadImageList calls; submit clears it so a
     * retried submission starts empty.
     */
    private val builder = StringBuilder()

    private fun addImage() {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        // Caps the picker at six, matching updateImageList, which hides both add buttons once six
        // pictures are chosen.
        intent.putExtra("maxSelectNum", 6)
        intent.putExtra("selectedData", mLocalMediaList)
        startActivityLauncher.launch(intent) { resultCode, result ->
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the returned list replaces the whole selection rather than adding
                // to it, so both lists are cleared first.
                mLocalMediaList.clear()
                imageList.clear()
                if (result != null) {
                    IntentCompat.getParcelableArrayListExtra(result, "imgList", LocalMedia::class.java)?.let { mLocalList ->
                        mLocalMediaList.addAll(mLocalList)
                        for (localMedia in mLocalMediaList) {
                            imageList.add(localMedia.realPath)
                        }
                        updateImageList()
                    }
                }
            }
        }
    }

    private fun submit() {
        // Pictures are required: with none selected, a toast is shown and nothing is sent.
        if (imageList.isEmpty()) {
            ToastUtils.show("请选择图片")
            return
        }
        builder.setLength(0)
        showProgress(getString(R.string.uploading))
        // The upload chain compresses and decodes files, so it starts on a separate thread;
        // uploadImageList returns to the UI thread through runOnUiThread to submit.
        object : Thread() {
            override fun run() {
                uploadImageList(0)
            }
        }.start()
    }

    /**
     * Sends the bar-joined URL string, the trimmed description and the current type for the stored
     * user. On success it shows the returned message and closes the screen; on failure it only
     * dismisses the progress dialog.
     */
    private fun updateFeedback(imageList: String, desc: String) {
        ApiUserUtils.submitFeedback(
            PreferenceUtil.getUserId(this),
            imageList,
            desc, type,
            object : BaseApi.INetCallback<String> {
                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                }

                override fun onSuccess(sign: String, result: String) {
                    ToastUtils.show(result)
                    finish()
                    cancelProgress()
                }
            }
        )
    }

    /**
     * Rebuilds both thumbnail rows from imageList. Pictures 0 to 2 go into layout1 and pictures 3
     * to 5 into layout2, each inserted before the row's last child, which is the only child kept
     * from the previous pass. Example: 4 paths put three thumbnails in layout1 and one at index 0
     * of layout2, and show image2 while hiding image1.
     */
    private fun updateImageList() {
        val margin = resources.getDimensionPixelOffset(R.dimen.space_4)
        if (mBinding.layout1.childCount > 1) {
            mBinding.layout1.removeViews(0, mBinding.layout1.childCount - 1)
        }
        if (mBinding.layout2.childCount > 1) {
            mBinding.layout2.removeViews(0, mBinding.layout2.childCount - 1)
        }
        // Add buttons: none at six pictures, image2 for three to five, image1 for zero to two, so
        // at most one add button is visible.
        if (imageList.size == 6) {
            mBinding.image1.setVisibility(View.GONE)
            mBinding.image2.setVisibility(View.GONE)
        } else if (imageList.size >= 3) {
            mBinding.image2.setVisibility(View.VISIBLE)
            mBinding.image1.setVisibility(View.GONE)
        } else {
            mBinding.image1.setVisibility(View.VISIBLE)
            mBinding.image2.setVisibility(View.GONE)
        }
        for (i in imageList.indices) {
            val image = imageList[i]
            val imageLayout = View.inflate(mContext, R.layout.adapter_image_layout, null)
            val imageView = imageLayout.findViewById<ImageView>(R.id.image_view)
            run {
                val mImageLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
                mImageLayoutParams.height = resources.getDimensionPixelSize(R.dimen.space_89)
                mImageLayoutParams.width = resources.getDimensionPixelSize(R.dimen.space_89)
                imageView.layoutParams = mImageLayoutParams
            }
            val deleteImage = imageLayout.findViewById<View>(R.id.delete_image)
            deleteImage.id = i
            if (i < 3) {
                // Deleting removes index i from both lists so they stay aligned, then a full
                // rebuild renumbers the remaining thumbnails and their listeners.
                deleteImage.setOnClickListener {
                    imageList.removeAt(i)
                    mLocalMediaList.removeAt(i)
                    mBinding.layout1.removeView(imageLayout)
                    updateImageList()
                }
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                imageLayout.setPadding(margin, 0, 0, 0)
                imageLayout.layoutParams = layoutParams
                ImageLoadManager.getInstance().loadImage(
                    mContext,
                    File((image)), imageView
                )
                mBinding.layout1.addView(imageLayout, i)
            } else {
                deleteImage.setOnClickListener {
                    imageList.removeAt(i)
                    mLocalMediaList.removeAt(i)
                    mBinding.layout2.removeView(imageLayout)
                    updateImageList()
                }
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                imageLayout.setPadding(margin, 0, 0, 0)
                imageLayout.layoutParams = layoutParams
                ImageLoadManager.getInstance().loadImage(
                    mContext,
                    File((image)), imageView
                )
                // Offset by 3 because layout2 holds pictures 3 to 5 from its first position; for
                // example, picture 4 goes to index 1.
                mBinding.layout2.addView(imageLayout, i - 3)
                mBinding.layout2.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Uploads imageList[index] and then, from the success callback, calls itself with index + 1,
     * so pictures go up strictly one after another. Once index reaches the list size, it submits
     * the feedback on the UI thread.
     */
    private fun uploadImageList(index: Int) {
        if (index < imageList.size) {
            val fileName: String = imageList[index]
            val userId = PreferenceUtil.getUserId(this)
            val compressedPath = BitmapUtils.compressImage(
                fileName,
                null,
                MAX_IMAGE_SIZE
            )
            val file = File(compressedPath)
            val img = BitmapFactory.decodeFile(file.getAbsolutePath())
            // A compressed file that BitmapFactory cannot decode ends the chain here: there is no
            // upload and no feedback submission, only the damaged-image toast and a dismissed
            // progress dialog.
            if (img == null) {
                showImageDamagedToast()
                return
            }
            runOnUiThread {
                try {
                    val width = img.width
                } catch (e: Exception) {
                    showImageDamagedToast()
                }
            }
            val api = UploadImageV2Api(compressedPath, userId, false)
            api.setCallback(object : BaseV2Api.INetCallback<String> {
                override fun onFail(sign: String, msg: String) {
                    runOnUiThread {
                        // A failed upload stops the chain; URLs already in builder stay there
                        // until the next submit clears them.
                        ToastUtils.show("图片上传失败，请确认网络环境，重新上传")
                        cancelProgress()
                    }
                }

                override fun onSuccess(sign: String, url: String) {
                    //图片上传成功
                    val url1 = url
                    builder.append(url1)
                    // A separator follows every URL but the last; for example, three pictures give
                    // url0|url1|url2.
                    if (index < imageList.size - 1) {
                        builder.append("|")
                    }
                    uploadImageList((index + 1))
                }
            })
            api.execute()
        } else {
            runOnUiThread {
                val imageList = builder.toString()
                // Trimming with it <= ' ' strips leading and trailing spaces and control
                // characters.
                val desc = mBinding.editContent.text.toString().trim { it <= ' ' }
                updateFeedback(imageList, desc)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.issueRg.setOnCheckedChangeListener(this)
        mBinding.tvSubmit.setOnClickListener {
            submit()
        }
        mBinding.image1.setOnClickListener {
            addImage()
        }
        mBinding.image2.setOnClickListener {
            addImage()
        }
        mBinding.tvTips.setOnClickListener {
            this.startActivity(Intent(this, FeedBackInsActivity::class.java))
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun getViewBinding(): ActivityApplyFeedbackBinding {
        return ActivityApplyFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.feedback))
        mBinding.title.titleBar.setOnLeftTextClickListener(View.OnClickListener { finish() })
    }

    /**
     * Keeps type and the look of the two buttons in step: the checked one gets the filled
     * background with white text, and the other gets the stroked background with c_2eabff text.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, radioButtonId: Int) {
        when (radioButtonId) {
            R.id.issue1 -> {
                type = 2
                mBinding.issue1.setBackgroundResource(R.drawable.rtan_2eabff_full)
                mBinding.issue2.setBackgroundResource(R.drawable.ltan_255_2dabff_stroke)
                mBinding.issue1.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                mBinding.issue2.setTextColor(ContextCompat.getColor(mContext, R.color.c_2eabff))
            }
            R.id.issue2 -> {
                type = 1
                mBinding.issue2.setBackgroundResource(R.drawable.rtan_2eabff_full)
                mBinding.issue1.setBackgroundResource(R.drawable.ltan_255_2dabff_stroke)
                mBinding.issue2.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                mBinding.issue1.setTextColor(ContextCompat.getColor(mContext, R.color.c_2eabff))
            }
        }
    }

    /**
     * Shared by both damaged-image checks; it also dismisses the progress dialog shown by submit.
     */
    private fun showImageDamagedToast() {
        ToastUtils.show("图片有损坏，重新上传")
        cancelProgress()
    }
}
