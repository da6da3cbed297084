// Plain stand-in for DKPlayer (com.dueeeke), a video player whose decoders can't run here: the player's controls, here just the thumbnail image; T is the context type, a type parameter only because the app's Kotlin names StandardVideoController<*> and builds it from a context.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StandardVideoController<T extends Context> extends FrameLayout {
    private final ImageView mThumb;

    public StandardVideoController(T pContext) {
        super(pContext);
        mThumb = new ImageView(pContext);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumb() {
        return mThumb;
    }
}
