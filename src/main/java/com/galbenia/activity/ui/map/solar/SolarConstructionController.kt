/*
 * Shows a solar generation image for the quarter or the year as a ground overlay on the shared
 * map, and shows the figures for a tapped place in an info window. The image URLs are fetched once
 * in show and kept, and drawOverlay redraws from them whenever the model changes. A tap goes
 * through a reverse geocode to a figures request, and then to showInfo, which pins the result to
 * an invisible marker. getInfoWindow later builds the window from that marker. hide removes the
 * overlay and the marker but keeps the fetched URLs.
 */
package com.galbenia.activity.ui.map.solar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.bean.AnnualBean
import com.galbenia.activity.bean.OverlayBean
import com.galbenia.activity.bean.QuarterBean
import com.galbenia.activity.databinding.IpePhotovoltaicConstructionLayoutBinding
import com.galbenia.activity.databinding.IpeSolarAnnualInfoWindowLayoutBinding
import com.galbenia.activity.databinding.IpeSolarQuarterInfoWindowLayoutBinding
import com.galbenia.activity.http.ApiCpvUtils
import com.galbenia.activity.ui.map.MapAreaController

/**
 * Construction view of the solar layer: the generation image over China by quarter
 * ([ShowModel.QUARTER]) or over the world by year ([ShowModel.ANNUAL]); a tap on the map asks the
 * figures of that place and shows them in a window.
 */
class SolarConstructionController(context: Context, private val fragment: SolarFragment) : MapAreaController(context) {

    /**
     * QUARTER uses the China bounds and the quarter URL. ANNUAL uses the world bounds and the
     * annual URL.
     */
    enum class ShowModel { QUARTER, ANNUAL }

    /**
     * Only changeModel sets this. drawOverlay and the tap handler read it at the moment they run.
     */
    var showModel = ShowModel.QUARTER
        private set

    /**
     * Inflated once in getView. Every later call returns the same root, so the click listeners are
     * attached only once.
     */
    private var binding: IpePhotovoltaicConstructionLayoutBinding? = null
    /**
     * Holds both image URLs. It is fetched on the first show and stays through hide, so showing
     * again needs no new request.
     */
    private var overlay: OverlayBean? = null
    /**
     * The single image currently on the map. Each draw replaces it, and hide removes it.
     */
    private var groundOverlay: GroundOverlay? = null
    /**
     * An invisible marker whose object is the bean for the open window.
     */
    private var infoMarker: Marker? = null

    fun currentShowModel() = showModel

    override fun getView(inflater: LayoutInflater?): View {
        // Reusing the binding keeps one view and one set of listeners across repeated show calls.
        binding?.let { return it.root }
        val b = IpePhotovoltaicConstructionLayoutBinding.inflate(inflater ?: LayoutInflater.from(context), null, false)
        b.textView2.setOnClickListener { changeModel(ShowModel.QUARTER) }
        b.textView3.setOnClickListener { changeModel(ShowModel.ANNUAL) }
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    override fun show(parent: ViewGroup?) {
        super.show(parent)
        // The fetch runs only while no URLs are held. The callback draws only if the view is still
        // showing, because the user may hide it before the answer arrives.
        if (overlay == null) {
            ApiCpvUtils.MapPower_BaseImg_V1(object : BaseV2Api.INetCallback<OverlayBean> {
                override fun onSuccess(sign: String?, data: OverlayBean?) {
                    overlay = data
                    if (isShowing) drawOverlay()
                }
            })
        } else {
            drawOverlay()
        }
    }

    private fun changeModel(model: ShowModel) {
        // Tapping the tab that is already active does nothing, which avoids a redundant overlay
        // and a reload.
        if (model == showModel) return
        showModel = model
        // The open window belongs to the other model's data, so it is taken down before the
        // redraw.
        infoMarker?.remove()
        drawOverlay()
    }

    /** The quarter image covers China, the annual one the world. */
    private fun drawOverlay() {
        // Before the URLs arrive nothing is drawn. The callback in show calls this again once they
        // are held.
        val data = overlay ?: return
        binding?.textView2?.isSelected = showModel == ShowModel.QUARTER
        binding?.textView3?.isSelected = showModel == ShowModel.ANNUAL
        // Removing the previous image first keeps exactly one overlay on the map.
        groundOverlay?.remove()
        val bounds = if (showModel == ShowModel.QUARTER) CHINA else WORLD
        // The overlay is placed with its bounds and 0.2 transparency right away, while its bitmap
        // is still loading.
        val current = aMap.addGroundOverlay(GroundOverlayOptions().positionFromBounds(bounds).transparency(0.2f))
        groundOverlay = current
        val url = if (showModel == ShowModel.QUARTER) data.quarterUrl else data.annualUrl
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // This identity check drops a bitmap that arrives late. For example, if the user
                // switches from quarter to annual before the quarter image loads, groundOverlay
                // now points to the annual overlay and the quarter bitmap is ignored.
                if (groundOverlay === current) current.setImage(BitmapDescriptorFactory.fromBitmap(resource))
            }

            // No placeholder is shown, so there is nothing to clear.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Looks up where the tap is, then asks that place's figures. */
    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        latLng ?: return
        val search = GeocodeSearch(context)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: com.amap.api.services.geocoder.RegeocodeResult?, code: Int) {
                // A failed geocode gives no address, and then no request is made.
                val address = result?.regeocodeAddress ?: return
                // The model is read when the geocode answers, so a switch made during the lookup
                // decides which figures are asked for.
                if (showModel == ShowModel.QUARTER) {
                    // Quarter figures are requested by city and province. The other two arguments
                    // are empty strings.
                    ApiCpvUtils.MapPower_Tagets_JiDuLeiJi_InfoWindow_V1(address.city.orEmpty(), address.province.orEmpty(), "", "",
                        object : BaseV2Api.INetCallback<QuarterBean> {
                            override fun onSuccess(sign: String?, data: QuarterBean?) {
                                data?.let { showInfo(latLng, it) }
                            }
                        })
                } else {
                    // Annual figures are requested by country plus the exact coordinates of the
                    // tap.
                    ApiCpvUtils.MapPower_Tagets_NianDuFaDianLiang_InfoWindow_V1("", "", address.country.orEmpty(),
                        latLng.latitude, latLng.longitude, object : BaseV2Api.INetCallback<AnnualBean> {
                            override fun onSuccess(sign: String?, data: AnnualBean?) {
                                data?.let { showInfo(latLng, it) }
                            }
                        })
                }
            }

            override fun onGeocodeSearched(result: com.amap.api.services.geocoder.GeocodeResult?, code: Int) {}
        })
        // The query searches within 1000 metres of the tap using AMap coordinates. The answer
        // comes back asynchronously through the listener above.
        search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 1000f, GeocodeSearch.AMAP))
    }

    private fun showInfo(latLng: LatLng, data: Any) {
        // Figures that arrive after the view is hidden or the fragment is detached are dropped.
        if (!isShowing || !fragment.isAttached) return
        infoMarker?.remove()
        // The marker's alpha is 0 so only its window is visible. Its object carries the bean that
        // getInfoWindow reads.
        infoMarker = aMap.addMarker(MarkerOptions().position(latLng).alpha(0f)).apply {
            `object` = data
            showInfoWindow()
        }
    }

    /**
     * The layout is chosen by the type of the marker's object. Any other marker gets null.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        val inflater = LayoutInflater.from(context)
        return when (val data = marker?.`object`) {
            is QuarterBean -> IpeSolarQuarterInfoWindowLayoutBinding.inflate(inflater, null, false).apply {
                text1.text = data.name
                // Value and unit are joined with no separator, for example "12" and "kWh" become
                // "12kWh".
                text2.text = data.value + data.unit
                text3.text = data.des
            }.root

            is AnnualBean -> IpeSolarAnnualInfoWindowLayoutBinding.inflate(inflater, null, false).apply {
                text1.text = data.countryName
                // The numeric value is turned into text and then the unit is appended.
                text2.text = data.value.toString() + data.unit
                text3.text = data.info
            }.root

            else -> null
        }
    }

    /**
     * Removes the image and the window but keeps the fetched URLs and the current model, so the
     * next show redraws the same view.
     */
    override fun hide() {
        super.hide()
        groundOverlay?.remove()
        groundOverlay = null
        infoMarker?.remove()
        infoMarker = null
    }

    companion object {
        /**
         * The southwest and northeast corners of the box the quarter image is stretched over.
         */
        private val CHINA = LatLngBounds(LatLng(10.289688560000005, 73.36194508), LatLng(58.2061676, 135.19842412))
        private val WORLD = LatLngBounds(LatLng(-85.0, -179.9), LatLng(85.0, 179.9))
    }
}
