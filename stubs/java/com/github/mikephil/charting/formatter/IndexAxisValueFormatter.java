// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: axis labels looked up by index in a label list.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    /** Callers make it without a label list, so every index has an empty label unless they override this. */
    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
