/*
 * Only onTouchEvent differs from AppCompatSeekBar; both constructors pass straight through.
 */
package com.mibelix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A seek bar whose drags are not taken over by a scrolling parent. */
public class NoScollerSeekbar extends AppCompatSeekBar {

    public NoScollerSeekbar(Context context) {
        super(context);
    }

    public NoScollerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // The request travels up through every parent and lasts until the gesture ends, so a
            // scrolling parent cannot take over the drag midway. Each new touch asks again.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
