/*
 * Binds ipe_solar_juhe_layout, a LinearLayout root holding a single idRoundCity TextView. inflate
 * builds the tree, and bind checks for that one child before constructing the binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSolarJuheLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idRoundCity;

    private IpeSolarJuheLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView idRoundCity) {
        this.rootView = rootView;
        this.idRoundCity = idRoundCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeSolarJuheLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeSolarJuheLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach root. If attachToParent is true, parent must be non-null
        // for the addView call.
        View root = inflater.inflate(R.layout.ipe_solar_juhe_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeSolarJuheLayoutBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block. The id is fixed before the lookup
        // and reused directly in the error message if the TextView is absent.
        int id = R.id.id_round_city;
        TextView idRoundCity = ViewBindings.findChildViewById(rootView, id);
        if (idRoundCity == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
        // after the child check passes.
        return new IpeSolarJuheLayoutBinding((LinearLayout) rootView, idRoundCity);
    }
}
