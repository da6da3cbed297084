/*
 * Shows a world-wide emission map: a horizontal menu of indicators, a year seek bar, one
 * ground-overlay image per indicator and year, optional country flag markers, and a detail info
 * window for any tapped point. getView builds the layout once, and show then runs loadData, which
 * fills the menu and calls switchTab. switchTab and onProgressChanged keep indexId and year
 * current, and both the flag request and the detail request read them. The ground overlay, the
 * flag markers and currentMarket are shared map state. switchTab, onProgressChanged, hide and
 * onMapClick each clear or replace that state before drawing again.
 */
package com.galbenia.activity.ui.map.carbon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.CoordinateConverter
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.mibelix.amap.utils.ThreadUtil
import com.mibelix.common.utils.ShapeUtils
import com.bm.pollutionmap.activity.map.MapAreaController
import com.bm.pollutionmap.bean.FlagBean
import com.bm.pollutionmap.bean.GlobalDetailBean
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.databinding.IpeFlagInfoWindowLayoutBinding
import com.galbenia.activity.databinding.IpeGlobalFlagLayoutBinding
import com.galbenia.activity.databinding.IpeGlobalInfoWindowLayoutBinding
import com.galbenia.activity.databinding.IpeGlobalLayoutBinding
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.ui.map.menu.CustomMenuAdapter
import com.galbenia.activity.ui.map.menu.ImageList
import com.galbenia.activity.ui.map.menu.MenuItem
import com.hjq.toast.ToastUtils
import java.util.Locale

/**
 * MapAreaController supplies aMap, rootView and the marker and map callbacks overridden here. This
 * class is also the year seek bar's change listener.
 */
class GlobalController internal constructor(private val mContext: Context, private val fragment: CarbonFragment) :
    MapAreaController(mContext), SeekBar.OnSeekBarChangeListener {
    /**
     * Stays null until getView runs, so mBinding throws if it is read before the view exists.
     */
    private var _binding: IpeGlobalLayoutBinding? = null

    override fun onViewCreated(view: View) {
    }

    private val mBinding get() = _binding!!
    /**
     * Set only in the menu click handler. Ids outside 12 and 16–19 leave the previous mode in
     * place.
     */
    var mShowMode: ShowMode = ShowMode.GHG
    /**
     * Selected menu position; it is kept across show calls so a reload reselects the same
     * indicator.
     */
    private var selectIndex = 0
    private val flagMarker = mutableListOf<Marker>()
    /**
     * True means flags are off and the next title click shows them. titleText.isSelected holds the
     * opposite.
     */
    private var isFlag = true
    /**
     * indexId and year are the query keys passed to both the flag API and the detail API.
     */
    var indexId: String? = null
    var year: String? = null
    /**
     * Menu item whose imageList drives the seek bar; onProgressChanged indexes into it.
     */
    var bean: MenuItem? = null

    // Bounds covering the whole world map for the global ground overlay
    private val latLngBounds: LatLngBounds = run {
        val latLng1 = LatLng(-85.099321, -179.999989)
        val latLng2 = LatLng(85.014175, 179.999989)
        LatLngBounds.Builder()
            .include(latLng1)
            .include(latLng2)
            .build()
    }

    /**
     * Later calls return the cached rootView, so inflation, adapter setup and the click listener
     * happen only once.
     */
    override fun getView(inflater: LayoutInflater): View {
        if (rootView != null) return rootView
        _binding = IpeGlobalLayoutBinding.inflate(fragment.layoutInflater)
        rootView = mBinding.root
        initRecyclerView()
        setListener()
        return rootView
    }

    private val menuAdapter by lazy { CustomMenuAdapter() }
    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.adapter = menuAdapter
        menuAdapter.setOnItemClickListener { adapter, _, position ->
            selectIndex = position
            bean = adapter.getItem(position) as MenuItem
            menuAdapter.setSelectedItem(position)
            switchTab(bean)
            when(bean!!.id){
                "12"->{
                    mShowMode = ShowMode.CO2
                }
                "16"->{
                    mShowMode = ShowMode.GHG
                }
                "17"->{
                    mShowMode = ShowMode.CH4
                }
                "18"->{
                    mShowMode = ShowMode.N2O
                }
                "19"->{
                    mShowMode = ShowMode.FLUORINE
                }
            }
        }
    }

    /**
     * super.show runs before loadData, so the view is attached by the time the menu data arrives.
     */
    override fun show(parent: ViewGroup) {
        super.show(parent)
        loadData()
    }


    /**
     * True until the first successful load, which turns the flags on by itself.
     */
    private var isOpenFlag = true
    /**
     * Removes every flag marker from the map and empties the list, so flags are never drawn twice.
     */
    private fun hideFlagMarker() {
        if (flagMarker.size > 0) {
            for (i in flagMarker) {
                i.remove()
            }
            flagMarker.clear()
        }
    }


    /**
     * The request covers the current indexId and year. A failed request leaves any existing flags
     * as they are.
     */
    private fun addFlagMarkerToMap() {
        ApiCarbonUtils.GetLowCarbon_Global_QiZhi("0", indexId, year, "", object : BaseV2Api.INetCallback<List<FlagBean>> {
            override fun onSuccess(sign: String, flagBeans: List<FlagBean>) {
                // The flag list is handed to ThreadUtil's executor, and addMarkerToMap runs there.
                ThreadUtil.getInstance().execute { addMarkerToMap(flagBeans) }
            }

            override fun onFail(sign: String, msg: String) {
            }
        })
    }

    /**
     * Existing flags are cleared first, so a reload for a new year replaces the old set rather
     * than adding to it.
     */
    private fun addMarkerToMap(result: List<FlagBean>) {
        hideFlagMarker()
        result.forEach {
            val binding = IpeGlobalFlagLayoutBinding.inflate(fragment.layoutInflater)
            val position = LatLng(it.lat, it.lng)
            // The anchor y of 1.2 lies below the icon's bottom edge, so the flag sits above its
            // coordinate.
            val marker = aMap!!.addMarker(
                MarkerOptions()
                    .position(position)
                    .title(it.countryName)
                    .icon(BitmapDescriptorFactory.fromView(binding.root))
                    .anchor(0.5f, 1.2f)
            )
            flagMarker.add(marker)
            // The FlagBean stored on the marker is how onMarkerClick, getInfoWindow and hide tell
            // flags from the tap marker.
            marker.`object` = it
        }
    }


    private fun setListener() {
        mBinding.titleText.setOnClickListener {
            addAndHideFlag()
        }

    }

    /**
     * Toggles the flags. Each click flips isFlag and the title's selected state together, so the
     * two always stay opposite.
     */
    private fun addAndHideFlag() {
        if (isFlag) {
            mBinding.titleText.isSelected = true
            addFlagMarkerToMap()
            isFlag = false
        } else {
            mBinding.titleText.isSelected = false
            hideFlagMarker()
            isFlag = true
        }
    }

    /**
     * Fetches the indicator list inside the fragment's network scope. A null result leaves the
     * menu untouched.
     */
    private fun loadData() {
        fragment.scopeNetLife {
            CarbonUtils.GetLowCarbon_Global_ZhiBiao_V2()?.apply {
                menuAdapter.setList(this)
                menuAdapter.setSelectedItem(selectIndex)
                bean = this[selectIndex]
                switchTab(bean)
                // The first load clicks the title to show the flags. After that, if the flags were
                // on before, isFlag is forced back to true so the click adds them again for the
                // current indicator instead of hiding them.
                if (isOpenFlag) {
                    mBinding.titleText.performClick()
                    isOpenFlag = false
                } else {
                    if (mBinding.titleText.isSelected) {
                        isFlag = true
                        mBinding.titleText.performClick()
                    }
                }
            }
        }
    }

    /**
     * Closes any open info window and drops the old overlay. The seek bar is then rebuilt for the
     * item's years, and the newest year becomes the active year.
     */
    private fun switchTab(menuItem: MenuItem?) {
        if (currentMarket != null) {
            if (currentMarket!!.isInfoWindowShown) {
                currentMarket!!.hideInfoWindow()
            }
        }

        clearGroundOverlay()
        menuItem?.apply {
            initSeekBar(imageList)
            // last() throws on an empty imageList, so every menu item needs at least one image.
            // The newest year is shown first, in place of any overlay initSeekBar drew.
            clearGroundOverlay()
            displayGraphicOverlay(imageList.last())
            year = imageList.last().year
            indexId = id
        }
    }

    /**
     * Example: three images give a max of 2, and the progress is set to 2, the newest year.
     */
    private fun initSeekBar(globalItems: List<ImageList>) {
        val yearList = ArrayList<String>()
        for (i in globalItems.indices) {
            yearList.add(globalItems[i].year)
        }
        // The listener is detached while max and the year labels change, so a progress clamp
        // during the rebuild does not reload an overlay. It is attached again just before the
        // final progress is set.
        mBinding.yearSeekBar.setOnSeekBarChangeListener(null)
        mBinding.yearSeekBar.max = yearList.size -1
        mBinding.yearSeekBar.setYearList(yearList)
        mBinding.yearSeekBar.setOnSeekBarChangeListener(this)
        mBinding.yearSeekBar.progress = yearList.size -1
    }


    /**
     * Removes the open info window, the tap marker, every flag and the overlay, so nothing of this
     * layer is left on the map.
     */
    override fun hide() {
        super.hide()
        if (currentMarket != null) {
            if (currentMarket!!.isInfoWindowShown) {
                currentMarket!!.hideInfoWindow()
            }
        }

        // A tap marker goes with the layer; flags go above.
        currentMarket?.takeIf { it.`object` !is FlagBean }?.remove()
        hideFlagMarker()
        clearGroundOverlay()


    }

    /**
     * Only flag markers open an info window and move the camera. The tap marker is recorded in
     * onMapClick instead.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.`object` is FlagBean) {
            currentMarket = marker
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket!!.position))
            marker.showInfoWindow()
        }

        // Returns true for every marker, which tells the map the click is consumed.
        return true
    }

    /**
     * Holds either the latest tap marker or the last clicked flag marker. Removal code checks for
     * a FlagBean so it never deletes a flag through this field.
     */
    private var currentMarket: Marker? = null


    /**
     * If an info window is open, the first tap only closes it. A later tap places a marker and
     * asks for details at that point.
     */
    override fun onMapClick(latLng: LatLng) {
        super.onMapClick(latLng)
        if (currentMarket != null) {
            if (currentMarket!!.isInfoWindowShown) {
                currentMarket!!.hideInfoWindow()
                return
            }
        }

        MarkerOptions().apply {
            position(latLng)
            icon(BitmapDescriptorFactory.fromView(createMarkerView()))
        }.also {
            // The previous tap marker is replaced; a flag stays.
            currentMarket?.takeIf { it.`object` !is FlagBean }?.remove()
            currentMarket = aMap.addMarker(it)
        }

        // The detail lookup uses the active indexId and year together with the tapped coordinates.
        requestInfoWindowData(latLng.latitude, latLng.longitude)

    }

    private fun createMarkerView(): View {
        return ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.icon_weilanindex_map_click)
            layoutParams = ViewGroup.LayoutParams(1, 1)
        }
    }


    /**
     * Delegates to CoordinateConverter.isAMapDataAvailable for the given point.
     */
    fun isChina(latitude: Double, longitude: Double): Boolean {
        return CoordinateConverter.isAMapDataAvailable(latitude, longitude)
    }

    /**
     * On success the tap marker gets the country name and the GlobalDetailBean, then opens its
     * info window. On failure the server message is shown as a toast.
     */
    private fun requestInfoWindowData(latitude: Double, longitude: Double) {
        ApiCarbonUtils.GetLowCarbon_Global_Detail(indexId, year, "", latitude, longitude, object :
            BaseV2Api.INetCallback<GlobalDetailBean> {
            override fun onSuccess(sign: String, result: GlobalDetailBean?) {
                result?.apply {
                    currentMarket!!.title = this.countryname
                    currentMarket!!.snippet = this.countryname
                    // The object is set before showInfoWindow, because getInfoWindow picks and
                    // casts the layout by this object's type.
                    currentMarket!!.setObject(this)
                    currentMarket!!.showInfoWindow()
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket!!.position))
                }


            }

            override fun onFail(sign: String, msg: String) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Flag markers get the flag layout. Every other marker is cast to GlobalDetailBean, which
     * holds for tap markers because they show a window only after requestInfoWindowData sets that
     * object.
     */
    override fun getInfoWindow(marker: Marker): View {
        return when (marker.`object`) {
            is FlagBean -> {
                getMarkerFlagInfoWindow(marker)
            }

            else -> {
                getMarkerInfoWindow(marker)
            }
        }
    }

    private fun getMarkerFlagInfoWindow(marker: Marker): View {
        val gaodeMarker = marker.`object` as FlagBean
        return IpeFlagInfoWindowLayoutBinding.inflate(fragment.layoutInflater).run {
            this.autv1.text = gaodeMarker.countryName
            this.autv3.text = gaodeMarker.year
            this.autv3.background = ShapeUtils.createRectangleDrawable(
                Color.parseColor("#ffffff"),
                Color.parseColor("#DDE0E4"), 1, DensityUtil.dip2px(3F).toFloat()
            )
            this.autv2.text = gaodeMarker.typename
            root
        }
    }

    /**
     * Builds the tap info window from the detail bean: country, indicator name, value and year.
     */
    private fun getMarkerInfoWindow(marker: Marker): View {
        val gaodeMarker = marker.`object` as GlobalDetailBean
        return IpeGlobalInfoWindowLayoutBinding.inflate(fragment.layoutInflater).run {
            firstText.text = gaodeMarker.countryname
            // The year is printed with no decimals, so 2020.0 becomes 2020.
            fourthText.text = String.format(Locale.getDefault(), "%.0f", gaodeMarker.year)
            thirdText.text = gaodeMarker.getIndexValue()
            infoLayout.background = GradientDrawable().apply {
                cornerRadius = DensityUtil.dip2px(3F).toFloat()
                setColor(Color.parseColor("#fffa9c38"))
            }
            infoLayout.setPadding(
                DensityUtil.dip2px(10F), DensityUtil.dip2px(6F),
                DensityUtil.dip2px(10F), DensityUtil.dip2px(10F)
            )

            secondText.text = gaodeMarker.indexName
            root
        }
    }


    /**
     * Calls hide last, so markers and the overlay are removed as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        ThreadUtil.getInstance().destroy()
        hide()
    }

    /**
     * Only one overlay is tracked at a time. Clearing it sets the field to null, and the Glide
     * callback checks that.
     */
    private var groundOverlay: GroundOverlay? = null
    private fun clearGroundOverlay() {
        groundOverlay?.let {
            it.remove()
            groundOverlay = null
        }
    }


    /**
     * Adds an empty overlay over the whole world bounds at once, then fills in its image when
     * Glide delivers the bitmap.
     */
    private fun displayGraphicOverlay(bean: ImageList) {
        if (aMap == null) return

        groundOverlay = aMap.addGroundOverlay(
            GroundOverlayOptions()
                .anchor(1f, 1f)
                .transparency(0.2f)
                .positionFromBounds(latLngBounds)
        )
        // This local copy pins the overlay created by this call, so the callback can tell whether
        // it is still the current one.
        val overlay = groundOverlay
        Glide.with(context)
            .asBitmap()
            .load(bean.imgName)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    try {
                        // A bitmap that arrives after clearGroundOverlay or a newer year is
                        // dropped.
                        if (groundOverlay != null && groundOverlay == overlay) {
                            groundOverlay!!.setImage(BitmapDescriptorFactory.fromBitmap(resource))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * fromUser is ignored, so a programmatic change such as initSeekBar's also reloads the
     * overlay. Example: with years 2018, 2019 and 2020, progress 1 shows the 2019 image and sets
     * year to 2019.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        clearGroundOverlay()
        if (currentMarket != null) {
            if (currentMarket!!.isInfoWindowShown) {
                currentMarket!!.hideInfoWindow()
            }
        }
        bean?.apply {
            val targetBean = imageList[progress]
            year = targetBean.year
            displayGraphicOverlay(targetBean)
            // Flags are shown, so they are fetched again for the newly chosen year.
            if(mBinding.titleText.isSelected){
                addFlagMarkerToMap()
            }


        }


    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Which gas is selected, set from the menu item id in the menu click handler.
     */
    enum class ShowMode{

        GHG,CO2,CH4,N2O,FLUORINE

    }
}
