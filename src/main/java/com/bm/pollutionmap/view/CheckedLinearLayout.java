/*
 * Implements Checkable so list views with a choice mode can check the row. The flag is mirrored
 * onto the row's selected state, which selectors can style. It is also pushed to any direct
 * children that are themselves Checkable.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row that can be checked, as in a single- or multiple-choice list; its checked state is shown as the
 * selected state of the row and of its children.
 */
public class CheckedLinearLayout extends LinearLayout implements Checkable {

    private boolean checked;

    public CheckedLinearLayout(Context context) {
        super(context);
    }

    public CheckedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        // Only direct children are visited, so deeper Checkable views are not checked. setSelected
        // already reaches all descendants through ViewGroup dispatch.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
