/*
 * Binds the rows of a horizontal indicator menu. Each row is compared with the stored selected
 * position, which starts at 0, to choose between the plain and selected icon and to show or hide
 * the underline. Setting a new position rebinds every row, so the old row loses its highlight as
 * the new one gains it.
 */
package com.galbenia.activity.ui.map.menu

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * The horizontal indicator menu of the global carbon layer: each item's icon and name; the selected
 * item shows its selected icon and the line under it.
 */
class CustomMenuAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.ipe_item_custom_menu_layout) {
    private var selectedItem = 0

    fun setSelectedItem(position: Int) {
        selectedItem = position
        // A full rebind is used because two rows change: the one losing the highlight and the one
        // gaining it.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        val selected = holder.bindingAdapterPosition == selectedItem
        ImageLoadManager.getInstance().displayImage(context, if (selected) item.selectedIcon else item.icon, holder.getView(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.name)
        holder.setVisible(R.id.view_line, selected)
    }
}
