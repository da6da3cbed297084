/*
 * Binds the ipe_climate_home_waterfall_item_layout resource: a RelativeLayout root containing a
 * ConstraintLayout item_root, two ImageViews, a LikeButton and four TextViews. inflate builds the
 * tree and calls bind, and bind can also wrap a root inflated elsewhere. bind looks the eight
 * children up by id in declaration order. The first one missing ends the call with an exception
 * naming it, so no partly filled instance is returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibelix.common.widget.link.LikeButton;
import com.galbenia.activity.R;

public final class IpeClimateHomeWaterfallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ConstraintLayout itemRoot;

  /**
   * The lookup result is converted to LikeButton on assignment, so a view with the lb_zan id but
   * another class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LikeButton lbZan;

  @NonNull
  public final TextView tvClimateValue;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView userName;

  private IpeClimateHomeWaterfallItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCarbon, @NonNull ImageView imgHead,
      @NonNull ConstraintLayout itemRoot, @NonNull LikeButton lbZan,
      @NonNull TextView tvClimateValue, @NonNull TextView tvTitleType, @NonNull TextView tvZanCount,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.imgCarbon = imgCarbon;
    this.imgHead = imgHead;
    this.itemRoot = itemRoot;
    this.lbZan = lbZan;
    this.tvClimateValue = tvClimateValue;
    this.tvTitleType = tvTitleType;
    this.tvZanCount = tvZanCount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateHomeWaterfallItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateHomeWaterfallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the addView below attaches the view, and only once.
    View root = inflater.inflate(R.layout.ipe_climate_home_waterfall_item_layout, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateHomeWaterfallItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips every later lookup and the constructor, with id naming the
    // view that was absent.
    missingId: {
      id = R.id.img_carbon;
      ImageView imgCarbon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarbon == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.lb_zan;
      LikeButton lbZan = ViewBindings.findChildViewById(rootView, id);
      if (lbZan == null) {
        break missingId;
      }

      id = R.id.tv_climate_value;
      TextView tvClimateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClimateValue == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new IpeClimateHomeWaterfallItemLayoutBinding((RelativeLayout) rootView, imgCarbon,
          imgHead, itemRoot, lbZan, tvClimateValue, tvTitleType, tvZanCount, userName);
    }
    // Example: if img_carbon through lb_zan are found but tv_climate_value is absent, id is
    // R.id.tv_climate_value and the message ends in id/tv_climate_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
