/*
 * The water map's appraise mode. setWaterMode fetches the image URL for the chosen water kind, and
 * showImage lays it over China. A tap is reverse geocoded to a city name, the name is matched
 * against App's city list, and that city's index, grade and rank for the current kind fill a panel
 * that stays hidden until the first answer arrives.
 */
package com.galbenia.activity.ui.map.water

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bm.pollutionmap.http.ApiWaterUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeWaterAppraiseLayoutBinding
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.ecology.EcotopeController

/**
 * 测评 mode of the water map: the long-term water quality image of the chosen water kind over
 * China; a tap shows the tapped city's index, grade and rank.
 */
class AppraiseController(context: Context, private val fragment: WaterMapFragment) : MapAreaController(context) {

    /**
     * Inflated once and reused by getView.
     */
    private var binding: IpeWaterAppraiseLayoutBinding? = null
    /**
     * The current water kind. It is read when a city request is sent.
     */
    private var waterMode = WaterMapFragment.ZONGHE
    /**
     * The single image on the map. It is replaced on each load and removed on hide.
     */
    private var overlay: GroundOverlay? = null

    override fun getView(inflater: LayoutInflater?): View {
        binding?.let { return it.root }
        val b = IpeWaterAppraiseLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        // The city panel stays hidden until a city answer fills it.
        b.layout.visibility = View.GONE
        binding = b
        // Sets the base class's root view to this layout.
        rootView = b.root
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    /** The legend of the mode: 0 overall, 1 ground water, 2 surface water, 3 drinking sources. */
    fun getSampleType(): Int = when (waterMode) {
        WaterMapFragment.UNDER_WATHER -> 1
        WaterMapFragment.SURFACE_WATHER -> 2
        WaterMapFragment.DRINKING_WATER -> 3
        else -> 0
    }

    /**
     * Returns the same value as getSampleType.
     */
    fun selectedType(): Int = getSampleType()

    /** ZONGHE (overall) or one of the water kinds; loads that kind's image. */
    fun setWaterMode(mode: Int) {
        waterMode = mode
        // The panel shows the previous kind's figures, so it is hidden until a new tap.
        binding?.layout?.visibility = View.GONE
        ApiWaterUtils.getGetWater_Long_Img(mode, object : BaseApi.INetCallback<String> {
            override fun onSuccess(sign: String?, url: String?) {
                // Answers that arrive after the view is hidden or the fragment is detached are
                // ignored.
                if (isShowing && fragment.isAttached && url != null) showImage(url)
            }
        })
    }

    private fun showImage(url: String) {
        overlay?.remove()
        // Uses the same China bounds as the ecology layer, with anchor (1, 1) and 0.2
        // transparency.
        overlay = aMap.addGroundOverlay(GroundOverlayOptions().anchor(1f, 1f).transparency(0.2f).positionFromBounds(EcotopeController.CHINA))
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap goes onto whichever overlay is current when it loads.
                overlay?.setImage(BitmapDescriptorFactory.fromBitmap(resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun hide() {
        super.hide()
        overlay?.remove()
        // waterMode survives hide, so the next setWaterMode call decides what appears.
        overlay = null
    }

    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        latLng ?: return
        val search = GeocodeSearch(context)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                // Falls back to the province when the city is empty. A null address stops here.
                val name = result?.regeocodeAddress?.city?.ifEmpty { result.regeocodeAddress.province } ?: return
                // Strips 市 before the lookup. A name not found in App's list shows nothing.
                val city = App.instance.findCityByName(name.replace("市", "")) ?: return
                showCity(city.cityId)
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
        })
        search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 1000f, GeocodeSearch.AMAP))
    }

    private fun showCity(cityId: String) {
        // Requests figures for the water kind current at the time of the request.
        ApiWaterUtils.getGetWater_Long_Detail(waterMode, cityId, object : BaseApi.INetCallback<ApiWaterUtils.IndexClass> {
            override fun onSuccess(sign: String?, data: ApiWaterUtils.IndexClass?) {
                val b = binding ?: return
                data ?: return
                b.descText.text = data.spaceName
                b.scoreText.text = data.index
                b.gradeText.text = data.grade
                // The rank is bold between two string resources and parsed in legacy HTML mode.
                b.valueText.text = Html.fromHtml(getString(R.string.share_the) + "<b>" + data.paiming + "</b>" + getString(R.string.water_long_rank), Html.FROM_HTML_MODE_LEGACY)
                // The grade background is changed only when a color is given. Otherwise it keeps
                // the earlier color.
                if (!data.color.isNullOrEmpty()) b.gradeText.setBackgroundColor(Color.parseColor(data.color))
                b.layout.visibility = View.VISIBLE
            }
        })
    }
}
