/*
 * Binds layout_village_city_jvhe_marker to a typed holder for its LinearLayout root and one
 * TextView child. Both inflate overloads inflate the layout and pass the result to bind. bind
 * either finds the child by id and builds the holder, or it throws, so every instance holds
 * non-null views.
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

/**
 * A view binding class for the layout file {@code layout_village_city_jvhe_marker.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutVillageCityJvheMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedJuhe;

  private LayoutVillageCityJvheMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRedJuhe) {
    this.rootView = rootView;
    this.tvRedJuhe = tvRedJuhe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVillageCityJvheMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVillageCityJvheMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_village_city_jvhe_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVillageCityJvheMarkerBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.tv_red_juhe;
      TextView tvRedJuhe = ViewBindings.findChildViewById(rootView, id);
      if (tvRedJuhe == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutVillageCityJvheMarkerBinding((LinearLayout) rootView, tvRedJuhe);
    }
    // Reached only through the break. getResourceName gives the package:id/entry form, so the
    // error names tv_red_juhe in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
