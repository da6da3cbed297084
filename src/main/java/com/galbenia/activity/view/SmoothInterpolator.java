package com.galbenia.activity.view;

import android.view.animation.Interpolator;

/** An interpolator where the rate of change starts out quickly and and then decelerates. */
class SmoothInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // _o(t) = t * t * t * t * t
        // o(t) = _o(t - 1) + 1
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
