/*
 * Passes both constructors straight to AppCompatTextView and overrides nothing, so any text set on
 * it, styled or plain, is shown exactly as that text view shows it.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for descriptions that mix styled text (from HTML) with plain text.
 */
public class MixtureTextView extends AppCompatTextView {

    public MixtureTextView(Context context) {
        super(context);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
