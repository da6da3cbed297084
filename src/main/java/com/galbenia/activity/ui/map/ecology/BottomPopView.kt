/*
 * Offers a species filter for one map layer. setTypeId fetches the layer's species into zone, and
 * showPopupView opens a bottom sheet only once that fetch has succeeded; the sheet's visible
 * section follows the value given to setType. A grid tap goes through select, which clears every
 * flag, marks the pick, fills and shows the chip, and passes the pick to the update listener. A
 * chip tap sends null the same way. The pick is kept as an isSelect flag on zone's objects.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.bm.pollutionmap.view.segment.OnTabSelectListener
import com.galbenia.activity.adapter.SpeciesAdapter
import com.galbenia.activity.bean.ProtectionZone
import com.galbenia.activity.bean.Species
import com.galbenia.activity.bean.SpeciesCategory
import com.galbenia.activity.databinding.IpeItemSpeciesLayoutBinding
import com.galbenia.activity.databinding.IpeZoneBottomSheetLayoutBinding
import com.galbenia.activity.databinding.IpeZoneBottomV1LayoutBinding
import com.galbenia.activity.databinding.IpeZoneBottomV2LayoutBinding
import com.galbenia.activity.widget.SegmentedControl
import com.galbenia.activity.widget.UIndicator
import com.galbenia.activity.widget.vp.AutoHeightViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Species filter of an ecology layer: a sheet of the layer's animals, plants (by category) or zone
 * types, one kind at a time; the picked one shows here and goes to the update listener (null when
 * the pick is taken back, to show the whole layer again).
 */
class BottomPopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated straight into this view as its only child; it shows the current pick and hides with
     * the whole view.
     */
    private val chip = IpeItemSpeciesLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ((Species?) -> Unit)? = null
    /**
     * Null until the species request succeeds; every selection flag lives on the objects inside
     * it.
     */
    private var zone: ProtectionZone? = null
    private var typeId = 0
    /**
     * Picks the sheet's section; it is 0 until setType is called, so the sheet starts on animals.
     */
    private var type = 0
    /**
     * Kept so the close button and a grid tap can dismiss the sheet currently open.
     */
    private var dialog: BottomSheetDialog? = null

    init {
        visibility = GONE
        // Tapping the chip takes the pick back, which reaches the listener as null.
        chip.root.setOnClickListener { select(null) }
    }

    fun setOnUpdateMapListener(listener: (Species?) -> Unit) {
        this.listener = listener
    }

    /** The layer whose species are offered (1 protection zones, 2 wetlands); loads them. */
    fun setTypeId(typeId: Int) {
        this.typeId = typeId
        // Only a success callback is set, so a failed request leaves zone as it was, which is null
        // on the first call.
        object : BaseV2Api<ProtectionZone>("Wet_Map_SpeciesType") {
            override fun getRequestParams(): LinkedHashMap<String, String> = super.getRequestParams().apply {
                put("typeid", typeId.toString())
            }

            override fun parseData(data: String): ProtectionZone = gson.fromJson(data, ProtectionZone::class.java)
        }.apply {
            callback = object : BaseV2Api.INetCallback<ProtectionZone> {
                override fun onSuccess(sign: String?, data: ProtectionZone?) {
                    // A new zone replaces the old objects, so a flag set on them no longer counts.
                    zone = data
                }
            }
        }.execute()
    }

    /** 0 animals, 1 plants, 2 zone types. */
    fun setType(type: Int) {
        this.type = type
    }

    fun cancelAllSelect() {
        // Clears the flag on every animal and plant of every category and on every zone type, so
        // only one stays set once select marks the next; the listener is not told.
        zone?.let { z -> (z.animal + z.plant).flatMap { it.data }.plus(z.type).forEach { it.isSelect = false } }
        visibility = GONE
    }

    fun showPopupView() {
        // Before the species arrive the call does nothing.
        val z = zone ?: return
        // A fresh sheet with fresh grids per call; nothing from an earlier sheet is reused.
        val sheet = IpeZoneBottomSheetLayoutBinding.inflate(LayoutInflater.from(context))
        sheet.animClt.visibility = if (type == 0) VISIBLE else GONE
        sheet.plantClt.visibility = if (type == 1) VISIBLE else GONE
        sheet.typeClt.visibility = if (type == 2) VISIBLE else GONE
        // Types 0 and 1 get tabbed categories; any other value falls to the single page of zone
        // types, with an indicator of one.
        when (type) {
            0 -> bindCategories(z.animal, sheet.segmentedAnim, sheet.viewPagerAnim, sheet.indicatorAnim)
            1 -> bindCategories(z.plant, sheet.segmentedPlant, sheet.viewPagerPlant, sheet.indicatorPlant)
            else -> {
                sheet.viewPagerType.adapter = Pages(listOf(page(z.type, false)))
                sheet.indicatorType.count = 1
            }
        }
        sheet.imgClose.setOnClickListener { dialog?.dismiss() }
        dialog = BottomSheetDialog(context).apply {
            setContentView(sheet.root)
            show()
        }
    }

    private fun bindCategories(categories: List<SpeciesCategory>, tabs: SegmentedControl, pager: AutoHeightViewPager, indicator: UIndicator) {
        // With no categories the tabs, pager and indicator are left as inflated.
        if (categories.isEmpty()) return
        tabs.setTabData(categories.map { it.name }.toTypedArray())
        pager.adapter = Pages(categories.map { page(it.data, true) })
        indicator.count = categories.size
        // Tabs and pager drive each other: a tab moves the pager, and a page change moves the tab
        // and the indicator, so swiping and tapping end on the same index.
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.setCurrentTab(position)
                indicator.selectedIndex = position
            }
        })
    }

    /**
     * Category pages use the V1 layout and the zone-type page uses the V2 one; both lay the
     * species out four to a row.
     */
    private fun page(species: List<Species>, wide: Boolean): View {
        val inflater = LayoutInflater.from(context)
        val root: View
        val list: RecyclerView
        if (wide) {
            val b = IpeZoneBottomV1LayoutBinding.inflate(inflater)
            root = b.root
            list = b.recyclerView
        } else {
            val b = IpeZoneBottomV2LayoutBinding.inflate(inflater)
            root = b.root
            list = b.recyclerView
        }
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = SpeciesAdapter().apply {
            setList(species)
            // A tap on the species already marked passes null, taking the pick back; any other tap
            // picks it. The sheet closes either way.
            setOnItemClickListener { _, _, position ->
                select(getItem(position).takeUnless { it.isSelect })
                dialog?.dismiss()
            }
        }
        return root
    }

    private fun select(species: Species?) {
        // Clearing first keeps a single species marked and hides the chip for a null pick.
        cancelAllSelect()
        species?.let {
            it.isSelect = true
            chip.tvName.text = it.name
            ImageLoadManager.getInstance().displayImage(context, it.imgUrl, chip.imgIcon)
            visibility = VISIBLE
        }
        // Called for null too, so the map can show the whole layer again.
        listener?.invoke(species)
    }

    /**
     * Serves prebuilt views: each view is its own page key, added to the pager when asked for and
     * removed when dropped.
     */
    private class Pages(private val pages: List<View>) : PagerAdapter() {
        override fun getCount() = pages.size

        override fun isViewFromObject(view: View, any: Any) = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }
}
