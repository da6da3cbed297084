/*
 * Builds a StateListDrawable from two drawable resources so that a view switches image by its
 * selected or pressed state.
 */
package com.mibelix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

/** State drawables built in code. */
public class SelectorUtils {

    /** The selected drawable while the view is selected (or pressed), the normal one otherwise. */
    public static Drawable createDrawableSelector(Context context, int selectedRes, int normalRes) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable selected = ContextCompat.getDrawable(context, selectedRes);
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, selected);
        // The empty state set matches every state and the first matching entry wins, so this entry
        // must stay last or it would hide the selected drawable.
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, normalRes));
        return drawable;
    }
}
