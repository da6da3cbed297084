/*
 * Holds steps shared by the share tests.
 */
package com.galbenia.activity.share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shared steps of the share tests. */
final class Share {
    /** Lays a list out on a large screen and returns the row at a position. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView makes row views only after measure and layout. The fixed 1080 by 4000
        // size leaves room for the rows the tests tap, and a position outside it gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
