/*
 * Binds one inflated item_user_report_hch layout to typed references for its eight required
 * children, so callers reach them as fields instead of repeating id lookups. Both inflate
 * overloads end in bind, which checks every child in a fixed order. It then either builds the
 * instance or throws a NullPointerException naming the first absent id. Instances are immutable
 * and hold the views of a single inflated tree, so each row or screen needs its own binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemUserReportHchBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, and getRoot hands it out. bind casts the inflated root
   * to this type, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemWaterAdapter;

  @NonNull
  public final TextView reportFocusCount;

  @NonNull
  public final TextView reportLocation;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportReply;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final ImageView reportUserImage;

  @NonNull
  public final TextView reportUserName;

  /**
   * Private, so bind is the only caller, which means every field is non-null once an instance
   * exists.
   */
  private ItemUserReportHchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWaterAdapter, @NonNull TextView reportFocusCount,
      @NonNull TextView reportLocation, @NonNull TextView reportName, @NonNull TextView reportReply,
      @NonNull TextView reportTime, @NonNull ImageView reportUserImage,
      @NonNull TextView reportUserName) {
    this.rootView = rootView;
    this.itemWaterAdapter = itemWaterAdapter;
    this.reportFocusCount = reportFocusCount;
    this.reportLocation = reportLocation;
    this.reportName = reportName;
    this.reportReply = reportReply;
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
  public static ItemUserReportHchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root element are not turned
    // into LayoutParams until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReportHchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only lets layout parameters be built.
    // Attaching is done separately below so the returned view is the item root rather than parent.
    View root = inflater.inflate(R.layout.item_user_report_hch, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReportHchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block leaves id set to the child that was just looked up and
    // not found, which the code after the block turns into the message.
    missingId: {
      id = R.id.item_water_adapter;
      LinearLayout itemWaterAdapter = ViewBindings.findChildViewById(rootView, id);
      if (itemWaterAdapter == null) {
        break missingId;
      }

      id = R.id.report_focus_count;
      TextView reportFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (reportFocusCount == null) {
        break missingId;
      }

      id = R.id.report_location;
      TextView reportLocation = ViewBindings.findChildViewById(rootView, id);
      if (reportLocation == null) {
        break missingId;
      }

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.report_reply;
      TextView reportReply = ViewBindings.findChildViewById(rootView, id);
      if (reportReply == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.report_user_image;
      ImageView reportUserImage = ViewBindings.findChildViewById(rootView, id);
      if (reportUserImage == null) {
        break missingId;
      }

      id = R.id.report_user_name;
      TextView reportUserName = ViewBindings.findChildViewById(rootView, id);
      if (reportUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views; the cast requires the root itself
      // to be a LinearLayout.
      return new ItemUserReportHchBinding((LinearLayout) rootView, itemWaterAdapter,
          reportFocusCount, reportLocation, reportName, reportReply, reportTime, reportUserImage,
          reportUserName);
    }
    // Example: if report_location is missing while report_focus_count exists, the break happens
    // with id equal to R.id.report_location. The message then ends with that id's full resource
    // name, and the ids checked later are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
