/*
 * Binds a layout whose root is a RelativeLayout and exposes a nested RelativeLayout and a
 * RubblishYearSeekBar, found by the ids air_map_controller_layout and rys_progress_bar. The
 * inflate overloads build the tree and pass it to bind, and bind can also wrap a view inflated
 * elsewhere. The binding is created only when both ids are found under the root; otherwise bind
 * throws with the missing id's resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RubblishYearSeekBar;
import com.galbenia.activity.R;

public final class IpeRubblishCityLayoutBinding implements ViewBinding {
    /**
     * This root is private and is the view given to bind; it is reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout airMapControllerLayout;

    @NonNull
    public final RubblishYearSeekBar rysProgressBar;

    private IpeRubblishCityLayoutBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RelativeLayout airMapControllerLayout,
                                         @NonNull RubblishYearSeekBar rysProgressBar) {
        this.rootView = rootView;
        this.airMapControllerLayout = airMapControllerLayout;
        this.rysProgressBar = rysProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeRubblishCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeRubblishCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; adding the root to it is left to the check below.
        View root = inflater.inflate(R.layout.ipe_rubblish_city_layout, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeRubblishCityLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.air_map_controller_layout;
            RelativeLayout airMapControllerLayout = ViewBindings.findChildViewById(rootView, id);
            if (airMapControllerLayout == null) {
                break missingId;
            }

            id = R.id.rys_progress_bar;
            // Reached only after the controller layout was found, so a failure here means the seek
            // bar id is the missing one.
            RubblishYearSeekBar rysProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rysProgressBar == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new IpeRubblishCityLayoutBinding((RelativeLayout) rootView, airMapControllerLayout,
                    rysProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
