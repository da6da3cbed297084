/*
 * Adapts a fixed array to the wheel: the count is the array length, and each index's text is the
 * element's toString, or an empty string for null elements and out-of-range indexes.
 */
package com.bm.pollutionmap.view.wheel;

import android.content.Context;

/**
 * Wheel items taken from an array; each shows its toString().
 */
public class ArrayWheelAdapter<T> extends WheelViewAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    public T getItem(int index) {
        // Out-of-range indexes give null rather than throwing.
        return index >= 0 && index < items.length ? items[index] : null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        T item = getItem(index);
        return item == null ? "" : item.toString();
    }
}
