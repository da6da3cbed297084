/*
 * Binds the air map point dialog layout, whose root is itself a ScrollView holding a LinearLayout
 * and a city text view. bind looks up the two children by id and exposes the root twice: as the
 * private root and as idScrollView.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentAirMapPonitDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fragmentAirMapPointWeather;

  @NonNull
  public final TextView idCity;

  @NonNull
  public final ScrollView idScrollView;

  private FragmentAirMapPonitDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentAirMapPointWeather, @NonNull TextView idCity,
      @NonNull ScrollView idScrollView) {
    this.rootView = rootView;
    this.fragmentAirMapPointWeather = fragmentAirMapPointWeather;
    this.idCity = idCity;
    this.idScrollView = idScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirMapPonitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirMapPonitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root is returned; a non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_air_map_ponit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirMapPonitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only two ids are looked up here. A missing fragment_air_map_point_weather or id_city breaks
    // to the exception, and id names whichever was tried first and failed.
    missingId: {
      id = R.id.fragment_air_map_point_weather;
      LinearLayout fragmentAirMapPointWeather = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAirMapPointWeather == null) {
        break missingId;
      }

      id = R.id.id_city;
      TextView idCity = ViewBindings.findChildViewById(rootView, id);
      if (idCity == null) {
        break missingId;
      }

      // The scroll view is the root view itself
      ScrollView idScrollView = (ScrollView) rootView;

      // findChildViewById searches the root's children and their descendants, not the root, so
      // idScrollView is taken by casting. Both casts throw a ClassCastException if the root is not
      // a ScrollView, and no missing-id message is produced for it.
      return new FragmentAirMapPonitDialogBinding((ScrollView) rootView, fragmentAirMapPointWeather,
          idCity, idScrollView);
    }
    // Reached only from a failed child lookup, never from the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
