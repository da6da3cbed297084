/*
 * Binds the ac_hch_river_detial_header layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up five required children by id, including one of the project's
 * MyMapView type. The root LinearLayout is cast between lookups and stored both as rootView_ for
 * getRoot and as the public rootView field, so both are the same instance. A missing child aborts
 * with a NullPointerException naming its resource.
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

import com.bm.pollutionmap.view.MyMapView;
import com.galbenia.activity.R;

public final class AcHchRiverDetialHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hchName;

  @NonNull
  public final TextView hchObserve;

  @NonNull
  public final TextView hchReport;

  /**
   * The lookup result is cast to MyMapView on assignment, so a view of another class under
   * map_view makes bind throw ClassCastException.
   */
  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final TextView tvState;

  /**
   * Parameter order follows bind's lookup order, so rootView2 comes before tvState; both
   * LinearLayout parameters get the same root.
   */
  private AcHchRiverDetialHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView hchName,
      @NonNull TextView hchObserve, @NonNull TextView hchReport, @NonNull MyMapView mapView,
      @NonNull LinearLayout rootView2, @NonNull TextView tvState) {
    this.rootView_ = rootView;
    this.hchName = hchName;
    this.hchObserve = hchObserve;
    this.hchReport = hchReport;
    this.mapView = mapView;
    this.rootView = rootView2;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcHchRiverDetialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchRiverDetialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params during inflation, and the attach is done explicitly
    // below; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_hch_river_detial_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchRiverDetialHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.hch_name;
      TextView hchName = ViewBindings.findChildViewById(rootView, id);
      if (hchName == null) {
        break missingId;
      }

      id = R.id.hch_observe;
      TextView hchObserve = ViewBindings.findChildViewById(rootView, id);
      if (hchObserve == null) {
        break missingId;
      }

      id = R.id.hch_report;
      TextView hchReport = ViewBindings.findChildViewById(rootView, id);
      if (hchReport == null) {
        break missingId;
      }

      id = R.id.map_view;
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This cast runs after four successful lookups and before tv_state is searched, so a wrong
      // root type surfaces only if those four children exist.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new AcHchRiverDetialHeaderBinding((LinearLayout) rootView, hchName, hchObserve,
          hchReport, mapView, rootView2, tvState);
    }
    // For example, if only tv_state is missing, the cast has already succeeded, id holds
    // R.id.tv_state, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
