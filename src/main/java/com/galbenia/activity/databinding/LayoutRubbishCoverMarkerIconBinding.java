/*
 * Binds the layout_rubbish_cover_marker_icon layout, whose RelativeLayout root holds two
 * ImageViews and a nested RelativeLayout. inflate creates the views and delegates to bind. bind
 * finds each of the three children and returns them with the root, or throws, naming the first one
 * missing.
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

import com.galbenia.activity.R;

public final class LayoutRubbishCoverMarkerIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idMapBrandIcon;

  /**
   * A child RelativeLayout found by id_map_brand_icon_r, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout idMapBrandIconR;

  @NonNull
  public final ImageView idVillageCrown;

  private LayoutRubbishCoverMarkerIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idMapBrandIcon, @NonNull RelativeLayout idMapBrandIconR,
      @NonNull ImageView idVillageCrown) {
    this.rootView = rootView;
    this.idMapBrandIcon = idMapBrandIcon;
    this.idMapBrandIconR = idMapBrandIconR;
    this.idVillageCrown = idVillageCrown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRubbishCoverMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRubbishCoverMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops inflation from attaching the root; addView below does that only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rubbish_cover_marker_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRubbishCoverMarkerIconBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // here with ClassCastException instead of returning null.
      ImageView idMapBrandIcon = ViewBindings.findChildViewById(rootView, R.id.id_map_brand_icon);
      if (idMapBrandIcon == null) {
        id = R.id.id_map_brand_icon;
        break missingId;
      }

      RelativeLayout idMapBrandIconR = ViewBindings.findChildViewById(rootView, R.id.id_map_brand_icon_r);
      if (idMapBrandIconR == null) {
        id = R.id.id_map_brand_icon_r;
        break missingId;
      }

      ImageView idVillageCrown = ViewBindings.findChildViewById(rootView, R.id.id_village_crown);
      if (idVillageCrown == null) {
        id = R.id.id_village_crown;
        break missingId;
      }

      // This is reached only when all three lookups succeeded; the root cast throws if the layout
      // root is not a RelativeLayout.
      return new LayoutRubbishCoverMarkerIconBinding((RelativeLayout) rootView, idMapBrandIcon,
          idMapBrandIconR, idVillageCrown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
