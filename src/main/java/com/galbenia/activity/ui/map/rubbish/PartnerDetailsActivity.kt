/*
 * Shows a partner organisation's details above a map of the rubbish-sorting village points that
 * fall inside the visible map area. loadData requests the partner details, fills the header views
 * and moves the camera to the partner's location. Each time the camera stops, unless a marker
 * click caused the move, the map is cleared and points for the new bounds are requested. The
 * result list is posted through the HandlerProvider, turned into MarkerOptions, and sent back as
 * MSG_ADD_POINT messages that handleUIMessage adds to the map. Tapping a marker opens a custom
 * info window that fetches household details on its own.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.load

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.HoustInfoBean
import com.bm.pollutionmap.bean.VillageBean
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.ApiRubbishUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.HoustInfoApi
import com.drake.serialize.intent.bundle
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PartnerDetails
import com.galbenia.activity.databinding.IpePartnerDetailsLayoutBinding
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.hjq.toast.ToastUtils

/**
 * 合伙人详情
 */
class PartnerDetailsActivity :
        BaseActivity<IpePartnerDetailsLayoutBinding>(),
        HandlerDelegate,
        AMap.OnMarkerClickListener,
        AMap.OnMapClickListener,
        AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener {

    /**
     * Partner id taken from the launching Intent's extras through the bundle delegate; it is the
     * only argument getPartnerDetails sends besides its callback.
     */
    private var ngoId: String by bundle()

    /**
     * Assigned in initMap; every later map call, including the details callback and
     * handleUIMessage, assumes initMap has already run.
     */
    private lateinit var aMap: AMap
    /**
     * Marker whose info window was last opened by onMarkerClick; onMapClick hides that window and
     * the close button sets this back to null.
     */
    private var preMarker: Marker? = null
    private lateinit var provider: HandlerProvider
    /**
     * Despite the X/Y naming, centerX holds the partner's latitude and centerY its longitude, both
     * copied from the details response; they stay null until that response arrives.
     */
    private var centerX: Double? = null
    private var centerY: Double? = null
    /**
     * While true, onCameraChangeFinish skips reloading, so the camera move caused by a marker
     * click does not clear the map and remove the marker with the open window; a map tap or the
     * window's close button sets it back to false.
     */
    private var isMarkerClick: Boolean = false
    private var spaceId: String? = null

    override fun preInit() {
        super.preInit()
        // getVillagePoint posts marker building to this provider, and addMarkerToMap sends each
        // MSG_ADD_POINT message through it.
        provider = HandlerProvider("work", this)
    }

    /** 在主线程把后台准备好的标记加到地图上 */
    override fun handleUIMessage(msg: Message?) {
        super.handleUIMessage(msg)
        msg?.let {
            when (msg.what) {
                MSG_ADD_POINT -> {
                    // The options come from the "marker_options" key set in addMarkerToMap, and
                    // msg.obj carries the VillageBean.Item; storing it as the marker's object is
                    // what lets onMarkerClick and getInfoWindow recognise and read the point
                    // later.
                    val options: MarkerOptions? = msg.data.getParcelable("marker_options")
                    val maker = aMap.addMarker(options)
                    maker.`object` = msg.obj
                }
            }
        }
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        // The saved state is needed here because MapView.onCreate must receive it.
        initMap(savedInstanceState)
    }

    override fun initEvents() {
        super.initEvents()
        // Opens the city point list with the space id and the centre coordinates; these extras are
        // null if the photo is tapped before the partner details have loaded.
        mBinding.photoImage.setOnClickListener {
            val intent = Intent(mContext, PartnerCityPointActivity::class.java)
            intent.putExtra("space_id", spaceId)
            intent.putExtra("centerX", centerX)
            intent.putExtra("centerY", centerY)
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun getViewBinding(): IpePartnerDetailsLayoutBinding {
        return IpePartnerDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        super.loadData()
        getPartnerDetails()
    }

    override fun onCameraChange(position: CameraPosition?) {}

    /**
     * Each settled camera position triggers a fresh load for the visible bounds, unless a marker
     * click is in progress.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        if (!isMarkerClick) {
            getVillagePoint()
        }
    }

    /**
     * A tap on empty map closes the open info window and re-enables reloading; if no window is
     * showing, nothing changes.
     */
    override fun onMapClick(latLng: LatLng?) {
        preMarker?.let {
            if (it.isInfoWindowShown) {
                isMarkerClick = false
                it.hideInfoWindow()
            }
        }
    }

    /** 获取合伙人信息 */
    private fun getPartnerDetails() {
        ApiRubbishUtils.loadPartnerDetail(ngoId, object :
                BaseV2Api.INetCallback<PartnerDetails> {
            // Failures are ignored, so the header stays empty and the camera does not move.
            override fun onFail(sign: String?, msg: String?) {}

            override fun onSuccess(sign: String?, bean: PartnerDetails?) {
                bean?.let {
                    refreshUI(it)
                    centerX = it.lat
                    centerY = it.lng
                    // Zooms to level 11 on the partner's location; when the animation settles,
                    // onCameraChangeFinish loads the points for that region.
                    aMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                    LatLng(centerX!!, centerY!!), 11f
                            )
                    )
                    spaceId = it.spaceId
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView lifecycle calls below are forwarded because the AMap MapView needs each
        // activity lifecycle event passed to it.
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Only markers that carry a VillageBean.Item are handled; returning false for any others
        // leaves the click to the map's default handling.
        val item = marker!!.`object`
        if (item !is VillageBean.Item) return false
        // The flag is set before animateCamera so that the camera stop caused by centring on the
        // marker does not clear the map.
        isMarkerClick = true
        preMarker = marker
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker?.position))
        preMarker?.showInfoWindow()
        return true
    }

    override fun getInfoWindow(marker: Marker?): View? {
        // Builds the whole window view, which is why getInfoContents returns null; the cast relies
        // on the marker holding a VillageBean.Item.
        val item = marker!!.`object` as VillageBean.Item
        val infoWindow = LayoutInflater.from(mContext).inflate(R.layout.info_window, null)
        val titleView = infoWindow.findViewById<TextView>(R.id.title)
        val icon = infoWindow.findViewById<ImageView>(R.id.icon)
        val count = infoWindow.findViewById<TextView>(R.id.count)
        val time = infoWindow.findViewById<TextView>(R.id.time)
        val status = infoWindow.findViewById<TextView>(R.id.status)
        // Tapping the window opens the household report list for this point, with its id, name and
        // coordinates and a fixed areaId of "0".
        infoWindow.setOnClickListener {
            val intent = Intent(mContext, HousReportListActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("id", item.id)
            bundle.putString("areaId", "0")
            bundle.putString("cityName", item.name)
            bundle.putDouble("lat", item.lat)
            bundle.putDouble("lng", item.lng)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Closing the window also clears the click state, so later camera stops reload points
        // again.
        infoWindow.findViewById<View>(R.id.close).setOnClickListener {
            marker.hideInfoWindow()
            isMarkerClick = false
            preMarker = null
        }
        // Household details are requested each time a window is built, and the views are filled
        // only when the response arrives, after this method has already returned the view.
        val api = HoustInfoApi(item.id)
        api.setCallback(object : BaseV2Api.INetCallback<HoustInfoBean> {
            override fun onFail(sign: String, msg: String) {}

            override fun onSuccess(sign: String, bean: HoustInfoBean?) {
                if (null != bean) {
                    val bName = bean.name
                    // Names longer than six characters get dp_8 padding on the left and top; for
                    // example, a seven-character name is padded and a six-character one is not.
                    if (!TextUtils.isEmpty(bName) && bName!!.length > 6) {
                        val padding = mContext.resources.getDimensionPixelOffset(R.dimen.dp_8)
                        titleView.setPadding(padding, padding, 0, 0)
                    }
                    titleView.text = bName
                    count.text = "${bean.c}次上报"
                    time.text = bean.addtime
                    // A positive v_case selects the "man_" icons and the plain status strings, and
                    // the return then skips the second mapping. Otherwise the "map_" icons with
                    // the "1"-suffixed strings are used. For example, v_case "3" with isFL "2"
                    // gives man_red and black_cania, while v_case "0" with isFL "2" gives map_red
                    // and black_cania1. A non-numeric v_case makes parseInt throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(item.v_case)) {
                        val anInt = Integer.parseInt(item.v_case)
                        if (anInt > 0) {
                            // isFL values "1" to "4" each choose an icon, a status text and a
                            // colour; any other value leaves the icon and status as inflated.
                            if (TextUtils.equals("1", bean.isFL)) {
                                icon.setImageResource(R.drawable.man_bin)
                                status.text = getString(R.string.potential_room)
                                status.setTextColor(
                                        ContextCompat.getColor(
                                                mContext,
                                                R.color.common_status1
                                        )
                                )
                            } else if (TextUtils.equals("2", bean.isFL)) {
                                icon.setImageResource(R.drawable.man_red)
                                status.text = getString(R.string.black_cania)
                                status.setTextColor(
                                        ContextCompat.getColor(
                                                mContext,
                                                R.color.common_status4
                                        )
                                )
                            } else if (TextUtils.equals("3", bean.isFL)) {
                                icon.setImageResource(R.drawable.man_yellow)
                                status.text = getString(R.string.yellow_cania)
                                status.setTextColor(
                                        ContextCompat.getColor(
                                                mContext,
                                                R.color.common_status2
                                        )
                                )
                            } else if (TextUtils.equals("4", bean.isFL)) {
                                icon.setImageResource(R.drawable.man_gray)
                                status.text = getString(R.string.inaccessible)
                                status.setTextColor(
                                        ContextCompat.getColor(
                                                mContext,
                                                R.color.common_status3
                                        )
                                )
                            }
                            return
                        }
                    }
                    if (TextUtils.equals("1", bean.isFL)) {
                        icon.setImageResource(R.drawable.map_bin)
                        status.text = getString(R.string.potential_room1)
                        status.setTextColor(ContextCompat.getColor(mContext, R.color.common_status1))
                    } else if (TextUtils.equals("2", bean.isFL)) {
                        icon.setImageResource(R.drawable.map_red)
                        status.text = getString(R.string.black_cania1)
                        status.setTextColor(ContextCompat.getColor(mContext, R.color.common_status4))
                    } else if (TextUtils.equals("3", bean.isFL)) {
                        icon.setImageResource(R.drawable.map_yellow)
                        status.text = getString(R.string.yellow_cania1)
                        status.setTextColor(ContextCompat.getColor(mContext, R.color.common_status2))
                    } else if (TextUtils.equals("4", bean.isFL)) {
                        icon.setImageResource(R.drawable.map_gray)
                        status.text = getString(R.string.inaccessible1)
                        status.setTextColor(ContextCompat.getColor(mContext, R.color.common_status3))
                    }
                }
            }
        })
        api.execute()
        return infoWindow
    }

    override fun getInfoContents(marker: Marker?): View? = null

    /** 获取地图可见区域内的镇点信息 */
    private fun getVillagePoint() {
        // Removes the markers from the previous load, so only the latest request's points are
        // shown.
        aMap.clear(true)
        val bounds: LatLngBounds = aMap.projection.visibleRegion.latLngBounds
        val minLatitude: Double = bounds.southwest.latitude
        val minLongitude: Double = bounds.southwest.longitude
        val maxLatitude: Double = bounds.northeast.latitude
        val maxLongitude: Double = bounds.northeast.longitude
        // Bounds are passed as south-west latitude, south-west longitude, north-east latitude,
        // north-east longitude, followed by fixed filter arguments; on failure the server message
        // is shown as a toast.
        ApiMapUtils.loadVillagePoints(
                minLatitude,
                minLongitude,
                maxLatitude,
                maxLongitude,
                "0",
                "0",
                "0",
                0,
                "", object : BaseV2Api.INetCallback<VillageBean> {
            override fun onFail(sign: String, msg: String) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String?, bean: VillageBean?) {
                bean?.let {
                    // The list is handed to the provider instead of being processed inside the
                    // network callback.
                    provider.post { addMarkerToMap(it.list) }
                }
            }
        })
    }

    private fun addMarkerToMap(villageList: List<VillageBean.Item>?) {
        if (villageList.isNullOrEmpty()) return
        val markers = aMap.mapScreenMarkers
        for (info in villageList) {
            // Points with an exact 0.0 latitude or longitude are skipped.
            if (info.lat == 0.0 || info.lng == 0.0) continue
            var isRepeat = false
            for (marker in markers) {
                if (marker.position.latitude == info.lat && marker.position.longitude == info.lng) {
                    isRepeat = true
                }
            }
            var descriptor: BitmapDescriptor? = null
            // With a positive v_case, an empty isfl leaves the descriptor null, "1" to "4" pick
            // the plain mipmaps, and any other value skips the point. Otherwise, an empty isfl
            // also leaves it null, "1" to "4" pick the "1"-suffixed mipmaps, and other values skip
            // the point. For example, v_case "0" with isfl "3" gives map_yellow_cania1, and v_case
            // "2" with isfl "5" adds no marker.
            if (!TextUtils.isEmpty(info.v_case) && Integer.parseInt(info.v_case) > 0) {
                if (TextUtils.isEmpty(info.isfl)) {
                    descriptor = null
                } else if (TextUtils.equals("1", info.isfl)) {
                    descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_potential_room)
                } else if (TextUtils.equals("2", info.isfl)) {
                    descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_black_cania)
                } else if (TextUtils.equals("3", info.isfl)) {
                    descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_yellow_cania)
                } else if (TextUtils.equals("4", info.isfl)) {
                    descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_inaccessible)
                } else {
                    continue
                }
            } else {
                if (!TextUtils.isEmpty(info.isfl)) {
                    if (TextUtils.equals("1", info.isfl)) {
                        descriptor =
                                BitmapDescriptorFactory.fromResource(R.mipmap.map_potential_room1)
                    } else if (TextUtils.equals("2", info.isfl)) {
                        descriptor =
                                BitmapDescriptorFactory.fromResource(R.mipmap.map_black_cania1)
                    } else if (TextUtils.equals("3", info.isfl)) {
                        descriptor =
                                BitmapDescriptorFactory.fromResource(R.mipmap.map_yellow_cania1)
                    } else if (TextUtils.equals("4", info.isfl)) {
                        descriptor =
                                BitmapDescriptorFactory.fromResource(R.mipmap.map_inaccessible1)
                    } else {
                        continue
                    }
                }
            }
            // An anchor of (0.5, 1.1) centres the icon horizontally and places the point slightly
            // below the icon's bottom edge, so the icon sits just above the location.
            val options =
                    MarkerOptions()
                            .position(LatLng(info.lat, info.lng))
                            .icon(descriptor)
                            .title("point")
                            .snippet("point")
                            .anchor(0.5f, 1.1f)
            // Each point is sent as its own pooled message, and the item travels in obj for
            // handleUIMessage to attach to the marker.
            val message = Message.obtain()
            message.what = MSG_ADD_POINT
            message.obj = info
            val bundle = Bundle()
            bundle.putParcelable("marker_options", options)
            message.data = bundle
            provider.sendUIMessage(message)
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // MapView.onCreate must run before the map is read. Rotation, the location button, the
        // location layer and the zoom controls are turned off, and this activity is registered for
        // clicks, info windows and camera changes.
        mBinding.mapView.onCreate(savedInstanceState)
        aMap = mBinding.mapView.map
        aMap.uiSettings?.isRotateGesturesEnabled = false
        aMap.uiSettings?.isMyLocationButtonEnabled = false
        aMap.isMyLocationEnabled = false
        aMap.uiSettings?.isZoomControlsEnabled = false
        aMap.setOnMapClickListener(this)
        aMap.setInfoWindowAdapter(this)
        aMap.setOnMarkerClickListener(this)
        aMap.setOnCameraChangeListener(this)
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.partner_details))
        // The left title text closes the screen.
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        val prefix = getString(R.string.name)
        // The name label is bold and is followed by a grey 13dp note that the map shows the
        // organisation's local sorting sites.
        mBinding.remarkText.text =
                prefix.setSpan(StyleSpan(Typeface.BOLD))
                        .addSpan(
                                "（显示机构所在地的垃圾分类站点）",
                                arrayOf<Any>(AbsoluteSizeSpan(13, true), ColorSpan("#666666"))
                        )
    }

    private fun refreshUI(bean: PartnerDetails) {
        val url = bean.logoImg
        // The logo is loaded from its URL with Coil.
        mBinding.avatarImage.load(url)
        mBinding.nameText.text = bean.name
        mBinding.areaText.text = bean.info
        mBinding.addressText.text = bean.city
        // When case is empty, the contact row and its divider are hidden; otherwise case is shown
        // as the phone text.
        if (TextUtils.isEmpty(bean.case)) {
            mBinding.contentLayout.visibility = View.GONE
            mBinding.divider.visibility = View.GONE
        } else {
            mBinding.phoneText.text = bean.case
        }
    }

    companion object {
        /**
         * Shared message code between addMarkerToMap, which sends it, and handleUIMessage, which
         * handles it.
         */
        const val MSG_ADD_POINT = 0
    }
}
