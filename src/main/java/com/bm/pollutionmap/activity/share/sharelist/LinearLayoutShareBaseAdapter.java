/*
 * Abstract base for adapters that give one item view per position; its constructor ignores both
 * arguments.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class LinearLayoutShareBaseAdapter {

    public LinearLayoutShareBaseAdapter(Context context, List<?> list) {
    }

    public abstract View getView(int position);
}
