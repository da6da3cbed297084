/*
 * Holds typed references to the views of the new_ac_home_air layout: two FrameLayouts and a plain
 * View under a RelativeLayout root. The FrameLayouts have nothing bound inside them, and code that
 * uses this binding can put its own views there. Each inflate method passes its root to bind,
 * which looks every child up by id and throws on the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class NewAcHomeAirBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout airContent;

    @NonNull
    public final FrameLayout weatherContainer;

    @NonNull
    public final View weatherDivider;

    private NewAcHomeAirBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout airContent, @NonNull FrameLayout weatherContainer,
            @NonNull View weatherDivider) {
        this.rootView = rootView;
        this.airContent = airContent;
        this.weatherContainer = weatherContainer;
        this.weatherDivider = weatherDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewAcHomeAirBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAcHomeAirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, because the inflater is always told not to
        // attach. The root is added here when attachToParent is true, and that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.new_ac_home_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewAcHomeAirBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order air_content, weather_container, weather_divider. If both
        // containers are absent, the break happens at air_content and only that id is reported.
        missingId: {
            id = R.id.air_content;
            FrameLayout airContent = ViewBindings.findChildViewById(rootView, id);
            if (airContent == null) {
                break missingId;
            }
            id = R.id.weather_container;
            FrameLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
            if (weatherContainer == null) {
                break missingId;
            }
            id = R.id.weather_divider;
            // Typed as View, so weather_divider may be any view class.
            View weatherDivider = ViewBindings.findChildViewById(rootView, id);
            if (weatherDivider == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException.
            return new NewAcHomeAirBinding((RelativeLayout) rootView, airContent, weatherContainer,
                    weatherDivider);
        }
        // Only a failed lookup gets here; the resource name of id becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
