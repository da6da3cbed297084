/*
 * Binds the item_share_round_image layout, a root RelativeLayout holding six required children: a
 * LikeButton from the common widget library, two ImageViews and three TextViews. Both inflate
 * overloads load the layout without attaching it and pass the root to bind. bind checks the
 * children one by one and returns an immutable holder only when all six exist.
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

public final class ItemShareRoundImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the view found under lb_zan to a LikeButton variable, so a different view class
   * at that ID throws ClassCastException in bind rather than later.
   */
  @NonNull
  public final LikeButton lbZan;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final ImageView shareCoverImage;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final ImageView shareTouxiang;

  @NonNull
  public final TextView shareZanCount;

  private ItemShareRoundImageBinding(@NonNull RelativeLayout rootView, @NonNull LikeButton lbZan,
      @NonNull TextView shareAddress, @NonNull ImageView shareCoverImage,
      @NonNull TextView shareName, @NonNull ImageView shareTouxiang,
      @NonNull TextView shareZanCount) {
    this.rootView = rootView;
    this.lbZan = lbZan;
    this.shareAddress = shareAddress;
    this.shareCoverImage = shareCoverImage;
    this.shareName = shareName;
    this.shareTouxiang = shareTouxiang;
    this.shareZanCount = shareZanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRoundImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout params are left
    // unset until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRoundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. That way the returned View stays the item root, and
    // bind can search under it.
    View root = inflater.inflate(R.layout.item_share_round_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRoundImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before every search lets the single exit path after the block report which view
      // failed. lb_zan is checked first, so it is named whenever it is missing, regardless of the
      // others.
      id = R.id.lb_zan;
      LikeButton lbZan = ViewBindings.findChildViewById(rootView, id);
      if (lbZan == null) {
        break missingId;
      }

      id = R.id.share_address;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.share_cover_image;
      ImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_touxiang;
      ImageView shareTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (shareTouxiang == null) {
        break missingId;
      }

      id = R.id.share_zan_count;
      TextView shareZanCount = ViewBindings.findChildViewById(rootView, id);
      if (shareZanCount == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The cast then fixes the root type, and
      // a non-RelativeLayout root throws ClassCastException.
      return new ItemShareRoundImageBinding((RelativeLayout) rootView, lbZan, shareAddress,
          shareCoverImage, shareName, shareTouxiang, shareZanCount);
    }
    // Only a break reaches here. getResourceName converts id to its resource name before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
