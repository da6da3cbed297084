/*
 * Builds a WebView in code with JavaScript and DOM storage enabled, and loads the URL from the
 * arguments. The activity title follows the page's title unless a fixed title was given. The host
 * activity forwards key presses through FragmentKeyDown so Back can step through the page history.
 */
package com.galbenia.activity.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The in-app browser page: loads "browser_url" in a WebView; the page title becomes the screen's
 * title unless "browser_title" is given. Back goes back in the page history first.
 */
class AgentWebFragment : Fragment(), FragmentKeyDown {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When this is non-null, it overrides every page title.
        val fixedTitle = arguments?.getString("browser_title")
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this view.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    // A fixed title wins; otherwise each newly received page title is shown.
                    activity?.title = fixedTitle ?: title
                }
            }
            fixedTitle?.let { activity?.title = it }
            // With no URL argument, the view stays blank.
            arguments?.getString("browser_url")?.let { loadUrl(it) }
            // The WebView is kept so key handling and destroy can reach it.
            webView = this
        }
    }

    override fun onFragmentKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns false when there is no view, so the host handles Back itself.
        val web = webView ?: return false
        // Back is consumed only while the page history has an earlier entry; once there is none,
        // it returns false and the host closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The WebView is destroyed and the reference cleared, so no key press reaches a dead view.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getInstance(bundle: Bundle) = AgentWebFragment().apply { arguments = bundle }
    }
}
