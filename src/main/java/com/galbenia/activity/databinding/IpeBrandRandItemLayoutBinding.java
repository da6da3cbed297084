/*
 * Binds the ipe_brand_rand_item_layout resource: a ConstraintLayout root holding a RatingBar, an
 * ImageView and three TextViews. inflate produces the view tree and hands it to bind. bind finds
 * the five children by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws with the missing view's resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeBrandRandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id brand_level; the field type means that view must be a RatingBar or a subclass.
   */
  @NonNull
  public final RatingBar brandLevel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandSort;

  @NonNull
  public final TextView tvScore;

  private IpeBrandRandItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar brandLevel, @NonNull ImageView imgLogo, @NonNull TextView tvBrandName,
      @NonNull TextView tvBrandSort, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.brandLevel = brandLevel;
    this.imgLogo = imgLogo;
    this.tvBrandName = tvBrandName;
    this.tvBrandSort = tvBrandSort;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeBrandRandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeBrandRandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but does not attach; attaching is left to the
    // explicit addView, so the same bind call follows either way.
    View root = inflater.inflate(R.layout.ipe_brand_rand_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeBrandRandItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported: with img_logo and tv_score both absent, the
    // break comes at img_logo and the message names it.
    missingId: {
      id = R.id.brand_level;
      RatingBar brandLevel = ViewBindings.findChildViewById(rootView, id);
      if (brandLevel == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_sort;
      TextView tvBrandSort = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandSort == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new IpeBrandRandItemLayoutBinding((ConstraintLayout) rootView, brandLevel, imgLogo,
          tvBrandName, tvBrandSort, tvScore);
    }
    // A NullPointerException signals the missing view instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
