/*
 * Draws radiation monitoring points as markers on an AMap map and shows a detail popup for the
 * tapped marker. show and each camera move that ends while moving is enabled call
 * loadRadiationData, which requests points for the visible area. createMarkers runs inside
 * postWork and turns each point into MarkerOptions, which it posts as a message that
 * handleUIMessage adds to the map. The move flag, toggled on show, map taps, marker taps and
 * fitting the map to the points, decides whether the end of a camera move clears the map and
 * reloads. getInfoWindow builds the popup, either a short linked one for id -1 points or one that
 * fetches details and draws a chart.
 */
package com.galbenia.activity.ui.map.radiation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.view.LineCharRadiationManager
import com.galbenia.activity.R
import com.galbenia.activity.bean.RadiationBean
import com.galbenia.activity.bean.RadiationDetailsBean
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeRadiationControllerLayoutBinding
import com.galbenia.activity.databinding.IpeRadiationFudaoInfoWindowLayoutBinding
import com.galbenia.activity.databinding.IpeRadiationInfoWindowLayoutBinding
import com.galbenia.activity.http.ApiRadiationUtils
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.galbenia.activity.ui.map.MapAreaController
import com.github.mikephil.charting.charts.LineChart

class RadiationController(
    context: Context,
    private val fragment: RadiationFragment
): MapAreaController(context), HandlerDelegate {

    companion object

    private var binding: IpeRadiationControllerLayoutBinding? = null

    /**
     * Provides the "work" queue used by postWork and the UI message path that leads to
     * handleUIMessage.
     */
    private var handlerProvider: HandlerProvider? = HandlerProvider("work", this)

    /**
     * The marker whose info window was opened last; map taps use it to close that window.
     */
    var selectedMarker: Marker? = null

    var mapLevel: Int = 0

    /**
     * Passed unchanged into every map request; it stays empty unless a caller assigns it.
     */
    var keyword: String = ""

    /** The layer kind (0 all, 1841, 1842, 10000 Fukushima) is sent as the level of the request. */
    fun setRadiationType(type: Int) {
        mapLevel = type
    }


    override fun show(bindIn: ViewGroup?) {
        super.show(bindIn)
        setMove(true)
        loadRadiationData()
    }

    private fun loadRadiationData() {
        // The request covers only the area currently on screen. For example, a view from (30.1,
        // 120.0) to (31.0, 121.2) sends south 30.1, west 120.0, north 31.0 and east 121.2.
        val mapStatus = aMap.projection.visibleRegion.latLngBounds
        val southwest = mapStatus.southwest
        val northeast = mapStatus.northeast

        var south = southwest.latitude
        var west = southwest.longitude
        var north = northeast.latitude
        var east = northeast.longitude
        // For this level all four bounds are sent as 0.0, so the request does not depend on the
        // visible area.
        if (mapLevel == 10000){
            south = 0.0
            west = 0.0
            north = 0.0
            east = 0.0
        }


        ApiRadiationUtils.Nuclear_Map(mapLevel, "0", 0, keyword, 0, south, west, north, east, object : BaseV2Api.INetCallback<List<RadiationBean>> {
            // On failure nothing is drawn, and the map stays as it was after the last clear.
            override fun onFail(code: String?, message: String?) {

            }

            override fun onSuccess(s: String?, data: List<RadiationBean>?) {

                data?.let {
                    // Marker building is moved onto the work queue rather than run inside the
                    // network callback.
                    handlerProvider?.postWork {
                        createMarkers(data)
                    }

                }

            }
        })

    }

    private fun createMarkers(data: List<RadiationBean>) {
        for (bean in data) {
            // Points without an icon type get no marker at all, even when their id is -1.
            if (bean.iconType.isBlank()) continue

            var bitmapDescriptor: BitmapDescriptor? = null
            when(bean.iconType) {
                "img01_70" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img01_70)
                }
                "img02_100" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img02_100)
                }
                "img03_130" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img03_130)
                }
                "img04_160" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img04_160)
                }
                "img05_250" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img05_250)
                }
                "img06_400" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img06_400)
                }
                "img07_600" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img07_600)
                }
                "img08_800" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img08_800)
                }
                "img09_1000" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img09_1000)
                }
                "img10_1200" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img10_1200)
                }
                "img11_1400" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img11_1400)
                }
                "img12_1600" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img12_1600)
                }
                "img13_1800" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img13_1800)
                }
                "img14_2000" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img14_2000)
                }
                "img15_2500" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img15_2500)
                }
                "img16_3000" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img16_3000)
                }
                "img17_999999" -> {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img17_999999)
                }
            }
            // The generic radiation icon is used only for id -1 points whose type matched none of
            // the names above.
            if (bitmapDescriptor == null && bean.id == -1) {
                bitmapDescriptor =
                    BitmapDescriptorFactory.fromResource(R.mipmap.ipe_icon_radiation)
            }
            val markerOption = MarkerOptions().position(LatLng(bean.lat, bean.lng))
                .title("point")
                .icon(bitmapDescriptor)
                .snippet("point")
                .anchor(0.5f, 1.20f)
            // The bean travels as msg.obj and the options in the bundle, so handleUIMessage can
            // attach the bean to the marker it creates.
            val message = Message.obtain()
            message.what = 1
            message.obj = bean
            val bundle = Bundle()
            bundle.putParcelable("marker_options", markerOption)
            message.data = bundle
            handlerProvider?.sendUIMessage(message)

        }

        // Sets move to false before animating, so the camera change from this fit does not reach
        // the clear-and-reload branch of onCameraChangeFinish. The 100 is the padding around the
        // bounds.
        if (mapLevel == 10000 && data.isNotEmpty()) {
            //自动缩放地图至合适显示层级
            setMove(false)
            val boundsBuilder = LatLngBounds.Builder()
            for (bean in data) {
                boundsBuilder.include(LatLng(bean.lat, bean.lng))
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),100))
        }

    }

    override fun handleUIMessage(msg: Message?) {
        if (msg?.what == 1) {
            val data = msg.data
            val markerOptions = data.getParcelable<MarkerOptions>("marker_options")
            // The bean is stored on the marker so that getInfoWindow can read it back when the
            // marker is tapped.
            aMap.addMarker(markerOptions).`object` = msg.obj
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }




    override fun hide() {
        super.hide()
        // Removes the drawn markers when the layer is hidden, so show starts from an empty map.
        aMap.clear(true)
    }

    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        // Turns moving back on, so the next pan or zoom reloads points for the new area.
        setMove(true)
        if (selectedMarker != null && selectedMarker!!.isInfoWindowShown) {
            selectedMarker?.hideInfoWindow()
        }
        selectedMarker = null
    }

    override fun onCameraChangeFinish(p0: CameraPosition?) {
        super.onCameraChangeFinish(p0)
        // Reloading clears every marker first, so the points of the new area replace the old ones
        // rather than adding to them.
        if (isMove()) {
            aMap.clear(true)
            loadRadiationData()
        }

    }

    override fun onViewCreated(view: View?) {

    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        selectedMarker = marker
        // Turns moving off before centering on the marker, so that camera move keeps the current
        // markers and the open info window. Returning true marks the click as handled here.
        setMove(false)
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(selectedMarker?.position))
        selectedMarker?.showInfoWindow()
        return true
    }

    override fun getView(inflater: LayoutInflater?): View {
        // Inflates only once; later calls return the cached root. It uses the fragment's inflater,
        // not the one passed in.
        if (rootView != null) return rootView!!
        binding = IpeRadiationControllerLayoutBinding.inflate(fragment.layoutInflater)
        rootView = binding?.root
        return rootView!!
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Relies on every marker carrying a RadiationBean, which handleUIMessage sets on each
        // marker it adds.
        val bean = marker.`object` as RadiationBean
        if (bean.id == -1) {
            return createSimpleInfoWindow(bean)
        }
        val infoWindowLayoutBinding =
            IpeRadiationInfoWindowLayoutBinding.inflate(fragment.layoutInflater, null, false)
        infoWindowLayoutBinding.titleText.text = bean.monitorName

        // The view is returned right away with only the title filled in. The unit and the chart
        // are filled into that same view when the detail request answers, and on failure or null
        // data they stay empty.
        ApiRadiationUtils.Nuclear_Detail(
            bean.id,
            bean.monitorId,
            bean.dataTime,
            object : BaseV2Api.INetCallback<RadiationDetailsBean> {
                override fun onFail(p0: String?, p1: String?) {

                }

                override fun onSuccess(p0: String?, data: RadiationDetailsBean?) {
                    if (data == null) return
                   infoWindowLayoutBinding.valueText.text = data.unit
                    showChart(infoWindowLayoutBinding.lineChart, data)
                }

            })

        return infoWindowLayoutBinding.root
    }

    /**
     * The popup for id -1 points shows the monitor name, and tapping its title opens the details
     * page.
     */
    private fun createSimpleInfoWindow(bean: RadiationBean): View {
        val infoWindowLayoutBinding =
            IpeRadiationFudaoInfoWindowLayoutBinding.inflate(fragment.layoutInflater, null, false)
        infoWindowLayoutBinding.valueText.text = bean.monitorName
        infoWindowLayoutBinding.titleText.setOnClickListener {
            openDetails(it)

        }
        return infoWindowLayoutBinding.root
    }

    private fun showChart(lineChart: LineChart, data: RadiationDetailsBean) {
        LineCharRadiationManager(context, lineChart)
            .setData(data)

    }

    /**
     * Opens the fixed radiation details URL in BrowserActivity under the "browser_url" extra; the
     * tapped view is not used.
     */
    private fun openDetails(view: View?) {
        val intent =
            Intent(context, BrowserActivity::class.java)
        val url = WebUrl.getRADIATION_DETAILS()
        intent.putExtra(
            "browser_url",
            url
        )
        context.startActivity(intent)
    }
}
