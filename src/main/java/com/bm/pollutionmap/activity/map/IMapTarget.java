/*
 * Contract for a layer the map host drives: it gets its controller, hears area changes and
 * list/map switches, and supplies the share text, the share view and an optional map for
 * screenshots.
 */
package com.bm.pollutionmap.activity.map;

import android.view.View;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.bean.Space;

/**
 * A map layer (or its list) that a map host drives: area changes, map/list toggling and sharing.
 */
public interface IMapTarget {

    void setMapController(IMapController controller);

    void mapChangeSpace(Space space);

    void mapToggle(int type);

    /**
     * The text is handed back through the listener rather than returned, so it can arrive after
     * this call.
     */
    void mapGetShareContent(OnMapShareContentAddedListener listener);

    /** The view captured for the shared picture. */
    View mapGetShareView();

    /** The map whose screenshot is shared, or null when there is none. */
    TextureMapView getMapView();

    interface OnMapShareContentAddedListener {

        void onContentComplete(String content);

        /** Share text that points to a web page; hosts that don't handle it share text and link together. */
        default void onUrlComplete(String content, String url) {
            // With a null url only the content is shared. Otherwise the url is appended directly
            // to the content with no separator.
            onContentComplete(url == null ? content : content + url);
        }
    }
}
