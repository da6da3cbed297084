/*
 * Wraps the views of the layout_rubbish_bloc_marker_icon layout. inflate builds the view tree and
 * hands its root to bind. bind finds the one required ImageView and returns a binding that holds
 * it beside the LinearLayout root. Callers that already have an inflated root can call bind
 * directly.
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

public final class LayoutRubbishBlocMarkerIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idMapBrandIcon;

  private LayoutRubbishBlocMarkerIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idMapBrandIcon) {
    this.rootView = rootView;
    this.idMapBrandIcon = idMapBrandIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRubbishBlocMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRubbishBlocMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout parameters here, and attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rubbish_bloc_marker_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRubbishBlocMarkerIconBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      ImageView idMapBrandIcon = ViewBindings.findChildViewById(rootView, R.id.id_map_brand_icon);
      if (idMapBrandIcon == null) {
        id = R.id.id_map_brand_icon;
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new LayoutRubbishBlocMarkerIconBinding((LinearLayout) rootView, idMapBrandIcon);
    }
    // getResourceName gives the full name, of the form package:id/id_map_brand_icon, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
