/*
 * Binds the pollutant picker sheet with eight labels and preselects the fragment's current zhishu.
 * It calls fragment.extracted with the sheet view and unit text so both match that choice. Tapping
 * a label runs extracted again, stores the label as zhishu, shows it in textView3, filters
 * mapPointsController by it and closes the sheet. The ranking text hands clicks to the fragment's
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

class AirMapFragmentSetListenerClosure2x1(
    private val fragment: AirMapFragment,
) : OnBindView<BottomDialog>(R.layout.ipe_map_bottom_aqi_layout) {

    override fun onBind(dialog: BottomDialog, v: View) {
        val img = v.findViewById<ImageView>(R.id.img_close)
        val tvRanking = v.findViewById<TextView>(R.id.tv_ranking)
        val stackLabel = v.findViewById<StackLabel>(R.id.label)
        val tvUnit = v.findViewById<TextView>(R.id.tv_unit)
        // The first four labels are literal text and the rest come from string resources, so
        // zhishu holds exactly the text that was tapped.
        val mData: MutableList<String> = ArrayList()
        mData.add("AQI")
        mData.add("PM2.5")
        mData.add("PM10")
        mData.add("CO")
        mData.add(fragment.getString(R.string.text_SO2))
        mData.add(fragment.getString(R.string.text_NO2))
        mData.add(fragment.getString(R.string.text_O3))
        mData.add(fragment.getString(R.string.text_o3_8h))
        stackLabel.setLabels(mData)
        val selects = listOf(fragment.zhishu)
        fragment.extracted(fragment.zhishu, v, tvUnit)
        stackLabel.setSelectMode(true, selects)
        stackLabel.setOnLabelClickListener { _, _, labelText ->
            onLabelClick(
                v,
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
        v: View,
        tvUnit: TextView,
        dialog: BottomDialog,
        data: String,
    ) {
        // Receives the whole sheet view, whereas the dynamic sheet passes only its legend image.
        fragment.extracted(data, v, tvUnit)
        fragment.zhishu = data
        fragment.mBinding.textView3.text = fragment.zhishu
        fragment.mapPointsController?.filter(fragment.zhishu)
        dialog.dismiss()
    }
}
