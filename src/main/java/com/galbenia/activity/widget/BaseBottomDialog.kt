/*
 * Base for dialogs pinned to the bottom of the screen, full width and only as tall as their
 * content. onCreate sets the subclass's layout first, then the window attributes, then calls the
 * initView hook. Because of this order, subclasses can look up their views inside initView. The
 * window flags keep focus off the dialog and let touches outside it reach the windows behind.
 */
package com.galbenia.activity.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.LayoutRes

import com.galbenia.activity.R

abstract class BaseBottomDialog(context: Context) : Dialog(
    context, R.style.TransparentBottomSheetDialogTheme
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId())
        initWindowParams()
        initView()
    }

    private fun initWindowParams() {
        window?.run {
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Plain assignment replaces any flags already on the attributes rather than adding
                // these two to them.
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            }
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setCanceledOnTouchOutside(false)
    }

    /**
     * 设置窗口动画
     * @param animStyle 动画样式
     */
    fun setWindowAnimation(animStyle: Int) {
        window?.setWindowAnimations(animStyle)
    }

    /**
     * 返回布局资源ID
     */
    @LayoutRes
    protected abstract fun layoutResId(): Int

    /**
     * Runs after setContentView, so findViewById calls here find the layout's views.
     */
    protected open fun initView() {}
}
