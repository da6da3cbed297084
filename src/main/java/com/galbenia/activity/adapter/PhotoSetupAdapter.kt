package com.galbenia.activity.adapter

import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.PhotoSetupBean
import com.galbenia.activity.config.AppConfig

/**
 * Photo settings: one switch per kind of shot. Rows come in the order the settings screen builds
 * them (share watermark, carbon, rubbish, climate, plastic, species, black river); a switch change
 * is stored in that AppConfig flag at once.
 */
class PhotoSetupAdapter : BaseQuickAdapter<PhotoSetupBean, BaseViewHolder>(R.layout.ipe_notification_setting_child_layout) {
    override fun convert(holder: BaseViewHolder, item: PhotoSetupBean) {
        holder.setText(R.id.tv_title, item.name)
        val switch = holder.getView<CompoundButton>(R.id.switchButton)
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = item.isOn
        switch.setOnCheckedChangeListener { _, isChecked ->
            when (holder.bindingAdapterPosition) {
                0 -> AppConfig.isShare = isChecked
                1 -> AppConfig.isCarbon = isChecked
                2 -> AppConfig.isRubbish = isChecked
                3 -> AppConfig.isClimate = isChecked
                4 -> AppConfig.isPlastic = isChecked
                5 -> AppConfig.isSpecies = isChecked
                6 -> AppConfig.isBlackRiver = isChecked
            }
        }
    }
}
