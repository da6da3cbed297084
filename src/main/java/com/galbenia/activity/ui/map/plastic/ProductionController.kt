/*
 * Draws plastic-reduction production points on the map, choosing markers by the level that
 * setSpace receives. At level 1 it fetches individual points inside the visible region, or across
 * all areas in search mode. At levels 2 and 3 it fetches aggregated counts, but only when the
 * level changes. Network results are handed to a "work" HandlerProvider, which builds
 * MarkerOptions and sends one message per marker. handleWorkMessage then adds each marker and
 * attaches its data item. Marker taps either zoom into an aggregate or open an info window with
 * links to company detail screens.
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
 * 减塑观察-生产点
 * */
class ProductionController(context: Context, fragment: PlasticFragment) : MapAreaController(context),
    HandlerDelegate {
    /**
     * Inflated once and cached, so every later getView call returns the same view.
     */
    private var mRootView: View? = null

    /**
     * 处理的界面
     */
    private var fragment: PlasticFragment? = null

    /**
     * 上次选中的坐标
     */
    private var preMarker: Marker? = null

    /**
     * 当前区域的ID
     */
    private var currentId = ""

    /**
     * 上次查询的城市
     */
    private var lastCityId = ""

    /**
     * 是否是用于搜索的控制器
     */
    private var isUseForSearch = false
    /**
     * Sent as the search filter on every point request, including non-search ones, until search or
     * setSearchParams replaces it.
     */
    private var keyword = ""

    /**
     * 当前地图层
     */
    private var currentLevel = 0

    /**
     * All marker building and marker adding passes through this provider. Once onDestroy nulls it,
     * the safe calls silently drop any further work.
     */
    private var provider: HandlerProvider? = null

    init {
        this.fragment = fragment
        // The controller is passed as the HandlerDelegate, so messages sent through the provider
        // arrive in handleWorkMessage.
        provider = HandlerProvider("work", this)
    }

    /**
     * The inflater argument is ignored, and the layout is inflated from the controller's context.
     */
    override fun getView(vi: LayoutInflater?): View {
        if (mRootView != null) {
            return mRootView!!
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_shop_layout, null)
        return mRootView!!
    }

    override fun onViewCreated(view: View?) {

    }

    override fun setSpace(space: Space?, level: Int, isQU: Boolean, isChina: Boolean) {
        super.setSpace(space, level, isQU, isChina)
        // A null space gives the string "null" here, because toString is called on the nullable
        // id.
        currentId = space?.id.toString()
        if (currentLevel != level) {
            lastCityId = ""
        }
        // Level 1 refetches on every call. Levels 2 and 3 fetch only on a level change, so
        // repeated calls at the same aggregate level keep the existing markers. Other levels draw
        // nothing but still update currentLevel.
        when (level) {
            1 -> {
                addMarkerPoint()
            }
            2 -> {
                if (currentLevel != level) {
                    addMarkerJoinPoint()
                }
            }
            3 -> {
                if (currentLevel != level) {
                    addMarkerJoinPoint()
                }
            }
        }
        // Recorded after the comparisons above, so the next call can detect a level change.
        currentLevel = level
    }

    /**
     * 搜索的时候 需要一些搜索的参数
     *
     * @param searchKey    关键字
     * @param isUserSearch 是否是用于搜索的控制器
     */
    fun setSearchParams(searchKey: String, isUserSearch: Boolean) {
        // Only stores the parameters, without fetching. search stores the same values and then
        // reloads points.
        this.keyword = searchKey
        this.isUseForSearch = isUserSearch
    }

    fun search(searchKey: String, isUserSearch: Boolean) {
        this.keyword = searchKey
        this.isUseForSearch = isUserSearch
        addMarkerPoint()
    }

    /**
     * 添加Marker
     */
    private fun addMarkerPoint() {
        // Existing markers are cleared before the new request starts.
        aMap.clear(true)
        val start: LatLng
        val end: LatLng
        // Outside search mode, the visible map corners bound the query. Search mode instead sets
        // currentId to "0" and sends zero for every corner coordinate.
        if (!isUseForSearch) {
            val visibleRegion = aMap.projection.visibleRegion
            start = visibleRegion.latLngBounds.southwest
            end = visibleRegion.latLngBounds.northeast
            setMove(true)
        } else {
            currentId = "0"
            start = LatLng(0.0, 0.0)
            end = LatLng(0.0, 0.0)
            setMove(false)
        }

        ApiPlasticUtils.JianSu_Common_Map(
            currentId, "0",
            start.latitude, start.longitude, end.latitude, end.longitude,
            "0",
            0,
            keyword, "8", object : BaseV2Api.INetCallback<List<ShopCommonPoint>> {
                override fun onSuccess(sign: String, table: List<ShopCommonPoint>?) {
                    if (table != null) {
                        // In search mode the keyboard is hidden first, and an empty result shows a
                        // toast and stops before any marker work.
                        if (isUseForSearch) {
                            //搜索情况下用于单独处理
                            this@ProductionController.fragment?.hideSoftInputMethod(this@ProductionController.fragment?.getEditSearch())
                            if (table.isEmpty()) {
                                ToastUtils.show("未查询到相关企业")
                                return
                            }
                        }
                        // Marker construction runs on the work provider rather than inside the
                        // network callback.
                        provider?.postWorkRunnable(Runnable {
                            addMarkerToMap(
                                table as MutableList<ShopCommonPoint>
                            )
                        })
                    }
                }

                override fun onFail(sign: String, msg: String) {
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * Each point becomes one message carrying its MarkerOptions in the bundle and the item itself
     * in obj. handleWorkMessage later adds the markers from these messages.
     */
    private fun addMarkerToMap(table: MutableList<ShopCommonPoint>) {
        for (i in table.indices) {
            val item = table[i]
            val options = MarkerOptions()
                .position(LatLng(item.lat, item.lng))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.plastic_production_icon))
                .title("point")
                .snippet("point")
                .anchor(0.5f, 1.1f)
            val msg = Message.obtain()
            msg.what = MSG_ADD_POINT
            msg.obj = item
            val bundle = Bundle()
            bundle.putParcelable("marker_options", options)
            msg.data = bundle
            provider?.sendWorkMessage(msg)
        }
        if (isUseForSearch && table.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            var hasPoint = false
            for (mark in table) {
                // A point is left out of the bounds if either coordinate is exactly 0.0, not only
                // when both are.
                if (mark.lat != 0.0 && mark.lng != 0.0) {
                    builder.include(LatLng(mark.lat, mark.lng))
                    hasPoint = true
                }
            }
            // If every point was skipped, the camera is left where it is.
            if (hasPoint) {
                val bounds: LatLngBounds = builder.build()
                // The camera fits every included point with 100 pixels of padding.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            }
        }
    }

    /**
     * 添加聚合的点Marker
     */
    private fun addMarkerJoinPoint() {
        aMap.clear(true)
        // The aggregate request carries only the type code "8", with no region, area id or level.
        ApiPlasticUtils.JianSu_Common_Map_JuHe("8",
            object : BaseV2Api.INetCallback<List<ShopJoinPoint>> {
                override fun onSuccess(sign: String, table: List<ShopJoinPoint>?) {
                    if (table != null) {
                        provider?.postWorkRunnable(
                            {
                                addMarkerJoinToMap(table as MutableList<ShopJoinPoint>)
                            }
                        )
                    }
                }

                override fun onFail(sign: String, msg: String) {
                    ToastUtils.show(msg)
                }
            })
    }

    private fun addMarkerJoinToMap(table: MutableList<ShopJoinPoint>) {
        for (i in table.indices) {
            val item = table[i]
            // A fresh badge view is inflated for each item and rendered into the marker icon by
            // fromView.
            val inflate = LayoutInflater.from(context).inflate(R.layout.ipe_plastic_join_layout, null)
            val numTextView = inflate.findViewById<TextView>(R.id.tv_num)
            // Blank counts produce no marker. Non-blank counts must parse as an Int, or toInt
            // throws.
            if (item.count.isNotBlank()) {
                val intCount: Int = item.count.toInt()
                // Badge style depends on the count. For example, "500" gets the small background
                // at 12dp, "5000" gets the big background with top padding and the layout's text
                // size, and "12000" gets the big background at 10dp.
                if (intCount > 999) {
                    numTextView.setPadding(0, resources.getDimensionPixelSize(R.dimen.dp_15), 0, 0)
                    numTextView.setBackgroundResource(R.mipmap.plastic_map_big)
                    if (intCount > 9999) {
                        numTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    }
                } else {
                    numTextView.setBackgroundResource(R.mipmap.plastic_map_small)
                    numTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
                numTextView.text = item.count
                val options = MarkerOptions()
                    .position(LatLng(item.lat, item.lng))
                    .icon(BitmapDescriptorFactory.fromView(inflate))
                    .title("join")
                    .snippet("join")
                    .anchor(0.5f, 0.5f)

                val msg = Message.obtain()
                msg.what = MSG_ADD_JUHE
                msg.obj = item
                val bundle = Bundle()
                bundle.putParcelable("marker_options", options)
                msg.data = bundle
                provider?.sendWorkMessage(msg)
            }
        }
    }

    /**
     * Resetting currentLevel to 0 makes the next setSpace at level 2 or 3 count as a level change
     * and fetch again. The provider is destroyed and replaced, so later work runs on a new
     * provider.
     */
    override fun hide() {
        super.hide()
        currentLevel = 0
        currentId = ""
        lastCityId = ""
        provider?.destroy()
        provider = HandlerProvider("work", this)
        aMap.clear(true)
    }

    override fun onCameraChangeFinish(camera: CameraPosition?) {
        // When a point was selected but its info window is no longer showing, setMove(true) is
        // called again.
        if (preMarker != null && !preMarker!!.isInfoWindowShown) {
            setMove(true)
        }
    }

    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        // A map tap closes an open info window, clears the selection and calls setMove(true).
        if (preMarker != null && preMarker!!.isInfoWindowShown) {
            preMarker!!.hideInfoWindow()
            preMarker = null
            setMove(true)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val tag = marker.`object`
        // Clicking an aggregate marker zooms in on it: level 2 goes to 10.5, level 3 to 6, and any
        // other level to 13. Returning true keeps the SDK from showing an info window for it.
        if (marker.title == "join") {
            var zoomLevel = 13f
            when (currentLevel) {
                2 -> {
                    zoomLevel = 10.5f
                }
                3 -> {
                    zoomLevel = 6f
                }
            }
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    marker.position,
                    zoomLevel
                )
            )
            return true
        } else if (tag is ShopCommonPoint) {
            setMove(false)
            preMarker = marker
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker!!.position))
            preMarker!!.showInfoWindow()
            return true
        }
        // Any other marker falls back to the map's default click handling.
        return false
    }

    override fun getInfoWindow(marker: Marker): View {
        // The cast assumes the marker's object is a ShopCommonPoint. onMarkerClick only opens info
        // windows for such markers.
        val item = marker.`object` as ShopCommonPoint
        val inflate = LayoutInflater.from(context).inflate(R.layout.ipe_pop_shop_layout, null)
        val nameTextView = inflate.findViewById<TextView>(R.id.tv_shop_name)!!
        val infoTextView = inflate.findViewById<TextView>(R.id.tv_info)
        nameTextView.text = item.companyName
        // A write value of "0" leads to CompanyDetailActivity, subject to the login check below.
        // Every other value opens CompanyPlasticDetailsActivity with the item's dataId and
        // companyId.
        when (item.write) {
            "0" -> {
                infoTextView.text = context.getString(R.string.view_detail)
                infoTextView.setOnClickListener {
                    // The login screen, with request code 261, opens only when the user is not
                    // logged in and the stored mk value equals "0". In every other case the
                    // company detail opens directly.
                    if (!PreferenceUtil.getLoginStatus(context) and TextUtils.equals(
                    PreferenceUtil.getMk(
                        context
                    ), "0") and TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                        val intent = Intent(context, LoginActivity::class.java)
                        (context as Activity).startActivityForResult(intent, 261)
                    } else {
                        CompanyDetailActivity.start(
                            context,
                            item.companyId,
                            item.companyName,
                            "TAG_RECORD"
                        )
                    }
                }
            }
            else -> {
                infoTextView.text = context.getString(R.string.view_detail)
                infoTextView.setOnClickListener {
                    val intent = Intent(context, CompanyPlasticDetailsActivity::class.java)
                    intent.putExtra("form_id", item.dataId)
                    intent.putExtra("company_id", item.companyId)
                    context.startActivity(intent)
                }
            }
        }
        return inflate
    }

    override fun onDestroy() {
        super.onDestroy()
        // The provider is destroyed here before its reference is released.
        provider?.destroy()
        provider = null
        mRootView = null
        preMarker = null
    }

    /**
     * Both message types are handled the same way. Attaching msg.obj as the marker object is what
     * lets onMarkerClick and getInfoWindow recover the data item.
     */
    override fun handleWorkMessage(msg: Message?) {
        if (msg != null) {
            when (msg.what) {
                MSG_ADD_POINT -> {
                    val markerOptions = msg.data.getParcelable<MarkerOptions>("marker_options")
                    aMap.addMarker(markerOptions).`object` = msg.obj
                }
                MSG_ADD_JUHE -> {
                    val markerOptions = msg.data.getParcelable<MarkerOptions>("marker_options")
                    aMap.addMarker(markerOptions).`object` = msg.obj
                }
            }
        }
    }

    companion object {
        /**
         * These values become msg.what for aggregate and point messages and must stay distinct.
         */
        private const val MSG_ADD_JUHE = 0x01
        private const val MSG_ADD_POINT = 0x02
    }
}
