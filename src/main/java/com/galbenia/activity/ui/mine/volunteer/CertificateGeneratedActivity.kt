/*
 * Shows a generated volunteer certificate image with the holder's name, and lets the user enlarge
 * it, share it or save it. The image URL and the name arrive as intent extras. initViews sets up
 * the title bar, the image and back handling, while initEvents wires up the download button and
 * the image tap. Saving happens in stages: the last segment of the URL names a file in the app's
 * image directory, Glide fetches the bitmap, and ImageSaveTask stores it. saveImageToGallery then
 * publishes that file to the device gallery.
 */
package com.galbenia.activity.ui.mine.volunteer

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCertificateGeneratedLayoutBinding
import com.galbenia.activity.ext.onBackPressed
import com.galbenia.activity.ui.common.PhotoViewActivity
import com.galbenia.activity.utils.ImageSaveTask
import com.hjq.toast.ToastUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList

class CertificateGeneratedActivity : BaseActivity<IpeCertificateGeneratedLayoutBinding>() {

    /**
     * Filled from the launching intent's extras, defaulting to an empty string when the extra is
     * absent.
     */
    private var imgUrl: String by bundle<String>(null, "")
    private var name: String by bundle<String>(null, "")

    override fun getViewBinding(): IpeCertificateGeneratedLayoutBinding {
        return IpeCertificateGeneratedLayoutBinding.inflate(layoutInflater)
    }

    private fun initTitleBar() {
        mBinding.titleLayout.titleBar.setTitleMainText(getString(R.string.txt_volunteer_certificate))
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener {
            // Both this button and the back handler in initViews finish with RESULT_OK, so either
            // exit reports the same result.
            setResult(Activity.RESULT_OK)
            finish()
        }
        mBinding.titleLayout.titleBar.setRightTextDrawable(com.bm.pollutionmap.R.mipmap.icon_topbar_share)
        mBinding.titleLayout.titleBar.setOnRightTextClickListener {
            onShare()
        }
    }


    private fun initView() {
        ImageLoadManager.getInstance().displayImage(mContext, imgUrl, mBinding.imgCertificate, 10)
        mBinding.tvName.text = name + getString(R.string.txt_volunteer_certificate_text_six)
    }

    /**
     * 下载图片
     */
    private fun onDownloadImage() {
        // Takes the text after the last slash as the file name: "a/b/cert.jpg" gives "cert.jpg". A
        // URL with no slash is used whole, because lastIndexOf returns -1 and the substring starts
        // at 0.
        val fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1)
        val file: File = File(
            Constant.SDCardConstants.getImageDir(
                App.instance
            ), fileName
        )
        // An existing file counts as already saved, so the user sees the saved message and nothing
        // is downloaded again. Two URLs ending in the same name therefore share one file.
        if (file.exists()) {
            ToastUtils.show(getString(R.string.txt_message_save_image))
            return
        }
        Glide.with(mContext).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                ToastUtils.show(R.string.txt_message_save_fail)
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                // The lambda ignores its arguments and publishes the File computed above. The
                // gallery copy only finds the image if the task stores the bitmap in that same
                // directory under that file name.
                ImageSaveTask(
                    { _, _ ->
                        saveImageToGallery(
                            file, this@CertificateGeneratedActivity
                        )
                    }, 1
                ).save(resource, fileName)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun saveImageToGallery(
        imgFile: File,
        context: CertificateGeneratedActivity
    ) {
        try {
            // From Android 10 on, a MediaStore row under DCIM is created and the file's bytes are
            // streamed into it. Older versions instead ask the media scanner to index the file at
            // its current path, and the toast then appears right after the request, not when the
            // scan ends.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, imgFile.name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }
                val resolver = context.mContext.contentResolver
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                // A null URI from insert ends the method early, with no success toast.
                if (uri != null) {
                    try {
                        val os = resolver.openOutputStream(uri)
                        val fis = FileInputStream(imgFile)
                        // A null output stream fails at the !! with an exception that the inner
                        // IOException catch does not handle. It reaches the outer catch, so no
                        // toast is shown.
                        FileUtils.copy(fis, os!!)
                        fis.close()
                        os.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    return
                }
                // Reuses the values object to clear the pending flag and the expiry on the new
                // row. An IOException during the copy is only printed, so this update and the
                // toast still run.
                values.clear()
                values.put(MediaStore.Audio.Media.IS_PENDING, 0)
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                resolver.update(uri, values, null, null)
            } else {
                //通知相册更新
                MediaScannerConnection.scanFile(
                    App.instance,
                    arrayOf(imgFile.absolutePath),
                    arrayOf("image/jpeg"),
                    MediaScannerConnection.OnScanCompletedListener { s: String?, uri: Uri? ->
                        onScanCompleted(
                            s,
                            uri
                        )
                    }
                )
            }
            ToastUtils.show(R.string.txt_message_save_image)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onScanCompleted(path: String?, uri: Uri?) {

    }

    private fun onShare() {
        UmengLoginShare.ShowShareBoardImage(this, imgUrl, null)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.btnDownload.setOnClickListener {
            onDownloadImage()
        }
        mBinding.imgCertificate.setOnClickListener {
            // The viewer gets a one-element list at position 0 with saving turned off. The cast to
            // ArrayList is needed because putExtra has no overload for a plain MutableList.
            val urls: MutableList<String> = java.util.ArrayList()
            urls.add(imgUrl)
            val intent = Intent(
                mContext,
                PhotoViewActivity::class.java
            )
            intent.putExtra(
                "EXTRA_SHARE_IMAGES",
                urls as ArrayList<String>
            )
            intent.putExtra("EXTRA_POSITION", 0)
            intent.putExtra(
                "EXTRA_CAN_SAVE",
                false
            )
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initView()
        onBackPressed {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
