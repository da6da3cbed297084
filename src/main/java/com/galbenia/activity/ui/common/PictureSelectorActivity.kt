/*
 * Hosts an image picker or camera capture inside this activity and returns the chosen images to
 * the caller. Options arrive as intent extras, read through bundle delegates, with defaults of
 * nine images, multiple selection, sandbox output on, and camera and crop off. initViews sets up
 * the status bar and inset padding, then launches the camera flow or the gallery flow into the
 * saContainer view. Both flows finish the activity: a result puts the list under the imgList extra
 * with RESULT_OK, and a cancel finishes with no result set.
 */
package com.galbenia.activity.ui.common

import android.app.Activity
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpePictureSelectorLayoutBinding
import com.galbenia.activity.engineImpl.GlideEngine
import com.galbenia.activity.engineImpl.ImageCompressEngine
import com.galbenia.activity.engineImpl.ImageCropEngine
import com.galbenia.activity.engineImpl.MeSandboxFileEngine
import com.galbenia.activity.ext.pictureSelectorStyle
import com.galbenia.activity.utils.StatusBarManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/***
 *   选择图片/相机
 * */
class PictureSelectorActivity : BaseActivity<IpePictureSelectorLayoutBinding>() {
    // 最大图片选择数量
    private val maxSelectNum : Int by bundle(9)

    // 图片选择模式，默认多选
    private val selectMode : Int by bundle(SelectModeConfig.MULTIPLE)
    // 历史选择的数据
    private val selectedData : List<LocalMedia> by bundle(emptyList<LocalMedia>())

    // 是否直接打开相机
    private val isCamera : Boolean by bundle(false)

    // 是否沙盒模式
    private val isSandbox : Boolean by bundle(true)

    // 是否裁切
    private val isCrop : Boolean by bundle(false)


    override fun getViewBinding(): IpePictureSelectorLayoutBinding = IpePictureSelectorLayoutBinding.inflate(layoutInflater)

    // 打开相机
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .apply {
                // If getExternalFilesDir returns null, the output directory passed on is null.
                if(isSandbox){
                    setOutputCameraDir(mContext.getExternalFilesDir(null)?.absolutePath)
                }
                if(isCrop) {
                    // Cropping is added only when isCrop is set; with the default of false,
                    // captured images come back uncropped.
                    setCropEngine(ImageCropEngine())
                }
            }
            .isOriginalControl(true)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .buildLaunch(
                R.id.saContainer,
                object : OnResultCallbackListener<LocalMedia> {
                    // The list goes into the intent as is, so a null list still yields RESULT_OK
                    // with a null imgList extra.
                    override fun onResult(imgList: ArrayList<LocalMedia>?) {
                        val intent = Intent()
                        intent.putExtra("imgList",imgList)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    // No setResult is called here, so the caller receives Android's default
                    // RESULT_CANCELED.
                    override fun onCancel() {
                        finish()
                    }

                }
            )
    }

    // 选择图库
    private fun openGallery() {
        // Unlike the camera flow, the gallery flow also applies the UI style, the Glide image
        // engine, compression, the selection mode, the maximum count and the earlier selection.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .apply {
                if(isSandbox){
                    setOutputCameraDir(mContext.getExternalFilesDir(null)?.absolutePath)
                }
                if(isCrop) {
                    setCropEngine(ImageCropEngine())
                }
            }
            .setSelectorUIStyle(pictureSelectorStyle(this, mContext))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(3)
            .setSelectionMode(selectMode)
            .setMaxSelectNum(maxSelectNum)
            .isDirectReturnSingle(true)
            .isDisplayCamera(true)
            .setCompressEngine(ImageCompressEngine())
            .setSelectedData(selectedData)
            .buildLaunch(
                R.id.saContainer,
                object : OnResultCallbackListener<LocalMedia> {
                    // Returns results the same way as the camera flow, so callers can read both
                    // with the same imgList key.
                    override fun onResult(imgList: ArrayList<LocalMedia>?) {
                        val intent = Intent()
                        intent.putExtra("imgList",imgList)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    override fun onCancel() {
                        finish()
                    }

                }
            )
    }


    /**
     * The decor view takes the left and right system bar insets, and frameLayout takes the bottom
     * inset. The top is left at zero, so content is drawn under the status bar.
     */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                view.setPadding(left, 0, right, 0)
                mBinding.frameLayout.setPadding(0, 0, 0, bottom)
            }
            // The insets are returned rather than consumed, so child views still receive them.
            insets
        }
    }

    override fun initViews() {
        super.initViews()
        StatusBarManager.setLightStatusBar(this, true)
        setupWindowInsets()
        // isCamera picks exactly one flow, and both of them end by finishing this activity.
        if(isCamera){
            openCamera()
        }else{
            openGallery()
        }
    }


}
