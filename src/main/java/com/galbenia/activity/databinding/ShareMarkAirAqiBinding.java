/*
 * Binds the share_mark_air_aqi layout, whose LinearLayout root holds twelve views: a nested
 * LinearLayout, one ImageView and ten TextViews. inflate builds the tree and bind looks up every
 * view by id, in alphabetical order of id names, before creating the instance through the private
 * constructor. Its id set covers all seven ids ShareMarkAirBinding checks, plus
 * id_marker_pm_two_half_tv, marker_aqi_tv, marker_pm_ten, marker_pm_ten_tv and marker_pm_two_half,
 * so bind here fails on any tree that lacks one of those five.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareMarkAirAqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView idMarkerPmTwoHalfTv;

  @NonNull
  public final TextView markerAddress;

  @NonNull
  public final TextView markerAqi;

  @NonNull
  public final ImageView markerAqiLogo;

  @NonNull
  public final TextView markerAqiState;

  @NonNull
  public final TextView markerAqiTv;

  @NonNull
  public final TextView markerCity;

  @NonNull
  public final TextView markerFirstIndustry;

  @NonNull
  public final TextView markerPmTen;

  @NonNull
  public final TextView markerPmTenTv;

  @NonNull
  public final TextView markerPmTwoHalf;

  /**
   * Receives the views in the same order bind finds them and performs no checks of its own.
   */
  private ShareMarkAirAqiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView idMarkerPmTwoHalfTv,
      @NonNull TextView markerAddress, @NonNull TextView markerAqi, @NonNull ImageView markerAqiLogo,
      @NonNull TextView markerAqiState, @NonNull TextView markerAqiTv, @NonNull TextView markerCity,
      @NonNull TextView markerFirstIndustry, @NonNull TextView markerPmTen,
      @NonNull TextView markerPmTenTv, @NonNull TextView markerPmTwoHalf) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.idMarkerPmTwoHalfTv = idMarkerPmTwoHalfTv;
    this.markerAddress = markerAddress;
    this.markerAqi = markerAqi;
    this.markerAqiLogo = markerAqiLogo;
    this.markerAqiState = markerAqiState;
    this.markerAqiTv = markerAqiTv;
    this.markerCity = markerCity;
    this.markerFirstIndustry = markerFirstIndustry;
    this.markerPmTen = markerPmTen;
    this.markerPmTenTv = markerPmTenTv;
    this.markerPmTwoHalf = markerPmTwoHalf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkAirAqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkAirAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params; attachment is done by the branch below.
    View root = inflater.inflate(R.layout.share_mark_air_aqi, parent, false);
    // A true flag with a null parent throws at addView, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkAirAqiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Twelve lookups run in the same order as the fields; each break leaves id on the failed
    // lookup, so the error names the first absent view and the rest are never searched.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.id_marker_pm_two_half_tv;
      // Example: a tree holding every view ShareMarkAirBinding needs but not this one passes the
      // container_layout check, then breaks here at the second lookup.
      TextView idMarkerPmTwoHalfTv = ViewBindings.findChildViewById(rootView, id);
      if (idMarkerPmTwoHalfTv == null) {
        break missingId;
      }

      id = R.id.marker_address;
      TextView markerAddress = ViewBindings.findChildViewById(rootView, id);
      if (markerAddress == null) {
        break missingId;
      }

      id = R.id.marker_aqi;
      TextView markerAqi = ViewBindings.findChildViewById(rootView, id);
      if (markerAqi == null) {
        break missingId;
      }

      id = R.id.marker_aqi_logo;
      // The only ImageView lookup; a view of another class under marker_aqi_logo raises
      // ClassCastException at this assignment instead of a break.
      ImageView markerAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiLogo == null) {
        break missingId;
      }

      id = R.id.marker_aqi_state;
      TextView markerAqiState = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiState == null) {
        break missingId;
      }

      id = R.id.marker_aqi_tv;
      TextView markerAqiTv = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiTv == null) {
        break missingId;
      }

      id = R.id.marker_city;
      TextView markerCity = ViewBindings.findChildViewById(rootView, id);
      if (markerCity == null) {
        break missingId;
      }

      id = R.id.marker_first_industry;
      TextView markerFirstIndustry = ViewBindings.findChildViewById(rootView, id);
      if (markerFirstIndustry == null) {
        break missingId;
      }

      id = R.id.marker_pm_ten;
      TextView markerPmTen = ViewBindings.findChildViewById(rootView, id);
      if (markerPmTen == null) {
        break missingId;
      }

      id = R.id.marker_pm_ten_tv;
      TextView markerPmTenTv = ViewBindings.findChildViewById(rootView, id);
      if (markerPmTenTv == null) {
        break missingId;
      }

      id = R.id.marker_pm_two_half;
      TextView markerPmTwoHalf = ViewBindings.findChildViewById(rootView, id);
      if (markerPmTwoHalf == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last, once all twelve children are found.
      return new ShareMarkAirAqiBinding((LinearLayout) rootView, containerLayout,
          idMarkerPmTwoHalfTv, markerAddress, markerAqi, markerAqiLogo, markerAqiState, markerAqiTv,
          markerCity, markerFirstIndustry, markerPmTen, markerPmTenTv, markerPmTwoHalf);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
