// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: turns a value into the text drawn for labels and values.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("#.##");

    /**
     * Rounds to at most two decimals, whereas MPAndroidChart's base ValueFormatter returns
     * String.valueOf(value).
     */
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
