/*
 * Shows the noise stations of one type as a pull-to-refresh list. The list reloads whenever it is
 * shown, refreshed, or given a new type while visible. The mode set through setShowMode picks the
 * map type of the request. Tapping a row passes the station to NoiseFragment.updatePoint and
 * unchecks the map tab's toggle. The view binding is built on the first getView and returned again
 * on later calls.
 */
package com.galbenia.activity.ui.map.noise

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.databinding.IpeNoiseListLayoutBinding
import com.galbenia.activity.net.NoiseUtils
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.ui.map.MapFragment

/**
 * List mode of the noise layer: the stations of the chosen type, by standard or by value. Picking
 * one goes back to the map and moves it to that station.
 */
class NoiseListController(context: Context, private val fragment: NoiseFragment, private var typeId: Int) :
    MapAreaController(context) {

    /**
     * Stays null until the first getView, and the load callbacks reach it through safe calls. A
     * response arriving before then still fills the adapter but skips the status text and the
     * refresh spinner.
     */
    private var binding: IpeNoiseListLayoutBinding? = null
    private var showMode: ShowMode? = null
    private val adapter = object : BaseQuickAdapter<NoiseListModel, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: NoiseListModel) {
            holder.setText(android.R.id.text1, item.title)
            holder.setText(android.R.id.text2, item.value)
        }
    }

    override fun getView(inflater: LayoutInflater?): View {
        // Returning the cached root means the layout manager, adapter and listeners are attached
        // only once.
        binding?.let { return it.root }
        val b = IpeNoiseListLayoutBinding.inflate(inflater ?: LayoutInflater.from(context))
        b.recyclerView.layoutManager = LinearLayoutManager(context)
        b.recyclerView.adapter = adapter
        b.refreshLayout.setOnRefreshListener { load() }
        adapter.setOnItemClickListener { _, _, position ->
            fragment.updatePoint(adapter.getItem(position))
            // Unchecking the map tab's list toggle hides this list again.
            (fragment.parentFragment as? MapFragment)?.toggleBtn?.isChecked = false
        }
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View?) {}

    fun setShowMode(mode: ShowMode?) {
        showMode = mode
    }

    fun setTypeId(typeId: Int) {
        this.typeId = typeId
        // Only a visible list reloads at once; a hidden one picks up the new type through the load
        // in show.
        if (isShowing) load()
    }

    override fun show(parent: android.view.ViewGroup?) {
        super.show(parent)
        load()
    }

    /** The stations of the type over the whole country ("1" by standard, "2" by value). */
    private fun load() {
        // A null mode, as before setShowMode is first called, falls back to the standard request.
        val mapType = if (showMode == ShowMode.VALUE) "2" else "1"
        // The request runs in the fragment's network scope, so its lifetime follows the fragment
        // rather than this controller.
        fragment.scopeNetLife {
            // The empty second argument and four zero coordinates go with the whole-country
            // request, and a null result is treated as an empty list so the empty-state text
            // appears.
            val stations = NoiseUtils.getNoiseList(typeId, "", mapType, 0.0, 0.0, 0.0, 0.0).orEmpty()
            adapter.setList(stations.map { NoiseListModel(it.id, it.title, it.latitude, it.longitude, it.level, it.value) })
            binding?.statusText?.visibility = if (stations.isEmpty()) View.VISIBLE else View.GONE
            binding?.statusText?.setText(R.string.no_data)
        }.finally {
            // Runs after success or failure alike, so the pull-to-refresh spinner always stops.
            binding?.refreshLayout?.finishRefresh()
        }
    }
}
