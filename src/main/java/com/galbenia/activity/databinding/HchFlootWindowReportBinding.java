/*
 * Wraps the report pop-up layout hch_floot_window_report and exposes its eight required child
 * views as typed final fields. The inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind looks up each id under the root in a fixed order. It either builds the
 * holder or throws an exception naming the first id it could not find. Callers read the fields
 * directly, and the holder keeps no other state and never changes after construction.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

/**
 * The private constructor means instances come only from bind, so every field is non-null once an
 * instance exists.
 */
public final class HchFlootWindowReportBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDetial;

  @NonNull
  public final TextView hchReportTime;

  @NonNull
  public final RoundImageView hchReportUserImage;

  @NonNull
  public final TextView hchReportUserName;

  @NonNull
  public final TextView reportReplyContent;

  @NonNull
  public final TextView reportReplyTime;

  @NonNull
  public final LinearLayout reportReplyTimeLayout;

  @NonNull
  public final TextView reportRiverName;

  /**
   * Stores the views exactly as bind found them and does no lookup or check of its own.
   */
  private HchFlootWindowReportBinding(@NonNull FrameLayout rootView, @NonNull Button btnDetial,
      @NonNull TextView hchReportTime, @NonNull RoundImageView hchReportUserImage,
      @NonNull TextView hchReportUserName, @NonNull TextView reportReplyContent,
      @NonNull TextView reportReplyTime, @NonNull LinearLayout reportReplyTimeLayout,
      @NonNull TextView reportRiverName) {
    this.rootView = rootView;
    this.btnDetial = btnDetial;
    this.hchReportTime = hchReportTime;
    this.hchReportUserImage = hchReportUserImage;
    this.hchReportUserName = hchReportUserName;
    this.reportReplyContent = reportReplyContent;
    this.reportReplyTime = reportReplyTime;
    this.reportReplyTimeLayout = reportReplyTimeLayout;
    this.reportRiverName = reportRiverName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchFlootWindowReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root without parent layout params and attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchFlootWindowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root here, because attachToRoot is false;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.hch_floot_window_report, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchFlootWindowReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup breaks out of this block on the first null, so later ids are not searched. For
    // example, if hch_report_user_image is absent, id holds that id and the exception names it,
    // even if later views are also missing.
    missingId: {
      id = R.id.btn_detial;
      Button btnDetial = ViewBindings.findChildViewById(rootView, id);
      if (btnDetial == null) {
        break missingId;
      }

      id = R.id.hch_report_time;
      TextView hchReportTime = ViewBindings.findChildViewById(rootView, id);
      if (hchReportTime == null) {
        break missingId;
      }

      id = R.id.hch_report_user_image;
      RoundImageView hchReportUserImage = ViewBindings.findChildViewById(rootView, id);
      if (hchReportUserImage == null) {
        break missingId;
      }

      id = R.id.hch_report_user_name;
      TextView hchReportUserName = ViewBindings.findChildViewById(rootView, id);
      if (hchReportUserName == null) {
        break missingId;
      }

      id = R.id.report_reply_content;
      TextView reportReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (reportReplyContent == null) {
        break missingId;
      }

      id = R.id.report_reply_time;
      TextView reportReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (reportReplyTime == null) {
        break missingId;
      }

      id = R.id.report_reply_time_layout;
      LinearLayout reportReplyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportReplyTimeLayout == null) {
        break missingId;
      }

      id = R.id.report_river_name;
      TextView reportRiverName = ViewBindings.findChildViewById(rootView, id);
      if (reportRiverName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given view is not a FrameLayout.
      return new HchFlootWindowReportBinding((FrameLayout) rootView, btnDetial, hchReportTime,
          hchReportUserImage, hchReportUserName, reportReplyContent, reportReplyTime,
          reportReplyTimeLayout, reportRiverName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
