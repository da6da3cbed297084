/*
 * Holds typed fields for the item_map_environment layout: its LinearLayout root, exposed both as
 * rootView and as itemAirAdapter, and four TextViews found under it. inflate builds the view tree
 * and passes it to bind. bind checks each TextView and only then calls the private constructor, so
 * callers obtain an instance this way before reading the fields.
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

public final class ItemMapEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one view it was given.
   */
  @NonNull
  public final LinearLayout itemAirAdapter;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvYesterday;

  private ItemMapEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAirAdapter, @NonNull TextView tvCurrent, @NonNull TextView tvMouth,
      @NonNull TextView tvPoint, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.itemAirAdapter = itemAirAdapter;
    this.tvCurrent = tvCurrent;
    this.tvMouth = tvMouth;
    this.tvPoint = tvPoint;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, which lets LayoutInflater make layout params
    // for the root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_map_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check. id is still unassigned here, but no
      // break can happen before the first lookup assigns it.
      LinearLayout itemAirAdapter = (LinearLayout) rootView;

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      return new ItemMapEnvironmentBinding((LinearLayout) rootView, itemAirAdapter, tvCurrent,
          tvMouth, tvPoint, tvYesterday);
    }
    // id holds the last id tried, which is the missing one; for example, with tv_current and
    // tv_mouth found but tv_point absent, the message names tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
