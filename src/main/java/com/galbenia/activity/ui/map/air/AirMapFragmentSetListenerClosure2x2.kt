/*
 * Binds the dynamic-map pollutant sheet with three labels and preselects zhishuDynamic. It lets
 * fragment.extracted set the legend image and unit text for that choice. A tap runs extracted
 * again, stores the label in zhishuDynamic and shows it in textView3. It then filters
 * mapDynamicController by the label and closes the sheet. The ranking text reuses the fragment's
 * cityRankingListener.
 */
package com.galbenia.activity.ui.map.air

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mibelix.common.widget.labelview.StackLabel
import com.galbenia.activity.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class AirMapFragmentSetListenerClosure2x2(
    private val fragment: AirMapFragment,
) : OnBindView<BottomDialog>(R.layout.ipe_map_bottom_aqi_dynamic_layout) {

    override fun onBind(dialog: BottomDialog, v: View) {
        val img = v.findViewById<ImageView>(R.id.img_close)
        val tvRanking = v.findViewById<TextView>(R.id.tv_ranking)
        val stackLabel = v.findViewById<StackLabel>(R.id.label)
        val imgLegend = v.findViewById<ImageView>(R.id.img_legend)
        val tvUnit = v.findViewById<TextView>(R.id.tv_unit)


        val mData: MutableList<String> = ArrayList()
        mData.add("AQI")
        mData.add("PM2.5")
        mData.add(fragment.getString(R.string.text_O3))
        stackLabel.setLabels(mData)
        val selects = listOf(fragment.zhishuDynamic)
        // Only the legend image is handed to extracted here, not the whole sheet view.
        fragment.extracted(fragment.zhishuDynamic, imgLegend, tvUnit)
        stackLabel.setSelectMode(true, selects)
        // The raw label text is the value passed on to filter, for example "AQI" or the localized
        // O3 string.
        stackLabel.setOnLabelClickListener { _, _, labelText ->
            onLabelClick(
                imgLegend,
                tvUnit,
                dialog,
                labelText
            )
        }
        tvRanking.setOnClickListener(
            fragment.cityRankingListener
        )
        img.setOnClickListener { dialog.dismiss() }
    }

    private fun onLabelClick(
        imgLegend: ImageView,
        tvUnit: TextView,
        dialog: BottomDialog,
        data: String,
    ) {
        fragment.extracted(data, imgLegend, tvUnit)
        fragment.zhishuDynamic = data
        fragment.mBinding.textView3.text = fragment.zhishuDynamic
        fragment.mapDynamicController?.filter(fragment.zhishuDynamic)
        dialog.dismiss()
    }
}
