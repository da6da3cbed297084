/*
 * Single callback that receives two views and their positions when they swap.
 */
package com.bm.pollutionmap.widget.linearlistview.listener;

import android.view.View;

public interface OnViewSwapListener {
    void onSwap(View firstView, int firstPosition, View secondView, int secondPosition);
}
