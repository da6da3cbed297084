/*
 * Holds direct references to the root ConstraintLayout and five named children of one
 * ipe_remarkable_brand_rand_item_layout tree. Both inflate overloads end in bind, which looks up
 * each child by id once and builds the holder through the private constructor, so bind is the only
 * way an instance is created. A missing child, or a root of another type, makes bind throw instead
 * of returning a partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeRemarkableBrandRandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing, but it is still a required lookup, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView imgBrandLogo;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandTips;

  private IpeRemarkableBrandRandItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull ImageView imgBrandLogo, @NonNull ImageView imgLogo,
      @NonNull TextView tvBrandName, @NonNull TextView tvBrandTips) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.imgBrandLogo = imgBrandLogo;
    this.imgLogo = imgLogo;
    this.tvBrandName = tvBrandName;
    this.tvBrandTips = tvBrandTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRemarkableBrandRandItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRemarkableBrandRandItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, which is what bind needs;
    // attaching is done by hand afterwards. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.ipe_remarkable_brand_rand_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRemarkableBrandRandItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still holding the failing id, so only the
    // first missing view in lookup order is reported. For example, if img_logo is absent, id is
    // R.id.img_logo when the block exits.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.imgBrandLogo;
      ImageView imgBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_tips;
      TextView tvBrandTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new IpeRemarkableBrandRandItemLayoutBinding((ConstraintLayout) rootView, barrier2,
          imgBrandLogo, imgLogo, tvBrandName, tvBrandTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
