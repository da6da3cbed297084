/*
 * Wraps the ipe_carbon_waterfall_item_layout view tree, whose root is a RelativeLayout, in typed
 * references to eight child views: five TextViews, two ImageViews and a LikeButton. Callers reach
 * an instance through inflate, which creates the tree and calls bind, or through bind on an
 * existing tree. bind resolves the eight ids in a fixed order and builds the binding only once all
 * of them are found, so every public field is non-null.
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

public final class IpeCarbonWaterfallItemLayoutBinding implements ViewBinding {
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
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValues;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView userName;

  private IpeCarbonWaterfallItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carbonName, @NonNull ImageView imgCarbon, @NonNull ImageView imgHead,
      @NonNull LikeButton lbZan, @NonNull TextView tvUnit, @NonNull TextView tvValues,
      @NonNull TextView tvZanCount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.carbonName = carbonName;
    this.imgCarbon = imgCarbon;
    this.imgHead = imgHead;
    this.lbZan = lbZan;
    this.tvUnit = tvUnit;
    this.tvValues = tvValues;
    this.tvZanCount = tvZanCount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonWaterfallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonWaterfallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it; the flag is honoured by the addView call after, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ipe_carbon_waterfall_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonWaterfallItemLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run from carbon_name to user_name; the first one that returns null ends the
      // block, and later ids are never searched.
      id = R.id.carbon_name;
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
      // lb_zan is read as a LikeButton; if a view with that id exists but is of another class, the
      // assignment fails with ClassCastException rather than reaching the missing-view path.
      LikeButton lbZan = ViewBindings.findChildViewById(rootView, id);
      if (lbZan == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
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

      // rootView is cast, not looked up, so it must be a RelativeLayout; nothing checks its type
      // before this line.
      return new IpeCarbonWaterfallItemLayoutBinding((RelativeLayout) rootView, carbonName,
          imgCarbon, imgHead, lbZan, tvUnit, tvValues, tvZanCount, userName);
    }
    // Example: with user_name missing, id was last set to R.id.user_name, so the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
