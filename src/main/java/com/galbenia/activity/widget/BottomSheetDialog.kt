/*
 * A bottom dialog using the same layout as BottomPopupWindow, closed by its img_close image.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.widget.ImageView

import com.galbenia.activity.R

 class BottomSheetDialog(context: Context) : BaseBottomDialog(context) {

    private lateinit var imgClose:ImageView
    override fun layoutResId(): Int = R.layout.ipe_zone_bottom_sheet_layout

    override fun initView() {
        super.initView()
        imgClose=findViewById(R.id.img_close)
        imgClose.setOnClickListener {
            dismiss()
        }
    }



}
