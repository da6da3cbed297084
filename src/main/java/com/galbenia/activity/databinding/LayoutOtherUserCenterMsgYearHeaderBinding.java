/*
 * Gives typed access to a LinearLayout header with the same seventeen looked-up views as the msg
 * header binding above, plus an ImageView at id_h_v_switch and a field ll. inflate creates the
 * tree from layout_other_user_center_msg_year_header and passes it to bind. bind resolves those
 * eighteen ids in field order and stops at the first absent one with a NullPointerException naming
 * it; otherwise it builds the binding. ll is never looked up: bind fills it with the root itself,
 * so ll and getRoot() are one object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;

public final class LayoutOtherUserCenterMsgYearHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarFrame;

  @NonNull
  public final HListView horizonListview;

  @NonNull
  public final View idCalenderLine;

  /**
   * If the view at id_h_v_switch is not an ImageView, bind throws ClassCastException instead of
   * the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView idHVSwitch;

  @NonNull
  public final TextView idLikeTv;

  @NonNull
  public final LinearLayout idLinear;

  @NonNull
  public final RelativeLayout imageIndicatorLayout;

  @NonNull
  public final HorizontalScrollView layoutZanUser;

  /**
   * Holds the same reference as rootView, so changes made through ll show in the view getRoot()
   * returns. It never triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout ll;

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

  /**
   * The constructor is private and called only from bind, which passes the root twice: once as
   * rootView and once as ll.
   */
  private LayoutOtherUserCenterMsgYearHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout calendarFrame, @NonNull HListView horizonListview,
      @NonNull View idCalenderLine, @NonNull ImageView idHVSwitch, @NonNull TextView idLikeTv,
      @NonNull LinearLayout idLinear, @NonNull RelativeLayout imageIndicatorLayout,
      @NonNull HorizontalScrollView layoutZanUser, @NonNull LinearLayout ll,
      @NonNull TextView shareBtnShare, @NonNull TextView shareCalendarDelete,
      @NonNull TextView shareCommentCount, @NonNull TextView shareCommentEmptyLabel,
      @NonNull TextView shareCommentLabel, @NonNull LinearLayout shareCommentLabelLayout,
      @NonNull TextView shareDesc, @NonNull TextView shareTime, @NonNull TextView shareZanCount,
      @NonNull LinearLayout zanContainer) {
    this.rootView = rootView;
    this.calendarFrame = calendarFrame;
    this.horizonListview = horizonListview;
    this.idCalenderLine = idCalenderLine;
    this.idHVSwitch = idHVSwitch;
    this.idLikeTv = idLikeTv;
    this.idLinear = idLinear;
    this.imageIndicatorLayout = imageIndicatorLayout;
    this.layoutZanUser = layoutZanUser;
    this.ll = ll;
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
  public static LayoutOtherUserCenterMsgYearHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unconverted to layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserCenterMsgYearHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params. A null parent
    // with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.layout_other_user_center_msg_year_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserCenterMsgYearHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break from this block leaves it naming the view
    // that was not found.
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

      id = R.id.id_h_v_switch;
      ImageView idHVSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idHVSwitch == null) {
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

      // The "ll" view is the root layout itself.
      LinearLayout ll = (LinearLayout) rootView;

      // ll is cast from rootView just above, so a root that is not a LinearLayout throws
      // ClassCastException before share_btn_share or any later id is checked. In the msg header
      // binding, by contrast, the root cast comes only after all lookups.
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

      // This cast repeats the one made for ll, which has already succeeded, so it cannot fail
      // here.
      return new LayoutOtherUserCenterMsgYearHeaderBinding((LinearLayout) rootView, calendarFrame,
          horizonListview, idCalenderLine, idHVSwitch, idLikeTv, idLinear, imageIndicatorLayout,
          layoutZanUser, ll, shareBtnShare, shareCalendarDelete, shareCommentCount,
          shareCommentEmptyLabel, shareCommentLabel, shareCommentLabelLayout, shareDesc, shareTime,
          shareZanCount, zanContainer);
    }
    // Example: a root that has the views up to id_calender_line but lacks id_h_v_switch leaves id
    // at R.id.id_h_v_switch. The message ends in id/id_h_v_switch, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
