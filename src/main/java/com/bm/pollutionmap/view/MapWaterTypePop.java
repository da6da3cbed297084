/*
 * Shows the water-type legend in a focusable popup that closes when touched outside. The content
 * is measured as soon as the popup is built, so its measured height is available before show is
 * called.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galbenia.activity.databinding.LayoutMapWaterTypeBinding;

/**
 * The water map's legend of water types, shown above the button that opens it. Its content is measured when it
 * is built, so callers can read its height before showing it.
 */
public class MapWaterTypePop extends PopupWindow {

    public MapWaterTypePop(Context context) {
        super(context);
        View content = LayoutMapWaterTypeBinding.inflate(LayoutInflater.from(context)).getRoot();
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content is measured unconstrained here because the popup has not been laid out yet;
        // this gives callers a height to pass to show.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    /** Shows the legend just above the anchor; contentHeight is the legend's measured height. */
    public void show(View anchor, int contentHeight) {
        // Acts as a toggle: a second call while the legend is open closes it instead.
        if (isShowing()) {
            dismiss();
            return;
        }
        // A drop-down starts at the anchor's bottom, so moving it up by the anchor's height plus
        // the legend's height puts the legend's bottom at the anchor's top. For example, an anchor
        // 48 px tall and a legend 200 px tall give an offset of -248.
        showAsDropDown(anchor, 0, -(anchor.getHeight() + contentHeight));
    }
}
