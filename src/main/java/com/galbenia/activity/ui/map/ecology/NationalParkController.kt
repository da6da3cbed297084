/*
 * Draws the national park layer. The first show fetches the park data and keeps it, and every
 * later show reuses it. draw clears the map, lays the outline image over the China box and adds a
 * marker per park as each icon arrives. Each marker carries its ParkPoint, which onMarkerClick and
 * getInfoWindow read. hide clears the overlay and markers through clearMap.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.bean.Park
import com.galbenia.activity.bean.ParkPoint
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeEcologyNationalParkLayoutBinding
import com.galbenia.activity.databinding.IpeParkInfowindowLayoutBinding
import com.galbenia.activity.ui.map.MapAreaController

/**
 * 国家公园 layer of the ecology map: the parks' outline image over China and a marker per park; a
 * marker shows the park's window, and the window opens the park's page.
 */
class NationalParkController(context: Context, private val fragment: EcologyFragment) : MapAreaController(context) {

    private var binding: IpeEcologyNationalParkLayoutBinding? = null
    /**
     * Kept after the first success; a null result leaves it null, so the next show asks again.
     */
    private var park: Park? = null
    private var overlay: GroundOverlay? = null
    /**
     * Holds only the markers this layer added, so clearMap removes exactly these.
     */
    private val markers = mutableListOf<Marker>()

    override fun getView(inflater: LayoutInflater?): View {
        binding?.let { return it.root }
        val b = IpeEcologyNationalParkLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        binding = b
        rootView = b.root
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    override fun show(parent: ViewGroup?) {
        super.show(parent)
        // A cached park is drawn at once; otherwise the request runs, since draw's Unit result is
        // never null.
        park?.let { draw(it) } ?: object : BaseV2Api<Park>("Ecology_NationalPark") {
            override fun parseData(data: String): Park = gson.fromJson(data, Park::class.java)
        }.apply {
            callback = object : BaseV2Api.INetCallback<Park> {
                override fun onSuccess(sign: String?, data: Park?) {
                    park = data
                    // The response may arrive after hide or detach, so it draws only while both
                    // still hold.
                    if (data != null && isShowing && fragment.isAttached) draw(data)
                }
            }
        }.execute()
    }

    override fun hide() {
        super.hide()
        clearMap()
    }

    private fun draw(park: Park) {
        // Clearing first keeps a redraw from stacking a second overlay and duplicate markers.
        clearMap()
        overlay = aMap.addGroundOverlay(GroundOverlayOptions().positionFromBounds(EcotopeController.CHINA).transparency(0.1f))
        // The image goes to whatever overlay is current when it arrives, and to none after hide.
        load(park.mapUrl) { overlay?.setImage(BitmapDescriptorFactory.fromBitmap(it)) }
        // Each park waits for its own icon, so markers appear in the order the icons load.
        park.data.forEach { point ->
            load(point.IconUrl) { bitmap ->
                if (!isShowing) return@load
                val view = LayoutInflater.from(context).inflate(R.layout.marker_point, null)
                view.findViewById<ImageView>(R.id.img_point)?.setImageBitmap(BitmapUtils.toMarkerBitmap(bitmap))
                // Anchor y 1.1 sets the icon a little above the park's position.
                aMap.addMarker(MarkerOptions().position(LatLng(point.lat, point.lng)).icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 1.1f))?.let {
                    it.`object` = point
                    markers.add(it)
                }
            }
        }
    }

    /**
     * Only success is handled; a failed load calls nothing.
     */
    private fun load(url: String, done: (Bitmap) -> Unit) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = done(resource)

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun clearMap() {
        super.clearMap()
        overlay?.remove()
        overlay = null
        markers.forEach { it.remove() }
        markers.clear()
    }

    /** The first tap shows the park's window, a tap while it shows opens the park's page. */
    override fun onMarkerClick(marker: Marker): Boolean {
        val point = marker.`object` as? ParkPoint ?: return false
        // The first tap only opens the window, and the tap is reported as handled.
        if (!marker.isInfoWindowShown) {
            marker.showInfoWindow()
            return true
        }
        // The page address is formatted from the park URL with the point's id, then its data type
        // id; the park's name is the title.
        context.startActivity(Intent(context, BrowserActivity::class.java)
            .putExtra("browser_url", String.format(WebUrl.getPARK(), point.id, point.dataTypeId))
            .putExtra("browser_title", point.name))
        return true
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Markers without a ParkPoint get no custom window. Each call builds a new window, and its
        // image fills in as it loads.
        val point = marker.`object` as? ParkPoint ?: return null
        val window = IpeParkInfowindowLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        window.titleText.text = point.name
        window.subtitleText.text = point.typeName
        window.detailText.text = point.province
        ImageLoadManager.getInstance().displayImage(context, point.IconUrl1, window.imageView)
        return window.root
    }
}
