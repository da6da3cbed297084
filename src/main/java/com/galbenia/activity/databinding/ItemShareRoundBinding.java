/*
 * Binds the item_share_round layout: a root RelativeLayout with three TextViews and one ImageView,
 * all required. The inflate overloads load the layout and pass the root to bind. bind looks up
 * each child under the root and either builds the binding or throws a NullPointerException naming
 * the first missing ID.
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

import com.galbenia.activity.R;

public final class ItemShareRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final TextView shareCommentCount;

  @NonNull
  public final ImageView shareCoverImage;

  @NonNull
  public final TextView shareZanCount;

  /**
   * Private, so every instance comes from bind with all four children already checked as non-null.
   */
  private ItemShareRoundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareAddress, @NonNull TextView shareCommentCount,
      @NonNull ImageView shareCoverImage, @NonNull TextView shareZanCount) {
    this.rootView = rootView;
    this.shareAddress = shareAddress;
    this.shareCommentCount = shareCommentCount;
    this.shareCoverImage = shareCoverImage;
    this.shareZanCount = shareZanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned View is the item root itself,
    // which bind expects. attachToParent true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.item_share_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID goes into id before each search, so a null result leaves the failing ID there for
      // the message below. Because the order is share_address, share_comment_count,
      // share_cover_image and then share_zan_count, only the earliest missing one is reported.
      id = R.id.share_address;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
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

      id = R.id.share_zan_count;
      TextView shareZanCount = ViewBindings.findChildViewById(rootView, id);
      if (shareZanCount == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // succeed.
      return new ItemShareRoundBinding((RelativeLayout) rootView, shareAddress, shareCommentCount,
          shareCoverImage, shareZanCount);
    }
    // Only the break leads here. The ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
