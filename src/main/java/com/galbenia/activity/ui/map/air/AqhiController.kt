/*
 * Runs an air-quality-index map mode. When shown, it fetches a list of time steps, loads them into
 * the date seek bar, and lays that step's image over a fixed bounding box on the map. Seek bar
 * moves and the play button post MSG_SEEK and MSG_PLAY messages through a HandlerProvider.
 * handleUIMessage then moves the current index and redraws the overlay and the time label. Tapping
 * the map or a POI drops a marker, reverse-geocodes the point, looks up a city in the local
 * database, and requests popup data for the current time step. hide and onDestroy tear down
 * playback, the overlay and the binding.
 */
package com.galbenia.activity.ui.map.air

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.mibelix.common.provider.handler.HandlerDelegate
import com.mibelix.common.provider.handler.HandlerProvider
import com.mibelix.common.utils.ShapeUtils
import com.bm.pollutionmap.activity.map.IMapTarget
import com.galbenia.activity.ui.map.MapAreaController
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiRiskUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.bean.PopupBean
import com.galbenia.activity.bean.RiskTimeBean
import com.galbenia.activity.bean.TimeBean
import com.galbenia.activity.databinding.IpeAirAqhiLayoutBinding
import com.galbenia.activity.ui.home.risk.AirRiskShowActivity
import com.galbenia.activity.ui.login.LoginActivity
import com.galbenia.activity.widget.seekbar.AqhiDateSeekBar
import java.text.SimpleDateFormat
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.popup.PopupLayer

/**
 * The controller is its own seek bar listener and handler delegate, so seek bar callbacks and
 * queued messages all arrive on this one instance.
 */
class AqhiController(context: Context, private val fragment: AirMapFragment) :
    MapAreaController(context),
    SeekBar.OnSeekBarChangeListener,
    HandlerDelegate {

    /**
     * This is non-null only from the first inflation in getView until onDestroy; reading binding
     * outside that span throws.
     */
    private var _binding: IpeAirAqhiLayoutBinding? = null
    private val binding: IpeAirAqhiLayoutBinding
        get() = _binding!!

    /**
     * Holds the time steps from the last successful list request. It is null before the request
     * succeeds and again after hide, which makes MSG_PLAY and MSG_SEEK do nothing.
     */
    private var imageDateList: List<TimeBean>? = null
    /**
     * Parses a TimeBean version as ten digits: year, month, day and hour.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMddHH")
    /**
     * Formats the time label as a short weekday name plus 24-hour time, in the default locale.
     */
    private val hourFormat = SimpleDateFormat("E HH:mm")
    private var seekBar: AqhiDateSeekBar? = null
    private var playBtn: ImageButton? = null

    enum class PlayState {
        PLAYING,
        PAUSE,
        STOP,
    }

    /**
     * STOP and PAUSE differ only in how startPlay treats them: from STOP playback rewinds to index
     * 0, from PAUSE it resumes at animateIndex.
     */
    private var playState: PlayState = PlayState.STOP
    /**
     * Index into imageDateList of the next frame to play. The initial list load and every MSG_SEEK
     * message also set it.
     */
    private var animateIndex = 0
    /**
     * Becomes true once a non-empty time list has arrived. Until then startPlay refuses to play
     * and onProgressChanged posts nothing.
     */
    private var imageLoaded = false
    /**
     * Each TimeBean image name is appended to this prefix to build the overlay image URL.
     */
    private var urlPrefix: String? = null
    /**
     * The marker added by the latest map or POI tap. Each tap replaces the reference, and
     * hideInfoWindow acts only on this marker.
     */
    var currentMarket: Marker? = null
    /**
     * The city matched by the last reverse geocode. The info window's risk button passes it to
     * AirRiskShowActivity, and it may be null.
     */
    private var cityBean: CityBean? = null
    /**
     * The time step whose version and forecast flag are sent with popup requests.
     */
    private var currentTimeBean: TimeBean? = null
    /**
     * Queues MSG_PLAY and MSG_SEEK, which come back to handleUIMessage on this delegate.
     */
    private var provider: HandlerProvider? = HandlerProvider("work", this)

    /**
     * At most one overlay exists at a time; displayGraphicOverlay replaces it and
     * clearGroundOverlay removes it.
     */
    private var groundOverlay: GroundOverlay? = null
    private val latLngBounds: LatLngBounds

    init {
        // Area covered by the overlay image
        val southwestLatLng = LatLng(10.289688560000005, 73.36194508)
        val northeastLatLng = LatLng(58.2061676, 135.19842412)
        latLngBounds = LatLngBounds.Builder()
            .include(southwestLatLng)
            .include(northeastLatLng).build()
    }

    /**
     * Inflates the layout only once and caches it in rootView, so later calls return the same
     * view. It uses the fragment's inflater, not the parameter.
     */
    override fun getView(inflater: LayoutInflater): View {
        if (rootView != null) {
            return rootView!!
        }
        _binding = IpeAirAqhiLayoutBinding.inflate(fragment.layoutInflater)
        rootView = binding.root
        seekBar = binding.dateSeekBar
        seekBar?.setOnSeekBarChangeListener(this)
        playBtn = binding.button
        setListener()
        return rootView!!
    }

    /**
     * Every show requests the time list again and installs the POI listener again. The subtitle
     * names the map type a tap would switch to, matching the toggle in setListener.
     */
    override fun show(parent: ViewGroup) {
        super.show(parent)
        requestTimeList()

        // A POI tap first closes any open info window, then drops a marker and starts the reverse
        // geocode, just as onMapClick does.
        aMap.setOnPOIClickListener {
            hideInfoWindow()

            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(it.coordinate.latitude, it.coordinate.longitude))
            markerOptions.icon(
                BitmapDescriptorFactory.fromView(
                    createMarkerView(
                        1,
                        R.drawable.icon_weilanindex_map_click
                    )
                )
            )
            currentMarket = aMap.addMarker(markerOptions)
            initGeoCode(it.coordinate.latitude, it.coordinate.longitude)
        }
        if (aMap.mapType == AMap.MAP_TYPE_NORMAL) {
            binding.subtitleText.isSelected = true
            binding.subtitleText.text = context.getString(R.string.map_satellite)
        } else {
            binding.subtitleText.isSelected = false
            binding.subtitleText.text = context.getString(R.string.map_two_d)
        }
    }

    /**
     * On success with non-empty data, it sets the forecast flag, hands the list to the seek bar,
     * enables playback, and displays the step at the seek bar's nowIndex. A null or empty result,
     * or a failure, leaves everything as it was.
     */
    private fun requestTimeList() {
        ApiRiskUtils.BaoLu_DingZhi_ShiKuang_V2_VersionList(object : BaseV2Api.INetCallback<RiskTimeBean> {
            override fun onSuccess(sign: String, riskTimeBean: RiskTimeBean?) {
                if (riskTimeBean != null) {
                    urlPrefix = riskTimeBean.urlPrefix
                    if (riskTimeBean.data.isNotEmpty()) {
                        for (bean in riskTimeBean.data) {
                            // The loop stops at the first forecast entry. The flag is only ever
                            // set to true here and never cleared.
                            if (bean.isForecast == 1) {
                                seekBar!!.setForcast(true)
                                break
                            }
                        }
                        imageDateList = riskTimeBean.data
                        seekBar!!.setDate(riskTimeBean.data)
                        imageLoaded = true
                        animateIndex = seekBar!!.nowIndex
                        // The seek bar max is split evenly across the time list, so the step at
                        // index i is max * i / (size - 1). Example: max 100, 5 entries, nowIndex 2
                        // gives progress 50. A list of exactly one entry sets progress 0.
                        seekBar!!.setProgress(
                            if (riskTimeBean.data.size > 1) seekBar!!.max * animateIndex / (riskTimeBean.data.size - 1) else 0
                        )
                        // Setting currentTimeBean directly lets popup requests work before any
                        // seek message has been handled.
                        currentTimeBean = riskTimeBean.data[animateIndex]
                        updateUI(currentTimeBean)
                    }
                }
            }

            override fun onFail(sign: String, msg: String?) {}
        })
    }


    /**
     * The overlay is redrawn only while the fragment is attached and added, but the time label is
     * updated either way.
     */
    private fun updateUI(currentTimeBean: TimeBean?) {
        if (fragment.isAttached && fragment.isAdded) {
            displayGraphicOverlay(currentTimeBean)
        }
        updateTime(currentTimeBean?.version)
    }

    /**
     * A null version leaves the previous label on screen.
     */
    private fun updateTime(time: String?) {
        if (time != null) {
            val date = dateFormat.parse(time)
            binding.textView.text =
                if (date != null) {
                    hourFormat.format(date)
                } else {
                    null
                }
        }
    }

    private fun displayGraphicOverlay(timeBean: TimeBean?) {
        // Each call removes the previous ground overlay and adds a new one, kept in groundOverlay.
        groundOverlay?.remove()
        // The overlay is created before its image loads, so it stays empty until Glide delivers
        // the bitmap.
        groundOverlay = aMap.addGroundOverlay(
            GroundOverlayOptions().anchor(1f, 1f).transparency(0.2f).positionFromBounds(latLngBounds)
        )
        // This captures the overlay made by this call. If a newer call has already replaced
        // groundOverlay when the bitmap arrives, the stale image is dropped. For example, during
        // 400 ms playback, frame 3's image arriving after frame 4's overlay exists is skipped.
        val overlay = groundOverlay

        Glide.with(context)
            .asBitmap()
            .load(urlPrefix + timeBean?.imgName)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        if (overlay === groundOverlay) {
                            groundOverlay?.setImage(BitmapDescriptorFactory.fromBitmap(resource))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * If the current marker's info window is open, the first tap only closes it and returns.
     * Otherwise the tap adds a marker and geocodes the point, and latLng must be non-null.
     */
    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        if (currentMarket != null) {
            if (currentMarket!!.isInfoWindowShown) {
                currentMarket?.hideInfoWindow()
                return
            }
        }

        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.icon(
            BitmapDescriptorFactory.fromView(
                createMarkerView(
                    1,
                    R.drawable.icon_weilanindex_map_click
                )
            )
        )
        currentMarket = aMap.addMarker(markerOptions)
        initGeoCode(latLng!!.latitude, latLng.longitude)
    }

    /**
     * The width is used for both sides of the layout params, and both callers pass 1.
     */
    private fun createMarkerView(width: Int, imgResId: Int): View {
        val view: ImageView = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setImageResource(imgResId)
        val params = ViewGroup.LayoutParams(width, width)
        view.layoutParams = params
        return view
    }

    /**
     * The result handler builds the address as city followed by township and stores the city
     * matched by partial name in cityBean. It requests popup data only when the city is not blank,
     * so taps where no city is found show no popup.
     */
    private fun initGeoCode(lat: Double, lon: Double) {
        val geocodeManager = GeocodeManager(context)
        geocodeManager.onStartRegeocoding(LatLonPoint(lat, lon), 1000, "autonavi", object :
            GeocodeManager.OnReGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult) {
                val address =
                    result.regeocodeAddress.city.plus(result.regeocodeAddress.township)
                val findCity = result.regeocodeAddress.city
                cityBean = DatabaseInitialize.getAppDatabase().cityDao()
                    .findCityLikeNameSearch(findCity)
                if (findCity.isNotBlank()) {
                    requestPopupInfo(lat, lon, address)
                }
            }

            override fun onError(errorCode: Int) {}
        })
    }

    /**
     * Nothing is requested until the time list has loaded. The request sends the current step's
     * version and forecast flag with the tapped coordinates, and the closure receives the address
     * and this controller.
     */
    private fun requestPopupInfo(lat: Double, lon: Double, address: String) {
        if (currentTimeBean != null) {
            ApiRiskUtils.BaoLu_DingZhi_ShiKuang_V2_MapInfoWindow(
                currentTimeBean!!.version,
                currentTimeBean!!.isForecast,
                lat,
                lon,
                AqhiControllerRequestPopupInfoClosure1x1(address, this)
            )
        }
    }

    override fun getInfoWindow(marker: Marker?): View {
        // 自定义infoWindow视图
        return getMarkerInfoWindow(marker)
    }

    /**
     * marker.object must hold a PopupBean, because the non-null cast fails otherwise. Levels 1 to
     * 8 each color the level badge and the value text; any other level keeps the layout defaults.
     * The risk button opens AirRiskShowActivity with cityBean when logged in, or LoginActivity
     * otherwise.
     */
    private fun getMarkerInfoWindow(marker: Marker?): View {
        val bean: PopupBean = marker?.`object` as PopupBean
        val infoWindowView =
            LayoutInflater.from(context).inflate(R.layout.ipe_aqhi_info_window_layout, null)
        val tvTitle = infoWindowView.findViewById<TextView>(R.id.tv_title)
        val tvValue = infoWindowView.findViewById<TextView>(R.id.tv_value)
        val tvLevel = infoWindowView.findViewById<TextView>(R.id.tv_level)
        val tvRisk = infoWindowView.findViewById<TextView>(R.id.tv_risk)

        tvTitle.text = bean.address
        tvValue.text = "AQHI : ${bean.value}"
        tvLevel.text = bean.levelName
        when (bean.level) {
            1 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#29A2EF"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#29A2EF"))
            }
            2 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#34DFEA"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#34DFEA"))
            }
            3 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#55EF72"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#55EF72"))
            }
            4 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#FAC31C"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#FAC31C"))
            }
            5 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#F6872D"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#F6872D"))
            }
            6 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#F4463D"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#F4463D"))
            }
            7 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#9C160B"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#9C160B"))
            }
            8 -> {
                val overallBg = ShapeUtils.createRectangleDrawable(
                    Color.parseColor("#56155C"), DensityUtil.dip2px(2.0f)
                )
                tvLevel.background = overallBg
                tvValue.setTextColor(Color.parseColor("#56155C"))
            }
        }

        tvRisk.setOnClickListener {
            val isLogin = PreferenceUtil.getLoginStatus(context)
            if (isLogin) {
                val intent = Intent(context, AirRiskShowActivity::class.java)
                intent.putExtra("city_bean", cityBean)
                context.startActivity(intent)
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        return infoWindowView
    }

    /**
     * The info window is hidden before aMap.clear removes the markers. clearGroundOverlay also
     * pauses playback so no queued MSG_PLAY redraws an overlay afterwards. Clearing the list and
     * currentTimeBean blocks popup requests and message handling until the next show reloads them.
     */
    override fun hide() {
        super.hide()
        hideInfoWindow()
        clearGroundOverlay()
        imageDateList = null
        currentTimeBean = null
        aMap.clear(true)
    }

    private fun hideInfoWindow() {
        if (currentMarket != null && currentMarket!!.isInfoWindowShown) {
            currentMarket?.hideInfoWindow()
        }
    }

    /**
     * Playback is paused first so a pending frame cannot add a new overlay after this removal.
     */
    private fun clearGroundOverlay() {
        pausePlay()
        groundOverlay?.remove()
        groundOverlay = null
    }

    override fun onViewCreated(view: View) {}

    /**
     * Once _binding is null, any later use of binding throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        groundOverlay?.remove()
        provider?.destroy()
    }

    /**
     * MSG_PLAY shows the frame at animateIndex, advances the index and schedules itself again 400
     * ms later. When the index passes the end it calls stopPlay, so the next start rewinds. With 3
     * entries, frames 0, 1 and 2 show 400 ms apart and the fourth message stops playback.
     */
    override fun handleUIMessage(msg: Message?) {
        super.handleUIMessage(msg)
        when (msg?.what) {
            MSG_PLAY -> {
                imageDateList?.apply {
                    if (animateIndex < size) {
                        updateUI(get(animateIndex))
                        seekBar?.setProgress(animateIndex)
                        animateIndex++
                        provider?.sendUIEmptyMessageDelay(MSG_PLAY, 400)
                    } else {
                        stopPlay()
                    }
                }
            }
            MSG_SEEK -> {
                imageDateList?.run {
                    // arg1 is the raw progress from onProgressChanged, used directly as the list
                    // index.
                    animateIndex = msg.arg1
                    currentTimeBean = get(animateIndex)
                    updateUI(currentTimeBean)
                }
            }
        }
    }

    /**
     * The play button toggles playback, aqhiValueText opens the legend, and imageView asks the
     * fragment to update its location. The subtitle switches between normal and satellite maps and
     * swaps its label to name the other type.
     */
    private fun setListener() {
        binding.button.setOnClickListener {
            when (playState) {
                PlayState.PLAYING -> pausePlay()
                else -> startPlay()
            }
        }

        binding.aqhiValueText.setOnClickListener {
            onLegend()
        }

        binding.imageView.setOnClickListener {
            fragment.updateLocation()
        }

        binding.subtitleText.setOnClickListener {
            if (aMap.mapType == AMap.MAP_TYPE_NORMAL) {
                aMap.mapType = AMap.MAP_TYPE_SATELLITE
                binding.subtitleText.isSelected = false
                binding.subtitleText.text = context.getString(R.string.map_two_d)
            } else {
                aMap.mapType = AMap.MAP_TYPE_NORMAL
                binding.subtitleText.isSelected = true
                binding.subtitleText.text = context.getString(R.string.map_satellite)
            }
        }
    }

    /**
     * Shows the legend to the left of the value text, centered vertically and animated from the
     * right. Filling in its content is left to AqhiControllerOnLegendClosure.
     */
    private fun onLegend() {
        PopupLayer(binding.aqhiValueText)
            .contentView(R.layout.ipe_aqhi_legend_layout)
            .setAlign(
                PopupLayer.Align.Direction.HORIZONTAL,
                PopupLayer.Align.Horizontal.TO_LEFT,
                PopupLayer.Align.Vertical.CENTER,
                false
            )
            .animStyle(AnimStyle.RIGHT)
            .onBindData(AqhiControllerOnLegendClosure)
            .show()
    }

    /**
     * Returns false and does nothing before the time list has loaded. From STOP it restarts at
     * index 0; from PAUSE it continues at animateIndex. It posts MSG_PLAY right away.
     */
    @Synchronized
    private fun startPlay(): Boolean {
        if (!imageLoaded) return false
        if (playState == PlayState.STOP) {
            animateIndex = 0
        }
        playState = PlayState.PLAYING
        provider?.sendUIEmptyMessage(MSG_PLAY)
        playBtn?.setImageResource(R.mipmap.icon_yun_pause)
        return true
    }

    /**
     * Removing the pending MSG_PLAY breaks the self-rescheduling chain, while animateIndex is kept
     * so play can resume.
     */
    @Synchronized
    private fun pausePlay() {
        playState = PlayState.PAUSE
        provider?.removeUIMessage(MSG_PLAY)
        playBtn?.setImageResource(R.mipmap.icon_yun_play)
    }

    /**
     * Same as pausePlay, except the STOP state makes the next startPlay rewind to the first frame.
     */
    @Synchronized
    private fun stopPlay() {
        playState = PlayState.STOP
        provider?.removeUIMessage(MSG_PLAY)
        playBtn?.setImageResource(R.mipmap.icon_yun_play)
    }

    /**
     * This runs for user drags and for programmatic setProgress calls, including the one in
     * MSG_PLAY. Each change closes the info window and, once the list has loaded, posts MSG_SEEK
     * with the progress as arg1.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        hideInfoWindow()
        if (imageLoaded) {
            val msg = Message.obtain()
            msg.what = MSG_SEEK
            msg.arg1 = progress
            provider?.sendUIMessage(msg)
        }
    }

    /**
     * Saves the play state at the start of a drag so it can be restored when the drag ends.
     */
    var prePlayState: PlayState? = null
    /**
     * Pauses during the drag by setting the state and dropping the queued frame, without changing
     * the button icon.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        prePlayState = playState
        if (prePlayState == PlayState.PLAYING) {
            playState = PlayState.PAUSE
        }
        provider?.removeUIMessage(MSG_PLAY)
    }

    /**
     * prePlayState!! relies on onStartTrackingTouch having run first. If playback was running, it
     * resumes from the seeked frame. Otherwise pausePlay sets PAUSE, so a stopped player next
     * resumes from the seek position rather than from 0.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playState = prePlayState!!
        if (prePlayState != PlayState.PLAYING) {
            pausePlay()
        } else {
            if (!imageDateList.isNullOrEmpty()) {
                startPlay()
            }
        }
    }

    companion object {
        private const val MSG_PLAY = 0
        private const val MSG_SEEK = 1
    }

    /**
     * After the base class handles sharing, the listener receives a fixed share text.
     */
    override fun mapAreaShare(listener: IMapTarget.OnMapShareContentAddedListener) {
        super.mapAreaShare(listener)
        listener.onContentComplete("来蔚蓝地图，一键分析您的运动健康风险。")
    }

}
