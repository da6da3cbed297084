/*
 * Shows partner organisations as round logo markers on an AMap map, with an info window that links
 * to a details screen. show creates a HandlerProvider and requests the partner list; on success
 * the map is cleared and addMarkers runs through the provider's work thread. There Glide loads
 * each logo, a marker view is inflated around it, and its MarkerOptions and bean are posted back
 * as a Message with what 0. handleUIMessage adds the marker and attaches the bean, which
 * onMarkerClick and getInfoWindow later read. hide releases the provider and clears the map.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.http.ApiRubbishUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.view.glide.transformations.CropCircleWithBorderTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.bean.PartnerBean
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.galbenia.activity.ui.map.MapAreaController

/**
 * 负责渲染合作组织地图模式
 */
class PartnerController @JvmOverloads constructor(
    context: Context,
    var fragment: RubbishMapFragment
) : MapAreaController(context),
    HandlerDelegate {

    /**
     * Set in show and released in hide, so it is null while hidden; every use is null-safe, so
     * late callbacks then post nothing.
     */
    private var handlerProvider: HandlerProvider? = null
    private var inflater: LayoutInflater? = null
    private var rootView: View? = null
    /**
     * Last tapped partner marker; onMapClick closes its info window. It is not cleared on map
     * taps.
     */
    private var selectedMarker: Marker? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Undoes onMarkerClick: hides the open window and re-enables movement with setMove(true), only
     * once some marker has been selected.
     */
    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        if (selectedMarker != null) {
            if (selectedMarker!!.isInfoWindowShown) {
                selectedMarker!!.hideInfoWindow()
            }
            setMove(true)
        }
    }

    /**
     * Inflates once and caches the view in rootView; the inflater argument is ignored.
     */
    override fun getView(inflater: LayoutInflater?): View {
        if (rootView != null) {
            return rootView!!
        }
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.partner_fragment, null)
        rootView = inflate
        return inflate
    }

    override fun onViewCreated(view: View?) {}

    override fun show(viewGroup: ViewGroup?) {
        super.show(viewGroup)
        // A new provider on each show, matched by release in hide; it must exist before
        // loadPartners so the success callback can post work.
        handlerProvider = HandlerProvider("work", this)
        loadPartners()
    }


    override fun onMarkerClick(marker: Marker?): Boolean {

        // Markers without a PartnerBean return false and get the map's default handling; a null
        // marker throws here.
        if (marker!!.`object` !is PartnerBean)
            return false

        setMove(false)
        selectedMarker = marker
        // Centres the camera on the tapped partner before opening its window.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.position))
        if (selectedMarker != null) {
            selectedMarker!!.showInfoWindow()
        }
        return true
    }

    /**
     * Builds a new window on each call from the bean stored on the marker. For area "X" the city
     * line reads "所在城市：X". Tapping details opens PartnerDetailsActivity with the bean id as
     * "ngoId".
     */
    override fun getInfoWindow(marker: Marker?): View {
        val partnerBean = marker!!.`object` as PartnerBean;
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.partner_info_window_layout, null)
        val tv_name = inflate.findViewById<TextView>(R.id.tv_name)
        val tv_address = inflate.findViewById<TextView>(R.id.tv_address)
        val tv_details = inflate.findViewById<TextView>(R.id.tv_details)
        tv_details.setOnClickListener {
            val intent = Intent(context, PartnerDetailsActivity::class.java);
            intent.putExtra("ngoId", partnerBean.id)
            context.startActivity(intent)
        }
        tv_name.setText(partnerBean.name)
        tv_address.setText(String.format("所在城市：%s", partnerBean.area))
        return inflate
    }

    fun loadPartners() {
        ApiRubbishUtils.loadPartnerMap(
            "",
            "0",
            object : BaseV2Api.INetCallback<List<PartnerBean>> {
                override fun onSuccess(msg: String?, data: List<PartnerBean>?) {
                    // Clears existing markers before re-adding, so repeated loads do not duplicate
                    // them; a null list leaves the map empty.
                    aMap.clear(true)
                    if (data != null) {
                        handlerProvider?.runOnWorkThread(Runnable {
                            addMarkers(data)
                        })
                    }
                }

                // Failures are ignored, so the map keeps whatever it showed.
                override fun onFailure(code: String?, msg: String?) {}
            })
    }

    override fun handleUIMessage(message: Message?) {
        super.handleUIMessage(message)
        if (message == null)
            return
        // The bundle holds the options under "marker_options". obj holds the bean, which becomes
        // the marker object that onMarkerClick checks.
        if (message.what == 0) {
            var data = message.data
            var options = data.getParcelable<MarkerOptions>("marker_options")
            aMap.addMarker(options).apply {
                `object` = message.obj
            }
        }
    }

    override fun hide() {
        super.hide()
        handlerProvider?.release()
        handlerProvider = null
        aMap.clear(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        handlerProvider = null
        rootView = null
        selectedMarker = null
    }

    /**
     * One Glide request per partner, so markers appear in load-completion order, not list order.
     */
    private fun addMarkers(partners: List<PartnerBean>) {
        for (bean in partners) {
            Glide.with(context)
                .asBitmap()
                .load(bean.logoImg)
                .apply(
                    RequestOptions.bitmapTransform(
                        CropCircleWithBorderTransformation(
                            0,
                            Color.rgb(255, 255, 255)
                        )
                    )
                ).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val iconView = this@PartnerController.inflater?.inflate(R.layout.partner_marker_layout, null)
                        val iv_view = iconView?.findViewById<ImageView>(R.id.iv_icon)
                        iv_view?.setImageBitmap(resource)
                        // Partners missing lat or lng get a null position. The anchor y of 1.1
                        // places the coordinate 10% of the icon height below its bottom edge, so
                        // the icon sits just above the point.
                        val markerOptions = MarkerOptions()
                            .position(
                                if (bean.lat != null && bean.lng != null)
                                    LatLng(bean.lat!!.toDouble(), bean.lng!!.toDouble()) else null
                            )
                            .icon(BitmapDescriptorFactory.fromView(iconView))
                            .title("point")
                            .snippet("point")
                            .anchor(0.5f, 1.1f)
                        val obtainMessage =
                            Message.obtain()
                        obtainMessage.what = 0
                        obtainMessage.obj = bean
                        val data = Bundle()
                        data.putParcelable("marker_options", markerOptions)
                        obtainMessage.data = data
                        // Dropped if hide already released the provider.
                        handlerProvider?.sendUIMessage(obtainMessage)
                    }

                    // Nothing to release, because the bitmap is used only once, in
                    // onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    companion object {
        const val LIMIT = 8
    }
}
