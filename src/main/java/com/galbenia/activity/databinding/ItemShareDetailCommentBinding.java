/*
 * Inflates or wraps the item_share_detail_comment layout, a LinearLayout root with nine children
 * found by id. These are one RelativeLayout, one RoundImageView and seven TextViews, and the root
 * is also exposed as itemRoot. Both inflate overloads end in bind, which checks each child in a
 * fixed order. bind returns a filled instance, or throws a NullPointerException naming the first
 * absent id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemShareDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * References the root itself, so itemRoot and getRoot() always return the same LinearLayout.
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

  /**
   * Typed as RoundImageView, not the ImageView used for the same id in the comment2 and comment3
   * bindings.
   */
  @NonNull
  public final RoundImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  /**
   * Private; bind is its only caller and passes rootView both as the root and as itemRoot.
   */
  private ItemShareDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull RelativeLayout replyUserLayout,
      @NonNull TextView shareCommentContent, @NonNull TextView shareCommentFrom,
      @NonNull TextView shareCommentTime, @NonNull TextView shareReplayComment,
      @NonNull TextView shareReplayCommentTime, @NonNull TextView shareReplayUserName,
      @NonNull RoundImageView shareUserImage, @NonNull TextView shareUserName) {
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
  public static ItemShareDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and attaching is done
    // below. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_share_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any lookup
      // runs.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // The first of nine ordered lookups. If reply_user_layout and share_comment_from are both
      // absent, only reply_user_layout is reported.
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

      id = R.id.share_user_image;
      // A view with this id that is not a RoundImageView throws ClassCastException at this
      // assignment, not the missing-view error.
      RoundImageView shareUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImage == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      // Repeats the cast already made for itemRoot, so it cannot fail here.
      return new ItemShareDetailCommentBinding((LinearLayout) rootView, itemRoot, replyUserLayout,
          shareCommentContent, shareCommentFrom, shareCommentTime, shareReplayComment,
          shareReplayCommentTime, shareReplayUserName, shareUserImage, shareUserName);
    }
    // Only reached by a break. A missing share_replay_comment gives a message ending in
    // id/share_replay_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
