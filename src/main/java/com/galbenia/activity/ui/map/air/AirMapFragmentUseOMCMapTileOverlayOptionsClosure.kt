/*
 * Supplies 256 by 256 map tiles by filling the url pattern's three placeholders with x, y and
 * zoom, in that order. Any failure returns null, so no tile is drawn.
 */
package com.galbenia.activity.ui.map.air

import com.amap.api.maps.model.UrlTileProvider
import java.net.URL

class AirMapFragmentUseOMCMapTileOverlayOptionsClosure(
    private val url: String,
) : UrlTileProvider(256, 256) {
    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
        return try {
            // For a pattern ending "/%s/%s/%s.png", x 3, y 5 and zoom 4 give "/3/5/4.png".
            val realUrl =
                String.format(url, x.toString().trim { it <= ' ' }, y.toString().trim { it <= ' ' },
                    zoom.toString().trim { it <= ' ' });
            URL(realUrl);
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
}
