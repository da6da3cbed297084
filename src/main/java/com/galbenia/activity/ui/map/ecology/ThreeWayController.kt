/*
 * Draws one count marker per region under a parent region and, when a marker is tapped, loads that
 * region's zoning image as a ground overlay and its unit figures into the card. setSpace and
 * camera moves choose the parent id, and loadPoints fetches its children unless that parent was
 * the last one asked for. Every fetch goes through request, which drops the result once the layer
 * is hidden or the fragment is detached. hide removes markers and overlay and forgets the parent,
 * so the next showing reloads.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.bean.ThreeImg
import com.galbenia.activity.bean.ThreeInfo
import com.galbenia.activity.bean.ThreePoint
import com.galbenia.activity.databinding.IpeEcologyThreeWayLayoutBinding
import com.galbenia.activity.net.gson
import com.galbenia.activity.ui.map.MapAreaController
import org.json.JSONObject
import java.util.Locale

/**
 * 三线一单 layer of the ecology map: the number of control units by province (country view) or by
 * city (province view); a region shows its zoning image and its unit figures in the card.
 */
class ThreeWayController(context: Context, private val fragment: EcologyFragment) : MapAreaController(context) {

    /**
     * Inflated once by getView and reused; while it is null, showInfo does nothing.
     */
    private var binding: IpeEcologyThreeWayLayoutBinding? = null
    private val markers = mutableListOf<Marker>()
    private var overlay: GroundOverlay? = null
    /**
     * The parent id of the last points request, or null after hide so the next request always goes
     * out.
     */
    private var parentId: String? = null

    override fun getView(inflater: LayoutInflater?): View {
        binding?.let { return it.root }
        val b = IpeEcologyThreeWayLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        // The card stays hidden until showInfo has filled it.
        b.root.visibility = View.GONE
        binding = b
        rootView = b.root
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    override fun hide() {
        super.hide()
        clearMap()
        overlay?.remove()
        overlay = null
        parentId = null
    }

    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean) {
        super.setSpace(space, mapLevel, isQU)
        // At map level 3, or with no space, the top level "0" is loaded; otherwise the children of
        // the chosen space.
        loadPoints(if (mapLevel == 3 || space == null) "0" else space.id)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        super.onCameraChangeFinish(cameraPosition)
        if (isShowing && fragment.getZoomLevel(cameraPosition.zoom) == 3) loadPoints("0")
    }

    /** The regions under parentId ("0" the provinces) with their unit counts. */
    private fun loadPoints(parentId: String) {
        // The id is stored before the answer comes, so a failed request for the same parent is not
        // sent again until another parent has been asked for.
        if (parentId == this.parentId) return
        this.parentId = parentId
        // A response without an "L" array yields an empty list, which still clears the old
        // markers.
        request("Ecology_ThreeWay_Point", "parentid", parentId, { json -> JSONObject(json).optJSONArray("L")?.let { gson.fromJson(it.toString(), Array<ThreePoint>::class.java).toList() }.orEmpty() }) { points ->
            clearMap()
            points.forEach { addMarker(it) }
        }
    }

    private fun addMarker(point: ThreePoint) {
        val view = LayoutInflater.from(context).inflate(R.layout.map_custom_view_juhe, null)
        view.findViewById<TextView>(R.id.tv_juhe)?.text =
            Html.fromHtml("${point.spacename}<br><font color=#ffffff><b><big>${point.counts}</big></b></font>", Html.FROM_HTML_MODE_LEGACY)
        // The point is stored on the marker so onMarkerClick can read it back; a null marker is
        // not tracked.
        aMap.addMarker(MarkerOptions().position(LatLng(point.lat, point.lng)).icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 0.5f))?.let {
            it.`object` = point
            markers.add(it)
        }
    }

    override fun clearMap() {
        super.clearMap()
        markers.forEach { it.remove() }
        markers.clear()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val point = marker.`object` as? ThreePoint ?: return false
        request("Ecology_ThreeWay_Img", "spaceid", point.spaceid, { gson.fromJson(it, ThreeImg::class.java) }) { showImage(it) }
        request("Ecology_ThreeWay_Info", "spaceid", point.spaceid, { gson.fromJson(it, ThreeInfo::class.java) }) { showInfo(it) }
        // Only top-level points drill down: tapping one with parentid "0" replaces the province
        // markers with that province's cities, while tapping a city keeps the city markers.
        if (point.parentid == "0") loadPoints(point.spaceid)
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true
    }

    private fun showImage(img: ThreeImg) {
        val bounds = LatLngBounds(LatLng(img.lat1, img.lng1), LatLng(img.lat2, img.lng2))
        overlay?.remove()
        // Any earlier overlay is removed first, so only one zoning image is shown; the bitmap is
        // set when Glide delivers it.
        overlay = aMap.addGroundOverlay(GroundOverlayOptions().positionFromBounds(bounds).transparency(0.2f))
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        Glide.with(context).asBitmap().load(img.imgurl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap goes to whatever overlay is current on arrival; after hide the
                // overlay is null and the bitmap is dropped.
                overlay?.setImage(BitmapDescriptorFactory.fromBitmap(resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** The card: the region and its priority, key and general units (count and km²). */
    private fun showInfo(info: ThreeInfo) {
        val b = binding ?: return
        b.label.text = info.spacename
        // Each line is a count and an area; for example 3 units of 12.5 km² show as "3 / 12.50".
        b.value.text = String.format(
            Locale.getDefault(), "%d / %.2f\n%d / %.2f\n%d / %.2f\n%d / %.2f",
            info.firstcounts, info.firstareanum, info.pointcounts, info.pointareanum,
            info.comspacecounts, info.comspaceareanum, info.redlinecounts, info.redlineareanum
        )
        b.root.visibility = View.VISIBLE
    }

    /**
     * Sends one named request with a single extra parameter; there is no failure callback, so a
     * failed request leaves the map and card unchanged.
     */
    private fun <T> request(name: String, key: String, value: String, parse: (String) -> T, done: (T) -> Unit) {
        object : BaseV2Api<T>(name) {
            override fun getRequestParams(): LinkedHashMap<String, String> = super.getRequestParams().apply { put(key, value) }

            override fun parseData(data: String): T = parse(data)
        }.apply {
            callback = object : BaseV2Api.INetCallback<T> {
                override fun onSuccess(sign: String?, data: T) {
                    if (isShowing && fragment.isAttached) done(data)
                }
            }
        }.execute()
    }
}
