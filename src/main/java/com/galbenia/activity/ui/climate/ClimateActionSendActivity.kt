/*
 * Screen where the user records a climate action: it loads the action's details, lets the user
 * pick or capture a photo, overlays a generated label sticker, uploads the result and then offers
 * sharing. loadData fetches a ClimateInfo by actionId and updateView fills the page and stores the
 * label text that the sticker later uses. A chosen photo goes through selectImgAndUpdateView, and
 * the primary button runs sendClimateAction, which snapshots the framed photo, uploads it and
 * submits the record. Depending on the server reply, showDialog or showShare follow, and
 * showFullDialog sets scroller, which share later captures. Most exits go to
 * ClimateRankingActivity and finish this activity.
 */
package com.galbenia.activity.ui.climate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.drake.spannable.addSpan
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateRatherAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ClimateInfo
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeClimateActionSendLayoutBinding
import com.galbenia.activity.ext.hasSoftInput
import com.galbenia.activity.ext.setWindowSoftInput
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.net.UploadImageUtils
import com.galbenia.activity.ui.common.PhotoViewActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.map.rubbish.ReusableCupActivity
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.StrokeTextView
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.galbenia.activity.widget.powerspinner.internals.dp2PxFloat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.ByteArrayOutputStream
import java.io.File

import kotlin.math.abs

import org.json.JSONObject

import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.core.ktx.onPreDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

class ClimateActionSendActivity : BaseActivity<IpeClimateActionSendLayoutBinding>(),
    CompoundButton.OnCheckedChangeListener {

    var pageType = 69

    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Read from the launching intent's extras, with "1" used when absent; "5" and "17" switch on
     * the extra shop or cup entry in initViews and initEvents.
     */
    private var actionId: String by bundle("1")

    /**
     * Label text drawn into the sticker, built in updateView as the value caption plus value, a
     * space and unit; it stays empty until loadData returns.
     */
    private var currentValue = ""
    private val mAdapter by lazy { ClimateRatherAdapter() }
    private var address = ""
    private var province = ""
    private var cityName = ""
    private var area = ""
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Set from ClimateInfo.value in updateView; used both as a span target when styling labels and
     * as a field of the submitted record.
     */
    var value = "0" // 值
    private var climateContent = ""
    private var markName = ""
    var unit = ""
    private var shareContent = ""
    /**
     * Assigned only inside showFullDialog; share captures it as the image, so share needs that
     * dialog to have been built first.
     */
    private var scroller: ConsecutiveScrollerLayout? = null
    /**
     * First holds the picked photo's path, then saveWatermark replaces it with the path of the
     * composed snapshot that is uploaded and shown in the share dialog.
     */
    private var sourcePath: String? = null
    var imgSource = 1
    private var topicStr = ""

    private var weatherBean: WeatherBean? = null
    private var airBean: AirBean? = null
    private var city: CityBean? = null

    private var climateInfo: ClimateInfo? = null

    /**
     * 以 JPEG 逐步降低质量，直到不超过 250KB 或质量降到 10
     */
    private fun compressBitmap(bitmap: Bitmap): Bitmap {
        // The first pass at quality 100 sets the baseline size, and the loop only re-encodes when
        // that size exceeds 250 * 1024 bytes.
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var options = 100
        // Quality drops 100, 90, …, 10, so there are at most nine re-encodes; if the output is
        // still too large at 10 the loop stops and that result is returned anyway.
        while (baos.toByteArray().size > 250 * 1024 && options > 10) {
            baos.reset()
            options -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        val bitmapBytes = baos.toByteArray()
        // Decoding the bytes gives a new bitmap that carries the JPEG loss, rather than returning
        // the input unchanged.
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
    }

    @SuppressLint("InflateParams")
    private fun createMarketBitmap(data: String, name: String): Bitmap {

        // The label layout is inflated without a parent and never attached; it exists only to be
        // measured and drawn into a bitmap.
        val view = View.inflate(mContext, R.layout.market_layout, null)
        val typeface1: Typeface = Typeface.createFromAsset(assets, "font/DIN-Bold.otf")
        val typefaceTuNing: Typeface = Typeface.createFromAsset(assets, "font/ZiZhiQuXiMaiTi-2.ttf")

        val mHintTextView: TextView = view.findViewById(R.id.valueTextView)
        val mHintTextView1: StrokeTextView = view.findViewById(R.id.hintTextView)

        mHintTextView.typeface = typefaceTuNing
        // For data such as "<caption>3.5 kg" with unit "kg" and value "3.5", the "kg" occurrence
        // becomes 14sp and "3.5" uses the DIN face, while the rest keeps the display font.
        mHintTextView.text = data
            .replaceSpan(unit) { AbsoluteSizeSpan(14, true) }
            .replaceSpan(value) { TypefaceSpan(typeface1) }

        // The name is framed by two small images, each kept 8dp away from the text on its inner
        // side, with a leading space before the first image.
        val builder1 = " "
            .addSpan(
                "image",
                CenterImageSpan(mContext, R.mipmap.wenhao11)
                    .setDrawableSize(dp2Px(12), dp2Px(10))
                    .setMarginHorizontal(0, mContext.dp2Px(8))
            )
            .addSpan(name)
            .addSpan(
                "image",
                CenterImageSpan(mContext, R.mipmap.wenhao22)
                    .setDrawableSize(dp2Px(12), dp2Px(10))
                    .setMarginHorizontal(mContext.dp2Px(8), 0)
            )
        mHintTextView1.text = builder1
        // StrokeTextView gets the same spans as its border text so that the outline lines up with
        // the fill.
        mHintTextView1.setBorderText(builder1)
        mHintTextView1.setStrokeTypeface(typefaceTuNing, null)

        // AT_MOST caps the label at the frame's current size, so the frame must already be laid
        // out or the caps are 0.
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(mBinding.frameLayout.width, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(mBinding.frameLayout.height, View.MeasureSpec.AT_MOST)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, widthMeasureSpec, heightMeasureSpec)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        // Final layout uses the measured size, which also sets the size of the bitmap below.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val screenshot = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        // Drawing onto a Canvas backed by the new ARGB_8888 bitmap keeps transparent areas, so the
        // sticker has no background.
        view.draw(Canvas(screenshot))
        return screenshot
    }

    private fun initGridRecyclerView() {
        mBinding.recyclerView.adapter = mAdapter
        // Three columns for the items from ClimateInfo.data.
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        mBinding.recyclerView.layoutManager = gridLayoutManager
    }

    private fun initKeyboard() {
        // The callback runs on soft-keyboard changes and moves the scroll view by 250dp depending
        // on whether the keyboard is showing.
        setWindowSoftInput(mBinding.editText, null, null, 0, true) {
            if (hasSoftInput()) {
                mBinding.nestedScrollView.scrollY = dp2Px(250)
            } else {
                mBinding.nestedScrollView.scrollY = dp2Px(-250)
            }
        }
    }

    private fun initTitleBar() {
        mBinding.titleBarView.setTitleMainText(getString(R.string.task_punch_clock_text))
        mBinding.titleBarView.setOnLeftTextClickListener { finish() }
    }


    private fun saveWatermark() {
        // Captures frameLayout as currently drawn, which is the photo plus sticker overlay, into a
        // timestamped JPEG under the app photo directory.
        val bitmap = BitmapUtils.getViewBitmap(mBinding.frameLayout)
        val filename = "/watermark_" + System.currentTimeMillis() + ".jpg"
        sourcePath = Constant.APP_PHOTO_PATH + File.separator + filename
        BitmapUtils.saveImage(bitmap, File(sourcePath!!), false)
    }


    /**
     * 选择图片
     */
    fun selectImage(isCamera: Boolean) {
        val intent = Intent(mContext, PictureSelectorActivity::class.java).apply {
            putExtra("selectMode", 1)
            putExtra("isCamera", isCamera)
            putExtra("isSandbox", !AppConfig.isClimate)
        }

        // Only the first LocalMedia in the returned "imgList" is used; a cancelled or empty result
        // leaves the page unchanged.
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                val list = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                if (!list.isNullOrEmpty()) {
                    val sourcePath = list[0].realPath
                    selectImgAndUpdateView(sourcePath!!)
                }
            }
        }
    }

    /**
     * 选择图片后更新界面
     */
    private fun selectImgAndUpdateView(sourcePath: String) {
        // Once a photo exists, the pick options are hidden and the submit button becomes enabled
        // and tinted green.
        mBinding.secondaryButton.visibility = View.GONE
        mBinding.optionsLayout.visibility = View.GONE
        mBinding.primaryButton.isEnabled = true
        mBinding.primaryButton.backgroundTintList =
            ContextCompat.getColorStateList(mContext, R.color.color_32A85F)
        this.sourcePath = sourcePath
        mBinding.imgSource.load(sourcePath) { transformations(RoundedCornersTransformation(0f)) }
        mBinding.bottomLayout.visibility = View.VISIBLE
        // The 500ms delay lets imgSource lay out with the new image before stickerParams reads its
        // width and height.
        mBinding.imgSource.postDelayed({
            mBinding.roundedConstraintLayout.setStrokeWidth(dp2PxFloat(4f))
            mBinding.roundedConstraintLayout.setStrokeColor(Color.parseColor("#32A85F"))

            stickerParams()

            // The extra 100ms lets the sticker view apply its new layout params before the label
            // bitmap is added, and createMarketBitmap also needs frameLayout's size.
            Handler(Looper.myLooper()!!).postDelayed({
                mBinding.imageStickerView.addBitImage(
                    createMarketBitmap(currentValue, markName),
                    true,
                    false
                )
            }, 100)

        }, 500)

    }

    /**
     * 发送打卡信息
     */
    private fun sendClimateAction() {
        showProgress(getString(R.string.image_upload_progress_text))
        scopeNetLife {
            // Runs before saveWatermark so the snapshot of frameLayout is taken with the sticker
            // view in this state.
            mBinding.imageStickerView.setHideRectAndBit(false)
            saveWatermark()
            val userId = PreferenceUtil.getUserId(mContext)
            // Compresses the watermarked snapshot that saveWatermark just wrote, not the
            // originally picked photo.
            val compressPath = BitmapUtils.compressImage(sourcePath, null, 200)
            val fileBean = UploadImageUtils.uploadImage(userId, File(compressPath))
            val currTime = Tools.getCurrentTime()
            // Level and AQI default to "1" and stay so when the city has no AQI data or its fields
            // are blank.
            var level = "1"
            var aqiValue = "1"
            city?.aqi?.let { aqi ->
                if (!aqi.aqi.isBlank()) aqiValue = aqi.aqi
                if (!aqi.level.isBlank()) level = aqi.level
            }

            // "-1000" is sent as the temperature when no weather data was loaded for the city.
            var temp = "-1000"
            if (weatherBean != null) {
                temp = weatherBean!!.currentTemp
            }

            val result = CarbonUtils.submitClimateAction(
                userId, currTime, climateContent, mBinding.editText.text.toString(),
                address, lat, lng, province, cityName, area, level,
                fileBean.path, aqiValue, temp, fileBean.width, fileBean.height,
                actionId, value, imgSource
            )
            // The reply is parsed as JSON; "S" equal to 1 means success, and a missing key reads
            // as 0 and takes the failure branch.
            val jsonObj = JSONObject(result)
            // The progress is dismissed before any dialog opens, and the finally block dismisses
            // it again if an error skips this line.
            cancelProgress()
            val successStatus = jsonObj.optInt("S")
            if (successStatus == 1) {
                val score = jsonObj.optInt("Score")
                val isdig = jsonObj.optInt("IsTip", 0)

                // With "IsTip" equal to 1 the score dialog is skipped and the share flow starts
                // directly; otherwise the dialog shows the score and its OK button starts the same
                // flow.
                if (isdig == 1) {
                    showShare()
                } else {
                    showDialog(true, score)
                }
            } else {
                ToastUtils.show(R.string.upload_failed)
                // The failure dialog reuses showDialog with flag false, so its OK button opens the
                // ranking and its close button only dismisses it.
                showDialog(
                    false, 0, topImageRes = R.mipmap.content_dialog_fail,
                    okImageRes = R.mipmap.pop_ok_layout2,
                    contentText = getString(R.string.user_task_error),
                    okText = getString(R.string.next_time)
                )
            }
        }.finally {
            cancelProgress()
        }
    }

    /**
     * 文案
     *
     * @param info ClimateInfo
     */
    private fun shareText(info: ClimateInfo) {
        // Builds shareContent in a fixed order: topic tag, city and short info, the user's note
        // ending with a full stop if it is not blank, then on a new line topicStr, an hour-level
        // timestamp, city, weather state, temperature, humidity, wind, wind direction and air
        // quality text.
        val textBuilder = StringBuilder()
        textBuilder.append("#打卡我的气候行动#，")
        textBuilder.append("我在$cityName，${info.infoShort}")

        if (!mBinding.editText.text.toString().isBlank()) {
            textBuilder.append("${mBinding.editText.text.toString()}。")
        }

        textBuilder.append("\n" + topicStr)
            .append(Tools.formatTime("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点"))
            .append("，").append(cityName).append("，")
            .append(weatherBean?.weatherState?.name ?: "").append("，")
            .append(weatherBean?.currentTemp ?: "").append("℃").append("，").append("湿度")
            .append(weatherBean?.humidity ?: "").append("%").append("，")
            .append(getString(R.string.wind_name))
            .append(weatherBean?.windspeed ?: "").append("，").append("风向")
            .append(weatherBean?.wind ?: "").append(",")
            .append(getString(R.string.aqi_text_name)).append(airBean?.findAItem()?.text ?: "")
            .append("。")
        shareContent = textBuilder.toString()
    }

    private fun shareToSina() {
        ToastUtils.show(R.string.share_sina_tips)
        share(SHARE_MEDIA.SINA)
    }


    /**
     * 分享到第三方
     */
    private fun shareToThirdPlatform() {
        // The branches are checked in order, and onCheckedChanged keeps at most one of the three
        // boxes checked, so at most one platform is shared to.
        when {

            mBinding.agreeCheckBox.isChecked -> {
                shareToSina()
            }
            mBinding.shareCheckBox.isChecked -> {
                shareToWeiXin()
            }
            mBinding.anonymousCheckBox.isChecked -> {
                shareToWeiChat()
            }

        }
    }

    /**
     * 分享到朋友圈
     */
    private fun shareToWeiChat() {
        // The same box that shareToThirdPlatform tested is checked again here, so a direct call
        // with the box cleared does nothing.
        if (!mBinding.anonymousCheckBox.isChecked) return
        ToastUtils.show(R.string.share_wx_circle_tips)
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    /**
     * 分享到微信好友
     */
    private fun shareToWeiXin() {
        if (!mBinding.shareCheckBox.isChecked) return
        ToastUtils.show(R.string.share_weixin_tips)
        share(SHARE_MEDIA.WEIXIN)
    }
    /**
     * flag true means a successful submission: the score is shown in the title, OK continues to
     * showShare, and close opens the ranking and finishes. flag false uses the failure art passed
     * in by the caller.
     */
    private fun showDialog(
        flag: Boolean,
        score: Int,
        topImageRes: Int = R.mipmap.content_dialog_success,
        okImageRes: Int = R.mipmap.pop_ok_layout,
        contentText: String = getString(R.string.congratulation_action_completed),
        okText: String = getString(R.string.confirm_task_complete)
    ) {
        // Not cancelable, so the dialog leaves only through its two buttons. The mask "#A6000000"
        // is black with alpha 0xA6 (166 of 255), and the width is 80% of the screen, for example
        // 864px on a 1080px screen.
        CustomDialog.show(
            object : OnBindView<CustomDialog>(R.layout.content_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {

                    val topImageView = v.findViewById<ImageView>(R.id.topImageView)
                    val okButton: TextView = v.findViewById(R.id.okBtn)
                    val contentTextView = v.findViewById<TextView>(R.id.contentTextView)
                    topImageView.setImageResource(topImageRes)
                    okButton.setBackgroundResource(okImageRes)
                    okButton.setText(okText)
                    contentTextView.text = contentText
                    if (flag) {
                        val title = v.findViewById<TextView>(R.id.titleTextView)
                        title.text = score.toString()
                    }
                    okButton.setOnClickListener {
                        if (flag) {
                            showShare()
                        } else {
                            val intent = Intent(mContext, ClimateRankingActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                        dialog.dismiss()
                    }
                    val closeImageView = v.findViewById<ImageView>(R.id.closeImageView)
                    closeImageView.setOnClickListener {
                        if (flag) {
                            val jumpIntent = Intent(mContext, ClimateRankingActivity::class.java)
                            startActivity(jumpIntent)
                            finish()
                        }
                        dialog.dismiss()
                    }
                }
            }
        )
            .setMaskColor(Color.parseColor("#A6000000"))
            .setCancelable(false)
            .setWidth((DensityUtil.getScreenWidth(mContext) * 0.8).toInt())


    }

    private fun showFullDialog() {
        // Full-screen preview of the post shown before sharing. It cannot be dismissed by touching
        // outside or by the back key, and any dismissal finishes the activity through
        // onPreDismiss.
        DialogLayer(this).contentView(R.layout.climate_action_dialog)
            .onInitialize {
                val typeface = Typeface.createFromAsset(assets, "font/ZiZhiQuXiMaiTi-2.ttf")

                val titleView = requireViewById<TextView>(R.id.titleTextView)
                titleView.typeface = typeface

                // English text gets a smaller fixed 20sp title size.
                if (App.instance.isEnglishLanguage()) {
                    titleView.textSize = 20f
                }

                val nickName = requireViewById<TextView>(R.id.nickNameTextView)
                val scoreTextView = requireViewById<TextView>(R.id.scoreTextView)
                val hintTextView = requireViewById<TextView>(R.id.hintTextView)
                val timeTextView = requireViewById<TextView>(R.id.timeTextView)
                val headImageView = requireViewById<ImageView>(R.id.headImageView)
                val closeImageView = requireViewById<ImageView>(R.id.closeImageView)
                hintTextView.text = climateContent

                scopeNetLife {
                    timeTextView.text = Tools.formatTime(
                        "" + System.currentTimeMillis(),
                        "MM" + getString(R.string.month_text) + "dd" + getString(R.string.day_text)
                    )
                }


                // The nickname and avatar come from the UserCenterBean cached under "user_info";
                // when nothing is stored, both views keep their layout defaults.
                val userInfoBean =
                    SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
                userInfoBean?.let {
                    nickName.text = userInfoBean.userName

                    val userUrl = userInfoBean.Url
                    headImageView.load(userUrl) { transformations(CircleCropTransformation()) }

                }

                val shareButton = requireViewById<MaterialButton>(R.id.secondaryButton)
                val bitmapImageView = requireViewById<ImageView>(R.id.bitmapImageView)
                val recyclerView = requireViewById<RecyclerView>(R.id.recyclerView)


                // The same adapter instance as the main grid is attached here too, so both lists
                // show the items set in updateView.
                recyclerView.adapter = mAdapter
                val gridLayoutManager = GridLayoutManager(mContext, 3)
                recyclerView.layoutManager = gridLayoutManager
                // Stored so that share can render this scroll layout, with its post preview, into
                // the shared image.
                scroller = requireViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)

                // sourcePath points to the watermarked snapshot here, because saveWatermark ran
                // during submission.
                ImageLoadManager.getInstance().displayImage(mContext, sourcePath, bitmapImageView)

                shareButton.setOnClickListener {
                    shareToThirdPlatform()
                }
                // Closing starts the ranking, finishes the activity and dismisses the layer, which
                // also triggers onPreDismiss.
                closeImageView.setOnClickListener {
                    val jumpIntent = Intent(mContext, ClimateRankingActivity::class.java)
                    startActivity(jumpIntent)
                    finish()
                    dismiss()
                }
            }
            .onPreDismiss {
                finish()
            }
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .show()
    }


    /**
     * 分享弹窗
     */
    fun showShare() {

        // With no share box checked, the flow goes straight to the ranking screen.
        if (!mBinding.agreeCheckBox.isChecked && !mBinding.shareCheckBox.isChecked && !mBinding.anonymousCheckBox.isChecked) {
            val intent = Intent(mContext, ClimateRankingActivity::class.java)
            startActivity(intent)
            finish()
        } else if (UMShareAPI.get(mContext)
                .isInstall(this, SHARE_MEDIA.SINA) && mBinding.agreeCheckBox.isChecked
        ) {
            // 分享微博
            showFullDialog()
        } else if (UMShareAPI.get(mContext)
                .isInstall(this, SHARE_MEDIA.WEIXIN) && mBinding.shareCheckBox.isChecked
        ) {
            // 分享微信
            showFullDialog()
        } else if (UMShareAPI.get(mContext)
                .isInstall(this, SHARE_MEDIA.WEIXIN) && mBinding.anonymousCheckBox.isChecked
        ) {
            showFullDialog()
        } else {
            val intent = Intent(mContext, ClimateRankingActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Shows a result dialog with a title, subtitle and two score lines. OK goes to the ranking and
     * close only finishes, and both dismiss before finishing.
     */
    fun showTipsDialog(title: String, subTitle: String, scoreText: String, secondScoreText: String) {
        CustomDialog.show(
            object : OnBindView<CustomDialog>(R.layout.content_dialog_success2) {
                override fun onBind(dialog: CustomDialog, v: View) {

                    val titleTextView: TextView = v.findViewById(R.id.titleTextView)
                    titleTextView.typeface = Typeface.createFromAsset(assets,
                        "font/ZiZhiQuXiMaiTi-2.ttf")

                    val subTitleTextView: TextView = v.findViewById(R.id.subTitleTextView)
                    val secondScoreTextView: TextView = v.findViewById(R.id.secondScoreTextView)
                    val scoreTextView: StrokeTextView = v.findViewById(R.id.scoreTextView)
                    val okButton: TextView = v.findViewById(R.id.okBtn)
                    val closeImageView = v.findViewById<ImageView>(R.id.closeImageView)

                    val typeface1: Typeface = Typeface.createFromAsset(assets, "font/DIN-Bold.otf")
                    // scoreText is styled like the sticker label, so unit and value must already
                    // be set by updateView for the spans to match.
                    scoreTextView.text = scoreText
                        .replaceSpan(unit) { AbsoluteSizeSpan(14, true) }
                        .replaceSpan(value) { TypefaceSpan(typeface1) }

                    titleTextView.text = title
                    subTitleTextView.text = subTitle
                    secondScoreTextView.text = secondScoreText

                    okButton.setOnClickListener {
                        startActivity(Intent(mContext, ClimateRankingActivity::class.java))
                        dialog.dismiss()
                        finish()
                    }

                    closeImageView.setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }
                }
            }
        )
            .setMaskColor(Color.parseColor("#A6000000"))
            .setCancelable(false)
            .setWidth((DensityUtil.getScreenWidth(mContext) * 0.8).toInt())

    }

    private fun stickerParams() {
        // The MATCH_PARENT values are overwritten at once with imgSource's pixel size, so the
        // sticker area matches the photo exactly and reads 0 if imgSource has not been laid out
        // yet.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        params.width = mBinding.imgSource.width
        params.height = mBinding.imgSource.height
        mBinding.imageStickerView.layoutParams = params
    }


    private fun updateView(info: ClimateInfo) {
        val typefaceName = Typeface.createFromAsset(assets, "font/YouSheYuFeiTeJianKangTi-2.ttf")
        mBinding.titleText.typeface = typefaceName
        mBinding.titleText.text = "${info.name}"
        markName = info.name
        // In English a line break goes before the icon; then the value and unit follow in green
        // bold, for example " <caption> 3.5kg".
        mBinding.hintText.text = info.des
            .addSpan(if (App.instance.isEnglishLanguage()) "\n" else "")
            .addSpan(
                "image",
                CenterImageSpan(mContext, R.mipmap.right_unit_icon)
                    .setDrawableSize(dp2Px(25), dp2Px(16))
            )
            .addSpan(
                " ${getString(R.string.climate_action_value_text)} ${info.value}${info.unit}",
                arrayOf<CharacterStyle>(ColorSpan("#90FF00"), StyleSpan(Typeface.BOLD))
            )
        // Unlike the hint, this string has no space before the value but a space before the unit,
        // giving "<caption>3.5 kg" for the sticker.
        currentValue =
            "${getString(R.string.climate_action_value_text)}${info.value} ${info.unit}"
        unit = info.unit
        value = info.value
        mBinding.subtitleText.text = info.infoShort
        climateContent = info.infoShort
        mAdapter.setList(info.data)
        mBinding.unitText.text = info.ruleContent
        // Opens a viewer for the action's reference image with saving turned off.
        mBinding.secondaryButton.setOnClickListener {
            val intent = Intent(mContext, PhotoViewActivity::class.java)
            intent.putExtra("EXTRA_SHARE_IMAGES", info.imgUrl)
            intent.putExtra("EXTRA_CAN_SAVE", false)
            startActivity(intent)

        }

    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        city = PreferenceUtil.getLocalCity(this)
        // When no local city is stored, the location fields keep their empty or 0.0 defaults and
        // are submitted as they are.
        city?.let {
            address = it.address
            province = it.province
            cityName = it.cityName
            area = it.district
            lat = it.latitude
            lng = it.longitude
        }

        weatherBean = city?.weatherBean
        airBean = city?.aqi
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvents() {
        super.initEvents()

        mBinding.agreeCheckBox.setOnCheckedChangeListener(this)
        mBinding.shareCheckBox.setOnCheckedChangeListener(this)
        mBinding.anonymousCheckBox.setOnCheckedChangeListener(this)

        // The title bar fades in while the app bar collapses. For example, offset -150 with a
        // scroll range of 300 gives alpha 0.5 * 255 = 127.5, truncated to 127.
        mBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { barLayout, verticalOffset ->
                if (verticalOffset == 0) {
                    mBinding.titleBarView.setBgColor(Color.argb(0, 0x44, 0x7E, 0xDE))
                } else if (abs(verticalOffset) >= barLayout.totalScrollRange) {
                    mBinding.titleBarView.setBgColor(Color.argb(255, 0x44, 0x7E, 0xDE))
                } else {
                    val alpha = (abs(verticalOffset)
                        .toFloat() / barLayout.totalScrollRange.toFloat()) * 255f
                    mBinding.titleBarView.setBgColor(Color.argb(alpha.toInt(), 0x44, 0x7E, 0xDE))
                }

            })

        mBinding.primaryButton.setOnClickListener {
            sendClimateAction()

        }

        mBinding.optionsLayout.setOnClickListener {
            scopeNetLife {
                selectImage(false)
            }
        }
        // While a finger is on the sticker, parents are told not to intercept, so dragging it does
        // not scroll the page, and this is released on ACTION_UP. Returning false lets the sticker
        // view handle the touch itself.
        mBinding.imageStickerView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (v != null && v.id == R.id.image_sticker_view) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            false
        })

        // Any scroll position past 100px calls setHideRectAndBit(false) on the sticker view.
        mBinding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 100) {
                mBinding.imageStickerView.setHideRectAndBit(false)
            }
        })
        mBinding.timeText.setOnClickListener {
            // actionId "5" opens the cup screen with menuId "7"; any other id opens the shop
            // check-in screen, but the entry is visible only for "5" and "17".
            val intent = if (actionId == "5") {
                Intent(mContext, ReusableCupActivity::class.java).apply {
                    putExtra("menuId", "7")
                }
            } else {
                Intent(mContext, ShopPunchClockActivity::class.java)
            }

            startActivityLauncher.launch(intent) { resultCode, data ->

                if (resultCode == Activity.RESULT_OK) {
                    // A returned "imgPath" is used as the photo, through the same path as a picked
                    // image.
                    data?.getStringExtra("imgPath")?.let { path ->
                        selectImgAndUpdateView(path)
                    }

                    // The entry label changes whenever the result is OK, even if no image path
                    // came back.
                    mBinding.timeText.text =
                        if (actionId == "5") getString(R.string.hand_tea_info_text_name) else getString(
                            R.string.shop_punch_clock_name)
                }
            }


        }
    }


    override fun initViews() {
        super.initViews()
        //边到边设置
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { _, insets ->
            val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // The title sits 68dp below the system bar inset, so it clears the status bar when
            // drawing edge to edge.
            val mTitleTagLayoutParams =
                mBinding.titleText.layoutParams as ConstraintLayout.LayoutParams
            mTitleTagLayoutParams.topMargin = barInsets.top + dp2Px(68)
            mBinding.titleText.layoutParams = mTitleTagLayoutParams
            insets
        }

        initTitleBar()
        initGridRecyclerView()
        // The shop or cup entry appears only for actionId "5" or "17", each with its own label and
        // a trailing arrow icon.
        mBinding.timeText.isVisible = actionId == "5" || actionId == "17"
        if (actionId == "5" || actionId == "17") {
            mBinding.timeText.text = if (actionId == "5") {
                getString(R.string.user_dongda_text_name)
                    .addSpan(
                        "image",
                        CenterImageSpan(mContext, R.mipmap.icon_right_goto_ic)
                            .setDrawableSize(dp2Px(18), dp2Px(18))
                            .setMarginHorizontal(dp2Px(5))
                    )
            } else {
                getString(R.string.user_shop_punch_text_name)
                    .addSpan(
                        "image",
                        CenterImageSpan(mContext, R.mipmap.icon_right_goto_ic)
                            .setDrawableSize(dp2Px(18), dp2Px(18))
                            .setMarginHorizontal(dp2Px(5))
                    )
            }
        }




        // Checking this box runs onCheckedChanged if the listener is already attached, which
        // clears the other two.
        mBinding.agreeCheckBox.isChecked = true
        initKeyboard()
    }


    override fun getViewBinding() = IpeClimateActionSendLayoutBinding.inflate(layoutInflater)

    override fun loadData() {
        super.loadData()
        scopeNetLife {
            // A null result leaves the page without content, and updateView is never called.
            CarbonUtils.getClimateInfo(
                actionId
            )?.let {
                topicStr = it.topicStr
                climateInfo = it
                updateView(it)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // Only a box becoming checked acts: the other two are cleared, keeping at most one
        // checked. Unchecking a box changes nothing, so all three can be cleared.
        if (isChecked) {
            when {
                buttonView === mBinding.agreeCheckBox -> {
                    mBinding.shareCheckBox.isChecked = false
                    mBinding.anonymousCheckBox.isChecked = false
                }
                buttonView === mBinding.shareCheckBox -> {
                    mBinding.anonymousCheckBox.isChecked = false
                    mBinding.agreeCheckBox.isChecked = false
                }
                buttonView === mBinding.anonymousCheckBox -> {
                    mBinding.shareCheckBox.isChecked = false
                    mBinding.agreeCheckBox.isChecked = false
                }
            }
        }
    }


    fun share(media: SHARE_MEDIA) {
        // scroller comes from showFullDialog, and the !! requires getScrollBitmap to return a
        // bitmap.
        val bitmap = BitmapUtils.getScrollBitmap(scroller)
        val image = compressBitmap(bitmap!!)

        // shareContent stays empty if loadData never produced a ClimateInfo.
        climateInfo?.let { shareText(it) }

        UmengLoginShare.shareTextAndImage(this, image, shareContent, media,
            false, object : UMShareListener {
                override fun onStart(shareMedia: SHARE_MEDIA) {

                }

                // Success, error and cancel all lead to the ranking screen and finish this
                // activity; only success shows a toast.
                override fun onResult(shareMedia: SHARE_MEDIA) {
                    ToastUtils.show(getString(R.string.share_success))
                    val intent = Intent(mContext, ClimateRankingActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    val intent = Intent(mContext, ClimateRankingActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    val intent = Intent(mContext, ClimateRankingActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            })
    }


}
