/*
 * Gives typed access to the five required children of the item_user_report_with_comment layout,
 * whose root is a RelativeLayout. Callers inflate it, or hand an existing view to bind, and get
 * either a complete binding or a NullPointerException naming the first absent child id. The reply
 * avatar is looked up as a RoundImageView rather than a plain ImageView.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemUserReportWithCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyFrom;

  @NonNull
  public final TextView replyTime;

  /**
   * The lookup in bind casts to this type, so a reply_user_image element of another view class
   * fails during binding with ClassCastException rather than at first use.
   */
  @NonNull
  public final RoundImageView replyUserImage;

  @NonNull
  public final TextView replyUserName;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded.
   */
  private ItemUserReportWithCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView replyContent, @NonNull TextView replyFrom, @NonNull TextView replyTime,
      @NonNull RoundImageView replyUserImage, @NonNull TextView replyUserName) {
    this.rootView = rootView;
    this.replyContent = replyContent;
    this.replyFrom = replyFrom;
    this.replyTime = replyTime;
    this.replyUserImage = replyUserImage;
    this.replyUserName = replyUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReportWithCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReportWithCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the item root
    // instead of parent; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_user_report_with_comment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReportWithCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // On break, id still holds the id that was just found missing.
    missingId: {
      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_from;
      TextView replyFrom = ViewBindings.findChildViewById(rootView, id);
      if (replyFrom == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.reply_user_image;
      RoundImageView replyUserImage = ViewBindings.findChildViewById(rootView, id);
      if (replyUserImage == null) {
        break missingId;
      }

      id = R.id.reply_user_name;
      TextView replyUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout.
      return new ItemUserReportWithCommentBinding((RelativeLayout) rootView, replyContent,
          replyFrom, replyTime, replyUserImage, replyUserName);
    }
    // Example: with reply_time absent, reply_content and reply_from are found and the break fires
    // at reply_time. The exception then names reply_time even if reply_user_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
