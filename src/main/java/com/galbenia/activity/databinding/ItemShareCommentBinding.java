/*
 * Binds the item_share_comment layout, whose root LinearLayout doubles as the public itemRoot
 * field. Its children hold a comment's content, source and time, a user image and name, and a
 * reply block with its own user image, name and comment. Callers inflate through one of the
 * inflate overloads or pass an existing root to bind. bind casts the root, then looks up ten
 * children in a fixed order and either returns a binding holding all of them or throws, naming the
 * first absent id. Two children are RoundImageView, so the layout must declare those views with
 * that class, or assigning them throws ClassCastException.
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

public final class ItemShareCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast root in bind, so changes through either field reach
   * one view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Looked up like any other child, so it must be present in the layout for bind to succeed,
   * whatever its visibility at run time.
   */
  @NonNull
  public final LinearLayout replyUserLayout;

  @NonNull
  public final TextView shareCommentContent;

  @NonNull
  public final RelativeLayout shareCommentContentLayout;

  @NonNull
  public final TextView shareCommentFrom;

  @NonNull
  public final TextView shareCommentTime;

  @NonNull
  public final TextView shareReplayComment;

  /**
   * Typed as RoundImageView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final RoundImageView shareReplayUserImage;

  @NonNull
  public final TextView shareReplayUserName;

  @NonNull
  public final RoundImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  private ItemShareCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull LinearLayout replyUserLayout,
      @NonNull TextView shareCommentContent, @NonNull RelativeLayout shareCommentContentLayout,
      @NonNull TextView shareCommentFrom, @NonNull TextView shareCommentTime,
      @NonNull TextView shareReplayComment, @NonNull RoundImageView shareReplayUserImage,
      @NonNull TextView shareReplayUserName, @NonNull RoundImageView shareUserImage,
      @NonNull TextView shareUserName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.replyUserLayout = replyUserLayout;
    this.shareCommentContent = shareCommentContent;
    this.shareCommentContentLayout = shareCommentContentLayout;
    this.shareCommentFrom = shareCommentFrom;
    this.shareCommentTime = shareCommentTime;
    this.shareReplayComment = shareReplayComment;
    this.shareReplayUserImage = shareReplayUserImage;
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
  public static ItemShareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_share_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break exits with id holding the lookup that failed, skipping the return below.
    missingId: {
      // Taken from the root itself instead of by lookup; a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.reply_user_layout;
      LinearLayout replyUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyUserLayout == null) {
        break missingId;
      }

      id = R.id.share_comment_content;
      TextView shareCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentContent == null) {
        break missingId;
      }

      id = R.id.share_comment_content_layout;
      RelativeLayout shareCommentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentContentLayout == null) {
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

      id = R.id.share_replay_user_image;
      // The lookup's generic result is cast to RoundImageView on assignment, so a view of another
      // class with this id throws ClassCastException rather than breaking out.
      RoundImageView shareReplayUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareReplayUserImage == null) {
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

      return new ItemShareCommentBinding((LinearLayout) rootView, itemRoot, replyUserLayout,
          shareCommentContent, shareCommentContentLayout, shareCommentFrom, shareCommentTime,
          shareReplayComment, shareReplayUserImage, shareReplayUserName, shareUserImage,
          shareUserName);
    }
    // For example, if share_comment_time is the first id not found, id still equals
    // R.id.share_comment_time and the message ends with its name in package:id/share_comment_time
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
