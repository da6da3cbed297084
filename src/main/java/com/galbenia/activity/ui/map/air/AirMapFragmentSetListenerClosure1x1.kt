/*
 * Binds the share bottom sheet, a four-column grid fed by the fragment's shared adapter and
 * getShareData. Tapping an item closes the sheet and writes the position to the adapter's
 * defaultIndex. If that differs from the fragment's currentIndex, the adapter is refreshed and the
 * is_*_bobao flags, currentBoBao and type on the fragment are updated. mapAreaController then
 * draws or clears the bobao points, and currentIndex is saved. Re-tapping the current item only
 * closes the sheet.
 */
package com.galbenia.activity.ui.map.air

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbenia.activity.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class AirMapFragmentSetListenerClosure1x1(private val fragment: AirMapFragment) :
    OnBindView<BottomDialog>(R.layout.ipe_map_bottom_share_layout) {
    override fun onBind(dialog: BottomDialog, v: View) {
        val img = v.findViewById<ImageView>(R.id.img_close)
        val recyclerView: RecyclerView? = v.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager =
            GridLayoutManager(fragment.mContext, 4)
        recyclerView?.adapter = fragment.mapShareAdapter
        // The list is reloaded and the click listener is set again on every bind, since the
        // adapter belongs to the fragment and outlives the sheet.
        fragment.mapShareAdapter?.setList(fragment.getShareData())
        fragment.mapShareAdapter?.setOnItemClickListener { adapter, _, position ->
            dialog.dismiss()
            // defaultIndex is set before the check, so the check compares the tapped position with
            // the last applied one. With currentIndex 1, tapping 1 takes the empty branch and
            // tapping 3 goes on to the else branch.
            fragment.mapShareAdapter?.defaultIndex = position
            if (fragment.mapShareAdapter != null && fragment.currentIndex == fragment.mapShareAdapter!!.defaultIndex) {

            } else {
                // Rebinds every item so each one is drawn against the new defaultIndex.
                fragment.mapShareAdapter?.notifyItemRangeChanged(
                    0,
                    adapter.itemCount
                );
                // 0, 1, 2 show a bobao layer of type "1", "18", "2"; any other item clears the active one
                when (position) {
                    0 -> {
                        fragment.is_bobao = true
                        fragment.is_bird_bobao = false
                        fragment.is_water_bobao = false
                        fragment.currentBoBao = true
                        fragment.type = "1"
                        fragment.mapAreaController?.setBobaoPoint(
                            fragment.mSpace,
                            fragment.currentLevel,
                            false,
                            fragment.isChina,
                            true,
                            fragment.type
                        )
                    }
                    1 -> {
                        fragment.is_bobao = false
                        fragment.is_bird_bobao = true
                        fragment.is_water_bobao = false
                        fragment.currentBoBao = true
                        fragment.type = "18"
                        fragment.mapAreaController?.setBobaoPoint(
                            fragment.mSpace,
                            fragment.currentLevel,
                            false,
                            fragment.isChina,
                            true,
                            fragment.type
                        )
                    }
                    2 -> {
                        fragment.is_bobao = false
                        fragment.is_bird_bobao = false
                        fragment.is_water_bobao = true
                        fragment.currentBoBao = true
                        fragment.type = "2"
                        fragment.mapAreaController?.setBobaoPoint(
                            fragment.mSpace,
                            fragment.currentLevel,
                            false,
                            fragment.isChina,
                            true,
                            fragment.type
                        )
                    }
                    else -> {
                        // Only the first flag found set is cleared. If none is set, nothing is
                        // cleared, but currentIndex still moves to the tapped position.
                        if (fragment.is_bobao) {
                            fragment.is_bobao = false
                            fragment.currentBoBao = false
                            fragment.mapAreaController?.clearBobaoMap()
                        } else if (fragment.is_bird_bobao) {
                            fragment.is_bird_bobao = false
                            fragment.currentBoBao = false
                            fragment.mapAreaController?.clearBobaoMap()
                        } else if (fragment.is_water_bobao) {
                            fragment.is_water_bobao = false
                            fragment.currentBoBao = false
                            fragment.mapAreaController?.clearBobaoMap()
                        }
                    }
                }
                // Recorded only when the choice changed; the next tap is compared against this
                // value.
                fragment.currentIndex = position
            }
        }
        // The close icon only dismisses the sheet and leaves all map state as it is.
        img.setOnClickListener { dialog.dismiss() }
    }
}
