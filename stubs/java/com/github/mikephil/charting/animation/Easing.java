// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: easing functions for the chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /**
     * Only Linear is defined here, while MPAndroidChart has many more curves.
     */
    public static final EasingFunction Linear = input -> input;
}
