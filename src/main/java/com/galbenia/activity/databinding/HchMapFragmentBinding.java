/*
 * Binds hch_map_fragment: a RelativeLayout root containing a TextureMapView, a MapScaleView, three
 * ImageButtons, a Button and an ImageView. inflate inflates the layout and passes the root to
 * bind. bind finds the seven children by ID in a fixed order, casts the root, and builds the
 * binding, or throws naming the first child it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class HchMapFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapScaleView blc;

  @NonNull
  public final ImageButton ibtnFilter;

  @NonNull
  public final ImageButton ibtnLocation;

  @NonNull
  public final ImageButton ibtnModeChange;

  /**
   * Typed as Button, so the view with ID ibtn_report must be a Button or a subclass; any other
   * type fails with ClassCastException in bind.
   */
  @NonNull
  public final Button ibtnReport;

  @NonNull
  public final ImageView logoWeilanMap;

  @NonNull
  public final TextureMapView mapView;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root rather than by
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private HchMapFragmentBinding(@NonNull RelativeLayout rootView, @NonNull MapScaleView blc,
      @NonNull ImageButton ibtnFilter, @NonNull ImageButton ibtnLocation,
      @NonNull ImageButton ibtnModeChange, @NonNull Button ibtnReport,
      @NonNull ImageView logoWeilanMap, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.blc = blc;
    this.ibtnFilter = ibtnFilter;
    this.ibtnLocation = ibtnLocation;
    this.ibtnModeChange = ibtnModeChange;
    this.ibtnReport = ibtnReport;
    this.logoWeilanMap = logoWeilanMap;
    this.mapView = mapView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the add below does it on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.hch_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up, so a null breaks out with that ID ready
    // for the message; for example, a layout without ibtn_location stops there and skips the
    // remaining lookups.
    missingId: {
      id = R.id.blc;
      MapScaleView blc = ViewBindings.findChildViewById(rootView, id);
      if (blc == null) {
        break missingId;
      }

      id = R.id.ibtn_filter;
      ImageButton ibtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibtnFilter == null) {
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

      id = R.id.ibtn_report;
      Button ibtnReport = ViewBindings.findChildViewById(rootView, id);
      if (ibtnReport == null) {
        break missingId;
      }

      id = R.id.logo_weilan_map;
      ImageView logoWeilanMap = ViewBindings.findChildViewById(rootView, id);
      if (logoWeilanMap == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This cast comes only after all seven lookups succeed, so a root of another type raises
      // ClassCastException at this point.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new HchMapFragmentBinding((RelativeLayout) rootView, blc, ibtnFilter, ibtnLocation,
          ibtnModeChange, ibtnReport, logoWeilanMap, mapView, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
