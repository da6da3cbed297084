/*
 * Fills the first-run city picker, where each outer row is one group and a nested grid adapter
 * shows that group's cities. A tap on a nested city either starts a location request or commits
 * that city. Both paths end in onToMain, which stores the city as the local one, clears the
 * first-open flag and replaces the picker with the main screen. The locate path first builds a
 * CityBean from the location result.
 */
package com.galbenia.activity.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.bean.CategoryBean
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.ext.requestLocation
import com.galbenia.activity.ui.AddDefaultCityActivity
import com.galbenia.activity.ui.MainActivity
import com.galbenia.activity.utils.amp.LocationResult
import com.hjq.toast.ToastUtils

/**
 * City groups of the first-run picker, each a three-column grid. Picking a city makes it the
 * followed local city and opens the main screen; the "locate" entry finds the city by position.
 */
class CityAdapter(private val activity: AddDefaultCityActivity) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.ipe_city_item_layout) {

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val title = holder.getView<TextView>(R.id.tv_title)
        // An empty or null title hides the header, so the grid starts at the top of the row.
        if (TextUtils.isEmpty(item.title)) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = item.title
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_city)
        // A new layout manager and nested adapter are set on every bind, so a recycled row never
        // keeps the previous group's cities.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val itemAdapter = CityItemAdapter(item.cityBeans ?: mutableListOf())
        recyclerView.adapter = itemAdapter
        itemAdapter.setOnItemClickListener { adapter, _, position ->
            val cityBean = adapter.getItem(position) as CityBean
            if (isLocateItem(cityBean)) locate() else onToMain(cityBean)
        }
    }

    /**
     * The locate entry is recognised only by its display name, so it must carry exactly this
     * string resource's text. A real city with the same name would also be treated as the locate
     * entry.
     */
    private fun isLocateItem(cityBean: CityBean) = cityBean.cityName == context.getString(R.string.ie_location_refresh)

    private fun locate() {
        activity.showProgress(activity.getString(R.string.location_loading))
        requestLocation(activity, true, 0L) { result ->
            activity.cancelProgress()
            if (result is LocationResult.Success) {
                val location = result.location
                // A result without a city name ends quietly: the progress is already gone, no
                // toast is shown and the picker stays open.
                if (TextUtils.isEmpty(location.city)) return@requestLocation
                val cityBean = CityBean()
                // The id comes from a name-like lookup in the local city table. When nothing
                // matches, the city keeps an empty id, while its name and coordinates still come
                // from the location result.
                cityBean.cityId = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(location.city)?.cityId ?: ""
                cityBean.cityName = location.city
                cityBean.longitude = location.longitude
                cityBean.latitude = location.latitude
                cityBean.province = location.province
                cityBean.district = location.district
                cityBean.setAdcode(location.adCode)
                cityBean.street = location.street
                cityBean.address = location.address
                ToastUtils.show(activity.getString(R.string.location_succeed))
                onToMain(cityBean)
            } else {
                ToastUtils.show(activity.getString(R.string.local_fail))
            }
        }
    }

    private fun onToMain(cityBean: CityBean) {
        cityBean.setIsFocus("1")
        cityBean.isLocal = true
        cityBean.uid = 1L
        PreferenceUtil.setLocalCity(activity, cityBean)
        PreferenceUtil.savefirstopen(activity, false)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    private inner class CityItemAdapter(cityBeans: MutableList<CityBean>) :
        BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.ipe_city_child_item_layout, cityBeans) {
        override fun convert(holder: BaseViewHolder, item: CityBean) {
            holder.setText(R.id.tv_city_name, item.cityName)
            holder.setGone(R.id.img_location, !isLocateItem(item))
        }
    }
}
