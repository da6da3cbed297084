/*
 * Binds layout_village_city_marker. Inflation and an existing view both go through bind, which
 * finds the single ImageView child and wraps it with the LinearLayout root in an immutable holder.
 * If the child is absent, bind throws instead of constructing, so callers never receive a holder
 * with null fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * A view binding class for the layout file {@code layout_village_city_marker.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutVillageCityMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idVillageClassification;

  private LayoutVillageCityMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idVillageClassification) {
    this.rootView = rootView;
    this.idVillageClassification = idVillageClassification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVillageCityMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent. The root therefore gets no parent-generated
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVillageCityMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_village_city_marker, parent, false);
    if (attachToParent) {
      // Attaching here, rather than letting the inflater attach, keeps root as the layout's own
      // view; inflating with attachToRoot true would return the parent. parent must be non-null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVillageCityMarkerBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.id_village_classification;
      // findChildViewById returns null when no view has this id. If the view with that id is not
      // an ImageView, the assignment throws ClassCastException instead.
      ImageView idVillageClassification = ViewBindings.findChildViewById(rootView, id);
      if (idVillageClassification == null) {
        break missingId;
      }

      return new LayoutVillageCityMarkerBinding((LinearLayout) rootView, idVillageClassification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
