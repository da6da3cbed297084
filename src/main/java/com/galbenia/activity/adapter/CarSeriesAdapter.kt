/*
 * Binds each CarList row to its item layout by loading carUrl into img_car without blocking and
 * putting the name in tv_name.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarList

class CarSeriesAdapter :BaseQuickAdapter<CarList, BaseViewHolder>(R.layout.ipe_car_series_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CarList) {
        val img_car = holder.getView<ImageView>(R.id.img_car)

        val url = item?.carUrl
        // Coil sets the image on the row's ImageView when the load finishes, which can be after
        // convert has returned.
        Coil.imageLoader(img_car.context).enqueue(
            ImageRequest.Builder(img_car.context).data(url).target(img_car).build()
        )

        holder.setText(R.id.tv_name,item?.name)

    }
}
