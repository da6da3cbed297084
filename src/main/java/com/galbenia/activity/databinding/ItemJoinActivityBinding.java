/*
 * Wraps the item_join_activity layout in an object holding its LinearLayout root, the ImageView
 * ivImage and five TextViews. inflate builds the view tree and forwards it to bind, or bind is
 * called directly on an existing tree. bind checks the six children one at a time in a fixed
 * order, so the binding exists only when all six are present. Callers then fill the item through
 * the public fields.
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

public final class ItemJoinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCatery;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHoldPlace;

  @NonNull
  public final TextView tvPersonTime;

  @NonNull
  public final TextView tvType;

  /**
   * Five parameters share the TextView type, so a swap among them compiles and only shows up as
   * text in the wrong view.
   */
  private ItemJoinActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvCatery, @NonNull TextView tvDesc, @NonNull TextView tvHoldPlace,
      @NonNull TextView tvPersonTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCatery = tvCatery;
    this.tvDesc = tvDesc;
    this.tvHoldPlace = tvHoldPlace;
    this.tvPersonTime = tvPersonTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the view is added only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_join_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from iv_image through tv_catery, tv_desc, tv_hold_place and tv_person_time to
      // tv_type. Each one resets id, so when several are absent the message names the earliest in
      // that order.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_catery;
      TextView tvCatery = ViewBindings.findChildViewById(rootView, id);
      if (tvCatery == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hold_place;
      TextView tvHoldPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldPlace == null) {
        break missingId;
      }

      id = R.id.tv_person_time;
      TextView tvPersonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTime == null) {
        break missingId;
      }

      // The last lookup; passing it means every field below will be non-null.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters one for one.
      return new ItemJoinActivityBinding((LinearLayout) rootView, ivImage, tvCatery, tvDesc,
          tvHoldPlace, tvPersonTime, tvType);
    }
    // getResourceName turns the leftover numeric id into a readable name, for example a missing
    // tv_desc yields a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
