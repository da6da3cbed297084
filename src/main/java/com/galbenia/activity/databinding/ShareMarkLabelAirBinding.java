/*
 * Exposes the views of the share_mark_label_air layout: a LinearLayout container, two TextViews
 * and an ImageView inside a RelativeLayout root. inflate and bind work together as in the other
 * bindings of this package. The layout is inflated without attaching and optionally added to a
 * parent. bind then resolves four ids in order and throws for the first absent one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareMarkLabelAirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by the container_layout id; the other share_mark_label bindings look up
   * that same id as a LinearLayout, ImageView or TextView, so each layout fixes its own type.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView markerAqi;

  @NonNull
  public final ImageView markerAqiLogo;

  @NonNull
  public final TextView markerAqiState;

  private ShareMarkLabelAirBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView markerAqi,
      @NonNull ImageView markerAqiLogo, @NonNull TextView markerAqiState) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.markerAqi = markerAqi;
    this.markerAqiLogo = markerAqiLogo;
    this.markerAqiState = markerAqiState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkLabelAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkLabelAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.share_mark_label_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkLabelAirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: container_layout is
      // checked first, so if it and marker_aqi are both absent only container_layout is named.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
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

      return new ShareMarkLabelAirBinding((RelativeLayout) rootView, containerLayout, markerAqi,
          markerAqiLogo, markerAqiState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
