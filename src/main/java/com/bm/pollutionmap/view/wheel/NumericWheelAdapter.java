/*
 * Maps wheel indexes to consecutive integers, so index i shows minValue + i, formatted on request;
 * the numbers themselves are never stored.
 */
package com.bm.pollutionmap.view.wheel;

import android.content.Context;

/**
 * Wheel items for the whole numbers from minValue to maxValue (0 to 9 by default). A format with "%" is used
 * with String.format, any other format is put after the number.
 */
public class NumericWheelAdapter extends WheelViewAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context) {
        this(context, 0, 9);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so minValue 1 and maxValue 12 give 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Outside the range the text is null, not an empty string.
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index;
        if (format == null) return Integer.toString(value);
        // For the value 5, the format "%02d" gives "05", while the format " km" has no "%" and
        // gives "5 km".
        return format.contains("%") ? String.format(format, value) : value + format;
    }
}
