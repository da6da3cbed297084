/*
 * Base of the wheel's items: subclasses give a count and the text of each index. getItem wraps
 * that text in a TextView, which WheelView measures and draws itself.
 */
package com.bm.pollutionmap.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The items of a {@link WheelView}: how many there are and the text of each, shown in a text view that
 * subclasses may style in configureTextView.
 */
public abstract class WheelViewAdapter {

    protected final Context context;

    protected WheelViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    /** The view of an item, reusing convertView when it is one of ours. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Any TextView is reused, and configureTextView runs on it again, so styling changed on it
        // earlier, such as WheelView's middle-row colour, is reset on every call.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        configureTextView(view);
        view.setText(getItemText(index));
        return view;
    }

    protected void configureTextView(TextView view) {
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setLines(1);
    }
}
