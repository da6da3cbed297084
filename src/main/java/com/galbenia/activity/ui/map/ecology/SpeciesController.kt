/*
 * Draws the species photo layer. setSpace, camera moves and search all reach load. It asks for
 * province groups at level 3 without a search, and for single photos otherwise. Each success
 * clears the map and adds one marker per photo as its image loads. A marker tap centers the map
 * and fetches the observation into the card, and a card tap opens the full report. clearMap bumps
 * generation, so images of a cleared result never become markers.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.bean.WetBobaoBean
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.bean.SpeciesPointBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeEcologySpeciesLayoutBinding
import com.galbenia.activity.http.ApiEcologyUtils

/**
 * 物种 layer of the ecology map: the species photos people sent, gathered by province in the
 * country view and one by one in the visible region nearer in (or all matches of a search); a photo
 * shows its observation in the card, and the card opens the whole observation.
 */
class SpeciesController(context: Context, private val fragment: EcologyFragment) : com.galbenia.activity.ui.map.MapAreaController(context) {

    private var binding: IpeEcologySpeciesLayoutBinding? = null
    private val markers = mutableListOf<Marker>()
    /**
     * Level of the last load, reused by search.
     */
    private var level = 0
    private var areaId = "0"
    /**
     * Non-empty means search mode: camera moves don't reload, and the area and bounds are sent as
     * zeros.
     */
    private var keyword = ""
    /**
     * The observation in the card; its id is what a card tap opens.
     */
    private var shown: WetBobaoBean? = null
    /**
     * Bumped by clearMap; image loads compare it with the value they started under.
     */
    private var generation = 0

    override fun getView(inflater: LayoutInflater?): View {
        binding?.let { return it.root }
        val b = IpeEcologySpeciesLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        // Hidden until a marker's observation arrives.
        b.root.visibility = View.GONE
        b.root.setOnClickListener {
            // The report takes the id as an Int; an id that is null or not a number opens nothing.
            shown?.id?.toIntOrNull()?.let { id -> context.startActivity(Intent(context, ObserveReportActivity::class.java).putExtra("guijiid", id)) }
        }
        binding = b
        rootView = b.root
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    override fun hide() {
        super.hide()
        clearMap()
    }

    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean) {
        super.setSpace(space, mapLevel, isQU)
        space?.let { areaId = it.id }
        load(mapLevel)
    }

    /** A search shows every photo matching the key, wherever it is; an empty key ends the search. */
    fun search(keyword: String?, isSearch: Boolean) {
        // Ending a search clears the key whatever is passed.
        this.keyword = if (isSearch) keyword.orEmpty() else ""
        load(level)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        super.onCameraChangeFinish(cameraPosition)
        // In search mode the results stay put as the map moves.
        if (isShowing && keyword.isEmpty()) load(fragment.getZoomLevel(cameraPosition.zoom))
    }

    private fun load(level: Int) {
        this.level = level
        val callback = object : BaseV2Api.INetCallback<List<SpeciesPointBean>> {
            override fun onSuccess(sign: String?, data: List<SpeciesPointBean>?) {
                // Clears the old markers and bumps generation, so images still loading for the
                // previous result are dropped.
                clearMap()
                data?.forEach { addMarker(it) }
            }
        }
        if (level == 3 && keyword.isEmpty()) {
            // Level 3 without a search asks for province groups with every filter "0".
            ApiEcologyUtils.Wet_GuiJi_Map_Juhe(AppConfig.userId, "0", "0", "0", callback)
        } else {
            val bounds = aMap.projection.visibleRegion.latLngBounds
            // A search covers every area and the whole map: area "0" and all four bounds 0.0.
            val all = keyword.isNotEmpty()
            ApiEcologyUtils.Wet_GuiJi_Map_V1(keyword, AppConfig.userId, "0", if (all) "0" else areaId, "0", "0", "0", "0",
                if (all) 0.0 else bounds.southwest.latitude, if (all) 0.0 else bounds.southwest.longitude,
                if (all) 0.0 else bounds.northeast.latitude, if (all) 0.0 else bounds.northeast.longitude, callback)
        }
    }

    private fun addMarker(point: SpeciesPointBean) {
        val gen = generation
        Glide.with(context).asBitmap().load(point.imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Dropped after hide or a newer clear: an image started under generation 2 that
                // arrives after a clear moved it to 3 adds nothing.
                if (!isShowing || gen != generation) return
                val view = LayoutInflater.from(context).inflate(R.layout.marker_point, null)
                view.findViewById<ImageView>(R.id.img_point)?.setImageBitmap(BitmapUtils.toMarkerBitmap(resource))
                aMap.addMarker(MarkerOptions().position(LatLng(point.lat, point.lng)).icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 1.1f))?.let {
                    it.`object` = point
                    markers.add(it)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun clearMap() {
        super.clearMap()
        // Bumped first, so loads in flight are stale before the markers go.
        generation++
        markers.forEach { it.remove() }
        markers.clear()
        // The card leaves with the markers it described.
        binding?.root?.visibility = View.GONE
    }

    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        // The card hides but shown stays until the next observation replaces it.
        binding?.root?.visibility = View.GONE
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Only species markers are handled here.
        val point = marker.`object` as? SpeciesPointBean ?: return false
        // Centers the marker and keeps the zoom.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.position))
        ApiMapUtils.getWetBobaoDetail(point.id, object : WetBaoResponse() {
            override fun onSuccess(bean: WetBobaoBean) {
                // A response that arrives after the layout is gone is ignored.
                val b = binding ?: return
                shown = bean
                ImageLoadManager.getInstance().displayImage(context, bean.imageUrl, b.image, 6)
                b.icon.setImageResource(if (point.isUser) R.drawable.ic_wet_wo else R.drawable.ic_common_observe)
                // Falls back to the sender's name when the species name is null.
                b.name.text = bean.speciesName ?: bean.userName
                b.description.text = bean.content
                b.root.visibility = View.VISIBLE
            }
        })
        return true
    }
}
