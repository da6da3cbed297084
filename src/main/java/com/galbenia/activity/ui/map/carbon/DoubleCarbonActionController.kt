/*
 * Shows the double-carbon index as cylinder markers, one per area, at the level held in typeid.
 * show syncs the tab and loads, and a tab switch clears the map and reloads. Each answer is
 * checked against the current level and then turned into markers on a worker thread, which stops
 * if the level changes. A marker tap opens an info window that requests the area's detail, and
 * hide or onDestroy clears the map.
 */
package com.galbenia.activity.ui.map.carbon

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.CylinderBean
import com.bm.pollutionmap.bean.DoubleCarbonBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.segment.OnTabSelectListener
import com.bm.pollutionmap.view.segment.SegmentTabLayout
import com.galbenia.activity.R
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.ui.map.MapAreaController
import com.mibelix.amap.utils.ThreadUtil
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer

/**
 * Progress layer of the carbon map: one cylinder per province ([typeid] "0") or city ("1") for
 * the double-carbon index, its height growing with the value, and a detail window on tap.
 */
class DoubleCarbonActionController(context: Context, private val fragment: CarbonFragment) :
    MapAreaController(context), View.OnClickListener {

    /**
     * Built once and reused, so every getView call returns the same panel.
     */
    private var mRootView: View? = null
    private var segmentTabLayout: SegmentTabLayout? = null
    private var currentMarker: Marker? = null

    /**
     * Read on the worker thread that adds markers and in network answers, and changed on the main
     * thread by the tab.
     */
    @Volatile
    var typeid: String? = "0"

    override fun getView(inflater: LayoutInflater?): View {
        mRootView?.let { return it }
        val root = LayoutInflater.from(context).inflate(R.layout.ipe_double_carbon_layout, null)
        ViewCompat.requireViewById<View>(root, R.id.ibtn_description).setOnClickListener(this)
        val segment = ViewCompat.requireViewById<SegmentTabLayout>(root, R.id.segment)
        // Tab order matches typeid: position 0 is province and position 1 is city.
        segment.setTabData(arrayOf(context.getString(R.string.province), context.getString(R.string.shi)))
        segment.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Province and city cylinders never share the map: the level changes first, so
                // markers of the old level still being added are cleared or take themselves off.
                typeid = if (position == 0) "0" else "1"
                // clear(true) removes the markers but keeps the location layer.
                aMap.clear(true)
                // Closes any detail window left open from the old level.
                currentMarker?.takeIf { it.isInfoWindowShown }?.hideInfoWindow()
                loadData()
            }

            override fun onTabReselect(position: Int) {}
        })
        segmentTabLayout = segment
        mRootView = root
        return root
    }

    override fun onViewCreated(rootView: View?) {}

    override fun show(parent: ViewGroup?) {
        super.show(parent)
        // Reopening the layer keeps the level chosen last time.
        segmentTabLayout?.setCurrentTab(if (typeid == "1") 1 else 0)
        loadData()
    }

    private fun loadData() {
        // The level is fixed for each request and compared again when the answer comes.
        val level = typeid ?: "0"
        ApiCarbonUtils.GetDaFeng_Index(level, object : BaseV2Api.INetCallback<List<CylinderBean>> {
            override fun onSuccess(from: String?, data: List<CylinderBean>?) {
                // Example: if province is asked for and the city tab is chosen before the answer,
                // level "0" differs from typeid "1" and the answer is dropped; so is an answer
                // that arrives after the fragment has detached.
                if (data == null || !fragment.isAttached || level != (typeid ?: "0")) return
                // The views for every cylinder are inflated and turned into icons off the main
                // thread.
                ThreadUtil.getInstance().execute { addMarkers(data, level) }
                // City level recentres on the stored local city.
                if (level == "1") {
                    // Without a stored local city the camera stays where it is.
                    PreferenceUtil.getLocalCity(context)?.let {
                        aMap.moveCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder().target(LatLng(it.latitude, it.longitude)).zoom(7.5f).build()
                            )
                        )
                    }
                }
            }
        })
    }

    private fun addMarkers(data: List<CylinderBean>, level: String) {
        val inflater = LayoutInflater.from(context)
        for (bean in data) {
            val view = inflater.inflate(R.layout.ipe_carbon_cylinder_layout, null)
            val imageView = ViewCompat.requireViewById<ImageView>(view, R.id.img_cylinder)
            // Height: half the value in pixels on a 20dp base, so a zero value still shows a stub.
            val params = imageView.layoutParams as LinearLayout.LayoutParams
            // Example: a value of 100, with 20dp as 60 px, gives 50 + 60 = 110 px; the float sum
            // is truncated.
            params.height = (bean.value / 2.0f + DensityUtil.dip2px(20.0f)).toInt()
            imageView.layoutParams = params
            ViewCompat.requireViewById<TextView>(view, R.id.tv_bubble).text = bean.area
            // An unknown type keeps the layout's own background.
            cylinderIcon(bean.type)?.let { imageView.setBackgroundResource(it) }
            // Anchored at the bottom centre, so the cylinder's base stands on the area's point.
            val options = MarkerOptions().position(LatLng(bean.lat, bean.lng)).title(bean.area)
                .icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 1.0f)
            val marker = aMap.addMarker(options)
            // getInfoWindow reads the bean back from here.
            marker.`object` = bean
            // Markers added before a switch went with aMap.clear in onTabSelect, so only the one
            // just added is left to remove, and the loop then stops.
            if (level != (typeid ?: "0")) {
                marker.remove()
                return
            }
        }
    }

    private fun cylinderIcon(type: String?) = when (type) {
        "vanguard" -> R.mipmap.icon_cylinder_green
        "leading" -> R.mipmap.icon_cylinder_blue
        "flat" -> R.mipmap.icon_cylinder_yellow
        "potential" -> R.mipmap.icon_cylinder_orange
        "following" -> R.mipmap.icon_cylinder_red
        "chasing" -> R.mipmap.icon_cylinder_purple
        else -> null
    }

    /**
     * Colour of the index name in the detail window; null leaves the layout's colour.
     */
    private fun typeColor(type: String?) = when (type) {
        "vanguard" -> R.color.carbon_green
        "leading" -> R.color.carbon_blue
        "flat" -> R.color.carbon_yellow
        "potential" -> R.color.carbon_orange
        "following" -> R.color.carbon_red
        "chasing" -> R.color.carbon_purple
        else -> null
    }

    override fun hide() {
        super.hide()
        // Takes every marker off the map along with the panel.
        aMap.clear(true)
    }

    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        currentMarker?.takeIf { it.isInfoWindowShown }?.hideInfoWindow()
    }

    /**
     * Remembered so that a map tap or a tab switch can close its window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        currentMarker = marker
        if (marker.isInfoWindowShown) marker.hideInfoWindow()
        marker.showInfoWindow()
        // Centres on the marker at the current zoom, and returning true keeps the map's own
        // marker-click handling from running.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.position))
        return true
    }

    /** Filled in when the detail answer arrives; "more" opens the climate detail page. */
    override fun getInfoWindow(marker: Marker): View {
        // Markers this controller adds all carry a CylinderBean, set in addMarkers.
        val bean = marker.`object` as CylinderBean
        // The title and the detail request use the level current when the window is built.
        val level = typeid ?: "0"
        val window = LayoutInflater.from(context).inflate(R.layout.ipe_carbon_cylinder_window_layout, null)
        val tvArea = ViewCompat.requireViewById<TextView>(window, R.id.tv_area)
        val tvIndexName = ViewCompat.requireViewById<TextView>(window, R.id.tv_status)
        ViewCompat.requireViewById<TextView>(window, R.id.tv_title)
            .setText(if (level == "0") R.string.peak_carbon else R.string.city_peak_carbon)
        var detailUrl = ""
        // One detail request runs each time a window is built, and its answer fills the name, the
        // index name and the link.
        ApiCarbonUtils.GetDaFeng_Index_Detail(bean.area, level, object : BaseV2Api.INetCallback<DoubleCarbonBean> {
            override fun onSuccess(from: String?, data: DoubleCarbonBean?) {
                data ?: return
                tvArea.text = data.spacename
                tvIndexName.text = data.indexName
                typeColor(data.type)?.let { tvIndexName.setTextColor(ContextCompat.getColor(context, it)) }
                // Example: tid 12 at city level gives the detail base followed by id=12&typeid=1.
                detailUrl = WebUrl.getCARBON_DETAIL() + "id=" + data.tid + "&typeid=" + level
            }
        })
        // The link is read at tap time, so it holds whatever the answer has set by then.
        ViewCompat.requireViewById<View>(window, R.id.tv_more).setOnClickListener {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra("browser_url", detailUrl)
            context.startActivity(intent)
        }
        return window
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ibtn_description) {
            // Only the panel's description button gets this listener, so mRootView is set by then.
            // The legend pops out to the left of view_tag, vertically centred.
            AnyLayer.popup(ViewCompat.requireViewById<View>(mRootView!!, R.id.view_tag))
                .align(PopupLayer.Align.Direction.HORIZONTAL, PopupLayer.Align.Horizontal.TO_LEFT, PopupLayer.Align.Vertical.CENTER, true)
                .contentView(R.layout.ipe_carbon_legend_layout)
                .animStyle(DialogLayer.AnimStyle.RIGHT)
                .onInitialize { layer ->
                    layer.getView<AppCompatImageView>(R.id.img_legend)?.setImageResource(R.mipmap.icon_double_carbon)
                }
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the markers and detaches the panel when the layer is destroyed.
        hide()
    }
}
