/*
 * Adds itself at full size to a container and slides in from the left; later it slides back out
 * and removes itself from its parent.
 */
package com.bm.pollutionmap.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side panel that slides in from the left when shown in a container and slides out and leaves it when hidden.
 */
public class SlidingOutLayout extends FrameLayout {

    public SlidingOutLayout(Context context) {
        super(context);
    }

    public SlidingOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(ViewGroup container) {
        // Calling show while already attached does nothing.
        if (getParent() != null) return;
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The width is only known after layout, so the starting offset of one width to the left is
        // set in a posted runnable.
        post(() -> {
            setTranslationX(-getWidth());
            animate().translationX(0).setDuration(250).start();
        });
    }

    public void hide(boolean animate) {
        // Calling hide while not attached does nothing.
        if (getParent() == null) return;
        Runnable remove = () -> {
            // The parent is checked again at removal, because it may have changed while the
            // animation ran.
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        };
        if (animate) {
            // Removal runs only when the slide-out animation ends.
            animate().translationX(-getWidth()).setDuration(250).withEndAction(remove).start();
        } else {
            remove.run();
        }
    }
}
