/*
 * Overlays a web page on the map instead of drawing markers. show loads the rainfall address for a
 * centre into the shared web view and reveals it, and hide hides the view and unloads the page.
 */
package com.galbenia.activity.ui.map.air

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.amap.api.maps.model.LatLng
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.ui.map.MapAreaController
import java.util.Locale

/**
 * Rain layer of the air map: the rainfall page for the map centre, shown in the fragment's web
 * view over the map while the layer is chosen.
 */
class AirMapRainController(context: Context, private val fragment: AirMapFragment, private val webView: WebView) :
    MapAreaController(context) {

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps links opening inside this web view.
        webView.webViewClient = WebViewClient()
    }

    /** The layer has no panel of its own. */
    override fun getView(inflater: LayoutInflater?): View? = null

    override fun onViewCreated(view: View?) {}

    /** Shows the rainfall around [center], or around the local city when no centre is known. */
    fun show(parent: ViewGroup?, center: LatLng?) {
        super.show(parent)
        // Uses the centre first, then the local city, then 0.0 for each coordinate.
        val lat = center?.latitude ?: fragment.localCity?.latitude ?: 0.0
        val lng = center?.longitude ?: fragment.localCity?.longitude ?: 0.0
        webView.visibility = View.VISIBLE
        // Locale.US keeps the decimal point a dot whatever the device language.
        webView.loadUrl(String.format(Locale.US, WebUrl.getRAIN(), lat, lng))
    }

    override fun hide() {
        super.hide()
        webView.visibility = View.GONE
        // Unloads the rainfall page so it stops while the layer is hidden.
        webView.loadData("", "text/html", "utf-8")
    }
}
