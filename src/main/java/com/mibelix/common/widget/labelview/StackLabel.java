/*
 * Builds one TextView per string in setLabels and flows the labels into rows. onMeasure and
 * onLayout walk the children with the same wrapping rule, so the rows that are measured are the
 * rows that are laid out. Selection is matched by text, and paint rebuilds a label's background
 * each time it is called. A tap in select mode leaves only the tapped text selected, while
 * setSelectMode can select several labels at once.
 */
package com.mibelix.common.widget.labelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text labels laid out left to right, wrapping to new rows. In select mode a tapped label becomes
 * the one selected; either way the listener hears of the tap.
 */
public class StackLabel extends ViewGroup {

    public interface OnLabelClickListener {
        void onClick(int index, View view, String data);
    }

    /**
     * 8dp in pixels: the space between labels in both directions, and the base for label padding
     * and corner radius.
     */
    private final int gap;
    private final List<String> labels = new ArrayList<>();
    private boolean selectMode;
    private OnLabelClickListener listener;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every new label starts unselected, and select mode keeps its current setting. The click
     * lambda holds only the index and reads the text from labels at tap time.
     */
    public void setLabels(List<String> texts) {
        labels.clear();
        labels.addAll(texts);
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            label.setOnClickListener(v -> {
                if (selectMode) select(labels.get(index));
                if (listener != null) listener.onClick(index, v, labels.get(index));
            });
            addView(label);
            paint(label, false);
        }
    }

    /** Turns select mode on or off and selects the labels with the given texts. */
    public void setSelectMode(boolean enabled, List<String> selected) {
        selectMode = enabled;
        for (int i = 0; i < getChildCount(); i++) {
            // Turning select mode off clears every selection, whatever list is passed.
            paint((TextView) getChildAt(i), enabled && selected != null && selected.contains(labels.get(i)));
        }
    }

    private void select(String text) {
        // Matching is by text, so two labels with the same text are selected together.
        for (int i = 0; i < getChildCount(); i++) paint((TextView) getChildAt(i), labels.get(i).equals(text));
    }

    private void paint(TextView label, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(gap * 2);
        background.setColor(selected ? Color.parseColor("#2F8CF2") : Color.parseColor("#F2F2F2"));
        label.setBackground(background);
        label.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        label.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit every label goes on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The first label of a row stays there even when it is too wide. Example: with 300px
            // available, a 16px gap and labels 120, 120 and 100px wide, x reaches 272 after two
            // labels, and the third would end at 372, so it starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x includes a trailing gap, which is taken off before the row width is compared.
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This right limit is in the view's own coordinates while x starts at the left padding, so
        // rows wrap exactly where onMeasure's walk from 0 wrapped, as long as the width matches
        // the measured one.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
