/*
 * Shows points for the visible map area as colored markers on an AMap view and opens a detail
 * window when one is tapped. Each finished camera move reaches onCameraChangeFinish, which calls
 * loadData to clear the map and request points inside the current visible bounds. The result goes
 * through provider.postWork to addMarkerToMap, which picks an icon per item and sends one
 * MSG_ADD_POINT message per marker. handleUIMessage then adds each marker with its item attached
 * as the marker object. Tapping such a marker sets isMarkerClick so the recentering animation does
 * not reload, and getInfoWindow builds the window and fills it from a HoustInfoApi request.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.HoustInfoBean
import com.bm.pollutionmap.bean.VillageBean
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.HoustInfoApi
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpePartnerCityPointLayoutBinding
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.hjq.toast.ToastUtils

class PartnerCityPointActivity : BaseActivity<IpePartnerCityPointLayoutBinding>(), HandlerDelegate,
    AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.InfoWindowAdapter,
    AMap.OnCameraChangeListener {
    /**
     * Created in preInit and used by loadData's callback and by addMarkerToMap, so it must exist
     * before any point request returns.
     */
    private lateinit var provider: HandlerProvider

    private lateinit var aMap: AMap
    /**
     * centerX and centerY come from the starting intent's extras, defaulting to 0.0 when an extra
     * is missing; initMap passes centerX as the latitude and centerY as the longitude.
     */
    private var centerX: Double? = null
    private var centerY: Double? = null
    /**
     * True from a marker tap until its info window is closed through onMapClick or the close
     * button. While it is true, camera moves do not reload points, so aMap.clear does not wipe the
     * selected marker.
     */
    private var isMarkerClick: Boolean = false
    /**
     * The marker whose info window was opened last; onMapClick hides its window, and the close
     * button sets it back to null.
     */
    private var preMarker: Marker? = null

    companion object {
        /**
         * The what value that addMarkerToMap puts on each message and that handleUIMessage matches
         * to add a marker.
         */
        const val MSG_ADD_POINT = 0
    }

    override fun getViewBinding(): IpePartnerCityPointLayoutBinding {
        return IpePartnerCityPointLayoutBinding.inflate(layoutInflater)

    }

    override fun preInit() {
        super.preInit()
        provider = HandlerProvider("work", this)
    }

    /**
     * The Bundle named intent is handed to initMap, where it becomes MapView.onCreate's saved
     * state; the center coordinates are read from the activity's own intent through getIntent.
     */
    override fun initDate(intent: Bundle?) {
        super.initDate(intent)
        getIntent()?.run {
            centerX = getDoubleExtra("centerX", 0.0)
            centerY = getDoubleExtra("centerY", 0.0)
        }

        initTitleBar()
        initMap(intent)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // MapView.onCreate must run before .map is read. Together with the lifecycle overrides
        // below, this gives the MapView each lifecycle call it needs.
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
        // The camera starts at zoom 11 on the intent's center, e.g. extras centerX=39.9 and
        // centerY=116.4 give LatLng(39.9, 116.4). When the animation ends, onCameraChangeFinish
        // loads the points for that region.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(centerX!!, centerY!!), 11f))
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.point))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // All current markers are removed before fetching, so each load replaces the previous set
        // instead of adding to it; this is why a marker tap must suppress the reload.
        aMap.clear(true)
        //获取可视区域的经纬度范围
        val bounds = aMap.projection.visibleRegion.latLngBounds
        // The southwest and northeast corners bound the request, so only points inside what the
        // screen shows are asked for.
        val swLat = bounds.southwest.latitude
        val swLng = bounds.southwest.longitude
        val neLat = bounds.northeast.latitude
        val neLng = bounds.northeast.longitude

        ApiMapUtils.loadVillagePoints(
            swLat,
            swLng,
            neLat,
            neLng,
            "0",
            "0",
            "0",
            0,
            "", object : BaseV2Api.INetCallback<VillageBean> {
                override fun onFail(sign: String, msg: String) {
                    ToastUtils.show(msg)
                }

                // A null bean is ignored. Otherwise the item list is handed to provider.postWork,
                // and the markers reach the map only later, through handleUIMessage.
                override fun onSuccess(sign: String?, bean: VillageBean?) {
                    bean?.let { bean ->
                        provider.postWork {
                            addMarkerToMap(bean.list)
                        }

                    }
                }

            }
        );
    }

    /**
     * Builds MarkerOptions for each item and sends them as messages instead of touching aMap here;
     * handleUIMessage does the adding. A null or empty list adds nothing, and items whose lat or
     * lng is exactly 0.0 are skipped.
     */
    private fun addMarkerToMap(list: MutableList<VillageBean.Item>?) {
        list?.run {
            if (isNotEmpty()) {
                val markers = aMap.mapScreenMarkers
                this.forEach { item ->
                    //经纬度不为0才上图
                    if (item.lat != (0.0) && item.lng != (0.0)) {
                        //位置相同的点目前不做处理
                        for (marker in markers) {
                            if (marker.position.latitude == item.lat && marker.position.longitude == item.lng) {
                            }
                        }
                        // The icon is chosen in two stages. When v_case is a number above 0, isfl
                        // "1" to "4" picks a case icon; otherwise the second stage picks the plain
                        // icon for the same isfl. Example: v_case "3" with isfl "2" gives the
                        // yellow case icon, while v_case "0" with isfl "2" gives the yellow plain
                        // icon.
                        var icon: BitmapDescriptor? = null

                        val isfl: String? = item.isIsfl
                        if(!TextUtils.isEmpty(item.getV_case())) {
                            if(item.getV_case().toInt() > 0) {
                                if(!TextUtils.isEmpty(isfl)) {
                                    if(TextUtils.equals("1", isfl)) {
                                        icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_red_case_point_icon)
                                    } else if(TextUtils.equals("2", isfl)) {
                                        icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_yellow_case_point_icon)
                                    } else if(TextUtils.equals("3", isfl)) {
                                        icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_green_case_point_icon)
                                    } else if(TextUtils.equals("4", isfl)) {
                                        icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_ff_case_point_icon)
                                    } else {
                                        // An isfl outside "1" to "4" drops the item entirely in
                                        // either stage; e.g. isfl "5" puts no marker on the map.
                                        return@forEach
                                    }
                                }

                            }
                        }

                        // Reached with icon still null when v_case is empty or not above 0, or
                        // when isfl is empty. With an empty isfl this block assigns nothing
                        // either, so the marker is built with a null icon.
                        if(icon == null) {
                            if(!TextUtils.isEmpty(isfl)) {
                                if(TextUtils.equals("1", isfl)) {
                                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_red_point_icon)
                                } else if(TextUtils.equals("2", isfl)) {
                                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_yellow_point_icon)
                                } else if(TextUtils.equals("3", isfl)) {
                                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_green_point_icon)
                                } else if(TextUtils.equals("4", isfl)) {
                                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ipe_ff_point_icon)
                                } else {
                                    return@forEach
                                }
                            }

                        }

                        // Anchor (0.5, 1.1) centers the icon horizontally over the point and
                        // places the point a tenth of the icon's height below its bottom edge.
                        // Title and snippet are both the fixed string "point".
                        val markerOptions = MarkerOptions().position(
                            LatLng(
                                item.lat,
                                item.lng
                            )
                        ).icon(icon)
                            .title("point")
                            .snippet("point")
                            .anchor(0.5f, 1.1f)
                        // The item travels as msg.obj and the options travel in the data Bundle
                        // under "marker_options". handleUIMessage reads both back, so the key
                        // names must match.
                        val msg = Message.obtain()
                        msg.what = MSG_ADD_POINT
                        msg.obj = item
                        val bundle = Bundle()
                        bundle.putParcelable("marker_options", markerOptions)
                        msg.data = bundle
                        provider.sendUIMessage(msg)

                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // AMap's MapView needs the activity lifecycle forwarded to it; each override here calls
        // super first and then the matching MapView method.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map state is saved into the same outState that later comes back to MapView.onCreate
        // through initDate.
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    /**
     * Only markers carrying a VillageBean.Item, which are the ones added by handleUIMessage, are
     * handled: the camera recenters on the marker and its info window opens. Returning true
     * consumes the click, while other markers return false and get AMap's default handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker!!.`object` is VillageBean.Item) {
            // The flag is set before animateCamera, so the onCameraChangeFinish that the
            // recentering triggers sees it and skips loadData.
            isMarkerClick = true
            preMarker = marker
            //设置中心点
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.position));
            preMarker?.showInfoWindow()
            return true
        }
        return false
    }

    override fun onCameraChange(position: CameraPosition?) {
    }

    /**
     * Every finished camera move, whether from panning, zooming or the initial animation, reloads
     * the visible area unless a marker tap is in progress.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        if (!isMarkerClick) {
            loadData()
        }
    }

    /**
     * Adds one marker per MSG_ADD_POINT message and attaches the message's item as the marker
     * object, which onMarkerClick checks and getInfoWindow casts back. Other what values are
     * ignored.
     */
    override fun handleUIMessage(msg: Message?) {
        super.handleUIMessage(msg)
        when (msg?.what) {
            MSG_ADD_POINT -> {
                val markerOptions = msg!!.data.getParcelable<MarkerOptions>("marker_options");
                aMap.addMarker(markerOptions).`object` = msg.obj
            }

        }
    }

    /**
     * A map tap closes the window only if one is showing, and only then clears isMarkerClick so
     * camera moves reload points again; preMarker is kept.
     */
    override fun onMapClick(latLng: LatLng?) {
        preMarker?.run {
            if (this.isInfoWindowShown) {
                this@run.hideInfoWindow()
                isMarkerClick = false
            }

        }

    }

    /**
     * Returns a freshly inflated view on each call. The cast relies on the marker object being a
     * VillageBean.Item, which onMarkerClick checks before showInfoWindow. The text fields keep
     * their layout defaults until the HoustInfoApi request below succeeds.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        val villageBean = marker!!.`object` as VillageBean.Item

        val view: View = LayoutInflater.from(mContext).inflate(R.layout.ipe_house_info_layout, null)
        val houseName = view.findViewById<TextView>(R.id.house_name_tv)
        val isflImageView = view.findViewById<ImageView>(R.id.isfl_iv)
        val houseUpCountTv = view.findViewById<TextView>(R.id.house_up_count_tv)
        val houseTimeTv = view.findViewById<TextView>(R.id.house_time_tv)
        val houseStatusTv = view.findViewById<TextView>(R.id.house_status_tv)
        // Tapping the window opens HousReportListActivity with the item's id, its name under
        // "cityName", its coordinates, and areaId fixed at "0".
        view.setOnClickListener {
            val intent = Intent(mContext, HousReportListActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("id", villageBean.id)
            bundle.putString("areaId", "0")
            bundle.putString("cityName", villageBean.name)
            bundle.putDouble("lat", villageBean.lat)
            bundle.putDouble("lng", villageBean.lng)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Closing resets the same state as onMapClick and also forgets preMarker, so a later map
        // tap has nothing to hide.
        view.findViewById<View>(R.id.close_iv_layout).setOnClickListener {
            marker.hideInfoWindow()
            preMarker = null
            isMarkerClick = false
        }

        // Details for the item id are requested each time the window is built; on failure the
        // window stays unfilled.
        val mHoustInfoApi = HoustInfoApi(villageBean.id)
        mHoustInfoApi.setCallback(object : BaseV2Api.INetCallback<HoustInfoBean?> {
            override fun onFail(sign: String, msg: String) {
            }

            override fun onSuccess(sign: String, bean: HoustInfoBean?) {
                bean?.run {
                    var name = this.name
                    if (!TextUtils.isEmpty(name)) {
                        // Names longer than 6 characters get space_8 padding on the top and left;
                        // e.g. a 7-character name is padded and a 6-character one is not. The name
                        // is assigned even when it is empty.
                        if (name.length > 6) {
                            val padding = mContext.resources.getDimensionPixelOffset(
                                R.dimen.space_8
                            )
                            houseName.setPadding(padding, padding, 0, 0)
                        }
                    }
                    houseName.text = name
                    // The count c is shown followed by the existing Chinese label.
                    houseUpCountTv.text = "${this.c}次上报"
                    houseTimeTv.text = this.addtime
                    // The status uses two sources. v_case from the marker's item chooses between
                    // the case variants and the _without variants, while isFL from the fetched
                    // bean picks the level; the marker icon was chosen from the item's isIsfl
                    // instead. Example: v_case "2" with isFL "3" shows the green case icon and the
                    // light text in green. An isFL outside "1" to "4" leaves the image and status
                    // untouched.
                    if (!TextUtils.isEmpty(villageBean.v_case) && villageBean.v_case.toInt() > 0) {
                        if (TextUtils.equals("1", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_red_case_point_icon)
                            houseStatusTv.text = getString(R.string.severe)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.red_btn_bg_color
                                )
                            );
                        } else if (TextUtils.equals("2", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_yellow_case_point_icon)
                            houseStatusTv.text = getString(R.string.moderate)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.progress_light_color
                                )
                            );
                        } else if (TextUtils.equals("3", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_green_case_point_icon)
                            houseStatusTv.text = getString(R.string.light)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.green_btn_bg_color
                                )
                            );
                        } else if (TextUtils.equals("4", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_ff_case_point_icon)
                            houseStatusTv.text = getString(R.string.rectification_completed)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.orange_bg_color
                                )
                            );
                        }
                    } else {
                        // These are the same four levels with the plain icons and the _without
                        // strings, used when v_case is empty or not above 0.
                        if (TextUtils.equals("1", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_red_point_icon)
                            houseStatusTv.text = getString(R.string.severe_without)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.red_btn_bg_color
                                )
                            );
                        } else if (TextUtils.equals("2", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_yellow_point_icon)
                            houseStatusTv.text = getString(R.string.moderate_without)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.progress_light_color
                                )
                            );
                        } else if (TextUtils.equals("3", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_green_point_icon)
                            houseStatusTv.text = getString(R.string.light_without)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.green_btn_bg_color
                                )
                            );
                        } else if (TextUtils.equals("4", bean.isFL)) {
                            isflImageView.setImageResource(R.drawable.ipe_isfl_ff_point_icon)
                            houseStatusTv.text = getString(R.string.rectification_completed_without)
                            houseStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.orange_bg_color
                                )
                            );
                        }
                    }
                }
            }

        })
        mHoustInfoApi.execute()
        return view
    }

    /**
     * getInfoWindow supplies the whole window view, so this contents hook returns null.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

}
