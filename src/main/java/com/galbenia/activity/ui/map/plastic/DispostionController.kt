/*
 * Shows company points and per-area cluster counts as markers on an AMap map, and handles taps on
 * those markers. setSpace picks the data by map level: level 1 loads single points for the visible
 * region or a keyword search, and levels 2 and 3 load cluster counts. Each network callback posts
 * a work runnable on the HandlerProvider that builds MarkerOptions and sends one message per
 * marker. handleWorkMessage then adds each marker and attaches its data object, which
 * onMarkerClick and getInfoWindow read back. hide resets the level state, and onDestroy drops the
 * provider so later posts do nothing.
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
 * Passes itself as the HandlerDelegate of its own HandlerProvider, so handleWorkMessage is the
 * receiving end of the messages built below.
 */
class DispostionController(context: Context, fragment: PlasticFragment) : MapAreaController(context),HandlerDelegate{
    companion object{
        /**
         * Both codes take the same path in handleWorkMessage; they only record which loader sent
         * the marker.
         */
        const val MSG_ADD_JUHE = 1
        const val MSG_ADD_POINT = 2
    }
    private var keyword    = ""
    /**
     * When true, the point query ignores the visible region and the current space id.
     */
    private var isUseForSearch  = false
    private var currentId  = ""
    private var lastCityId = ""
    private var mRootView  :View?=null
    /**
     * Map level of the last setSpace; 0 means nothing is loaded, so the next level 2 or 3 call
     * reloads clusters.
     */
    private var currentLevel =0
    /**
     * Nullable because onDestroy clears it; hide swaps in a fresh instance instead.
     */
    private var provider   : HandlerProvider? = HandlerProvider("work",this)
    private var fragment   : PlasticFragment? =fragment
    /**
     * The point marker whose info window was opened by a tap; map clicks and camera stops check
     * it.
     */
    private var preMarker  : Marker?=null
    override fun getView(inflater: LayoutInflater?): View {
        // Inflates once and caches the view in mRootView, so repeated calls return the same view
        // until onDestroy.
        return mRootView?:LayoutInflater.from(context).inflate(R.layout.ipe_shop_layout,null).also {
            mRootView=it
        }
    }

    override fun onViewCreated(view: View?) {

    }
    /**
     * Level 1 reloads points on every call because that query depends on the visible region.
     * Levels 2 and 3 reload only on entering the level, since the cluster query takes no region.
     * For example, 1 then 2 loads clusters, and a second call at 2 adds nothing.
     */
    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean, isChina: Boolean) {
        super.setSpace(space, mapLevel, isQU, isChina)
        // A null space gives the text "null" here, and that text is sent as the id.
        currentId=space?.id.toString()
        if(currentLevel!=mapLevel){
            lastCityId=""
        }
        when(mapLevel){
            1->{
                addMarkerPoint()
            }
            2->{
                if(currentLevel!= 2)addMarkerJoinPoint()
            }
            3->{
                if(currentLevel!= 3)addMarkerJoinPoint()
            }
        }
        currentLevel=mapLevel
    }

    /**
     * Only stores the values; they take effect at the next addMarkerPoint.
     */
    fun setSearchParams(searchKey:String, isUserSearch:Boolean){
        this.keyword=searchKey
        this.isUseForSearch=isUserSearch
    }
    fun search(searchKey:String, isUserSearch: Boolean){
        this.keyword=searchKey
        this.isUseForSearch=isUserSearch
        addMarkerPoint()
    }

    /**
     * Clears the map first, so a failed or empty query leaves it empty.
     */
    private fun addMarkerPoint() {
        aMap.clear(true)
        var southwest=LatLng(0.0,0.0)
        var northeast=LatLng(0.0,0.0)
        if(!isUseForSearch){
            val visibleRegion = aMap.projection.visibleRegion
            southwest = visibleRegion.latLngBounds.southwest
            northeast = visibleRegion.latLngBounds.northeast
            setMove(true)
        }else{
            currentId="0"
            setMove(false)
        }

        ApiPlasticUtils.JianSu_Common_Map(currentId, "0", southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude, "0", 0, keyword, "4",object :BaseV2Api.INetCallback<List<ShopCommonPoint>>{
            override fun onSuccess(sign: String?, data: List<ShopCommonPoint>?) {
                if (data!=null){
                    // In search mode the keyboard is hidden, and an empty result only shows a
                    // toast.
                    if(isUseForSearch){
                        fragment?.hideSoftInputMethod(fragment?.editSearch)
                        if(data.isEmpty()) {
                            ToastUtils.show("未查询到相关企业")
                            return
                        }
                    }
                    // Marker creation is moved onto the work provider rather than done inside the
                    // callback.
                    provider?.postWorkRunnable {
                        addMarkerToMap(data)
                    }
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })

    }

    /**
     * Each point is sent as its own message carrying its MarkerOptions. In search mode the camera
     * then fits every point whose lat and lng are both nonzero, with 100 px padding. If all points
     * sit at 0, the camera stays where it is.
     */
    private fun addMarkerToMap(data: List<ShopCommonPoint>) {
        for (shop in data) {
            val options=MarkerOptions().position(LatLng(shop.lat,shop.lng))
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.plastic_disposition_icon))
            .title("point")
            .snippet("point")
            .anchor(0.5f,1.1f)
            val msg=Message.obtain().apply {
                what= MSG_ADD_POINT
                obj=shop
                this.data = Bundle().apply { putParcelable("marker_options",options) }
            }
            provider?.sendWorkMessage(msg)
        }
        if(isUseForSearch&&data.isNotEmpty()){
            var builder = LatLngBounds.Builder()
            var hasPoint = false
            for (point: ShopCommonPoint in data) {
                if(point.lat != 0.0 && point.lng != 0.0 ) {
                    builder.include(LatLng(point.lat, point.lng))
                    hasPoint = true
                }
            }
            if (hasPoint) {
                val bounds = builder.build()
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            }
        }

    }

    /**
     * Clears the map and asks for all clusters; the call passes no region or space id.
     */
    private fun addMarkerJoinPoint() {
        aMap.clear(true)
        ApiPlasticUtils.JianSu_Common_Map_JuHe("4",object :BaseV2Api.INetCallback<List<ShopJoinPoint>>{
            override fun onSuccess(sign: String?, data: List<ShopJoinPoint>?) {
                if (data!=null){
                    provider?.postWorkRunnable {
                        addMarkerJoinToMap(data)
                    }
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Inflates a fresh badge view per cluster and styles it by count. A count of 999 or less gets
     * the small background at 12dip. Above 999 it gets the big background and dp_15 top padding,
     * and above 9999 it also gets 10dip text. For example, "1500" gets the big background with the
     * layout's own text size.
     */
    private fun addMarkerJoinToMap(data: List<ShopJoinPoint>) {
        for (shop in data) {
            val pop_view = LayoutInflater.from(context).inflate(R.layout.ipe_plastic_join_layout, null)
            val tv_num = pop_view.findViewById<TextView>(R.id.tv_num)
            // Points without a count get no marker
            if(!shop.count.isBlank()) {
                var count = shop.count.toInt()
                if (count > 999) {
                    tv_num.setPadding(0,resources.getDimensionPixelSize(R.dimen.dp_15),0,0)
                    tv_num.setBackgroundResource(R.mipmap.plastic_map_big)
                    if (count > 9999) {
                        tv_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
                    }
                } else {
                    tv_num.setBackgroundResource(R.mipmap.plastic_map_small)
                    tv_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                }
                tv_num.text = shop.count
                val options=MarkerOptions().position(LatLng(shop.lat,shop.lng))
                    .icon(BitmapDescriptorFactory.fromView(pop_view))
                    .title("join")
                    .snippet("join")
                    .anchor(0.5f,0.5f)
                val msg= Message.obtain().apply {
                    what= MSG_ADD_JUHE
                    obj=shop
                    this.data = Bundle().apply { putParcelable("marker_options",options) }
                }
                provider?.sendWorkMessage(msg)
            }
        }
    }

    /**
     * Resets level, id and city so the next setSpace reloads markers, then replaces the work
     * provider with a new one, so queued markers are dropped, and clears the map.
     */
    override fun hide() {
        super.hide()
        currentLevel=0
        currentId=""
        lastCityId=""
        provider?.destroy()
        provider = HandlerProvider("work",this)
        aMap.clear(true)
    }

    override fun getInfoWindow(marker: Marker?): View {
        // Only markers whose object is a ShopCommonPoint should reach here. onMarkerClick shows
        // the info window only for those, and cluster markers return true before that.
        val data:ShopCommonPoint = marker!!.`object` as ShopCommonPoint
        val pop_view = LayoutInflater.from(context).inflate(R.layout.ipe_pop_shop_layout, null)
        val tv_name = pop_view.findViewById<TextView>(R.id.tv_shop_name)
        val tv_info = pop_view.findViewById<TextView>(R.id.tv_info)
        tv_name.text=data.companyName
        // When write is "0", the detail is opened only after the login check below. Any other
        // value opens CompanyPlasticDetailsActivity with the dataId and companyId.
        if(data.write == "0"){
            tv_info.setText(context.getString(R.string.view_detail))
            tv_info.setOnClickListener{
                // Goes to login when the user is not logged in and getMk returns "0". The context
                // must be an Activity for startActivityForResult.
                if (!PreferenceUtil.getLoginStatus(context) and TextUtils.equals(PreferenceUtil.getMk(context),"0") and TextUtils.equals("0",PreferenceUtil.getMk(context))) {
                    val intent = Intent(context, LoginActivity::class.java)
                    (context as Activity).startActivityForResult(intent,261)
                } else {

                    CompanyDetailActivity.start(context,data.companyId,data.companyName,"TAG_RECORD")
                }
            }
        }else{
            tv_info.setText(context.getString(R.string.view_detail))
            tv_info.setOnClickListener{
                val intent = Intent(context, CompanyPlasticDetailsActivity::class.java)
                intent.putExtra("form_id", data.dataId)
                intent.putExtra("company_id", data.companyId)
                context.startActivity(intent)
            }
        }

        return pop_view
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        val data = marker!!.`object`
        // Cluster markers carry the title "join". Tapping one zooms in by level: from level 2 to
        // 10.5, from level 3 to 6, otherwise to 13. Returning true keeps the SDK from showing an
        // info window for it.
        return if(marker.title == "join"){
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, when(currentLevel){
                2-> 10.5f
                3-> 6f
                else-> 13f
            }))
            true
        }else{
            // Point markers are remembered in preMarker, centered and shown with their window.
            // Other markers return false and get the SDK default.
            if(data is ShopCommonPoint) {
                setMove(false)
                preMarker=marker
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker?.position))
                preMarker?.showInfoWindow()
                return  true
            }else{
                false
            }
        }
    }

    /**
     * A map tap closes the open window, forgets the marker and calls setMove(true). If the window
     * was already closed, preMarker stays set.
     */
    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        if(preMarker==null) return
        if(preMarker!!.isInfoWindowShown){
            preMarker?.hideInfoWindow()
            preMarker=null
            setMove(true)
        }
    }

    /**
     * Once the camera stops and the remembered marker's window is no longer shown, setMove(true)
     * is restored; preMarker itself is kept.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        if(preMarker==null) return
        if(!preMarker!!.isInfoWindowShown) setMove(true)
    }

    /**
     * Destroys the provider and drops its reference, so later provider?.post and send calls do
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        provider?.destroy()
        provider=null
        mRootView=null
        preMarker=null
    }

    /**
     * Reads the options saved under "marker_options", adds the marker, then attaches msg.obj
     * (ShopCommonPoint or ShopJoinPoint) as its object for later taps.
     */
    override fun handleWorkMessage(msg: Message?) {
        when(msg?.what){
            MSG_ADD_JUHE,
            MSG_ADD_POINT->{
                val markerOptions = msg.data.getParcelable<MarkerOptions>("marker_options")
                val marker = aMap.addMarker(markerOptions)
                marker.`object`=msg.obj
            }
        }
    }
}
