/*
 * Pairs a View with an int position in two public mutable fields, with no checks.
 */
package com.bm.pollutionmap.widget.linearlistview.extend;

import android.view.View;

public class ViewWithIndex {
    public View mView;
    public int mPosition;

    public ViewWithIndex(int position, View view) {
        this.mPosition = position;
        this.mView = view;
    }
}
