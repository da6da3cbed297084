/*
 * Holds the icon image and name text of a small item layout whose root is a ConstraintLayout.
 * inflate creates the view from ipe_carbon_img_item_layout and passes it to bind. bind finds
 * img_carbon_icon and then tv_name, and either returns the holder or throws naming the first of
 * the two that is missing.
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

public final class IpeCarbonImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCarbonIcon;

  @NonNull
  public final TextView tvName;

  private IpeCarbonImgItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCarbonIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCarbonIcon = imgCarbonIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attachment happens below so that the returned
    // root is always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.ipe_carbon_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonImgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgCarbonIcon = ViewBindings.findChildViewById(rootView, R.id.img_carbon_icon);
      if (imgCarbonIcon == null) {
        id = R.id.img_carbon_icon;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Both lookups succeeded. The root is cast and stored as given, so getRoot returns the same
      // view that was passed in.
      return new IpeCarbonImgItemLayoutBinding((ConstraintLayout) rootView, imgCarbonIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
