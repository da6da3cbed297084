/*
 * Implements a screen for publishing a species observation from a photo. It reads the recognition
 * result, image path, description and image URL from the intent bundle, and shows them. The user
 * picks a label tag and enters a name, and the location comes from whichever of three sources
 * fired last: a device fix, a map tap that is reverse-geocoded, or an address search. All three
 * write the same lat, lng, region and address fields. Sending validates the input, uploads the
 * image, then posts the record using the weather and air values read from the stored local city.
 * The share dialog builds its text from the same content builders used for the description.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.mibelix.amap.location.LocationManager
import com.bm.pollutionmap.adapter.LabelTagAdapter
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.LabelBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiBaiduUtils
import com.bm.pollutionmap.http.ApiWetlindUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.AppManager
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.drake.serialize.intent.bundle
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeSpeciesSendLayoutBinding
import com.galbenia.activity.databinding.IpeTextRightLayoutBinding
import com.galbenia.activity.manager.MapManager
import com.galbenia.activity.ui.address.SearchAroundAddressActivity
import com.galbenia.activity.ui.common.EditImageActivity
import com.galbenia.activity.utils.StatusBarManager
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class SpeciesSendActivity : BaseActivity<IpeSpeciesSendLayoutBinding>() {
    /**
     * These delegates are read from the intent extras; aiResult is also overwritten by checkData
     * when the manual input is shown.
     */
    private var aiResult by bundle<String?>()
    private var imagePath by bundle<String?>()
    private var wikiDescribe by bundle<String?>()
    private var wikiImgUrl by bundle<String?>()
    private lateinit var mapManager: MapManager

    private var mAdapter: LabelTagAdapter? = null
    /**
     * Coordinates stay 0.0 until a location fix or a map tap replaces them, and sendSpecies posts
     * whatever is here.
     */
    private var lat = 0.0
    private var lng = 0.0
    private var weatherBean: WeatherBean? = null
    private var air: AirBean? = null
    private var cityBean: CityBean? = null
    private var locationManager: LocationManager? = null

    private val startActivityLauncher = StartActivityLauncher(this)

    private var label: LabelBean? = null
    /**
     * The label id from the bundle (default empty) preselects a tag in the adapter and is matched
     * against the loaded list in loadLabelData.
     */
    private var labelId by bundle("")

    private var province = ""//省
    private var cityName = ""//市
    private var area = ""//区
    /**
     * These are sent as strings and default to "0"; initDate replaces them only when the stored
     * city carries weather data.
     */
    private var temperature = "0"//温度
    private var wet = "0"//湿度
    private var aqi = "0"//空气质量
    private var address = ""//地址
    /**
     * Holds the single marker on the map so the next tap can remove it before placing a new one.
     */
    private var clickMarker: Marker? = null

    /**
     * Places a draggable marker at the device fix and stores it in clickMarker, so a later map tap
     * removes it; if getAMap returns null, clickMarker becomes null.
     */
    private fun addMyMark(lat: Double, lng: Double) {
        val markerOption = MarkerOptions()
        markerOption.position(LatLng(lat, lng))
        markerOption.draggable(true)
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark))
        clickMarker = mapManager.getAMap()?.addMarker(markerOption)
    }

    /**
     * Validation runs in this order: manual species text first (only when that input is visible),
     * then the label. Passing the first check copies the typed text into aiResult, which
     * sendSpecies and the content builders then use.
     */
    private fun checkData(): Boolean {
        if (mBinding.contentInput.isVisible) {
            if (mBinding.contentInput.text.toString().isBlank()) {
                ToastUtils.show(getString(R.string.species_str1))
                return false
            }
            this.aiResult = mBinding.contentInput.text.toString()
        }

        if (label == null) {
            ToastUtils.show(getString(R.string.species_str3))
            return false
        }

        return true
    }

    /**
     * Builds a square view (markerWidth on both axes) that BitmapDescriptorFactory.fromView
     * renders into the marker icon.
     */
    private fun createMarkerView(markerWidth: Int, resId: Int): View {
        val markerImageView = ImageView(this)
        markerImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        markerImageView.setImageResource(resId)
        markerImageView.layoutParams = ViewGroup.LayoutParams(markerWidth, markerWidth)
        return markerImageView
    }

    /**
     * Shared between getBaikeContent and getCharWidth: getBaikeContent resets it on each call and
     * getCharWidth appends to it, so getCharWidth must only run after that reset.
     */
    var contentBuffer: StringBuffer? = null
    /**
     * Splits the text at the globe emoji and puts the part before it in the buffer unchanged. The
     * part after it gets the globe prefix back and is reflowed by getCharWidth, which returns the
     * whole buffer. Example: "A🌏B" gives ["A","B"], so the buffer gets "A" and getCharWidth
     * handles "🌏B". Segments after the second are not used.
     */
    private fun getBaikeContent(isPhoto: Boolean, sina: String): String {
        contentBuffer = StringBuffer()
        if (sina.contains("🌏")) {
            val sinas = sina.split(Regex("🌏")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (sinas.isNotEmpty()) {
                contentBuffer!!.append(sinas[0])
            }
            // When there is only one segment (for example "A🌏", whose trailing empty piece is
            // dropped), or no globe at all, the result is getEditContentDefault and the buffer is
            // ignored.
            if (sinas.size > 1) {
                return getCharWidth(
                    "🌏" + sinas[1],
                    Tools.getScreenWidth(this) - Tools.dip2px(this, 15) * 2
                )
            }
        }
        return getEditContentDefault(isPhoto)
    }

    /**
     * Walks the string summing glyph widths at a 16dp text size. Once the sum exceeds four times
     * maxWidth, it cuts at the next "。" at or after the current index and appends the trimmed
     * chunk plus a line break. If no later "。" exists, it appends the rest and stops. Example:
     * with maxWidth 1000, the limit is 4000; if it is crossed at index 300 and the next "。" is at
     * 320, s[0,321) is appended and start becomes 321.
     */
    private fun getCharWidth(s: String, maxWidth: Int): String {
        val length = s.length
        var size = 0f
        var start = 0
        val paint = Paint()
        paint.textSize = Tools.dip2px(this, 16).toFloat()
        val widths = FloatArray(length)
        paint.getTextWidths(s, widths)
        var index = 0
        while (index < length) {
            size += widths[index]
            if (size > maxWidth * 4) {
                // indexOf returns -1 when there is no further "。", which makes end 0, so it is
                // never greater than start and the else branch takes the remainder.
                val end = s.indexOf("。", index) + 1
                if (end > start) {
                    val subContent = s.substring(start, end)
                    val fcontent = subContent.trim { it <= ' ' }
                    val content =
                        "\n                    $fcontent\n                    \n                    ".trimIndent()
                    contentBuffer!!.append(content)
                    // Width counting restarts from the current index, not from end, so the
                    // characters up to the cut are still counted toward the next chunk.
                    size = 0f
                    start = end
                } else {
                    val subContent = s.substring(start, length)
                    val fcontent = subContent.trim { it <= ' ' }
                    contentBuffer!!.append(fcontent)
                    break
                }
            } else if (index == length - 1) {
                val subContent = s.substring(start, length)
                val fcontent = subContent.trim { it <= ' ' }
                contentBuffer!!.append(fcontent)
            }
            index++
        }
        return contentBuffer.toString()
    }

    /**
     * Builds the post text. In photo mode it starts with the recognition result, a fixed
     * promotional sentence and the name; otherwise it starts with the name only. A fixed tag
     * follows. Time and place are added only when a stored city exists, and weather and air only
     * when that city has a non-empty name.
     */
    private fun getEditContentDefault(isPhoto: Boolean): String {
        val content = StringBuilder()
        if (isPhoto) {
            content.append(aiResult)
                .append("。")
                .append("打开#晴野观察#APP，和@晴野观察@远山自然协会 一同探寻并记录" +
                        "#生物多样性#，用我们的#指尖上的环保#，守护这片多彩的生命画卷！")
                .append(mBinding.nameInput.text.toString())
                .append("\n")
        } else {
            content.append(mBinding.nameInput.text.toString()).append("\n")
        }
        content.append("#晴野观察#实景。")
        // The trailing "。" is appended whenever cityBean exists, even if the city name is empty
        // and only the time was added.
        cityBean?.let {
            // formatTime is given the current milliseconds as a string and a pattern down to the
            // hour.
            content.append(
                Tools.formatTime(
                    "" + System.currentTimeMillis(), "yyyy年MM月dd日" +
                            "HH点"
                )
            )
            if (!TextUtils.isEmpty(it.cityName)) {
                content.append("，").append(it.cityName)
                    .append("，")
                weatherBean?.let { bean ->
                    content.append(bean.weatherState?.name)
                        .append("，")
                        .append(bean.currentTemp)
                        .append("℃")
                        .append("，")
                        .append("湿度")
                        .append(bean.humidity)
                        .append("%")
                        .append("，")
                        .append(getString(R.string.ai_str29))
                        .append(bean.windspeed)
                        .append("，")
                        .append("风向")
                        .append(bean.wind)
                }
                // The air-quality text comes from the item that the city's AirBean finds for
                // itself.
                if (air != null) {
                    content.append("，")
                        .append("空气质量")
                        .append(air?.findAItem()?.text)
                }
            }
            content.append("。")
        }
        return content.toString()
    }

    /**
     * Wires the tag selection, address search, map taps and the 50-character name limit; these
     * listeners are the only writers of label and the tap location.
     */
    override fun initEvents() {
        super.initEvents()
        // Takes the first selected index as the label; an empty selection clears it, so checkData
        // blocks sending. A null list throws because of the !! operator.
        mBinding.tagLayout.setOnTagSelectListener { layout, selectedList ->
            label =
                if (selectedList!!.isNotEmpty()) layout.adapter.getItem(selectedList[0]) as LabelBean
                else null

        }

        mBinding.hintText.setOnClickListener {
            val intent = Intent(mContext, SearchAroundAddressActivity::class.java)
            // Only the address text comes back from the search screen; lat, lng and the region
            // fields keep their previous values.
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == RESULT_OK && data != null) {
                    address = data.getStringExtra("address").toString()
                    updateAddress(address)
                }
            }
        }

        // A tap removes the current marker, including the device-location one, stores the tapped
        // coordinates, places a fixed marker, and reverse-geocodes the point to refill the region
        // and address fields.
        mapManager.setOnMapClickListener {
            clickMarker?.remove()
            lat = it.latitude
            lng = it.longitude
            val markerWidth = resources.getDimensionPixelSize(R.dimen.dimen_40_dp)
            val markerOption = MarkerOptions()
            markerOption.position(it)
            markerOption.icon(
                BitmapDescriptorFactory.fromView(
                    createMarkerView(
                        markerWidth,
                        R.mipmap.icon_mark
                    )
                )
            )
            clickMarker = mapManager.getAMap()?.addMarker(markerOption)
            initGeocode(it)
        }

        mBinding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Example: typing a 51st character makes setText keep the first 50. That setText fires
            // this watcher again with a length of 50, which updates the counter to "50/50"; the
            // cursor is then moved to the end.
            override fun afterTextChanged(s: Editable) {
                if (mBinding.nameInput.text.toString().length <= 50) {
                    mBinding.countText.text = "${mBinding.nameInput.text.toString().length}/50"
                } else {
                    mBinding.nameInput.setText(
                        s.toString().substring(0, 50)
                    )
                    (mBinding.nameInput.setSelection(
                        50
                    ))
                    ToastUtils.show(getString(R.string.species_str11))
                }
            }
        })
    }

    /**
     * On success, overwrites the address and the province, city and district fields, then shows
     * the address. Errors are ignored, so the earlier values stay.
     */
    private fun initGeocode(lng: LatLng) {
        GeocodeManager(mContext).addConversionLocation(
            LatLonPoint(lng.latitude, lng.longitude), 1000,
            "autonavi",
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onReGeocodeSearched(result: RegeocodeResult) {
                    address = result.regeocodeAddress.formatAddress
                    province = result.regeocodeAddress.province //省
                    cityName = result.regeocodeAddress.city //市
                    area = result.regeocodeAddress.district //区
                    updateAddress(address)
                }

                override fun onError(errorCode: Int) {}
            })
    }

    /**
     * Creates the map manager bound to the activity lifecycle and copies the weather and air
     * values from the stored local city. Null temperature or humidity fall back to "0".
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        mapManager = MapManager(this, mBinding.mapView, savedInstanceState)
        lifecycle.addObserver(mapManager)
        cityBean = PreferenceUtil.getLocalCity(mContext)
        cityBean?.let {
            it.weatherBean?.let { bean ->
                weatherBean = bean
                temperature = if (bean.currentTemp == null) {
                    "0"
                } else {
                    bean.currentTemp
                }
                wet = if (bean.humidity == null) {
                    "0"
                } else {
                    bean.humidity
                }
                // aqi is only taken when the city has weather data, while air below is set
                // whenever the city exists.
                aqi = it.aqi?.getAQI() ?: "0"
            }
            air = it.aqi
        }
    }

    override fun getViewBinding(): IpeSpeciesSendLayoutBinding {
        return IpeSpeciesSendLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Loads the photo and sets up the title, tags and location. A blank recognition result shows
     * the manual input; otherwise the result is shown as styled text. The description panel
     * appears only when a description exists, using the image-and-text variant when an image URL
     * is also present.
     */
    override fun initViews() {
        super.initViews()
        StatusBarManager.setLightMode(this, true)
        mBinding.deleteImage.load(this.imagePath)
        initTitleBar()
        initLabelTag()
        initLocation()
        if (aiResult.isNullOrBlank()) {
            mBinding.contentInput.visibility = View.VISIBLE
        } else {
            // addSpan appends aiResult after the prefix at 15 (dip), in dark grey and bold.
            mBinding.unitText.text = "识别的物种：".addSpan(
                aiResult!!, arrayOf<CharacterStyle>(
                    AbsoluteSizeSpan(15, true),
                    ColorSpan("#333333"), StyleSpan(Typeface.BOLD)
                )
            )
            mBinding.contentInput.visibility = View.GONE
        }
        if (wikiDescribe.isNullOrBlank()) {
            showAndHideBaiKe(false)
        } else {
            showAndHideBaiKe(true)
            if (!wikiImgUrl.isNullOrBlank()) {
                showTextAndImg(true)
                mBinding.addImage.load(wikiImgUrl)
                mBinding.mixtureText.text = Tools.fromHtml(wikiDescribe)
            } else {
                showTextAndImg(false)
                mBinding.titleText.text = Tools.fromHtml(wikiDescribe)
            }
        }
    }

    /**
     * Back asks for confirmation through onCallback; the right-hand text action triggers the send
     * flow.
     */
    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainTextColor(Color.parseColor("#000000"))
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.species_str2))
        mBinding.titleBar.titleBar.setBackgroundResource(android.R.color.white)
        mBinding.titleBar.titleBar.setLeftTextDrawableTint(Color.parseColor("#000000"))
        mBinding.titleBar.titleBar.setStatusBarLightMode(true)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            onCallback()
        }
        val ipeTextRightLayoutBinding = IpeTextRightLayoutBinding.inflate(layoutInflater, null, false)
        ipeTextRightLayoutBinding.textView.text = getString(R.string.title_send)
        mBinding.titleBar.titleBar.addRightAction(mBinding.titleBar.titleBar.ViewAction(ipeTextRightLayoutBinding.root
        ) {
            onSendEvent()
        })
    }

    /**
     * Shows exactly one of the two description views: the mixed text for the image variant, the
     * title text otherwise.
     */
    private fun showTextAndImg(showTextAndImg: Boolean) {
        if (showTextAndImg) {
            mBinding.mixtureText.visibility = View.VISIBLE
            mBinding.titleText.visibility = View.GONE
        } else {
            mBinding.mixtureText.visibility = View.GONE
            mBinding.titleText.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        super.loadData()
        loadLabelData()
    }

    /**
     * Replaces the adapter's tags with the list fetched for type "1" and presets label to the
     * entry whose id matches labelId (the last match if several). On failure label stays as is.
     */
    private fun loadLabelData() {
        ApiWetlindUtils.getLabelList("1", object : BaseV2Api.INetCallback<List<LabelBean>> {
            override fun onSuccess(sign: String, bean: List<LabelBean>?) {
                mAdapter?.clearAndAddAll(bean)
                bean?.let {
                    for (labelBean in it) {
                        if (labelId == labelBean.id.toString()) {
                            label = labelBean
                        }
                    }
                }
            }

            override fun onFail(sign: String, error: String?) {}
        })
    }

    /**
     * The adapter receives labelId so it can mark the preset tag; the tag layout uses checked mode
     * 1.
     */
    private fun initLabelTag() {
        mAdapter = LabelTagAdapter(this, labelId)
        mBinding.tagLayout.setTagCheckedMode(1)
        mBinding.tagLayout.adapter = mAdapter
    }

    /**
     * Fixes without a city are ignored and location keeps running. The first fix with a city stops
     * updates, stores the coordinates, region and address, and drops a marker. Errors also stop
     * updates. The manager follows the activity lifecycle.
     */
    private fun initLocation() {
        locationManager = LocationManager(mContext)
        locationManager?.setOnLocationListener(object : LocationManager.OnLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                if (TextUtils.isEmpty(aMapLocation.city)) return
                locationManager?.stopLocation()
                lat = aMapLocation.latitude
                lng = aMapLocation.longitude
                province = aMapLocation.province //省
                cityName = aMapLocation.city //市
                area = aMapLocation.district //区
                address = aMapLocation.address
                addMyMark(lat, lng)
                mBinding.hintText.text = address
            }

            override fun onLocationError(errorCode: Int, errorInfo: String?) {
                super.onLocationError(errorCode, errorInfo)
                locationManager?.stopLocation()
            }
        })
        lifecycle.addObserver(locationManager!!)
    }

    /**
     * A null or empty address shows a placeholder string instead.
     */
    private fun updateAddress(address: String?) {
        if (TextUtils.isEmpty(address)) {
            mBinding.hintText.text = getString(R.string.share_str5)
        } else {
            mBinding.hintText.text = address
        }
    }

    private fun showAndHideBaiKe(show: Boolean) {
        if (show) {
            mBinding.relativeLayout.visibility = View.VISIBLE
        } else {
            mBinding.relativeLayout.visibility = View.GONE
        }
    }

    /**
     * Confirms leaving; OK sets RESULT_OK before finishing, and cancel keeps the screen open.
     */
    private fun onCallback() {
        MessageDialog.show(getString(R.string.ip_species_send_str4), getString(R.string.ip_species_send_str5))
            .setCancelButton(R.string.ai_str76)
            .setOkButton(R.string.ai_str32) { dialog, _ ->
                dialog?.dismiss()
                setResult(RESULT_OK)
                finish()
                true
            }
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#ff9529")))
            .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#333333")))
    }

    /**
     * Sending only starts once checkData passes, which also guarantees a non-null label for
     * sendSpecies.
     */
    private fun onSendEvent() {
        if (checkData()) {
            uploadSpeciesPicture()
        }
    }

    /**
     * Shows progress and uploads the image first; the returned URL is then passed to sendSpecies.
     * Upload failure only hides the progress.
     */
    private fun uploadSpeciesPicture() {
        val memberId = PreferenceUtil.getUserId(mContext)
        showProgress(getString(R.string.ip_species_send_str6))
        ApiBaiduUtils.uploadImage(imagePath, memberId, false, object : BaseV2Api.INetCallback<String?> {
            override fun onSuccess(sign: String, url: String?) {
                url?.let {
                    sendSpecies(memberId, it)//发布到物种
                }
            }
            override fun onFail(sign: String, error: String) {
                cancelProgress()
            }

        })

    }

    /**
     * Posts the record with the uploaded URL, coordinates, label id, name, weather values,
     * recognition result, region, address and the description from sendDes. Success hides progress
     * and shows a tip dialog whose lifecycle callback is bound to this activity; failure toasts
     * the error.
     */
    private fun sendSpecies(memberId: String, url: String) {
        ApiBaiduUtils.sendSpecies(
            memberId,
            "0",
            url, lat, lng,
            label!!.id.toString(),
            mBinding.nameInput.text.toString(),
            temperature, wet, aqi, aiResult,
            province, cityName, area, address, sendDes(),
            object : BaseV2Api.INetCallback<BaseV2Api.Response?> {
                override fun onSuccess(sign: String, response: BaseV2Api.Response?) {
                    cancelProgress()
                    TipDialog.show(
                        getString(2131954097),
                        WaitDialog.TYPE.SUCCESS
                    )
                        .setDialogLifecycleCallback(SpeciesSendActivitySendSpeciesOnSuccessClosure1x1(this@SpeciesSendActivity))
                }

                override fun onFail(sign: String, error: String) {
                    cancelProgress()
                    ToastUtils.show(error)
                }
            })
    }

    //分享到qq空间
    private fun shareToQQZone() {
        ToastUtils.show(R.string.share_qqzone)
        share(SHARE_MEDIA.QZONE)
    }

    //分享到微信
    private fun shareToWeiXin() {
        ToastUtils.show(R.string.share_weixin)
        share(SHARE_MEDIA.WEIXIN)
    }

    //分享到微信朋友圈
    private fun shareToWeiChat() {
        ToastUtils.show(R.string.share_weixin_circle)
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    //分享到新浪微博
    private fun shareToSina() {
        ToastUtils.show(R.string.share_sina)
        share(SHARE_MEDIA.SINA)
    }

    /**
     * Shows a non-cancelable share dialog. Each target checks through UMShareAPI that its app is
     * installed before sharing and dismissing; otherwise it toasts a not-installed message. Both
     * close controls end the flow through onFinish.
     */
    fun showShare() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.ai_species_share_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val close_image = v.findViewById<ImageView>(R.id.close_image)
                close_image.setOnClickListener {
                    onFinish()
                    dialog.dismiss()
                }
                val close_text = v.findViewById<TextView>(R.id.close_text)
                close_text.setOnClickListener {
                    onFinish()
                    dialog.dismiss()
                }
                val weibo_layout = v.findViewById<LinearLayout>(R.id.weibo_layout)
                val weixin_layout = v.findViewById<LinearLayout>(R.id.weixin_layout)
                val weixin_circle_layout = v.findViewById<LinearLayout>(R.id.weixin_circle_layout)
                val qq_layout = v.findViewById<LinearLayout>(R.id.qq_layout)
                weibo_layout.setOnClickListener {
                    val isBool = UMShareAPI.get(mContext).isInstall(
                        (this@SpeciesSendActivity), SHARE_MEDIA.SINA
                    )
                    if (isBool) {
                        shareToSina()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(2131953936)
                    }
                }
                weixin_layout.setOnClickListener {
                    val isBool = UMShareAPI.get(mContext).isInstall(
                        (this@SpeciesSendActivity),
                        SHARE_MEDIA.WEIXIN
                    )
                    if (isBool) {
                        shareToWeiXin()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.wechat_not_install)
                    }
                }
                weixin_circle_layout.setOnClickListener {
                    val isBool = UMShareAPI.get(mContext).isInstall(
                        (this@SpeciesSendActivity),
                        SHARE_MEDIA.WEIXIN
                    )
                    if (isBool) {
                        shareToWeiChat()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.wechat_not_install)
                    }
                }
                qq_layout.setOnClickListener {
                    val isBool = UMShareAPI.get(mContext).isInstall(
                        (this@SpeciesSendActivity),
                        SHARE_MEDIA.QQ
                    )
                    if (isBool) {
                        shareToQQZone()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.qq_not_install)
                    }
                }
            }
        })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#A6000000"))
    }

    /**
     * Shares the image with text from sendContent(true). Result, error and cancel all call
     * onFinish; only a successful result shows a toast.
     */
    fun share(shareMedia: SHARE_MEDIA) {
        UmengLoginShare.shareTextAndImage(
            this@SpeciesSendActivity,
            listOf(imagePath),
            sendContent(true),
            shareMedia,
            false, object : UMShareListener {
                override fun onStart(shareMedia: SHARE_MEDIA) {

                }

                override fun onResult(shareMedia: SHARE_MEDIA) {
                    ToastUtils.show(getString(R.string.share_str18))
                    onFinish()
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    onFinish()
                }

                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    onFinish()
                }
            })
    }

    /**
     * Closes the edit and identify screens kept by AppManager, then this one, so the whole flow
     * exits together.
     */
    private fun onFinish() {
        AppManager.getInstance().finishActivity(EditImageActivity::class.java)
        AppManager.getInstance().finishActivity(SpeciesIdentifyActivity::class.java)
        finish()
    }

    /**
     * When the checkbox is on and a description exists, the default text plus a blank line, the
     * globe, aiResult, a comma and the HTML-rendered description go through getBaikeContent. The
     * default text becomes the first segment, kept as is, and everything after the globe is
     * chunked.
     */
    private fun sendContent(isPhoto: Boolean): String {
        if (mBinding.checkBox.isChecked && !TextUtils.isEmpty(wikiDescribe)) {
            return getBaikeContent(
                isPhoto,
                getEditContentDefault(isPhoto) + "\n\n🌏" + aiResult + "," + Tools.fromHtml(
                        wikiDescribe
                    )
            )
        }
        return getEditContentDefault(isPhoto)
    }

    /**
     * Same composition as sendContent but with the name-only header and no chunking; sendSpecies
     * uses it as the record description.
     */
    private fun sendDes(): String {
        if (mBinding.checkBox.isChecked && !TextUtils.isEmpty(wikiDescribe)) {
            return getEditContentDefault(false) + "\n\n🌏" + aiResult + "," + Tools.fromHtml(
                    wikiDescribe
                )
        }
        return getEditContentDefault(false)
    }
}
