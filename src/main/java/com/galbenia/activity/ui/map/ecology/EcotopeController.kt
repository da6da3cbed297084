/*
 * Shows one ground image per year over China. getView inflates the layout once and keeps it. The
 * first show fetches the year list, fits the year bar to it and draws the latest year; later shows
 * draw the year the bar is on. Moving the bar redraws through showYear, which swaps in a new
 * overlay and fills it when its image arrives; hide removes it.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galbenia.activity.bean.EcotopeYear
import com.galbenia.activity.databinding.IpeEcologyEcotopeLayoutBinding
import com.galbenia.activity.ui.map.MapAreaController

/**
 * 生态单元 layer of the ecology map: the ecotope image of the year picked on the year bar, laid
 * over China.
 */
class EcotopeController(context: Context, private val fragment: EcologyFragment) : MapAreaController(context), SeekBar.OnSeekBarChangeListener {

    private var binding: IpeEcologyEcotopeLayoutBinding? = null
    /**
     * Empty until the year request returns some; while it is empty, every show asks again.
     */
    private var years: List<EcotopeYear> = emptyList()
    /**
     * The overlay of the year drawn last; showYear and hide keep at most one on the map.
     */
    private var overlay: GroundOverlay? = null

    override fun getView(inflater: LayoutInflater?): View {
        binding?.let { return it.root }
        val b = IpeEcologyEcotopeLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        binding = b
        rootView = b.root
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    override fun show(parent: ViewGroup?) {
        super.show(parent)
        if (years.isNotEmpty()) {
            // Draws the bar's year, e.g. progress 2 draws the third year; without a layout the
            // last year is drawn.
            showYear(binding?.yearSeekBar?.progress ?: years.lastIndex)
            return
        }
        object : BaseV2Api<List<EcotopeYear>>("Ecology_Ecotope_Year") {
            override fun parseData(data: String): List<EcotopeYear> = gsonList(data, "L", EcotopeYear::class.java).orEmpty()
        }.apply {
            callback = object : BaseV2Api.INetCallback<List<EcotopeYear>> {
                override fun onSuccess(sign: String?, data: List<EcotopeYear>?) {
                    years = data.orEmpty()
                    // Without a layout the years are kept but no bar is set up.
                    val bar = binding?.yearSeekBar ?: return
                    if (years.isEmpty() || !fragment.isAttached) return
                    // The listener is taken off while max and progress change, so setting progress
                    // draws nothing; the draw happens once below, and only if the layer still
                    // shows.
                    bar.setOnSeekBarChangeListener(null)
                    // Progress runs from 0 to lastIndex, one step per year: four years give 0..3.
                    bar.max = years.lastIndex
                    bar.setYearList(years.map { it.year })
                    bar.progress = years.lastIndex
                    bar.setOnSeekBarChangeListener(this@EcotopeController)
                    if (isShowing) showYear(years.lastIndex)
                }
            }
        }.execute()
    }

    override fun hide() {
        super.hide()
        overlay?.remove()
        overlay = null
    }

    private fun showYear(index: Int) {
        // An index outside the list draws nothing.
        val year = years.getOrNull(index) ?: return
        binding?.yearText?.text = year.year
        overlay?.remove()
        val added = aMap.addGroundOverlay(GroundOverlayOptions().positionFromBounds(CHINA).transparency(0.2f))
        overlay = added
        Glide.with(context).asBitmap().load(year.url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Only the overlay that is still current takes the image: drag fast from year 3 to
                // 4, and year 3's bitmap, arriving late, is dropped.
                if (overlay === added) added?.setImage(BitmapDescriptorFactory.fromBitmap(resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Changes made in code also redraw, since fromUser is not checked.
        if (isShowing) showYear(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * The box spans the two corners given, southwest first; NationalParkController draws over it
     * too.
     */
    companion object {
        /** The box the ecology map's country images are drawn for. */
        val CHINA: LatLngBounds = LatLngBounds.Builder()
            .include(LatLng(10.289688560000005, 73.36194508))
            .include(LatLng(58.2061676, 135.19842412))
            .build()
    }
}
