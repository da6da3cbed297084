package com.galbenia.activity.ui.chat

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galbenia.activity.R

class GlobalDialog : DialogFragment() {

    /**
     * Local flag kept in parallel with the DialogFragment state, because hide() keeps the fragment
     * added while only hiding the window.
     */
    private var isShowing = false
    private var isDestroyed = false
    private var contentView: View? = null
    private lateinit var imgClose: ImageView
    
    companion object {
        /**
         * One shared instance in the process. getInstance builds a new one only when none exists
         * or the last one was destroyed.
         */
        private var instance: GlobalDialog? = null

        fun getInstance(): GlobalDialog {
            if (instance == null || instance!!.isDestroyed) {
                instance = GlobalDialog()
                instance?.isDestroyed = false
            }
            return instance!!
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.GlobalDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 创建根布局
        val rootView = FrameLayout(requireContext())
        
        // 加载内容视图
        if (contentView == null) {
            // The view is inflated once and reused when the view is recreated; it is taken out of
            // the earlier root first, as addView throws for a view that still has a parent.
            contentView = inflater.inflate(R.layout.ipe_dialog_ai_chat_layout, null)
        }
        contentView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            rootView.addView(it)
            initView(it)
        }
        
        return rootView
    }

    private fun initView(view: View) {
        imgClose = view.findViewById(R.id.img_close)
        imgClose.setOnClickListener {
            hide()
        }
    }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the window again; the shared dialog, once closed by hide(), stays
        // hidden. One the system restored is not the shared instance, and stays shown.
        if (!isShowing && this === instance) dialog?.hide()
        // 设置Dialog的大小
        dialog?.window?.let { window ->
            val params = window.attributes
            val displayMetrics = resources.displayMetrics
            // The window is 90% of the screen width and 60% of its height. For example, a
            // 1080x2400 screen gives 972x1440. This is reapplied on every onStart.
            params.width = (displayMetrics.widthPixels * 0.9f).toInt()
            params.height = (displayMetrics.heightPixels * 0.6f).toInt()
            window.attributes = params
        }
    }

    /**
     * Back, an outside tap or the end of the host dismisses the dialog and the fragment goes, so
     * the next show() adds it again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    /**
     * 设置内容View
     */
    fun setContentView(view: View) {
        contentView = view
        // 如果对话框已经显示，更新内容视图
        if (isShowing) {
            // this.view is the FrameLayout root made in onCreateView. Swapping its children
            // replaces the content without recreating the dialog.
            val container = this.view as? ViewGroup
            container?.let {
                it.removeAllViews()
                it.addView(contentView)
            }
        }
    }

    /**
     * 显示对话框
     */
    fun show(fragmentManager: FragmentManager) {
        if (isDestroyed) {
            return
        }
        if (!isShowing) {
            // The first show, and one after a dismissal, adds the fragment. Later calls only
            // re-show the hidden window, keeping the same content and state.
            if (!isAdded) {
                show(fragmentManager, "GlobalDialog")
            } else {
                dialog?.show()
            }
            isShowing = true
        }
    }

    /**
     * 隐藏对话框
     */
    fun hide() {
        if (isShowing && !isDestroyed) {
            isShowing = false
            // The window is only hidden, not dismissed, so the fragment stays added for show() to
            // reuse.
            dialog?.hide()
        }
    }

    /**
     * 销毁对话框
     */
    fun destroy() {
        if (isShowing) {
            hide()
        }
        // hide() keeps the fragment added; dismissing it removes it with its window.
        if (isAdded) dismissAllowingStateLoss()
        contentView = null
        isDestroyed = true
        // Clearing the shared reference makes the next getInstance build a fresh dialog. This
        // instance refuses to show again.
        instance = null
    }

    /**
     * 检查对话框是否显示
     */
    fun isShowing(): Boolean {
        return isShowing
    }
}
