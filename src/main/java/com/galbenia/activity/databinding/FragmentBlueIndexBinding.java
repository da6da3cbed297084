/*
 * Wraps the view tree inflated from the fragment_blue_index layout, whose root must be a
 * RelativeLayout, and exposes its scale view, three image buttons, logo image and map view as
 * typed fields. Callers either inflate the layout through an inflate overload or pass an already
 * inflated tree to bind. Both paths end in bind, which resolves every child once and throws if any
 * is absent. The binding only holds view references, set once in the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

public final class FragmentBlueIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapScaleView blc;

  @NonNull
  public final ImageButton ibtnDescription;

  @NonNull
  public final ImageButton ibtnLocation;

  @NonNull
  public final ImageButton ibtnModeChange;

  @NonNull
  public final ImageView logoWeilanMap;

  @NonNull
  public final TextureMapView mapview;

  private FragmentBlueIndexBinding(@NonNull RelativeLayout rootView, @NonNull MapScaleView blc,
      @NonNull ImageButton ibtnDescription, @NonNull ImageButton ibtnLocation,
      @NonNull ImageButton ibtnModeChange, @NonNull ImageView logoWeilanMap,
      @NonNull TextureMapView mapview) {
    this.rootView = rootView;
    this.blc = blc;
    this.ibtnDescription = ibtnDescription;
    this.ibtnLocation = ibtnLocation;
    this.ibtnModeChange = ibtnModeChange;
    this.logoWeilanMap = logoWeilanMap;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlueIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlueIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means parent, when given, only supplies layout parameters;
    // attaching happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_blue_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlueIndexBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out of the block, so later views are
    // not searched and the message names only that first missing id.
    missingId: {
      id = R.id.blc;
      MapScaleView blc = ViewBindings.findChildViewById(rootView, id);
      if (blc == null) {
        break missingId;
      }

      id = R.id.ibtn_description;
      ImageButton ibtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDescription == null) {
        break missingId;
      }

      id = R.id.ibtn_location;
      ImageButton ibtnLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLocation == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_change;
      ImageButton ibtnModeChange = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeChange == null) {
        break missingId;
      }

      id = R.id.logo_weilan_map;
      ImageView logoWeilanMap = ViewBindings.findChildViewById(rootView, id);
      if (logoWeilanMap == null) {
        break missingId;
      }

      id = R.id.mapview;
      TextureMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentBlueIndexBinding((RelativeLayout) rootView, blc, ibtnDescription,
          ibtnLocation, ibtnModeChange, logoWeilanMap, mapview);
    }
    // getResourceName yields the package:type/entry form, so a missing blc view reports a name
    // ending in id/blc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
