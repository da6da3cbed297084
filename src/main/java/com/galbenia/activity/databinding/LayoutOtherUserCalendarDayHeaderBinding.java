/*
 * Wraps the layout_other_user_calendar_day_header layout, a LinearLayout root holding one TextView
 * named loading. bind requires that view and throws with its resource name when it is absent.
 * Otherwise bind returns a binding holding the root and the label.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutOtherUserCalendarDayHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView loading;

    private LayoutOtherUserCalendarDayHeaderBinding(LinearLayout rootView, TextView loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutOtherUserCalendarDayHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static LayoutOtherUserCalendarDayHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation. Adding to the parent is a separate step, so the root
        // passed to bind is always the inflated layout root.
        View root = inflater.inflate(R.layout.layout_other_user_calendar_day_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOtherUserCalendarDayHeaderBinding bind(View rootView) {
        int id;
        // With one required child, the only way out through the break is a missing R.id.loading.
        missingId: {
            id = R.id.loading;
            TextView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A non-LinearLayout root throws
            // ClassCastException here.
            return new LayoutOtherUserCalendarDayHeaderBinding((LinearLayout) rootView, loading);
        }
        // Turns R.id.loading into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
