/*
 * Shows each car type's name, plus a similarity block only when a similarity value is present; the
 * row whose adapter position equals selectPosition gets the blue check image and every other row
 * gets the gray one.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarBean

class CarAdapter : BaseQuickAdapter<CarBean, BaseViewHolder>(R.layout.ipe_car_item_layout) {

    /**
     * Position of the checked row; the default of -1 matches no row, so all boxes start gray. It
     * is read only while binding, so a row changes image only after it is rebound.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: CarBean) {
        val checkBox = holder.getView<ImageView>(R.id.checkbox)

        // Null or empty similarity hides id_discern; a similarity of 87 shows as "87%".
        if (!TextUtils.isEmpty(item.similarity)) {
            holder.setVisible(R.id.id_discern, true)
            holder.setText(R.id.tv_discern_name, item.carTypeName)

            holder.setText(R.id.tv_discern_values,"${item.similarity}%")
        } else {
            holder.setText(R.id.tv_discern_name, item.carTypeName)
            holder.setGone(R.id.id_discern, true)
        }
        if (selectPosition == holder.bindingAdapterPosition)
            checkBox.setImageResource(R.drawable.al_blue)
        else
            checkBox.setImageResource(R.drawable.al_gray)
    }
}
