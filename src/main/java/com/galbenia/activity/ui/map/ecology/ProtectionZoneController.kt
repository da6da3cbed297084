/*
 * Draws the protected area layer. getView wires the species filter to the protection species and
 * reloads on each pick. show clears the filter's flags and routes the fragment's type taps to the
 * filter sheet. setSpace and camera moves call load with a level, and load picks the province
 * count request or the point request; a success replaces every marker. A count tap zooms in, which
 * reloads at the new level, and a point tap opens its details. hide removes the markers and drops
 * the filter.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.bean.WetClusterBean
import com.bm.pollutionmap.bean.WetlandBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiWetlindUtils
import com.galbenia.activity.R
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeEcologyProtectionLayoutBinding
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.ZoomLevelRound

/**
 * 自然保护区 layer of the ecology map: protected areas counted by province in the country view,
 * and as points in the visible region nearer in; a point opens its details. The species filter
 * narrows the points to the areas that hold the picked species.
 */
class ProtectionZoneController(context: Context, private val fragment: EcologyFragment) : MapAreaController(context) {

    private var binding: IpeEcologyProtectionLayoutBinding? = null
    private val markers = mutableListOf<Marker>()
    /**
     * The level of the last load, reused when the filter changes.
     */
    private var level = 0
    /**
     * Set from the last space; it is "0" until one arrives, and a null space keeps the old one.
     */
    private var areaId = "0"
    /**
     * Id of the species picked in the filter, "0" when none; it is sent with the point request.
     */
    private var typeId = "0"

    /** The zone type chosen in the filter, "0" when none. */
    fun selectedZoneId(): String = typeId

    override fun getView(inflater: LayoutInflater?): View {
        binding?.let { return it.root }
        val b = IpeEcologyProtectionLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        // Starts the filter's species request as soon as the layout exists.
        b.bottomPopView.setTypeId(PROTECT_TYPE_ID)
        b.bottomPopView.setOnUpdateMapListener { species ->
            typeId = species?.id ?: "0"
            load(level)
        }
        // Opens the sheet on the type last set, which is animals until the fragment sets one.
        b.actionIcon.setOnClickListener { b.bottomPopView.showPopupView() }
        b.iconView.setOnClickListener {
            context.startActivity(Intent(context, BrowserActivity::class.java)
                .putExtra("browser_url", WebUrl.getWET_DES_URL())
                .putExtra("browser_title", getString(R.string.protected_area_type)))
        }
        binding = b
        rootView = b.root
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    override fun show(parent: ViewGroup?) {
        super.show(parent)
        // The flags and chip are cleared here, and hide has already set typeId back to "0", so the
        // filter and the loads agree.
        binding?.bottomPopView?.cancelAllSelect()
        // Replaces the fragment's type listener on each show, so type taps reach this layer's
        // sheet.
        fragment.setTypeListener { type ->
            binding?.bottomPopView?.setType(type)
            binding?.bottomPopView?.showPopupView()
        }
    }

    override fun hide() {
        super.hide()
        clearMap()
        typeId = "0"
    }

    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean) {
        super.setSpace(space, mapLevel, isQU)
        space?.let { areaId = it.id }
        load(mapLevel)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        super.onCameraChangeFinish(cameraPosition)
        // Loads only while showing; the fragment turns the zoom into a level.
        if (isShowing) load(fragment.getZoomLevel(cameraPosition.zoom))
    }

    /** Level 3 (country) shows the province counts; 2 and 1 the points in view. */
    private fun load(level: Int) {
        this.level = level
        // Progress shows before the request and hides once it ends; a success clears every marker
        // before adding the new ones.
        val response = object : WetlndMapResponse() {
            override fun beforeRequest() = fragment.showProgress()

            override fun onSuccess(list: List<WetBaseBean<*>>) {
                clearMap()
                // The points come as the wetland beans themselves, so they are read untyped.
                (list as List<*>).forEach { addMarker(it) }
            }

            override fun onCompleted() = fragment.dismissProgress()
        }
        // Counts by province only at level 3 with no pick. With a pick, level 3 asks for the
        // matching points in view with area "0"; levels 2 and 1 ask in the last area.
        if (level == 3 && typeId == "0") {
            ApiWetlindUtils.getWetlandCluster(0, PROTECT_TYPE, response)
        } else {
            val bounds = aMap.projection.visibleRegion.latLngBounds
            ApiWetlindUtils.getWetlandMap(AppConfig.userId, if (level == 3) "0" else areaId, "0", 0, PROTECT_TYPE,
                bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude, typeId, response)
        }
    }

    private fun addMarker(item: Any?) {
        val inflater = LayoutInflater.from(context)
        // Only province counts and wetland points become markers; anything else is skipped.
        val options = when (item) {
            is WetClusterBean -> {
                val view = inflater.inflate(R.layout.map_custom_view_juhe, null)
                // The label puts the province name over its count in large bold white.
                view.findViewById<TextView>(R.id.tv_juhe)?.text =
                    Html.fromHtml("${item.provinceName}<br><font color=#ffffff><b><big>${item.count}</big></b></font>", Html.FROM_HTML_MODE_LEGACY)
                MarkerOptions().position(LatLng(item.latitude, item.longitude)).icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 0.5f)
            }

            is WetlandBean -> {
                val view = inflater.inflate(R.layout.map_wet_icon_marker, null)
                // The icon is found by name from iconType, e.g. type 3 looks for icon_wetland_3;
                // if none exists (0), the layout's own image stays.
                val icon = getResources().getIdentifier("icon_wetland_${item.iconType}", "drawable", context.packageName)
                if (icon != 0) view.findViewById<ImageView>(R.id.img_wet_icon)?.setImageResource(icon)
                view.findViewById<View>(R.id.img_land_owner)?.visibility = View.GONE
                MarkerOptions().position(LatLng(item.lat, item.lng)).icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 1.1f)
            }

            else -> return
        }
        // The marker keeps its bean for onMarkerClick.
        aMap.addMarker(options)?.let {
            it.`object` = item
            markers.add(it)
        }
    }

    override fun clearMap() {
        super.clearMap()
        markers.forEach { it.remove() }
        markers.clear()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A count marker zooms to province level around it, and the camera change then reloads. A
        // point marker opens its details with an empty title. Other markers are left unhandled.
        when (val item = marker.`object`) {
            is WetClusterBean -> aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, ZoomLevelRound.PROVINCE.zoom))
            is WetlandBean -> context.startActivity(Intent(context, ProtectionZoneDetailsActivity::class.java)
                .putExtra("title", "")
                .putExtra("wetlandId", item.id)
                .putExtra("type", item.type))
            else -> return false
        }
        return true
    }

    private companion object {
        /** The areas of the protection layer among the wetland map's protect types (126 are the wetlands). */
        const val PROTECT_TYPE = 1
        /**
         * The layer type handed to the species filter's request.
         */
        const val PROTECT_TYPE_ID = 1
    }
}
