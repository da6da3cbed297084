/*
 * Inflates or wraps the item_share_detail_comment2 layout and keeps references to its LinearLayout
 * root and nine children, one RelativeLayout, one ImageView and seven TextViews. itemRoot is the
 * root itself, obtained by a cast rather than a lookup, so it can never trigger the missing-view
 * error. Both inflate overloads end in bind. bind checks the children in a fixed order and either
 * returns a filled instance or throws, naming the first absent id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemShareDetailComment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, so itemRoot and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final RelativeLayout replyUserLayout;

  @NonNull
  public final TextView shareCommentContent;

  @NonNull
  public final TextView shareCommentFrom;

  @NonNull
  public final TextView shareCommentTime;

  @NonNull
  public final TextView shareReplayComment;

  @NonNull
  public final TextView shareReplayCommentTime;

  @NonNull
  public final TextView shareReplayUserName;

  @NonNull
  public final ImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  /**
   * Private. Its only caller is bind, which passes rootView twice, once as the root and once as
   * itemRoot.
   */
  private ItemShareDetailComment2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull RelativeLayout replyUserLayout,
      @NonNull TextView shareCommentContent, @NonNull TextView shareCommentFrom,
      @NonNull TextView shareCommentTime, @NonNull TextView shareReplayComment,
      @NonNull TextView shareReplayCommentTime, @NonNull TextView shareReplayUserName,
      @NonNull ImageView shareUserImage, @NonNull TextView shareUserName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.replyUserLayout = replyUserLayout;
    this.shareCommentContent = shareCommentContent;
    this.shareCommentFrom = shareCommentFrom;
    this.shareCommentTime = shareCommentTime;
    this.shareReplayComment = shareReplayComment;
    this.shareReplayCommentTime = shareReplayCommentTime;
    this.shareReplayUserName = shareReplayUserName;
    this.shareUserImage = shareUserImage;
    this.shareUserName = shareUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDetailComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDetailComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below through addView, so parent only
    // supplies layout params here. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_share_detail_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDetailComment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException instead of the missing-view NullPointerException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first absent view. If both reply_user_layout and
      // share_user_name are missing, only reply_user_layout is reported.
      id = R.id.reply_user_layout;
      RelativeLayout replyUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyUserLayout == null) {
        break missingId;
      }

      id = R.id.share_comment_content;
      TextView shareCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentContent == null) {
        break missingId;
      }

      id = R.id.share_comment_from;
      TextView shareCommentFrom = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentFrom == null) {
        break missingId;
      }

      id = R.id.share_comment_time;
      TextView shareCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentTime == null) {
        break missingId;
      }

      id = R.id.share_replay_comment;
      TextView shareReplayComment = ViewBindings.findChildViewById(rootView, id);
      if (shareReplayComment == null) {
        break missingId;
      }

      id = R.id.share_replay_comment_time;
      TextView shareReplayCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (shareReplayCommentTime == null) {
        break missingId;
      }

      id = R.id.share_replay_user_name;
      TextView shareReplayUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareReplayUserName == null) {
        break missingId;
      }

      // findChildViewById is generic. A view with this id that is not an ImageView fails with
      // ClassCastException at this assignment instead of reaching the null check.
      id = R.id.share_user_image;
      ImageView shareUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImage == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      // This repeats the cast of itemRoot, which has already succeeded, so it cannot fail at this
      // point.
      return new ItemShareDetailComment2Binding((LinearLayout) rootView, itemRoot, replyUserLayout,
          shareCommentContent, shareCommentFrom, shareCommentTime, shareReplayComment,
          shareReplayCommentTime, shareReplayUserName, shareUserImage, shareUserName);
    }
    // Only reached by a break. A missing share_comment_time gives a message ending in
    // id/share_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
