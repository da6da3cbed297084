/*
 * Reserves the gap in getItemOffsets and paints it in onDraw, which draws beneath the items, so
 * the fill shows only in the reserved space. The orientation is read from the layout manager each
 * time, and any manager other than a horizontal LinearLayoutManager counts as vertical.
 */
package com.mibelix.common.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.DensityUtil;

/**
 * A gap of the given size in dp (1 by default) after every item but the last, below it in a
 * vertical list and to its right in a horizontal one, filled with a light divider colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context) {
        this(context, 1);
    }

    public DividerItemDecoration(Context context, int sizeDp) {
        // At density 3 the default of 1dp becomes 3px.
        size = DensityUtil.dip2px(context, sizeDp);
        paint.setColor(Color.parseColor("#F2F2F2"));
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so it gets no offset. The last adapter
        // item also gets none, so nothing trails the list.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
        if (horizontal(parent)) outRect.right = size;
        else outRect.bottom = size;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (size == 0) return;
        boolean horizontal = horizontal(parent);
        // Paints after every attached child except the last one on screen, using the children's
        // current bounds.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (horizontal) {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
