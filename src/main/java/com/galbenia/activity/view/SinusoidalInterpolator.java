package com.galbenia.activity.view;

import android.view.animation.Interpolator;

/** An interpolator where the change starts slowly, speeds up and then slows down again. */
class SinusoidalInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // Half a sine wave shifted to run from 0 at input 0 to 1 at input 1, with 0.5 at input
        // 0.5.
        return (float) (0.5 * Math.sin(Math.PI * input - Math.PI / 2) + 0.5);
    }
}
