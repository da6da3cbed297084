/*
 * Shows each warning's name and, only when it has an icon URL, loads the icon.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Weather / air warnings of the home page: the warning's icon (from warnUrl) and name.
 */
class WarningAdapter : BaseQuickAdapter<WeatherWarning, BaseViewHolder>(R.layout.ipe_weather_warning_item_layout) {
    override fun convert(holder: BaseViewHolder, item: WeatherWarning) {
        holder.setText(R.id.warning_name, item.name)
        // When warnUrl is empty, the icon view is not touched on this bind.
        if (!TextUtils.isEmpty(item.warnUrl)) {
            ImageLoadManager.getInstance().displayImage(context, item.warnUrl, holder.getView(R.id.warning_icon))
        }
    }
}
