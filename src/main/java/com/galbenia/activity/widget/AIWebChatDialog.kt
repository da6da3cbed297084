/*
 * Shows a web page inside a centred dialog window that is 90% of the screen wide and 60% of the
 * screen high. onCreateView inflates the layout, and onViewCreated then sets up the window, blocks
 * cancelling by outside touches or the back key, sizes the window and loads the page. The page URL
 * is built from a template filled with PreferenceUtil.getUserMiYAO(context) and AppConfig.userId.
 * Only the close image dismisses the dialog, and onDismiss then calls the optional listener set
 * through setOnDismissListener.
 */
package com.galbenia.activity.widget

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.content.DialogInterface

import androidx.fragment.app.DialogFragment

import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.config.AppConfig

 class AIWebChatDialog : DialogFragment() {

    private lateinit var mWebView: WebView
    private lateinit var imgClose: ImageView
    /**
     * Only the last listener passed to setOnDismissListener is kept, and while it is null nothing
     * extra happens on dismissal.
     */
    private  var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after super.onDismiss, so the fragment's own dismissal handling is
        // already done when the caller is told.
        onDismissListener?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ipe_dialog_web_ai_chat_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window only exists once the dialog is created. ADJUST_RESIZE makes the window
        // resize, rather than pan, when the soft keyboard opens.
        dialog?.window?.let { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // 设置弹窗显示动画
            window.setWindowAnimations(R.style.ScaleDialogAnimation)
            // 使用透明背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
        // Outside touches and the back key cannot cancel the dialog, so the imgClose click is the
        // only dismissal path set up here.
        dialog?.setCancelable(false)
        setDefaultWindowSize()
        mWebView = view.findViewById(R.id.webView)
        imgClose = view.findViewById(R.id.img_close)
        // Both lateinit views must be assigned before initWebView runs, because reading mWebView
        // earlier throws UninitializedPropertyAccessException.
        initWebView()
        imgClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setDefaultWindowSize() {
        dialog?.window?.let { window ->
            val width: Int
            val height: Int
            // API 30 and above read the current window metrics, while older versions read the real
            // display size through the window's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = requireContext().getSystemService(WindowManager::class.java).currentWindowMetrics
                width = windowMetrics.bounds.width()
                height = windowMetrics.bounds.height()
            } else {
                val display = window.windowManager.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                width = size.x
                height = size.y
            }
            // The fractions are truncated by toInt. For example, a 1080×2400 screen gives a
            // 972×1440 dialog window.
            val params = window.attributes
            // 设置宽度为屏幕宽度的 90%
            params.width = (width * 0.9).toInt()
            // 设置高度为屏幕高度的 60%
            params.height = (height * 0.6).toInt()
            params.gravity = Gravity.CENTER
            window.attributes = params
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * All settings are applied before loadUrl, so the first page already loads with JavaScript,
     * DOM storage and wide-viewport zooming enabled.
     */
    private fun initWebView() {
        mWebView.settings.apply {
            javaScriptEnabled = true
            pluginState = WebSettings.PluginState.ON
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        // String.format fills the two %s placeholders in order: the first with the getUserMiYAO
        // value, the second with AppConfig.userId.
        val params = String.format(url, PreferenceUtil.getUserMiYAO(context), AppConfig.userId)
        mWebView.loadUrl(params)
    }
    var pageType = 0
    var c0 = "0"
    var c1 = "0"
    /**
     * The field is set at construction, so it is ready before initWebView formats it.
     */
    private val url: String =
        "https://assistant.example/AI/AI_Phone.aspx?sudl_usermiyao=%s&sudl_userid=%s"
}
