/*
 * Shows historical case markers on an AMap map, along with their info windows. show() starts a
 * worker HandlerProvider and calls loadCases(). The returned list is handed to the worker, where
 * Glide fetches each case's icon as a bitmap. Each ready icon goes back as a UI message, and
 * handleUIMessage then adds the marker and tags it with its CaseBean. Marker clicks, the info
 * window and the details link all read that tag. hide() stops the worker and resets the filters
 * and the map, so show() must run again before markers can load.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.http.ApiRubbishUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.spannable.addSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.CaseBean
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.galbenia.activity.ui.map.MapAreaController

/**
 * 历史案件
 */
class CaseController(context: Context, fragment: RubbishMapFragment) :
    MapAreaController(context), HandlerDelegate {
    /**
     * Set only between show() and hide(). While it is null, posted work and UI messages are
     * silently dropped.
     */
    private var handlerProvider: HandlerProvider? = null
    var contentView: View? = null

    /**
     * 当前点击的marker
     */
    var selectedMarker: Marker? = null

    /** 分页  */
    var pageNum = 0
    /** 问题类型筛选  */
    var filterType = "0"
    /** 问题状态筛选  */
    var filterStatus = "0"

    private lateinit var mapFragment: RubbishMapFragment
    private var inflater: LayoutInflater

    init {
        mapFragment = fragment
        inflater = LayoutInflater.from(context)
    }

    /**
     * 绘制marker 使用glide将远程图片转为bitmap
     * 并将marker初始化的任务投放到工作线程并执行
     * @參数 list List<CaseBean>
     */
    private fun addMarkerToMap(list: List<CaseBean>) {
        // Glide makes one request per case. A case whose icon never loads gets no marker, and
        // markers may appear in a different order than the list.
        list.forEach { bcase ->
            Glide.with(App.instance).asBitmap().load(bcase.IconName)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        val markerOptions: MarkerOptions = MarkerOptions()
                            .position(LatLng(bcase.lat, bcase.lng))
                            .icon(BitmapDescriptorFactory.fromBitmap(resource))
                        // The options travel in the bundle and the case travels in obj. This lets
                        // handleUIMessage add the marker on the UI side and tag it with its case.
                        val message: Message = Message.obtain()
                        message.what = 0
                        message.obj = bcase
                        val bundle = Bundle()
                        bundle.putParcelable("marker_options", markerOptions)
                        message.data = bundle
                        handlerProvider?.sendUIMessage(message)
                    }
                })
        }
    }

    /**
     * 加載案件列表
     */
    fun loadCases() {
        // Filters are sent as strings, and "0" is the reset value used by show() and hide(). A
        // failed request is ignored and leaves the current markers on the map.
        ApiRubbishUtils.loadCaseMapList(
            0,
            filterType,
            filterStatus,
            object : BaseV2Api.INetCallback<List<CaseBean>?> {
                override fun onFail(code: String?, msg: String?) {
                }

                override fun onSuccess(s: String?, list: List<CaseBean>?) {
                    // Old markers are removed before the null check, so a null list leaves the map
                    // empty.
                    aMap.clear(true)
                    if (list == null) {
                        return
                    }
                    // Marker building runs on the worker handler. If hide() has already cleared
                    // handlerProvider, nothing is drawn.
                    handlerProvider?.postWork(Runnable {
                        addMarkerToMap(list)
                    })
                }
            }
        )
    }


    /**
     * 自定义infoWindow 这里是不会动态变化的比较简单的view
     * @参数 marker Marker
     * @return view 返回的显示在map上面的view
     */
    override fun getInfoWindow(marker: Marker?): View? {
        // Markers added by handleUIMessage always carry a CaseBean. A marker without one would
        // throw at this cast.
        val caseBean: CaseBean = marker!!.`object` as CaseBean
        val infoWindow: View = LayoutInflater.from(context)
            .inflate(R.layout.ipe_case_info_layout, null)
        val tv1: TextView = infoWindow.findViewById<View>(R.id.tv1) as TextView
        val tv2: TextView = infoWindow.findViewById<View>(R.id.tv2) as TextView
        val tv3: TextView = infoWindow.findViewById<View>(R.id.tv3) as TextView
        val tvDetails: TextView = infoWindow.findViewById<View>(R.id.tvDetails) as TextView
        val vLine: View = infoWindow.findViewById(R.id.vLine)

        /**
         * 根据弹窗信息设置内容
         */
        tv1.text = caseBean.ProjectName
        // With one entry, tv2 shows "name：" followed by the bold value, and tv3 is hidden. With
        // two entries, tv3 shows the second one the same way. Any other count leaves both views as
        // the layout defines them.
        when (caseBean.TanChuang.size) {
            1 -> {
                tv2.text = (caseBean.TanChuang[0].name + "：").addSpan(
                    caseBean.TanChuang[0].`val`,
                    StyleSpan(Typeface.BOLD)
                )
                tv3.visibility = View.GONE
            }
            2 -> {
                tv2.text = (caseBean.TanChuang[0].name + "：").addSpan(
                    caseBean.TanChuang[0].`val`,
                    StyleSpan(Typeface.BOLD)
                )
                tv3.text = (caseBean.TanChuang[1].name + "：").addSpan(
                    caseBean.TanChuang[1].`val`,
                    StyleSpan(Typeface.BOLD)
                )
                tv3.visibility = View.VISIBLE
            }
            else ->
            {}
        }


        /**
         * 是否有详情
         */
        if (caseBean.IsDetail == 1) {
            tvDetails.visibility = View.VISIBLE
            vLine.visibility = View.VISIBLE
        } else {
            tvDetails.visibility = View.GONE
            // INVISIBLE keeps the divider's space in the layout even though the details link is
            // removed.
            vLine.visibility = View.INVISIBLE
        }

        /**
         * 点击进详情
         */
        tvDetails.setOnClickListener {
            val intent = Intent(context, CaseDetailsActivity::class.java)
            intent.putExtra("dataId", caseBean.id)
            context.startActivity(intent)
        }
        return infoWindow
    }

    override fun getView(inflater: LayoutInflater?): View? {
        // The top panel is inflated once and then reused. The inflater argument is not used.
        if (contentView != null) {
            return contentView
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.ipe_map_fr_case_top_layout, null)
        return contentView
    }

    override fun handleUIMessage(message: Message?) {
        super<HandlerDelegate>.handleUIMessage(message)
        if (message?.what == 0) {
            val markerOptions: MarkerOptions? =
                message.data.getParcelable("marker_options")
            // Tagging the marker with its CaseBean is what lets onMarkerClick recognise it and
            // getInfoWindow fill in the window.
            val marker: Marker = aMap.addMarker(markerOptions)
            marker.`object` = message.obj
        }
    }

    override fun hide() {
        super.hide()
        // Once the provider is quit and nulled, late Glide callbacks find no handler and add no
        // markers after the layer is hidden.
        handlerProvider?.quit()
        handlerProvider = null
        pageNum = 0
        filterType = "0"
        filterStatus = "0"
        aMap.clear(true)
    }

    override fun onViewCreated(view: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        handlerProvider = null
        contentView = null
        selectedMarker = null
    }

    override fun onMapClick(lng: LatLng?) {
        super.onMapClick(lng)
        selectedMarker?.let { marker ->
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            }
            setMove(true)
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Only case markers are consumed by returning true. Returning false leaves other markers
        // to the map's default click handling.
        if (marker!!.`object` is CaseBean) {
            setMove(false)
            selectedMarker = marker
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.position))
            selectedMarker?.showInfoWindow()
            return true
        }
        return false
    }

    override fun show(group: ViewGroup?) {
        super.show(group)
        // A fresh worker is created on every show(), matching hide() quitting the previous one.
        // The filters are reset so each showing starts unfiltered.
        handlerProvider = HandlerProvider("work", this)
        filterType = "0"
        filterStatus = "0"
        loadCases()
    }

    companion object
}
