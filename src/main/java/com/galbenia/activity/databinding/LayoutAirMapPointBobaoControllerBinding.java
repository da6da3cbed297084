/*
 * Gives typed, non-null access to the views of the layout_air_map_point_bobao_controller layout: a
 * RelativeLayout root holding a location image and two text views. Both inflate overloads end in
 * bind, which can also be called on a root inflated elsewhere. bind looks up each child by id and
 * throws one exception naming the first id it cannot find, so no binding is built with a missing
 * view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutAirMapPointBobaoControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvStatistics;

  private LayoutAirMapPointBobaoControllerBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView imgLocation, @NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvStatistics) {
    this.rootView_ = rootView_;
    this.imgLocation = imgLocation;
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutAirMapPointBobaoControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapPointBobaoControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent can still supply layout params; addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_air_map_point_bobao_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapPointBobaoControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was missing, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      return new LayoutAirMapPointBobaoControllerBinding((RelativeLayout) rootView, imgLocation,
          rootView_, tvDes, tvStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
