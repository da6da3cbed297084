/*
 * Binds each action group, rebuilding its avatar row and, when the group is expanded, a
 * four-column grid of its actions. Expansion lives in the item's isExpanded flag. The item click
 * set up in init flips that flag and rebinds only that row, and convert reads it to show or hide
 * the grid.
 */
package com.galbenia.activity.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ClimateMainBean
import com.galbenia.activity.bean.ClimateSubBean

/**
 * Climate-action groups: title, description and the avatars of recent participants; tapping a
 * group expands its actions, the arrow (child click) opens the statistics.
 */
class ClimateMainAdapter : BaseQuickAdapter<ClimateMainBean, BaseViewHolder>(R.layout.ipe_climate_main_item_layout) {

    init {
        addChildClickViewIds(R.id.img_arrow)
        setOnItemClickListener { _, _, position ->
            data[position].isExpanded = !data[position].isExpanded
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ClimateMainBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_carbon_value, item.des)
        val heads = holder.getView<ViewGroup>(R.id.flow_layout)
        // Old avatars are removed first because the row may be recycled or rebound after a toggle;
        // without this step, images would pile up.
        heads.removeAllViews()
        // Each avatar is a fixed 24 dp square, converted to pixels once per bind.
        val size = DensityUtil.dip2px(context, 24f)
        item.headImg.forEach { url ->
            val image = ImageView(context)
            heads.addView(image, ViewGroup.LayoutParams(size, size))
            ImageLoadManager.getInstance().loadAvatar(context, url, image)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        // A new grid and adapter are built only for expanded groups. Collapsed rows just hide the
        // list and keep whatever adapter it last had.
        if (item.isExpanded) {
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = SubAdapter(item.subData.toMutableList())
        }
    }

    private class SubAdapter(data: MutableList<ClimateSubBean>) :
        BaseQuickAdapter<ClimateSubBean, BaseViewHolder>(R.layout.ipe_climate_type_sub_item_layout, data) {
        override fun convert(holder: BaseViewHolder, item: ClimateSubBean) {
            ImageLoadManager.getInstance().loadImage(context, item.imgUrl, holder.getView(R.id.img_type))
            holder.setText(R.id.tv_action_type, item.actionNameShort.ifEmpty { item.actionName })
        }
    }
}
