/*
 * Binds a layout rooted in a RelativeLayout that holds an ImageView and a MyMapView, and exposes
 * both as final fields. inflate delegates to bind, which resolves id_air_to_map first and map_view
 * second. bind throws a NullPointerException with the resource name of the first one missing.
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

import com.bm.pollutionmap.view.MyMapView;
import com.galbenia.activity.R;

public final class NewAcHomeAirPage4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public final ImageView idAirToMap;

    /**
     * Typed as MyMapView, so the view found under map_view must be that class or a subclass, or
     * the assignment in bind fails with ClassCastException.
     */
    public final MyMapView mapView;

    private NewAcHomeAirPage4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView idAirToMap,
            @NonNull MyMapView mapView) {
        this.rootView = rootView;
        this.idAirToMap = idAirToMap;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewAcHomeAirPage4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAcHomeAirPage4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.new_ac_home_air_page4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewAcHomeAirPage4Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookup order decides which id the error reports: when both views are absent, it names
        // id_air_to_map.
        missingId: {
            id = R.id.id_air_to_map;
            ImageView idAirToMap = ViewBindings.findChildViewById(rootView, id);
            if (idAirToMap == null) {
                break missingId;
            }

            id = R.id.map_view;
            MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // Requires a RelativeLayout root, unlike the LinearLayout roots of the sibling
            // bindings; any other root type throws ClassCastException.
            return new NewAcHomeAirPage4Binding((RelativeLayout) rootView, idAirToMap, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
