/*
 * Gives typed access to the two ImageViews of the activity_year_calendar_orentation layout and its
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up id_image, then id_share_o, and builds the binding only if both are found. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

@SuppressWarnings("ALL")
public final class ActivityYearCalendarOrentationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView idImage;

    @NonNull
    public final ImageView idShareO;

    /**
     * This constructor is private, so instances come only from bind with both image views
     * non-null.
     */
    private ActivityYearCalendarOrentationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView idImage, @NonNull ImageView idShareO) {
        this.rootView = rootView;
        this.idImage = idImage;
        this.idShareO = idShareO;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYearCalendarOrentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYearCalendarOrentationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The addView below needs parent to be
        // non-null when attachToParent is true, and it runs before bind checks any view.
        View root = inflater.inflate(R.layout.activity_year_calendar_orentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYearCalendarOrentationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.id_image;
            // Example: if both ids are absent, bind breaks here with id holding R.id.id_image, and
            // id_share_o is never looked up. The error therefore names only id_image.
            ImageView idImage = ViewBindings.findChildViewById(rootView, id);
            if (idImage == null) {
                break missingId;
            }

            id = R.id.id_share_o;
            // A view with id id_share_o that is not an ImageView throws ClassCastException here
            // instead of reaching the missing-view branch.
            ImageView idShareO = ViewBindings.findChildViewById(rootView, id);
            if (idShareO == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs after both lookups. A root of another class
            // therefore fails only when both children are present.
            return new ActivityYearCalendarOrentationBinding((RelativeLayout) rootView, idImage,
                    idShareO);
        }
        // getResourceName gives the package:type/entry name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
