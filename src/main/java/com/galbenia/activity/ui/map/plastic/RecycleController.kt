/*
 * Shows plastic-recycling sites on the map as a layer whose content follows the area level chosen
 * through setSpace: level 1 loads single points inside the visible region or for a search keyword,
 * while levels 2 and 3 load count clusters. Each network result is handed to the "work"
 * HandlerProvider, where every marker is packed into a Message and added to the map in
 * handleWorkMessage with its data bean attached as the marker object. The marker-click, map-click
 * and camera callbacks share preMarker and setMove to track one open info window. hide() resets
 * the level state and replaces the provider, and onDestroy drops it for good.
 */
package com.galbenia.activity.ui.map.plastic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.mibelix.common.provider.handler.HandlerDelegate
import com.mibelix.common.provider.handler.HandlerProvider
import com.galbenia.activity.ui.company.CompanyDetailActivity
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.bean.ShopCommonPoint
import com.galbenia.activity.bean.ShopJoinPoint
import com.galbenia.activity.ui.login.LoginActivity
import com.hjq.toast.ToastUtils

/**
 * A map layer controller that also serves as the delegate of its own HandlerProvider; fragment is
 * used only to hide the search keyboard.
 */
class RecycleController(context: Context, var fragment: PlasticFragment) : MapAreaController(context), HandlerDelegate {
    companion object {
        /**
         * Both codes add the marker the same way in handleWorkMessage; they only tell the two
         * sources apart.
         */
        const val MSG_ADD_JUHE = 1//聚合
        const val MSG_ADD_POINT = 2//具体点位

    }
    private var mRootView: View? = null
    /**
     * Level from the previous setSpace call, or 0 after hide(), so the first call after hiding
     * always loads markers.
     */
    private var currentLevel: Int = 0
    /**
     * Space id as text; a null space gives the string "null", and a search sets "0".
     */
    private var currentId = ""
    private var lastCityId = ""
    private var keyword = ""
    private var isUseForSearch = false
    /**
     * Marker whose info window was opened by a tap, kept so a map tap or camera stop can react to
     * it.
     */
    var preMarker: Marker?=null
    /**
     * Every call goes through ?., so once onDestroy sets this to null, late network results add
     * nothing.
     */
    private var provider: HandlerProvider? = HandlerProvider("work", this)

    /**
     * Inflated once and cached until onDestroy clears it.
     */
    override fun getView(layoutInflater: LayoutInflater?): View {
        if (mRootView != null)
            return mRootView!!

        mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_shop_layout, null)
        return mRootView!!
    }

    /**
     * Level 1 reloads points on every call, while levels 2 and 3 reload clusters only when the
     * level changes: going from 2 to 3 reloads, and staying at 3 does not.
     */
    override fun setSpace(space: Space?, level: Int, movePoint: Boolean, isRival: Boolean) {

        super.setSpace(space, level, movePoint, isRival)

        currentId = space?.id.toString()

        if (currentLevel != level)
            lastCityId = ""
        when (level) {
            1 -> {
                addMarkerPoint()
            }
            2 -> {
                if (currentLevel != 2) {
                    addMarkerJoinPoint()
                }

            }
            3 -> {
                if (currentLevel != 3) {
                    addMarkerJoinPoint()
                }

            }
        }

        // Stored after the dispatch so that the checks above compare against the previous level.
        currentLevel = level
    }

    /**
     * Stores the search state without loading; the next level-1 load uses it.
     */
    fun setSearchParams(searchKey: String, isUseForSearch: Boolean) {
        this.keyword = searchKey
        this.isUseForSearch = isUseForSearch
    }

    /**
     * Same as setSearchParams but loads right away.
     */
    fun search(searchKey: String, isUseForSearch: Boolean) {
        keyword = searchKey
        this.isUseForSearch = isUseForSearch
        addMarkerPoint()
    }
    //1、具体点位
    private fun addMarkerPoint() {
        // Existing markers are removed first so a reload does not stack markers on old ones.
        aMap.clear(true)
        var southwest = LatLng(0.0, 0.0)
        var nearby = LatLng(0.0, 0.0)
        // A search queries with zero bounds and id "0", while browsing sends the corners of the
        // visible region.
        if (isUseForSearch) {
            currentId = "0"
            setMove(false)
        } else {
            var visibleRegion = aMap.projection.visibleRegion
            southwest = visibleRegion.latLngBounds.southwest
            nearby = visibleRegion.latLngBounds.northeast
            setMove(true)
        }
        ApiPlasticUtils.JianSu_Common_Map(currentId, "0", southwest.latitude, southwest.longitude, nearby.latitude, nearby.longitude, "0", 0, keyword, "2", object : BaseV2Api.INetCallback<List<ShopCommonPoint>?> {
            override fun onSuccess(sign: String?, data: List<ShopCommonPoint>?) {
                if (data != null) {
                    // For a search, an empty list shows a toast and stops, leaving the cleared map
                    // empty.
                    if (isUseForSearch) {
                        fragment?.let { fragment?.hideSoftInputMethod(fragment?.editSearch) }
                        if (data.isEmpty()) {
                            ToastUtils.show("未查询到相关企业")
                            return
                        }
                    }
                    // Markers are built through the work provider rather than in this callback.
                    provider?.postWorkRunnable(Runnable { addMarkerToMap(data)
                    })
                }
            }

            // On failure the map stays cleared and only the message is shown.
            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Each point travels as MarkerOptions in the message Bundle with the bean as msg.obj, so the
     * added marker carries a ShopCommonPoint that onMarkerClick and getInfoWindow read back.
     */
    private fun addMarkerToMap(data: List<ShopCommonPoint>) {
        data.forEach {
            var options= MarkerOptions().position(LatLng(it.lat,it.lng))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.plastic_recycle_icon))
                .title("point")
                .snippet("point")
                .anchor(0.5f,1.1f)
            var msg=Message.obtain()
            msg.what= MSG_ADD_POINT
            msg.obj=it
            var data=Bundle()
            data.putParcelable("marker_options",options)
            msg.data=data
            provider?.sendWorkMessage(msg)
        }
        // Points at 0.0 latitude or longitude are left out of the fit. If every point is left out,
        // the camera stays where it is. The 150 is the padding in pixels.
        if (isUseForSearch){
            val builder = LatLngBounds.Builder()
            var hasPoint = false
            data.forEach {
                if (it.lat != 0.0 && it.lng != 0.0) {
                    builder.include(LatLng( it.lat,it.lng))
                    hasPoint = true
                }
            }
            if (hasPoint) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
            }
        }

    }


    /**
     * Unlike the point query, this request sends no area id, bounds or keyword.
     */
    private fun addMarkerJoinPoint() {
        aMap.clear(true)
        ApiPlasticUtils.JianSu_Common_Map_JuHe("2",object : BaseV2Api.INetCallback<List<ShopJoinPoint>?>{
            override fun onSuccess(sign: String?, data: List<ShopJoinPoint>?) {
                if(data!=null) {
                    provider?.postWorkRunnable(Runnable {
                        addMarkerJoinToMap(data)
                    })
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }

        })
    }

    /**
     * Each cluster icon is drawn from an inflated layout whose TextView shows the count.
     */
    private fun addMarkerJoinToMap(data: List<ShopJoinPoint>) {
        data.forEach {
            var views = LayoutInflater.from(context).inflate(R.layout.ipe_plastic_join_layout, null)
            val tvNum=views.findViewById<TextView>(R.id.tv_num)
            // A blank count skips the marker entirely. Counts above 999 use the big background
            // with top padding, and above 9999 the text shrinks to 10sp. The size unit is
            // TypedValue.COMPLEX_UNIT_DIP. toInt throws on non-numeric text.
            if(!it.count.isBlank()){
                if(it.count.toInt()>999){
                    tvNum.setPadding(0,resources.getDimensionPixelSize(R.dimen.dp_15),0,0)
                    tvNum.setBackgroundResource(R.mipmap.plastic_map_big)
                    // Between 1000 and 9999 no size is set, so the layout's own text size applies:
                    // "1500" keeps it, and "12000" gets 10.
                    if(it.count.toInt()>9999){
                        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10F)
                    }
                }else{
                    tvNum.setBackgroundResource(R.mipmap.plastic_map_small)
                    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12F)
                }
                tvNum.text=it.count
                // Centred anchor, so the count bubble sits on the point itself.
                var options= MarkerOptions().position(LatLng(it.lat,it.lng))
                    .icon(BitmapDescriptorFactory.fromView(views))
                    .title("join")
                    .snippet("join")
                    .anchor(0.5f,0.5f)
                var msg=Message.obtain()
                msg.what= MSG_ADD_JUHE
                // The attached object is a ShopJoinPoint, so clicks find clusters by title
                // instead.
                msg.obj=it
                var data=Bundle()
                data.putParcelable("marker_options",options)
                msg.data=data
                provider?.sendWorkMessage(msg)
            }
        }
    }

    /**
     * Resetting currentLevel to 0 makes the next setSpace load markers whatever its level.
     */
    override fun hide() {
        super.hide()

        currentLevel = 0
        currentId = ""
        lastCityId = ""
        // The provider is destroyed here and replaced by a new one, so queued markers are dropped
        // and later posts still run.
        provider?.destroy()
        provider = HandlerProvider("work", this)

        aMap.clear(true)
    }

    /**
     * Only an open window is closed and cleared; if it is already hidden, preMarker stays set.
     */
    override fun onMapClick(gLatLng: LatLng?) {
        super.onMapClick(gLatLng)
        if(preMarker!=null){
            if (preMarker!!.isInfoWindowShown) {
                preMarker?.hideInfoWindow()
                preMarker=null
                setMove(true)
            }
        }

    }

    /**
     * The marker!! throws on a null marker. Returning true marks the tap as handled here, and
     * false applies to markers that are neither clusters nor points.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        val tag= marker!!.`object`
        // Cluster markers are recognised by the title "join" set in addMarkerJoinToMap. Tapping
        // one zooms in on it by level, e.g. level 2 goes to zoom 10.5 and any unknown level falls
        // back to 13, and the tap is consumed.
        if(marker.title.equals("join")){
            var zoom= when(currentLevel){
                1-> 13F
                2-> 10.5F
                3-> 6F
                else -> 13F
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, zoom))
            return true
        }else if(tag is ShopCommonPoint){
            // Movement stays off while the window is open; a map tap or the camera callback turns
            // it back on.
            setMove(false)
            preMarker=marker
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker?.position))
            preMarker?.showInfoWindow()
            return true
        }
        return false
    }

    /**
     * The cast holds for point markers, whose object handleWorkMessage sets to a ShopCommonPoint.
     */
    override fun getInfoWindow(marker: Marker?): View {

        var data=marker!!.`object` as ShopCommonPoint
        var views = LayoutInflater.from(context).inflate(R.layout.ipe_pop_shop_layout, null)
        val tvName=views.findViewById<TextView>(R.id.tv_shop_name)
        val tvInfo=views.findViewById<TextView>(R.id.tv_info)
        tvName.text=data.companyName
        // A write value of "0" leads to the company detail screen behind a login check; any other
        // value opens the plastic details screen with dataId and companyId.
        if(data.write=="0"){
            tvInfo.text=context.getString(R.string.view_detail)
            tvInfo.setOnClickListener {
                // The login screen opens only when the user is logged out and the mk preference is
                // "0". The cast requires the context to be an Activity.
                if (!PreferenceUtil.getLoginStatus(context) and TextUtils.equals(PreferenceUtil.getMk(context),"0") and TextUtils.equals("0",PreferenceUtil.getMk(context))) {
                    val intent = Intent(context, LoginActivity::class.java)
                    (context as Activity).startActivityForResult(intent, 261)
                    return@setOnClickListener
                }else{
                    CompanyDetailActivity.start(context, data.companyId,
                        data.companyName, "TAG_RECORD")
                }
            }
        }else{
            tvInfo.text=context.getString(R.string.view_detail)
            tvInfo.setOnClickListener {
                var intent=Intent(context,CompanyPlasticDetailsActivity::class.java)
                intent.putExtra("form_id",data.dataId)
                intent.putExtra("company_id",data.companyId)
                context.startActivity(intent)
            }
        }

        return views
    }

    /**
     * Turns movement back on once the tapped marker's window has closed in some other way.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {


        if(preMarker!=null){
            if (!preMarker!!.isInfoWindowShown) {
                setMove(true)
            }
        }

    }
    override fun onViewCreated(view: View?) {

    }

    /**
     * The provider is destroyed and nulled, so nothing queued or arriving later reaches the map.
     */
    override fun onDestroy() {
        super.onDestroy()
        provider?.destroy()
        provider=null

        this.mRootView=null

        preMarker=null
    }
    /**
     * A null message or any other code is ignored; both known codes add the marker and attach
     * msg.obj.
     */
    override fun handleWorkMessage(msg: Message?) {
        when(msg?.what){
            MSG_ADD_JUHE->{
                var options=msg.data.getParcelable<MarkerOptions>("marker_options")
                aMap.addMarker(options).`object`=msg.obj
            }
            MSG_ADD_POINT->{
                var options=msg.data.getParcelable<MarkerOptions>("marker_options")
                var marker=aMap.addMarker(options)
                marker.setObject(msg.obj)
            }
        }
    }
}
