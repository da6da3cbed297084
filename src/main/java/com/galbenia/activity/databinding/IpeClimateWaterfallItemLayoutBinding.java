/*
 * Binds the ipe_climate_waterfall_item_layout resource, whose root is a RelativeLayout, to seven
 * typed fields, including a LikeButton from another package. inflate builds the tree and passes
 * the root to bind, which looks the seven views up in a fixed order and creates the binding only
 * when all are found; the first absent one raises a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibelix.common.widget.link.LikeButton;
import com.galbenia.activity.R;

/**
 * 瀑布流条目
 */

public final class IpeClimateWaterfallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carbonName;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LikeButton lbZan;

  @NonNull
  public final TextView tvValues;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView userName;

  private IpeClimateWaterfallItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carbonName, @NonNull ImageView imgCarbon, @NonNull ImageView imgHead,
      @NonNull LikeButton lbZan, @NonNull TextView tvValues, @NonNull TextView tvZanCount,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.carbonName = carbonName;
    this.imgCarbon = imgCarbon;
    this.imgHead = imgHead;
    this.lbZan = lbZan;
    this.tvValues = tvValues;
    this.tvZanCount = tvZanCount;
    this.userName = userName;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateWaterfallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateWaterfallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root instead of the parent, which bind needs;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.ipe_climate_waterfall_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateWaterfallItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carbon_name;
      // findChildViewById is generic, so a view with this id of another class throws
      // ClassCastException at the assignment rather than breaking out.
      TextView carbonName = ViewBindings.findChildViewById(rootView, id);
      if (carbonName == null) {
        break missingId;
      }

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

      id = R.id.lb_zan;
      // The found view must be a LikeButton or a subclass of it; the same generic cast applies.
      LikeButton lbZan = ViewBindings.findChildViewById(rootView, id);
      if (lbZan == null) {
        break missingId;
      }

      id = R.id.tv_values;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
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

      // The root cast expects a RelativeLayout; a root of another type throws ClassCastException
      // here after all lookups succeed.
      return new IpeClimateWaterfallItemLayoutBinding((RelativeLayout) rootView, carbonName,
          imgCarbon, imgHead, lbZan, tvValues, tvZanCount, userName);
    }
    // id still holds the failing lookup, e.g. R.id.user_name when the six earlier views exist and
    // it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
