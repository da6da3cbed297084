/*
 * Binds each address row and decides its tick from either the explicit selection or the item's
 * default flag.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.AddressBean

/**
 * The user's delivery addresses: name, phone, region, street, a default tag and a tick on the
 * picked one (the default one until the user taps another). The pen icon is a child click.
 */
class EditAddressAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.ipe_edit_address_item_layout) {
    /**
     * A value of -1 means nothing has been tapped yet, so every item marked default shows the
     * tick. Any other value ticks only the row at that position.
     */
    private var selectedPosition = -1

    init {
        addChildClickViewIds(R.id.img_edit)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        val position = holder.bindingAdapterPosition
        // For example, with selectedPosition 2 only the third row is ticked, even if another item
        // is the default.
        val selected = if (selectedPosition == -1) item.isdefault == "1" else selectedPosition == position
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_phone, item.phone)
            .setText(R.id.tv_address, "${item.province ?: ""}${item.city ?: ""}${item.area ?: ""}")
            .setText(R.id.tv_details_address, item.address)
            .setGone(R.id.tv_default, item.isdefault != "1")
            .setImageResource(R.id.img_select, if (selected) R.drawable.al_blue else R.drawable.al_gray)
    }
}
