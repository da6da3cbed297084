// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: one bar's x position and height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
