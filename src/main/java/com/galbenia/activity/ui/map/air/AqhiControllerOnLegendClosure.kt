/*
 * Stateless popup callback that puts the AQHI legend image into the layer's img_legend view, which
 * the popup layout must contain.
 */
package com.galbenia.activity.ui.map.air

import androidx.appcompat.widget.AppCompatImageView
import com.galbenia.activity.R
import per.goweii.layer.popup.PopupLayer

object AqhiControllerOnLegendClosure : (PopupLayer) -> Unit {
    override fun invoke(layer: PopupLayer) {
        val imgLegend = layer.requireViewById<AppCompatImageView>(R.id.img_legend)
        imgLegend.setImageResource(R.mipmap.air_aqhi_tuli)
    }
}
