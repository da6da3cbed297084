/*
 * Inflates or wraps the item_share_calendar_image layout and exposes its RelativeLayout root and
 * five child views as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order, then either builds the
 * object through the private constructor or throws, naming the first absent id. Instances hold
 * only view references.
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

public final class ItemShareCalendarImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LikeButton lbZan;

  @NonNull
  public final TextView shareCommentCount;

  @NonNull
  public final ImageView shareCoverImage;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView shareZanCount;

  private ItemShareCalendarImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LikeButton lbZan, @NonNull TextView shareCommentCount,
      @NonNull ImageView shareCoverImage, @NonNull TextView shareDesc,
      @NonNull TextView shareZanCount) {
    this.rootView = rootView;
    this.lbZan = lbZan;
    this.shareCommentCount = shareCommentCount;
    this.shareCoverImage = shareCoverImage;
    this.shareDesc = shareDesc;
    this.shareZanCount = shareZanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCalendarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCalendarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens separately below, so the
    // parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_share_calendar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCalendarImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Checks run in this order and stop at the first absent view. If both lb_zan and share_desc
      // are missing, the error names lb_zan and share_desc is never looked up.
      id = R.id.lb_zan;
      LikeButton lbZan = ViewBindings.findChildViewById(rootView, id);
      if (lbZan == null) {
        break missingId;
      }

      id = R.id.share_comment_count;
      TextView shareCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentCount == null) {
        break missingId;
      }

      id = R.id.share_cover_image;
      ImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_zan_count;
      TextView shareZanCount = ViewBindings.findChildViewById(rootView, id);
      if (shareZanCount == null) {
        break missingId;
      }

      // bind accepts any View, but this cast needs a RelativeLayout root; any other root type
      // throws ClassCastException.
      return new ItemShareCalendarImageBinding((RelativeLayout) rootView, lbZan, shareCommentCount,
          shareCoverImage, shareDesc, shareZanCount);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, so a missing share_desc yields a message ending in id/share_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
