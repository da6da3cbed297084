/*
 * Binds a layout whose root is a LinearLayout and exposes no child views, only the root through
 * getRoot. Inflation follows the same path as the sibling bindings: inflate, optionally addView to
 * the parent, then bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class NewAcHomeAirPage3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NewAcHomeAirPage3Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewAcHomeAirPage3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAcHomeAirPage3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_ac_home_air_page3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewAcHomeAirPage3Binding bind(@NonNull View rootView) {
        // With no children to look up, the only checks are this null test and the cast below,
        // which throws ClassCastException for a root of another type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NewAcHomeAirPage3Binding((LinearLayout) rootView);
    }
}
