/*
 * Binds the item_share_post_detail_commet layout: a root LinearLayout holding one RelativeLayout,
 * nine TextViews and a RoundImageView, all required. inflate loads the layout and hands the root
 * to bind. bind resolves the ten children by ID, stops at the first one missing, and otherwise
 * passes them with the root to the private constructor. The root is exposed twice, through getRoot
 * and as itemRoot.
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

public final class ItemSharePostDetailCommetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID. bind assigns the root itself here, so itemRoot and getRoot() always refer
   * to one object.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final RelativeLayout replyUserLayout;

  @NonNull
  public final TextView shareCommentComment;

  @NonNull
  public final TextView shareCommentContent;

  @NonNull
  public final TextView shareCommentFrom;

  @NonNull
  public final TextView shareCommentTime;

  @NonNull
  public final TextView shareCommentZan;

  @NonNull
  public final TextView shareReplayComment;

  @NonNull
  public final TextView shareReplayCommentTime;

  @NonNull
  public final TextView shareReplayUserName;

  /**
   * Declared as the RoundImageView class from the view package. If the layout puts a different
   * view class under share_user_image, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * found non-null.
   */
  private ItemSharePostDetailCommetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull RelativeLayout replyUserLayout,
      @NonNull TextView shareCommentComment, @NonNull TextView shareCommentContent,
      @NonNull TextView shareCommentFrom, @NonNull TextView shareCommentTime,
      @NonNull TextView shareCommentZan, @NonNull TextView shareReplayComment,
      @NonNull TextView shareReplayCommentTime, @NonNull TextView shareReplayUserName,
      @NonNull RoundImageView shareUserImage, @NonNull TextView shareUserName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.replyUserLayout = replyUserLayout;
    this.shareCommentComment = shareCommentComment;
    this.shareCommentContent = shareCommentContent;
    this.shareCommentFrom = shareCommentFrom;
    this.shareCommentTime = shareCommentTime;
    this.shareCommentZan = shareCommentZan;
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
  public static ItemSharePostDetailCommetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its own layout_
    // attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePostDetailCommetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose, and the view is added below instead. This
    // keeps bind working on the inflated root rather than on the parent, which inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.item_share_post_detail_commet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePostDetailCommetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only below the root and
      // would never return it. This cast is unguarded, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // Each lookup stores its ID in id first, and a null result breaks out with id still naming
      // that view. Lookups follow field order, so reply_user_layout is reported before
      // share_comment_comment if both are missing.
      id = R.id.reply_user_layout;
      RelativeLayout replyUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyUserLayout == null) {
        break missingId;
      }

      id = R.id.share_comment_comment;
      TextView shareCommentComment = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentComment == null) {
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

      id = R.id.share_comment_zan;
      TextView shareCommentZan = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentZan == null) {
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
      RoundImageView shareUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImage == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. Casting rootView again cannot fail here,
      // because the same cast to itemRoot already succeeded.
      return new ItemSharePostDetailCommetBinding((LinearLayout) rootView, itemRoot,
          replyUserLayout, shareCommentComment, shareCommentContent, shareCommentFrom,
          shareCommentTime, shareCommentZan, shareReplayComment, shareReplayCommentTime,
          shareReplayUserName, shareUserImage, shareUserName);
    }
    // Only a break reaches this line. getResourceName gives a name of the form package:id/entry,
    // so a missing share_user_name yields a message ending in id/share_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
