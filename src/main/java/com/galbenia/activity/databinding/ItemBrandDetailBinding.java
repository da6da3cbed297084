/*
 * Binds the item_brand_detail layout to typed fields for a RatingBar, an ImageView and three
 * TextViews. inflate builds the view tree and passes the root to bind. bind looks up each child by
 * id in a fixed order. It either returns a binding holding all five or throws, naming the first id
 * it could not find. The root is cast to LinearLayout and kept for getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBrandDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar brandLevel;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandScore;

  @NonNull
  public final TextView brandSort;

  /**
   * Only bind calls this, after each view has been found non-null.
   */
  private ItemBrandDetailBinding(@NonNull LinearLayout rootView, @NonNull RatingBar brandLevel,
      @NonNull ImageView brandLogo, @NonNull TextView brandName, @NonNull TextView brandScore,
      @NonNull TextView brandSort) {
    this.rootView = rootView;
    this.brandLevel = brandLevel;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.brandScore = brandScore;
    this.brandSort = brandSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attachment happens only
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order. If both brand_logo and brand_score are absent, the block stops
      // at brand_logo and only that id is reported.
      id = R.id.brand_level;
      RatingBar brandLevel = ViewBindings.findChildViewById(rootView, id);
      if (brandLevel == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brand_score;
      TextView brandScore = ViewBindings.findChildViewById(rootView, id);
      if (brandScore == null) {
        break missingId;
      }

      id = R.id.brand_sort;
      TextView brandSort = ViewBindings.findChildViewById(rootView, id);
      if (brandSort == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout. This
      // cast runs only after all child lookups succeed.
      return new ItemBrandDetailBinding((LinearLayout) rootView, brandLevel, brandLogo, brandName,
          brandScore, brandSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
