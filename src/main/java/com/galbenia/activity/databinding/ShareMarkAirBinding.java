/*
 * Binds the share_mark_air layout: a LinearLayout root with a nested LinearLayout, an ImageView
 * and five TextViews, each looked up by id in bind and stored in a public final field. inflate
 * only creates the tree and delegates to bind. The seven ids checked here, with the same view
 * types, are a subset of those ShareMarkAirAqiBinding checks, so any tree that class binds can be
 * bound here too.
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

public final class ShareMarkAirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView markerAddress;

  @NonNull
  public final TextView markerAqi;

  @NonNull
  public final ImageView markerAqiLogo;

  @NonNull
  public final TextView markerAqiState;

  @NonNull
  public final TextView markerCity;

  @NonNull
  public final TextView markerFirstIndustry;

  /**
   * Only bind reaches this, with every view already found.
   */
  private ShareMarkAirBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView markerAddress,
      @NonNull TextView markerAqi, @NonNull ImageView markerAqiLogo,
      @NonNull TextView markerAqiState, @NonNull TextView markerCity,
      @NonNull TextView markerFirstIndustry) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.markerAddress = markerAddress;
    this.markerAqi = markerAqi;
    this.markerAqiLogo = markerAqiLogo;
    this.markerAqiState = markerAqiState;
    this.markerCity = markerCity;
    this.markerFirstIndustry = markerFirstIndustry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkAirBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.share_mark_air, parent, false);
    // parent is dereferenced here without a null check, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkAirBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The seven lookups go in alphabetical order of id names and the first missing one breaks out
    // with id still set to it; if marker_city and marker_address are both absent, marker_address
    // is reported because it is checked second.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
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
      ImageView markerAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiLogo == null) {
        break missingId;
      }

      id = R.id.marker_aqi_state;
      TextView markerAqiState = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiState == null) {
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

      // The LinearLayout cast is the last check and runs only after all seven children are found.
      return new ShareMarkAirBinding((LinearLayout) rootView, containerLayout, markerAddress,
          markerAqi, markerAqiLogo, markerAqiState, markerCity, markerFirstIndustry);
    }
    // The message carries the resource name of the id that failed, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
