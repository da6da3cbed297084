/*
 * Lets the user place a climate-action sticker on a photo, post it with location, air-quality and
 * weather data, and then share the result. loadData fetches the action detail by actionId. It
 * fills the title and default text, and once the image is laid out it draws the sticker bitmap
 * into the sticker panel. Sending snapshots the marker area into a new cache file, points
 * sourcePath at it, then compresses and uploads that image and submits the post. On success
 * showShare opens a dialog if a share toggle is checked. The four toggles act as a single-choice
 * group, and the checked one picks the share target.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver

import coil.load
import coil.transform.RoundedCornersTransformation

import com.mibelix.amap.location.LocationManager
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.delegate.lazyField
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeClimateActionSnapshotLayoutBinding
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.net.UploadImageUtils
import com.google.android.material.button.MaterialButton
import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.ByteArrayOutputStream
import java.io.File

import org.json.JSONObject

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

class ClimateActionSnapshotActivity: BaseActivity<IpeClimateActionSnapshotLayoutBinding>(), CompoundButton.OnCheckedChangeListener {
    /**
     * Defaults to null; saveWatermark later points it at the watermarked file, so the submit and
     * the share dialog both use that file rather than the first image.
     */
    private var sourcePath: String? by lazyField(ClimateActionSnapshotActivitySpecialInlinedBundleDefaultClosure(null, null))
    /**
     * Defaults to "0" and serves twice: as the key for fetching the detail and as the post id in
     * the submit.
     */
    private var actionId: String by lazyField(ClimateActionSnapshotActivitySpecialInlinedBundleDefaultClosure2(null, "0"))

    /**
     * Set only in the dialog's onInitialize, so it stays null until showFullDialog runs; share
     * renders it.
     */
    private var scroller: ConsecutiveScrollerLayout? = null

    private var shareView: DialogLayer? = null

    private var lltBottom: LinearLayout? = null

    /**
     * Taken from the locally stored city; when null, the submit sends weather "-1000" and no
     * default description text is built.
     */
    private var weatherBean: WeatherBean? = null
    /**
     * Read as-is when sending; nothing in this class body writes them, but initLocation hands this
     * activity to the location listener.
     */
    var lat = 0.0
    var lng = 0.0
    var address = ""
    var province = ""
    var cityName = ""
    var area = ""
    /**
     * Stays empty unless the detail loads with status 1 and weatherBean is non-null.
     */
    private var weatherText = ""
    private var climateContent = ""
    var city: CityBean? = null

    /**
     * A field that is never cleared, so each loadData run appends another copy of the text.
     */
    val builder = StringBuilder()
    override fun getViewBinding(): IpeClimateActionSnapshotLayoutBinding {
        return IpeClimateActionSnapshotLayoutBinding.inflate(layoutInflater)
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        city = PreferenceUtil.getLocalCity(this)
        weatherBean = city?.weatherBean
    }

    override fun initViews() {
        super.initViews()
        initTitleBarView()
        // The rendered size of imgClimate later sets the sticker panel size and the marker
        // measuring bounds.
        mBinding.imgClimate.load(sourcePath) {
            transformations(RoundedCornersTransformation())
        }

        initLocation()
        // Checked by default, so a successful post opens the share dialog unless the user unchecks
        // every toggle.
        mBinding.shareSina.isChecked=true
    }



    private fun initTitleBarView(){
        mBinding.title.titleBar.setTitleMainText(getString(R.string.climate_action))
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.title.titleBar.setRightText(getString(R.string.send))
        // The progress shown here is cancelled both after the response and in finally, so it also
        // closes when the request throws.
        mBinding.title.titleBar.setOnRightTextClickListener {
            showProgress(getString(R.string.sharing))
            onSendClimateAction()
        }
    }

    /**
     * Captures cltMarker as it looks on screen into a timestamped JPEG in the image cache and
     * makes it the new sourcePath.
     */
    private fun saveWatermark() {
        val waterImage: Bitmap = BitmapUtils.shotView(mBinding.cltMarker)
        val newFileName: String = "/watermark_" + System.currentTimeMillis() + ".jpg"
        sourcePath = Constant.CACHE_IMAGE_PATH + File.separator + newFileName
        BitmapUtils.savaBitmap2SDCard(waterImage, File(sourcePath), false)
    }

    private fun onSendClimateAction(){
        // Set to false before saveWatermark captures the marker view, the same call the scroll
        // listener makes.
        mBinding.stickerPanel.setHideRectAndBit(false)
        scopeNetLife {
            saveWatermark()
            val userId = PreferenceUtil.getUserId(mContext)
            val originFile = File(sourcePath)
            // Copies into a "compressor" cache folder and overwrites any file of the same name, so
            // compression works on the copy and the watermark file stays for the dialog.
            val destinationFile = File(cachePath(mContext) + File(sourcePath).name)
            originFile.copyTo(destinationFile,true)
            val file = com.galbenia.activity.utils.BitmapUtils.compressImageFile(destinationFile, 200)
            val bean = UploadImageUtils.fetchUpLoadImage(userId,file)
            val postTime = Tools.getCurrentTime()
            // Both fall back to "1" when the city or its aqi is missing or a value is blank, e.g.
            // an aqi of "" is sent as "1".
            var aqi = "1"
            var level = "1"
            city?.let {
                it.aqi?.let { aqiLevel ->
                    aqi = aqiLevel.aqi.ifBlank { "1" }
                    level = aqiLevel.level.ifBlank { "1" }
                }
            }
            var weather = "-1000"
            if (weatherBean!=null){
                weather = weatherBean!!.currentTemp
            }
            val content = mBinding.etInput.text.toString()
            val climateTitle = climateContent
            val userAddr = address
            val userLat = lat
            val userLng = lng
            val userProvince = province
            val userCity = cityName
            val userArea = area
            val picPath = bean.path
            val width = bean.width
            val height = bean.height
            val postId = actionId
            // Filled from the detail's value in loadData; if the detail hasn't loaded yet, 0f is
            // sent.
            val contentCount = value
            val json = CarbonUtils.fetchClimateActionSubmit(
                userId,postTime,
                content, climateTitle,userAddr, userLat, userLng,userProvince,userCity,userArea,
                level,picPath,aqi,weather,width, height, postId,contentCount)
            val obj = JSONObject(json)
            cancelProgress()
            // The submit counts as successful only when the response's "S" field is 1; any other
            // value, or a missing field, shows the failure toast and offers no share.
            if (obj.optInt("S") == 1){
                ToastUtils.show(com.galbenia.activity.R.string.publish_success)
                showShare()
            }else{
                ToastUtils.show(com.galbenia.activity.R.string.publish_failed)
            }
        }.finally {
            cancelProgress()
        }
    }

    /**
     * Ends with a separator, so callers append a bare file name.
     */
    private fun cachePath(context: Context): String =
        context.cacheDir.path + File.separator + "compressor" + File.separator


    private fun showShare() {
        // With no toggle checked, the activity closes right after a successful post.
        if (mBinding.shareSina.isChecked||mBinding.shareWeixin.isChecked||mBinding.shareWeichat.isChecked||mBinding.shareQqzone.isChecked){
            showFullDialog()
        }else{
            finish()
        }
    }

    private fun initLocation(){
        val manager = LocationManager(mContext)
        manager.setOnLocationListener(ClimateActionSnapshotActivityInitLocationClosure(manager,this))
        // Registered as a lifecycle observer, so the manager receives this activity's lifecycle
        // events.
        lifecycle.addObserver(manager as LifecycleObserver)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.shareSina.setOnCheckedChangeListener(this)
        mBinding.shareWeixin.setOnCheckedChangeListener(this)
        mBinding.shareWeichat.setOnCheckedChangeListener(this)
        mBinding.shareQqzone.setOnCheckedChangeListener(this)
        // Keep the parent from intercepting touches while the sticker panel is being dragged
        mBinding.stickerPanel.setOnTouchListener { v, event ->
            if (v?.id ==  R.id.sticker_panel){
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP){
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
        mBinding.scrollerLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 100){
                mBinding.stickerPanel.setHideRectAndBit(false)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        scopeNetLife {
            val bean = CarbonUtils.fetchClimateActionDetail(actionId)


            // The outer 500 ms post gives imgClimate time to get its size before stickerParams
            // copies it. The inner 100 ms delay lets the resized panel lay out before the marker,
            // sized against the same image, is added.
            if (bean.status == 1){
                // The name is wrapped in curly quotes for display but stored unquoted for the
                // submit.
                mBinding.tvTitle.text = "“${bean.name}”"
                climateContent = bean.name
                value = bean.value.toFloat()
                mBinding.imgClimate.postDelayed({
                    stickerParams()
                    Handler(Looper.myLooper()!!).postDelayed({
                        mBinding.stickerPanel.addBitImage(createMarketBitmap(bean.name, bean.value.toFloat()), true, false)
                    }, 100)
                }, 500)
                if (weatherBean!=null){
                    // Builds the action description, a newline, the current time in a Chinese date
                    // format, then the city name and its air-quality text.
                    builder.append(bean.des)
                        .append("\n")
                        .append(
                            Tools.parse(
                                "${System.currentTimeMillis()}",
                                "yyyy年MM月dd日HH点mm分"
                            )
                        )
                        .append("，")
                        .append("我在")
                        .append(city?.cityName)
                        .append("，")
                        .append("空气质量")
                        .append(city?.aqi?.findAItem()?.text)
                        .append("。")

                    weatherText = builder.toString()
                }
            }

            // Runs whatever the status, so a failed detail load still leaves the hashtag text,
            // coloured, with the trailing mention in the input.
            val result = weatherText.addSpan("#蔚蓝地图# #打卡我的气候行动#", ColorSpan("#042858"))
            val first = result.addSpan(" @野生救援WildAid")
            mBinding.etInput.setText(first)
        }
    }

    /**
     * Carbon amount from the detail; its string value is parsed with toFloat.
     */
    private var value = 0f

    private fun stickerParams(){
        // A fresh params object carries no constraints from the XML; MATCH_PARENT is overwritten
        // at once by the image's current pixel size, e.g. 1080 by 720.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.width = mBinding.imgClimate.width
        layoutParams.height = mBinding.imgClimate.height
        mBinding.stickerPanel.layoutParams = layoutParams
    }

    private fun createMarketBitmap(name: String, xiShu: Float): Bitmap {
        // Inflated with no parent, so it has to be measured, laid out and drawn by hand to become
        // a bitmap.
        val view = layoutInflater.inflate(R.layout.ipe_climate_marker_layout, null)
        view.findViewById<TextView>(R.id.tv_climate_content).text = name

        // Only the number and the unit get the bold 16 dp spans; e.g. 12.5 shows the leading label
        // in normal style, then a bold "12.5" and a bold unit.
        val span1 = "减碳".addSpan("$xiShu", arrayOf(StyleSpan(Typeface.BOLD),AbsoluteSizeSpan(16,true)))
        val span2 = span1.addSpan("克", arrayOf(StyleSpan(Typeface.BOLD),AbsoluteSizeSpan(16,true)))
        view.findViewById<TextView>(R.id.tv_climate_value).text = span2
        // AT_MOST lets the marker wrap its content but never exceed the photo, e.g. no wider than
        // 1080 px.
        val width = View.MeasureSpec.makeMeasureSpec(mBinding.imgClimate.width, View.MeasureSpec.AT_MOST)
        val height = View.MeasureSpec.makeMeasureSpec(mBinding.imgClimate.height, View.MeasureSpec.AT_MOST)
        view.measure(width, height)
        view.layout(0, 0, width, height)
        view.measure(width, height)
        // The second pass lays the view out at its measured size, which then sizes the ARGB_8888
        // bitmap it is drawn into.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


    private fun showFullDialog() {
        // The dialog shows the watermarked image. Its share button hides the bottom bar and shares
        // the checked platform, and once it is shown the scroller is rendered into img_climate.
        shareView = AnyLayer.dialog(this)
        shareView?.contentView(R.layout.ipe_climate_share_dialog_layout)
            ?.onInitialize { layer ->
                val btnShare = layer.getView<MaterialButton>(R.id.btn_share)
                val view = layer.getView<ImageView>(R.id.img_center)
                lltBottom = layer.getView<LinearLayout>(R.id.llt_climate_bottom)
                scroller = layer.getView<ConsecutiveScrollerLayout>(R.id.scroller_layout)
                ImageLoadManager.getInstance().displayImage(mContext,sourcePath,view)
                btnShare?.setOnClickListener {
                    // The bottom bar is hidden before shareToThirdPlatform renders the scroller,
                    // so it is left out of the image.
                    lltBottom?.visibility = View.GONE
                    shareToThirdPlatform()
                }
            }
            ?.onShowListener(object : Layer.OnShowListener {
                override fun onShowing(layer: Layer) {}
                override fun onShown(layer: Layer) {
                    // The scroller is rendered only after the dialog is shown, once its views have
                    // been laid out.
                    val layout = BitmapUtils.getConsecutiveScrollerLayout(scroller)
                    val view = layer.requireView<ImageView>(R.id.img_climate)
                    view.setImageBitmap(layout)
                }
            })
            ?.onDismissListener(object : Layer.OnDismissListener {
                override fun onDismissing(layer: Layer) {
                    // Closing the dialog in any way also closes the activity.
                    finish()
                }
                override fun onDismissed(layer: Layer) {

                }
            })
            ?.show()
    }

    private fun onShare() {
        val bitmap = BitmapUtils.getViewBitmap(shareView?.contentView)
        var shareBitmap: Bitmap? = null
        if (bitmap != null) {
            shareBitmap = UmengLoginShare.addShareBottomBitmap(this, bitmap)
            UmengLoginShare.ShowShareBoard(this, shareBitmap, "", "", "", 1, object :
                UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {

                }

                override fun onResult(share_media: SHARE_MEDIA?) {
                    shareView?.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                    shareView?.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    shareView?.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        }
        bitmap!!.recycle()
    }

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Unchecks are ignored, so when a check clears the other three, those nested callbacks
        // return at once. At most one toggle is then checked, though all four may be off.
        if (!isChecked) return
        when(compoundButton){
            mBinding.shareSina -> {
                mBinding.shareWeixin.setChecked(false)
                mBinding.shareWeichat.setChecked(false)
                mBinding.shareQqzone.setChecked(false)
            }
            mBinding.shareWeixin -> {
                mBinding.shareWeichat.setChecked(false)
                mBinding.shareQqzone.setChecked(false)
                mBinding.shareSina.setChecked(false)
            }
            mBinding.shareWeichat->{
                mBinding.shareWeixin.setChecked(false)
                mBinding.shareQqzone.setChecked(false)
                mBinding.shareSina.setChecked(false)
            }
            mBinding.shareQqzone->{
                mBinding.shareSina.setChecked(false)
                mBinding.shareWeixin.setChecked(false)
                mBinding.shareWeichat.setChecked(false)
            }
        }
    }

    private fun shareToThirdPlatform(){
        // Only the first checked toggle, in this order, is used; if none is checked, nothing is
        // shared.
        when{
            mBinding.shareSina.isChecked -> shareToSina()
            mBinding.shareWeixin.isChecked -> shareToWeiXin()
            mBinding.shareWeichat.isChecked -> shareToWeiChat()
            mBinding.shareQqzone.isChecked -> shareToQQZone()
        }
    }

    private fun shareToSina(){
        // Each share helper shows its own toast and then calls share with the matching SHARE_MEDIA
        // value.
        ToastUtils.show(R.string.share_sync_to_weibo)
        share(SHARE_MEDIA.SINA)
    }
    private fun shareToWeiXin(){
        if (!mBinding.shareWeixin.isChecked) return
        ToastUtils.show(R.string.share_sync_to_wechat)
        share(SHARE_MEDIA.WEIXIN)
    }
    private fun shareToWeiChat(){
        if (!mBinding.shareWeichat.isChecked) return
        ToastUtils.show(R.string.share_sync_to_wechat_timeline)
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }
    private fun shareToQQZone(){
        if (!mBinding.shareQqzone.isChecked) return
        ToastUtils.show(R.string.share_sync_to_qzone)
        share(SHARE_MEDIA.QZONE)
    }

    fun compressBitmap(bitmap: Bitmap, maxSizeKB: Int): Bitmap {
        // Starts at JPEG quality 100 and drops by 10 while the output exceeds maxSizeKB * 1024
        // bytes. It stops at quality 10 even if the result is still larger. E.g. for 250 the limit
        // is 256000 bytes: 600000 at 100, 300000 at 90, then 240000 at 80 ends the loop.
        val outputStream = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        while (outputStream.toByteArray().size > maxSizeKB * 1024 && quality > 10) {
            outputStream.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }

        val compressedByteArray = outputStream.toByteArray()
        // Returns a new bitmap decoded from the compressed bytes; the input bitmap is left as it
        // was.
        return BitmapFactory.decodeByteArray(compressedByteArray, 0, compressedByteArray.size)
    }

    fun share(share_media: SHARE_MEDIA?) {
        // Renders the dialog's scroller, so it needs showFullDialog to have run, then shares that
        // image with the input text. Success shows a toast, and every outcome closes the activity.
        val layout = BitmapUtils.getConsecutiveScrollerLayout(scroller)
        val result = compressBitmap(layout,250)
        UmengLoginShare.shareTextAndImage(
            this,
            result,
            mBinding.etInput.text.toString(),
            share_media,
            false,
            object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {
                    when (share_media) {
                        SHARE_MEDIA.WEIXIN -> {}
                        else -> {}
                    }
                }

                override fun onResult(share_media: SHARE_MEDIA) {
                    ToastUtils.show(getString(R.string.share_success))
                    finish()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    finish()
                }

                override fun onCancel(share_media: SHARE_MEDIA) {
                    finish()
                }
            })
    }
}
