/*
 * Callback from SimpleText.onClick, which passes null as data.
 */
package com.bm.pollutionmap.util.spannable;

/**
 * Told which styled part of a text was tapped.
 */
public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object data);
}
