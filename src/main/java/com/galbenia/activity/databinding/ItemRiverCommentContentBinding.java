/*
 * Binds the item_river_comment_content layout: a LinearLayout root with a reply row, four reply
 * views, and a nested ItemRiverCommentTitleBinding for the river_comment_title section. inflate
 * builds the tree and calls bind. bind casts the root first and then resolves ids in order. For
 * river_comment_title, bind calls ItemRiverCommentTitleBinding.bind on the found child, so this
 * binding depends on that class succeeding for its own views.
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

public final class ItemRiverCommentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never looked up by id: bind assigns the root view itself, so itemRoot and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final RelativeLayout replyUserLayout;

  /**
   * Built by ItemRiverCommentTitleBinding.bind from the river_comment_title child, and holds that
   * section's own views.
   */
  @NonNull
  public final ItemRiverCommentTitleBinding riverCommentTitle;

  @NonNull
  public final TextView shareReplayComment;

  @NonNull
  public final TextView shareReplayCommentTime;

  @NonNull
  public final RoundImageView shareReplayUserImage;

  @NonNull
  public final TextView shareReplayUserName;

  private ItemRiverCommentContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull RelativeLayout replyUserLayout,
      @NonNull ItemRiverCommentTitleBinding riverCommentTitle,
      @NonNull TextView shareReplayComment, @NonNull TextView shareReplayCommentTime,
      @NonNull RoundImageView shareReplayUserImage, @NonNull TextView shareReplayUserName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.replyUserLayout = replyUserLayout;
    this.riverCommentTitle = riverCommentTitle;
    this.shareReplayComment = shareReplayComment;
    this.shareReplayCommentTime = shareReplayCommentTime;
    this.shareReplayUserImage = shareReplayUserImage;
    this.shareReplayUserName = shareReplayUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiverCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiverCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root; it is added to the
    // parent only on request.
    View root = inflater.inflate(R.layout.item_river_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiverCommentContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here and never reaches the missing-id path.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.reply_user_layout;
      RelativeLayout replyUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyUserLayout == null) {
        break missingId;
      }

      id = R.id.river_comment_title;
      View riverCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (riverCommentTitle == null) {
        break missingId;
      }
      // ItemRiverCommentTitleBinding.bind throws its own NullPointerException naming the inner id,
      // for example comment_time, and that exception leaves this method directly. It also requires
      // the child to be a RelativeLayout, because it casts that child to RelativeLayout.
      ItemRiverCommentTitleBinding binding_riverCommentTitle = ItemRiverCommentTitleBinding.bind(riverCommentTitle);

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

      // RoundImageView comes from com.bm.pollutionmap.view; a view of another class with this id
      // fails the generic cast with ClassCastException.
      id = R.id.share_replay_user_image;
      RoundImageView shareReplayUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareReplayUserImage == null) {
        break missingId;
      }

      id = R.id.share_replay_user_name;
      TextView shareReplayUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareReplayUserName == null) {
        break missingId;
      }

      // itemRoot and the first argument are the same object, cast twice; both fields therefore
      // refer to one view.
      return new ItemRiverCommentContentBinding((LinearLayout) rootView, itemRoot, replyUserLayout,
          binding_riverCommentTitle, shareReplayComment, shareReplayCommentTime,
          shareReplayUserImage, shareReplayUserName);
    }
    // Only ids checked in this method reach this line; failures inside the title section have
    // already thrown from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
