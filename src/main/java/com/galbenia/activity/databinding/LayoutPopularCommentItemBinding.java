/*
 * Wraps one inflated layout_popular_comment_item view tree and exposes its root plus nine required
 * child views as final fields, so callers never repeat findViewById. Either inflate overload
 * builds the tree and hands it to bind. bind looks up every required child, stops at the first
 * absent one, and calls the private constructor only once all are found. The object holds nothing
 * beyond these view references, so it stays usable for as long as the inflated views are.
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

/**
 * Every field is set once in the constructor and is never null, because bind builds no instance
 * until each lookup has succeeded.
 */
public final class LayoutPopularCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, so itemRoot
   * and getRoot() return one view.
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
  public final RoundImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private LayoutPopularCommentItemBinding(@NonNull LinearLayout rootView,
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

  /**
   * Overload with no parent: the inflated root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static LayoutPopularCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so the parent only supplies
    // layout params and inflate returns the layout's own root rather than the parent, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.layout_popular_comment_item, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout itemRoot = (LinearLayout) rootView;

    // id always holds the identifier being checked, so after a failed lookup the code following
    // the block knows which view was absent.
    int id;
    // Each lookup breaks out of this labelled block on the first null, and later views are not
    // checked. For example, if share_comment_time is absent, the first three lookups succeed, id
    // is left at R.id.share_comment_time, and the exception names that view.
    missingId: {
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
      RoundImageView shareUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImage == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new LayoutPopularCommentItemBinding((LinearLayout) rootView, itemRoot,
          replyUserLayout, shareCommentContent, shareCommentFrom, shareCommentTime,
          shareReplayComment, shareReplayCommentTime, shareReplayUserName, shareUserImage,
          shareUserName);
    }
    // getResourceName turns the numeric id into its full package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
