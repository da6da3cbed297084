/*
 * Gives typed access to the views of the activity_weather_hot_select_city_title layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the search field
 * and two buttons by id, in that order, and takes the root itself as rlTitle. The first lookup
 * that returns null ends bind with a NullPointerException naming that view's resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.galbenia.activity.R;

/**
 * The fields are final and set only through bind, so each instance keeps referring to one inflated
 * tree.
 */
@SuppressWarnings("ALL")
public final class ActivityWeatherHotSelectCityTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadiusEditText etSearch;

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final ImageView ibtnClose;

    /**
     * Never looked up by id: bind stores the cast root here, so rlTitle and rootView are the same
     * object.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    private ActivityWeatherHotSelectCityTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull RadiusEditText etSearch, @NonNull ImageButton ibtnBack,
            @NonNull ImageView ibtnClose, @NonNull RelativeLayout rlTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ibtnBack = ibtnBack;
        this.ibtnClose = ibtnClose;
        this.rlTitle = rlTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherHotSelectCityTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherHotSelectCityTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params and is told not to attach, so
        // root is the layout's root. The manual addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_weather_hot_select_city_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherHotSelectCityTitleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.et_search;
            // Typed as RadiusEditText, so a view with id et_search of another class fails with
            // ClassCastException at this assignment, not with the missing-view error.
            RadiusEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ibtn_back;
            ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.ibtn_close;
            ImageView ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            // Unlike the lookups, this cast runs only after all three children are found. A root
            // that is not a RelativeLayout therefore fails here with ClassCastException.
            RelativeLayout rlTitle = (RelativeLayout) rootView;

            return new ActivityWeatherHotSelectCityTitleBinding((RelativeLayout) rootView, etSearch,
                    ibtnBack, ibtnClose, rlTitle);
        }
        // The resource name, of the form package:type/entry, identifies the first view in lookup
        // order that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
