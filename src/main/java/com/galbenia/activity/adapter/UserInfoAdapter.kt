/*
 * Shows profile fields as title and value rows, and picks each value field's hint from the row's
 * position.
 */
package com.galbenia.activity.adapter

import android.widget.TextView
import com.bm.pollutionmap.bean.CommonListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class UserInfoAdapter :
    BaseQuickAdapter<CommonListBean, BaseViewHolder>(R.layout.item_user_info_list) {
    override fun convert(holder: BaseViewHolder, item: CommonListBean) {
        holder.setText(R.id.tv_title, item.title)

        val etContent = holder.getView<TextView>(R.id.et_content)

        // Positions 0 to 4 map to the nickname, gender, address, area of interest and personal
        // description hints, so the list order must match this. A row at position 5 or later gets
        // no hint here and keeps whatever hint its view already had.
        when (holder.bindingAdapterPosition) {
            0 -> {
                etContent.hint = context.getString(R.string.type_enter_nickname)
            }
            1 -> {
                etContent.hint = context.getString(R.string.type_state_gender)
            }
            2 -> {
                etContent.hint = context.getString(R.string.user_center_address)
            }
            3 -> {
                etContent.hint = context.getString(R.string.area_of_interest)
            }
            4 -> {
                etContent.hint = context.getString(R.string.input_personal_description)
            }
        }
        // The hint shows only while the value is empty, so an empty nickname displays the
        // type_enter_nickname hint.
        etContent.text = item.value
    }
}
