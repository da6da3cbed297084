/*
 * Binds the ac_home_weather_map layout to final typed fields. The layout has a RelativeLayout root
 * holding an ImageView and a custom MyMapView. inflate builds the tree and delegates to bind,
 * which resolves both children by ID and throws if either is absent. The constructor only stores
 * the references.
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

public final class AcHomeWeatherMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idAirToMap;

  @NonNull
  public final MyMapView mapView;

  private AcHomeWeatherMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAirToMap, @NonNull MyMapView mapView) {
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
  public static AcHomeWeatherMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeWeatherMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only provides layout params; the view is added below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_home_weather_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeWeatherMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id_air_to_map is checked before map_view, and id keeps the last one tried, so the exception
    // names the first view absent.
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

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new AcHomeWeatherMapBinding((RelativeLayout) rootView, idAirToMap, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
