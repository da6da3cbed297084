/*
 * Gives typed access to the views of a header rooted in a LinearLayout: a calendar frame, an
 * HListView, a HorizontalScrollView and a container named for zan, and a set of text views for
 * share, comment, time and count values. The inflate overloads create the tree and hand it to
 * bind. bind looks up seventeen child ids in alphabetical order of field name and builds the
 * binding only when all of them are found. Any absent id ends in a NullPointerException that names
 * it. Fields are public and final, so callers read views directly and cannot replace them after
 * binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;

public final class LayoutOtherUserCenterMsgHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarFrame;

  @NonNull
  public final HListView horizonListview;

  /**
   * Declared as a plain View, so any view type at id_calender_line is accepted. The typed fields
   * instead make bind throw ClassCastException when the view at their id has another type.
   */
  @NonNull
  public final View idCalenderLine;

  @NonNull
  public final TextView idLikeTv;

  @NonNull
  public final LinearLayout idLinear;

  @NonNull
  public final RelativeLayout imageIndicatorLayout;

  @NonNull
  public final HorizontalScrollView layoutZanUser;

  @NonNull
  public final TextView shareBtnShare;

  @NonNull
  public final TextView shareCalendarDelete;

  @NonNull
  public final TextView shareCommentCount;

  @NonNull
  public final TextView shareCommentEmptyLabel;

  @NonNull
  public final TextView shareCommentLabel;

  @NonNull
  public final LinearLayout shareCommentLabelLayout;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final TextView shareZanCount;

  @NonNull
  public final LinearLayout zanContainer;

  private LayoutOtherUserCenterMsgHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calendarFrame, @NonNull HListView horizonListview,
      @NonNull View idCalenderLine, @NonNull TextView idLikeTv, @NonNull LinearLayout idLinear,
      @NonNull RelativeLayout imageIndicatorLayout, @NonNull HorizontalScrollView layoutZanUser,
      @NonNull TextView shareBtnShare, @NonNull TextView shareCalendarDelete,
      @NonNull TextView shareCommentCount, @NonNull TextView shareCommentEmptyLabel,
      @NonNull TextView shareCommentLabel, @NonNull LinearLayout shareCommentLabelLayout,
      @NonNull TextView shareDesc, @NonNull TextView shareTime, @NonNull TextView shareZanCount,
      @NonNull LinearLayout zanContainer) {
    this.rootView = rootView;
    this.calendarFrame = calendarFrame;
    this.horizonListview = horizonListview;
    this.idCalenderLine = idCalenderLine;
    this.idLikeTv = idLikeTv;
    this.idLinear = idLinear;
    this.imageIndicatorLayout = imageIndicatorLayout;
    this.layoutZanUser = layoutZanUser;
    this.shareBtnShare = shareBtnShare;
    this.shareCalendarDelete = shareCalendarDelete;
    this.shareCommentCount = shareCommentCount;
    this.shareCommentEmptyLabel = shareCommentEmptyLabel;
    this.shareCommentLabel = shareCommentLabel;
    this.shareCommentLabelLayout = shareCommentLabelLayout;
    this.shareDesc = shareDesc;
    this.shareTime = shareTime;
    this.shareZanCount = shareZanCount;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherUserCenterMsgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserCenterMsgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only to generate the root's layout params. Attaching
    // happens in the check below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_other_user_center_msg_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a required view is absent the exception comes after the
    // new tree has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserCenterMsgHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks on null. After the block, id names the
    // first view in lookup order that could not be found.
    missingId: {
      id = R.id.calendar_frame;
      FrameLayout calendarFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarFrame == null) {
        break missingId;
      }

      id = R.id.horizon_listview;
      HListView horizonListview = ViewBindings.findChildViewById(rootView, id);
      if (horizonListview == null) {
        break missingId;
      }

      id = R.id.id_calender_line;
      View idCalenderLine = ViewBindings.findChildViewById(rootView, id);
      if (idCalenderLine == null) {
        break missingId;
      }

      id = R.id.id_like_tv;
      TextView idLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (idLikeTv == null) {
        break missingId;
      }

      id = R.id.id_linear;
      LinearLayout idLinear = ViewBindings.findChildViewById(rootView, id);
      if (idLinear == null) {
        break missingId;
      }

      id = R.id.image_indicator_layout;
      RelativeLayout imageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_zan_user;
      HorizontalScrollView layoutZanUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutZanUser == null) {
        break missingId;
      }

      id = R.id.share_btn_share;
      TextView shareBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnShare == null) {
        break missingId;
      }

      id = R.id.share_calendar_delete;
      TextView shareCalendarDelete = ViewBindings.findChildViewById(rootView, id);
      if (shareCalendarDelete == null) {
        break missingId;
      }

      id = R.id.share_comment_count;
      TextView shareCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentCount == null) {
        break missingId;
      }

      id = R.id.share_comment_empty_label;
      TextView shareCommentEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentEmptyLabel == null) {
        break missingId;
      }

      id = R.id.share_comment_label;
      TextView shareCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentLabel == null) {
        break missingId;
      }

      id = R.id.share_comment_label_layout;
      LinearLayout shareCommentLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentLabelLayout == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.share_zan_count;
      TextView shareZanCount = ViewBindings.findChildViewById(rootView, id);
      if (shareZanCount == null) {
        break missingId;
      }

      id = R.id.zan_container;
      LinearLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all
      // seventeen lookups have passed.
      return new LayoutOtherUserCenterMsgHeaderBinding((LinearLayout) rootView, calendarFrame,
          horizonListview, idCalenderLine, idLikeTv, idLinear, imageIndicatorLayout, layoutZanUser,
          shareBtnShare, shareCalendarDelete, shareCommentCount, shareCommentEmptyLabel,
          shareCommentLabel, shareCommentLabelLayout, shareDesc, shareTime, shareZanCount,
          zanContainer);
    }
    // Worked case: if every view is present except share_time, the checks pass through share_desc
    // and id is left at R.id.share_time. The message is then "Missing required view with ID: "
    // followed by the name in package:id/share_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
