/*
 * Binds each CarList row of the car-series list: BaseQuickAdapter inflates
 * ipe_car_series_item_layout for each row, and convert loads carUrl into the avatar ImageView
 * through Coil and writes showName into the name text.
 */
package com.galbenia.activity.ui.carbon

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarList

/**
 * Description:车系
 */
class CarSeriesAdapter : BaseQuickAdapter<CarList, BaseViewHolder>(R.layout.ipe_car_series_item_layout) {

    override fun convert(holder: BaseViewHolder, item: CarList) {
        val imageView = holder.getView<ImageView>(R.id.avatar)
        val carUrl=item.carUrl
        imageView.load(carUrl);
        holder.setText(R.id.name, item.showName)
    }
}
