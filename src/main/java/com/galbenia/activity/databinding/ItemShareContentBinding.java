/*
 * Binds the item_share_content layout, keeping references to two images and to TextViews for the
 * user name, address, distance and the image, view, comment and Zan counts. Either inflate
 * overload inflates the layout without attaching it, optionally adds it to a parent, and hands the
 * root to bind. bind looks up nine children by id in alphabetical order and builds the binding
 * only when all of them are found. Otherwise it throws with the resource name of the first missing
 * id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only holds the views; setting their text and images is left to the caller.
   */
  @NonNull
  public final TextView shareCommentCount;

  @NonNull
  public final ImageView shareCoverImage;

  @NonNull
  public final TextView shareDistance;

  @NonNull
  public final TextView shareImageCount;

  @NonNull
  public final TextView shareUserAddress;

  @NonNull
  public final ImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  @NonNull
  public final TextView shareViewCount;

  @NonNull
  public final TextView shareZanCount;

  /**
   * Private; only bind constructs instances, after every view has been found.
   */
  private ItemShareContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareCommentCount, @NonNull ImageView shareCoverImage,
      @NonNull TextView shareDistance, @NonNull TextView shareImageCount,
      @NonNull TextView shareUserAddress, @NonNull ImageView shareUserImage,
      @NonNull TextView shareUserName, @NonNull TextView shareViewCount,
      @NonNull TextView shareZanCount) {
    this.rootView = rootView;
    this.shareCommentCount = shareCommentCount;
    this.shareCoverImage = shareCoverImage;
    this.shareDistance = shareDistance;
    this.shareImageCount = shareImageCount;
    this.shareUserAddress = shareUserAddress;
    this.shareUserImage = shareUserImage;
    this.shareUserName = shareUserName;
    this.shareViewCount = shareViewCount;
    this.shareZanCount = shareZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_content, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null; id then holds that id when
    // control leaves the block.
    missingId: {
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

      id = R.id.share_distance;
      TextView shareDistance = ViewBindings.findChildViewById(rootView, id);
      if (shareDistance == null) {
        break missingId;
      }

      id = R.id.share_image_count;
      TextView shareImageCount = ViewBindings.findChildViewById(rootView, id);
      if (shareImageCount == null) {
        break missingId;
      }

      id = R.id.share_user_address;
      TextView shareUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareUserAddress == null) {
        break missingId;
      }

      id = R.id.share_user_image;
      // Cast to ImageView on assignment, so a view of another type with this id throws
      // ClassCastException instead of reaching the missing-view path.
      ImageView shareUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImage == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.share_view_count;
      TextView shareViewCount = ViewBindings.findChildViewById(rootView, id);
      if (shareViewCount == null) {
        break missingId;
      }

      id = R.id.share_zan_count;
      TextView shareZanCount = ViewBindings.findChildViewById(rootView, id);
      if (shareZanCount == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; the root must be a LinearLayout for this cast.
      return new ItemShareContentBinding((LinearLayout) rootView, shareCommentCount,
          shareCoverImage, shareDistance, shareImageCount, shareUserAddress, shareUserImage,
          shareUserName, shareViewCount, shareZanCount);
    }
    // Worked case: if share_distance is absent, the first two lookups succeed, the third breaks
    // out, and the message names share_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
