/*
 * Shows the bottom sheet layout in a full-width PopupWindow at the bottom of the anchor's window.
 * The popup neither takes focus nor closes on outside touches, so only dismiss() closes it. Each
 * showPopup call builds a new popup and overwrites the field, so dismiss() reaches only the latest
 * one.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.galbenia.activity.R

/**
 * @param context 上下文
 */
class BottomPopupWindow(private val context: Context) {

    private var popupWindow: PopupWindow? = null

    fun showPopup(anchorView: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.ipe_zone_bottom_sheet_layout, null)
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            // 设置透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置弹出动画
            animationStyle = R.style.BottomPopupAnimation
            // 外部触摸时不关闭PopupWindow
            isOutsideTouchable = false
            // 不获取焦点
            isFocusable = false
        }

        // 显示PopupWindow
        popupWindow?.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
    }


    /**
     * Does nothing before showPopup has been called.
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }
}
