/*
 * Draws reusable-cup shops on the map according to the zoom level. At city level it requests the
 * shops inside the visible bounds for the current region id and places one pin per shop, with
 * partners getting their own icon. At the two wider levels it requests counts per region and draws
 * each as a numbered bubble. Each marker carries its item as the marker object, which
 * onMarkerClick uses to open a shop's records or zoom into a region. Hiding clears the map and
 * resets the level so that counts are fetched again next time.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.bean.ReusableCup
import com.galbenia.activity.bean.ShopJoinPoint
import com.galbenia.activity.databinding.IpeReusableCupLayoutBinding
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.ZoomLevelRound

/**
 * 可重复使用杯 layer of the rubbish map: the shops taking reusable cups, counted by region in the
 * province and country views and one by one in the visible city; a shop opens its cup records.
 */
class ReusableCupController(context: Context, private val fragment: RubbishMapFragment) : MapAreaController(context) {

    private var binding: IpeReusableCupLayoutBinding? = null
    /**
     * A value of 0 means nothing is drawn yet; hide resets it so the next wider level reloads
     * counts.
     */
    private var currentLevel = 0
    /**
     * Region id from the last setSpace, or "0" when none was given; sent as cityid in the shop
     * request.
     */
    private var currentId = "0"

    override fun getView(inflater: LayoutInflater?): View {
        binding?.let { return it.root }
        val b = IpeReusableCupLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        binding = b
        rootView = b.root
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean) {
        setSpace(space, mapLevel, isQU, true)
    }

    /** Level 1 (city) shows the shops in view; 2 and 3 the counts, fetched once per level. */
    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean, isChina: Boolean) {
        super.setSpace(space, mapLevel, isQU)
        currentId = space?.id ?: "0"
        when (mapLevel) {
            // City level reloads on every call because the visible bounds may have moved.
            1 -> loadShops()
            // Counts are refetched only when the level changes. Going from 3 to 2 reloads them,
            // while 2 to 2 keeps the bubbles already drawn.
            2, 3 -> if (currentLevel != mapLevel) loadCounts()
        }
        // Updated after the check so the comparison sees the previous level. The response handlers
        // also read it to drop results for a level already left.
        currentLevel = mapLevel
    }

    private fun loadShops() {
        // Bounds are captured when the request is built; a later pan sends a new request through
        // setSpace.
        val bounds = aMap.projection.visibleRegion.latLngBounds
        object : BaseV2Api<List<ReusableCup>>("JianSu_Cup_Map") {
            override fun getRequestParams(): LinkedHashMap<String, String> = super.getRequestParams().apply {
                put("cityid", currentId)
                put("lat_leftdown", bounds.southwest.latitude.toString())
                put("lng_leftdown", bounds.southwest.longitude.toString())
                put("lat_rightup", bounds.northeast.latitude.toString())
                put("lng_rightup", bounds.northeast.longitude.toString())
            }

            /**
             * Shops come from the response's "L" array, and a missing array gives an empty list.
             */
            override fun parseData(data: String): List<ReusableCup> = gsonList(data, "L", ReusableCup::class.java).orEmpty()
        }.apply {
            callback = object : BaseV2Api.INetCallback<List<ReusableCup>> {
                override fun onSuccess(sign: String?, data: List<ReusableCup>?) {
                    // Responses that arrive after the layer is hidden, the fragment detaches, or
                    // the zoom leaves city level are dropped so they do not replace what the
                    // current view shows.
                    if (!isShowing || !fragment.isAttached || currentLevel != 1) return
                    // Passing true keeps the user's location overlay while the old markers are
                    // removed.
                    aMap.clear(true)
                    data?.forEach { cup ->
                        val icon = if (cup.isPartner == "1") R.mipmap.plastic_shop_partner else R.mipmap.plastic_shop_icon
                        // The anchor sits slightly below the icon's bottom centre, so the pin's
                        // tip points at the shop.
                        aMap.addMarker(MarkerOptions().position(LatLng(cup.lat, cup.lng)).title(cup.companyName)
                            .icon(BitmapDescriptorFactory.fromResource(icon)).anchor(0.5f, 1.1f))?.`object` = cup
                    }
                }
            }
        }.execute()
    }

    private fun loadCounts() {
        ApiPlasticUtils.JianSu_Common_Map_JuHe(MENU_ID, object : BaseV2Api.INetCallback<List<ShopJoinPoint>> {
            override fun onSuccess(sign: String?, data: List<ShopJoinPoint>?) {
                // Applies the same stale-response guard as for shops, accepting either wider
                // level.
                if (!isShowing || !fragment.isAttached || currentLevel !in 2..3) return
                aMap.clear(true)
                data?.filter { it.count.isNotBlank() }?.forEach { point ->
                    val view = LayoutInflater.from(context).inflate(R.layout.ipe_plastic_join_layout, null)
                    view.findViewById<TextView>(R.id.tv_num)?.apply {
                        // Counts above 999 get the larger bubble: 1200 uses the big background and
                        // 999 the small one.
                        setBackgroundResource(if (point.count.toInt() > 999) R.mipmap.plastic_map_big else R.mipmap.plastic_map_small)
                        text = point.count
                    }
                    // The bubble view is turned into a bitmap when the marker is created, so each
                    // count inflates its own view.
                    aMap.addMarker(MarkerOptions().position(LatLng(point.lat, point.lng)).icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 0.5f))
                        ?.`object` = point
                }
            }
        })
    }

    override fun hide() {
        super.hide()
        // Resetting the level makes the next wider-level setSpace fetch counts again even if the
        // level is unchanged.
        currentLevel = 0
        aMap.clear(true)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A shop opens its cup record screen with is_write false, and a region bubble zooms the
        // camera onto it at city zoom.
        when (val item = marker.`object`) {
            is ReusableCup -> context.startActivity(Intent(context, ReusableCupDetailsActivity::class.java)
                .putExtra("form_id", item.dataId)
                .putExtra("company_id", item.companyId)
                .putExtra("is_write", false))

            is ShopJoinPoint -> aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, ZoomLevelRound.CITY.zoom))
            else -> return false
        }
        // Returning true tells the map the click was handled; markers carrying anything else
        // return false.
        return true
    }

    companion object {
        /** The reusable-cup menu of the plastic forms. */
        const val MENU_ID = "7"
    }
}
