/*
 * Holds direct references to the cover image, arrow image and three text views of one list item
 * layout. Both inflate paths end in bind, which resolves each of the five children by ID in a
 * fixed order and builds the holder only when all are found. The first missing ID in that order is
 * turned into its resource name and reported in a NullPointerException. For example, if both
 * tv_des and tv_time are absent, only tv_des is named.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonFootprintListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private IpeCarbonFootprintListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgCover, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCover = imgCover;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonFootprintListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonFootprintListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_footprint_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonFootprintListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its ID and jump straight to the error path
    // below, skipping the constructor. Reaching the return means every child was found.
    missingId: {
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, R.id.img_arrow);
      if (imgArrow == null) {
        id = R.id.img_arrow;
        break missingId;
      }

      ImageView imgCover = ViewBindings.findChildViewById(rootView, R.id.img_cover);
      if (imgCover == null) {
        id = R.id.img_cover;
        break missingId;
      }

      TextView tvDes = ViewBindings.findChildViewById(rootView, R.id.tv_des);
      if (tvDes == null) {
        id = R.id.tv_des;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new IpeCarbonFootprintListItemLayoutBinding((ConstraintLayout) rootView, imgArrow,
          imgCover, tvDes, tvName, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
