/*
 * Shows shop markers on an AMap map for the selected space, choosing between single shop points
 * and numbered cluster markers by map level. setSpace drives loading: level 1 queries shops in the
 * visible region, or by keyword once search mode is on, while levels 2 and 3 load clusters only
 * when the level changes. Network results go to the HandlerProvider's work side, where marker
 * options are built and sent back as messages that handleWorkMessage adds to the map with the data
 * object attached. Marker clicks either zoom into a cluster or open an info window whose tap
 * starts a shop detail screen. show must run before loading, because it creates the provider that
 * every marker add passes through, and hide destroys it.
 */
package com.galbenia.activity.ui.map.plastic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.VisibleRegion
import com.mibelix.common.provider.handler.HandlerDelegate
import com.mibelix.common.provider.handler.HandlerProvider
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.bean.ShopJoinPoint
import com.galbenia.activity.bean.ShopPoint
import com.bm.pollutionmap.activity.map.BaseMapFragment
import com.hjq.toast.ToastUtils

class ShopController(context: Context, fragment: BaseMapFragment) :
    MapAreaController(context), HandlerDelegate {
    /**
     * Message codes for cluster and single-shop markers; handleWorkMessage treats both the same
     * way.
     */
    companion object{
        const val MSG_ADD_JUHE = 1
        const val MSG_ADD_POINT = 2
    }

    /**
     * Used only to hide its soft keyboard when a search response arrives.
     */
    private var fragment: BaseMapFragment? = fragment
    /**
     * Shop marker whose info window was opened by onMarkerClick; a map click or onDestroy clears
     * it.
     */
    private var preMarker: Marker?=null
    /**
     * When true, shop queries ignore the viewport and send the keyword with currentId "0"; the
     * flag is read again when each response arrives, so a change in between affects how that
     * response is handled.
     */
    private var isUseForSearch=false
    private var keyword=""

    private var mRootView: View? = null
    private var currentId = ""
    private var lastCityId = ""
    /**
     * Map level from the previous setSpace call. hide resets it to 0 so the next level 2 or 3 call
     * reloads clusters, and onMarkerClick uses it to pick the zoom for a cluster.
     */
    private var currentLevel = 0
    /**
     * Every marker add goes through this provider, so while it is null the results are dropped by
     * the safe calls.
     */
    private var provider: HandlerProvider? = null

    /**
     * Inflates the root layout once and returns the same view on later calls; the passed inflater
     * is not used.
     */
    override fun getView(inflater: LayoutInflater?): View? {
        if (mRootView == null) {
            mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_shop_layout, null)
        }
        return mRootView
    }

    override fun onViewCreated(view: View) {
    }

    override fun show(parent: ViewGroup?) {
        super.show(parent)
        // A new provider is made on each show, since hide destroys the previous one.
        provider = HandlerProvider("work", this)
    }

    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean, isChina: Boolean) {
        super.setSpace(space, mapLevel, isQU, isChina)
        // A null space yields the string "null" here, as Kotlin's toString on null does.
        currentId = space?.id.toString()
        if (currentLevel != mapLevel) {
            lastCityId = ""
        }
        // Level 1 reloads on every call because its query uses the visible region; levels 2 and 3
        // reload only on a level change because the cluster query takes no area. Example: calls
        // with levels 2, 2, 3 load clusters on the first and third only.
        when (mapLevel) {
            0 -> {}//这个级别不显示任何信息标识
            1 ->{
                addMarkerPoint()
            }
            2 -> {
                if (currentLevel != mapLevel) addMarkerJoinPoint()
            }
            3 -> {
                if (currentLevel != mapLevel) addMarkerJoinPoint()
            }
        }
        // Stored after the switch so the comparisons above see the previous level.
        currentLevel = mapLevel
    }

    /**
     * 设置搜索参数，不立即搜索
     */
    fun setSearchParams(searchKey: String,isUserSearch:Boolean) {
        this.keyword=searchKey
        isUseForSearch=isUserSearch
    }
    /**
     * Same as setSearchParams, then queries at once.
     */
    fun search(searchKey: String,isUserSearch:Boolean){
        this.keyword=searchKey
        isUseForSearch=isUserSearch
        addMarkerPoint()
    }

    private fun addMarkerPoint() {
        // Clears the map, then either bounds the query by the visible region or, in search mode,
        // sends zero bounds with id "0" and the keyword.
        aMap.clear(true)
        var southwest = LatLng(0.toDouble(),0.toDouble())
        var northeast = LatLng(0.toDouble(),0.toDouble())
        if (!isUseForSearch){
            val region: VisibleRegion = aMap.projection.visibleRegion
            val latLngBounds: LatLngBounds = region.latLngBounds
             southwest= latLngBounds.southwest
             northeast = latLngBounds.northeast
            setMove(true)
        }else{
            currentId="0"
            setMove(false)
        }
        ApiPlasticUtils.JianSu_XiaoFei_Map(currentId, "0", southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude, "0", 0,keyword,
                object : BaseV2Api.INetCallback<List<ShopPoint>> {
                    override fun onSuccess(sign: String, datas: List<ShopPoint>?) {
                        // A null list is ignored. In search mode the keyboard is hidden, and an
                        // empty list only shows a toast, leaving the cleared map empty.
                        if (datas != null) {
                            if (isUseForSearch){
                                fragment?.hideSoftInputMethod(fragment?.editSearch);
                                if (datas.isEmpty()){
                                    ToastUtils.show(getString(R.string.no_find_stores))
                                    return
                                }
                            }
                            // Marker building is moved to the provider's work side instead of
                            // running in the callback.
                            provider?.postWorkRunnable(Runnable {
                                addMarkerToMap(datas)
                            })
                        }
                    }

                    override fun onFail(sign: String, msg: String) {}
                })
    }

    private fun addMarkerToMap(data: List<ShopPoint>) {
        for (point in data) {
            // Icon choice: type "1" uses the blue or yellow groggery icon by score; otherwise a
            // partner gets the partner icon; otherwise the shop icon or its yellow form by score.
            // Example: type "2", isPartner "0", score "3" gives plastic_shop_icon, and score "0"
            // gives plastic_shop_yellow.
            var descriptor=if (point.type=="1"){
                if (point.score.toInt()>0)BitmapDescriptorFactory.fromResource(R.mipmap.plastic_groggery_blue) else BitmapDescriptorFactory.fromResource(R.mipmap.plastic_groggery_yellow)
            }else if (point.isPartner=="1"){
                BitmapDescriptorFactory.fromResource(R.mipmap.plastic_shop_partner)
            } else {
                if (point.score.toInt()>0) BitmapDescriptorFactory.fromResource(R.mipmap.plastic_shop_icon) else BitmapDescriptorFactory.fromResource(R.mipmap.plastic_shop_yellow)
            }
            // An anchor y of 1.1 puts the location slightly below the icon's bottom edge, so the
            // icon sits just above it.
            val markerOption = MarkerOptions()
                    .position(LatLng(point.lat, point.lng))
                    .title("point")
                    .icon(descriptor)
                    .snippet("point")
                    .anchor(0.5f, 1.1f)
            // Each marker is sent as its own message carrying the point as obj, so onMarkerClick
            // and getInfoWindow can read it back from the marker.
            val msg = Message.obtain()
            msg.what = MSG_ADD_POINT
            msg.obj = point
            val b = Bundle()
            b.putParcelable("marker_options", markerOption)
            msg.data = b
            provider?.sendWorkMessage(msg)
        }
        // In search mode the camera is fitted to the results with 100 px padding; points with a
        // zero latitude or a zero longitude are left out of the bounds.
        if (isUseForSearch){
            val builder = LatLngBounds.builder()
            var hasPoint = false
            data.forEach {
                if (it.lat!=0.toDouble()&&it.lng!=0.toDouble()){
                    builder.include(LatLng(it.lat,it.lng))
                    hasPoint = true
                }
            }
            // Only built when at least one point has coordinates, so the builder is never empty.
            if (hasPoint) {
                val bounds = builder.build()
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            }
        }
    }

    private fun addMarkerJoinPoint() {
        // Clears the map; the cluster request takes no area or id, so its result does not depend
        // on the viewport.
        aMap.clear(true)
        ApiPlasticUtils.JianSu_XiaoFei_Map_JuHe(object : BaseV2Api.INetCallback<List<ShopJoinPoint>> {
            override fun onSuccess(sign: String, datas: List<ShopJoinPoint>?) {
                if (datas != null) {
                    provider?.postWorkRunnable(Runnable {
                        addMarkerJoinToMap(datas)
                    })
                }
            }

            override fun onFail(sign: String, msg: String) {}
        })
    }

    private fun addMarkerJoinToMap(shopJoins: List<ShopJoinPoint>) {
        for (point in shopJoins) {
            // A fresh view is inflated for each cluster because fromView turns it into that
            // marker's bitmap icon.
            val view2 = LayoutInflater.from(context).inflate(R.layout.ipe_plastic_join_layout, null)
            val tvNum = view2.findViewById<TextView>(R.id.tv_num)
            // Blank counts are skipped; other counts are parsed as Int below.
            if (point.count.isBlank())continue
            // Above 999 uses the big background with top padding, and above 9999 also shrinks the
            // text to 10 dip; otherwise the small background with 12 dip text. Example: "1500"
            // gets the big background at the layout's own text size, "12000" gets it at 10 dip,
            // and "800" gets the small one.
            if (point.count.toInt() > 999) {
                tvNum.setPadding(0, resources.getDimensionPixelSize(R.dimen.dp_15), 0, 0)
                tvNum.setBackgroundResource(R.mipmap.plastic_map_big)
                if (point.count.toInt() > 9999) {
                    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                }
            } else {
                tvNum.setBackgroundResource(R.mipmap.plastic_map_small)
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            tvNum.text = point.count
            // Centred anchor, and the "join" title that onMarkerClick uses to recognise clusters.
            val markerOption = MarkerOptions()
                    .position(LatLng(point.lat, point.lng))
                    .icon(BitmapDescriptorFactory.fromView(view2))
                    .title("join")
                    .snippet("join")
                    .anchor(0.5f, 0.5f)
            val msg = Message.obtain()
            msg.what = MSG_ADD_JUHE
            msg.obj = point
            val b = Bundle()
            b.putParcelable("marker_options", markerOption)
            msg.data = b
            provider?.sendWorkMessage(msg)
        }
    }

    override fun hide() {
        super.hide()
        // Resets level and ids so the next show starts a fresh load, then destroys the provider
        // and clears the markers.
        currentLevel = 0
        currentId = ""
        lastCityId = ""
        provider?.destroy()
        aMap.clear(true)
    }

    /**
     * After the selected marker's info window has closed, calls setMove(true) again, undoing the
     * setMove(false) made by a shop marker click.
     */
    override fun onCameraChangeFinish(cp: CameraPosition?) {
        if (preMarker != null) {
            if (!preMarker!!.isInfoWindowShown) {
                setMove(true)
            }
        }
    }

    override fun onMapClick(latLng: LatLng) {
        super.onMapClick(latLng)
        // A map click closes an open info window and drops the selection, undoing what
        // onMarkerClick set.
        if (preMarker != null) {
            if (preMarker!!.isInfoWindowShown) {
                preMarker!!.hideInfoWindow()
                preMarker = null
                setMove(true)
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val data = marker.`object`
        if (marker.title == "join") {
            // Zoom by current level: 1 gives 13, 2 gives 10.5, 3 gives 6, any other gives 13.
            // Example: a cluster tapped at level 2 zooms to 10.5 on that marker, and the click
            // then returns false.
            val zoom = when (currentLevel) {
                1 -> 13f
                2 -> 10.5f
                3 -> 6f
                else -> 13f
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, zoom))
        } else if (data is ShopPoint) {
            // Shop markers are centred with their info window shown and return true to mark the
            // click as handled; markers with another object return false.
            setMove(false)
            preMarker = marker
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker!!.position))
            preMarker!!.showInfoWindow()
            return true
        }
        return false
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Expects the ShopPoint that handleWorkMessage attached to point markers.
        val data = marker.`object` as ShopPoint
        val view = LayoutInflater.from(context).inflate(R.layout.ipe_pop_shop_layout, null)
        val tvShopName = view.findViewById<TextView>(R.id.tv_shop_name)
        val tvInfo = view.findViewById<TextView>(R.id.tv_info)
        tvShopName.text = data.companyName
        // True only for a non-blank count above 0, e.g. "3"; "0" or "" give false.
        val isWrite = !data.count.isBlank()&&data.count.toInt() > 0
        // A blank or non-positive surveyCount shows the no-observation text; a positive one shows
        // the count.
        if (data.surveyCount.isBlank()) {
            tvInfo.text = context.getString(R.string.no_plastic_reduction_observation)
        } else if (data.surveyCount.toInt() > 0) {
            tvInfo.text = "已有" + data.surveyCount + "次减塑观察"
        } else {
            tvInfo.text = context.getString(R.string.no_plastic_reduction_observation)
        }
        view.setOnClickListener { v: View? ->
            val intent = Intent()
            // Partners open SpecialShopDetailsActivity. Other shops open
            // CompanyPlasticDetailsActivity when isWrite is true, else ShopDetailsActivity, whose
            // is_write extra is then always false.
            if (data.isPartner=="1"){
                //减塑合作店
                intent.setClass(context, SpecialShopDetailsActivity::class.java)
                intent.putExtra("company_id",data.companyId)
                intent.putExtra("form_id",data.dataId)
                context.startActivity(intent)
            }else {
                if (isWrite) {
                    intent.setClass(context, CompanyPlasticDetailsActivity::class.java)
                    intent.putExtra("company_id", data.companyId)
                    intent.putExtra("form_id", data.dataId)
                } else {
                    intent.setClass(context, ShopDetailsActivity::class.java)
                    intent.putExtra("form_id", data.dataId)
                    intent.putExtra("company_id", data.companyId)
                    intent.putExtra("is_write", isWrite)
                }
                context.startActivity(intent)
            }
        }
        return view
    }

    /**
     * Drops references to the provider, the view and the selected marker; the provider itself is
     * destroyed in hide.
     */
    override fun onDestroy() {
        super.onDestroy()
        provider = null
        mRootView = null
        preMarker = null
    }

    /**
     * Receives messages from addMarkerToMap and addMarkerJoinToMap: the bundled MarkerOptions
     * become a marker, and msg.obj is attached as its object.
     */
    override fun handleWorkMessage(msg: Message?) {
        when (msg?.what) {
            MSG_ADD_JUHE -> if (msg!= null) {
                val op = msg.data.getParcelable<MarkerOptions>("marker_options")
                aMap.addMarker(op).setObject(msg.obj)
            }
            MSG_ADD_POINT -> if (msg!= null) {
                val op = msg.data.getParcelable<MarkerOptions>("marker_options")
                aMap.addMarker(op).setObject(msg.obj)
            }
        }
    }
}
