// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** Free ends get 10% of the data range as room. */
    public void calculate(float dataMin, float dataMax) {
        // Room is fixed at 10% here; MPAndroidChart changes it through setSpaceTop and
        // setSpaceBottom.
        calculate(dataMin, dataMax, Math.abs(dataMax - dataMin) * 0.1f);
    }
}
