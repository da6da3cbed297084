/*
 * Lets one layer serve hosts and listeners of both packages. Each older-package method gets a
 * default that converts its argument and calls this package's own overload, which layers
 * implement. The share listener ties its many callback names into one chain ending in onSuccess,
 * and wrap turns an older listener into this type.
 */
package com.galbenia.activity.ui.map;

import android.view.View;

/**
 * A map layer as the running app's hosts drive it (area, list/map toggle 1/2, share text). It
 * extends the older package's contract, so a layer of either package fits either host.
 */
public interface IMapTarget extends com.bm.pollutionmap.activity.map.IMapTarget {

    void setMapController(IMapController mapController);

    /**
     * An older controller that is not of this package's type is dropped silently.
     */
    @Override
    default void setMapController(com.bm.pollutionmap.activity.map.IMapController controller) {
        if (controller instanceof IMapController) {
            setMapController((IMapController) controller);
        }
    }

    void mapGetShareContent(OnMapShareContentAddedListener listener);

    @Override
    default void mapGetShareContent(com.bm.pollutionmap.activity.map.IMapTarget.OnMapShareContentAddedListener listener) {
        mapGetShareContent(wrap(listener));
    }

    /** The older package's listener as one of these, so a layer of this package can answer it. */
    static OnMapShareContentAddedListener wrap(com.bm.pollutionmap.activity.map.IMapTarget.OnMapShareContentAddedListener listener) {
        // Null stays null, and a listener already of this type is returned as it is, with no
        // wrapper.
        if (listener == null || listener instanceof OnMapShareContentAddedListener) {
            return (OnMapShareContentAddedListener) listener;
        }
        // The adapter sends both callbacks back to the older listener, keeping the url when one
        // comes.
        return new OnMapShareContentAddedListener() {
            @Override
            public void onShareContent(String content) {
                listener.onContentComplete(content);
            }

            @Override
            public void onShareContentWithUrl(String content, String url) {
                listener.onUrlComplete(content, url);
            }
        };
    }

    /**
     * By default there is no share view, so the share is text only.
     */
    @Override
    default View mapGetShareView() {
        return null;
    }

    default void clearMap() {
    }

    default void visiable() {
    }

    default void gone() {
    }

    /**
     * Receives a layer's share text. Layers report it under several names; all of them end in
     * onShareContent (onShareContentWithUrl when a page address comes with it), which by default
     * hands the text to onSuccess.
     */
    interface OnMapShareContentAddedListener extends com.bm.pollutionmap.activity.map.IMapTarget.OnMapShareContentAddedListener {

        default void onShareContent(String shareContent) {
            onSuccess(shareContent);
        }

        /**
         * By default the url is dropped and only the text goes on.
         */
        default void onShareContentWithUrl(String shareContent, String imageUrl) {
            onShareContent(shareContent);
        }

        default void onSuccess(String shareContent) {
        }

        default void onFailure(String failCode, String failMessage) {
        }

        @Override
        default void onContentComplete(String shareContent) {
            // Example: an older host's onContentComplete("x") reaches onShareContent and then
            // onSuccess("x").
            onShareContent(shareContent);
        }

        @Override
        default void onUrlComplete(String shareContent, String url) {
            onShareContentWithUrl(shareContent, url);
        }

        /**
         * Alias names that layers call; both end in onShareContent.
         */
        default void onShareContentAdded(String shareContent) {
            onShareContent(shareContent);
        }

        default void onContentAdded(String shareContent) {
            onShareContent(shareContent);
        }
    }
}
