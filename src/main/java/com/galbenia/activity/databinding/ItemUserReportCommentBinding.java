/*
 * Binds the item_user_report_comment layout, a LinearLayout row whose children carry report_* and
 * reply_* ids. inflate creates the tree from the layout resource and passes its root to bind. bind
 * fetches the eleven child views by id in a fixed order and stores them as final fields. The first
 * absent id stops the search and is named in a NullPointerException, so a returned binding never
 * holds a null view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemUserReportCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a child: bind assigns it from the root itself.
   */
  @NonNull
  public final LinearLayout itemWaterAdapter;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyFrom;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final RoundImageView replyUserImage;

  @NonNull
  public final TextView replyUserName;

  @NonNull
  public final TextView reportAddress;

  @NonNull
  public final TextView reportFocusCount;

  @NonNull
  public final TextView reportRiver;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final RoundImageView reportUserImage;

  @NonNull
  public final TextView reportUserName;

  private ItemUserReportCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWaterAdapter, @NonNull TextView replyContent,
      @NonNull TextView replyFrom, @NonNull TextView replyTime,
      @NonNull RoundImageView replyUserImage, @NonNull TextView replyUserName,
      @NonNull TextView reportAddress, @NonNull TextView reportFocusCount,
      @NonNull TextView reportRiver, @NonNull TextView reportTime,
      @NonNull RoundImageView reportUserImage, @NonNull TextView reportUserName) {
    this.rootView = rootView;
    this.itemWaterAdapter = itemWaterAdapter;
    this.replyContent = replyContent;
    this.replyFrom = replyFrom;
    this.replyTime = replyTime;
    this.replyUserImage = replyUserImage;
    this.replyUserName = replyUserName;
    this.reportAddress = reportAddress;
    this.reportFocusCount = reportFocusCount;
    this.reportRiver = reportRiver;
    this.reportTime = reportTime;
    this.reportUserImage = reportUserImage;
    this.reportUserName = reportUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens in the branch below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_report_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReportCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout itemWaterAdapter = (LinearLayout) rootView;

      // id is updated before each lookup so that at a break it still holds the id that failed. For
      // example, if reply_time is missing, reply_content and reply_from are found, the break
      // leaves id = R.id.reply_time, and the message names that entry.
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
      // The lookup is generic, so the cast to RoundImageView happens on this assignment. A view of
      // another class under this id throws ClassCastException here.
      RoundImageView replyUserImage = ViewBindings.findChildViewById(rootView, id);
      if (replyUserImage == null) {
        break missingId;
      }

      id = R.id.reply_user_name;
      TextView replyUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.report_address;
      TextView reportAddress = ViewBindings.findChildViewById(rootView, id);
      if (reportAddress == null) {
        break missingId;
      }

      id = R.id.report_focus_count;
      TextView reportFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (reportFocusCount == null) {
        break missingId;
      }

      id = R.id.report_river;
      TextView reportRiver = ViewBindings.findChildViewById(rootView, id);
      if (reportRiver == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.report_user_image;
      RoundImageView reportUserImage = ViewBindings.findChildViewById(rootView, id);
      if (reportUserImage == null) {
        break missingId;
      }

      id = R.id.report_user_name;
      TextView reportUserName = ViewBindings.findChildViewById(rootView, id);
      if (reportUserName == null) {
        break missingId;
      }

      return new ItemUserReportCommentBinding((LinearLayout) rootView, itemWaterAdapter,
          replyContent, replyFrom, replyTime, replyUserImage, replyUserName, reportAddress,
          reportFocusCount, reportRiver, reportTime, reportUserImage, reportUserName);
    }
    // getResourceName gives the full package:type/entry name of the failing id. It throws
    // Resources.NotFoundException if that id has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
