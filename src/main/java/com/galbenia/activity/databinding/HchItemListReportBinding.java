/*
 * Binds hch_item_list_report, a LinearLayout root holding a Button, an inner LinearLayout, three
 * ImageViews, a RoundImageView and six TextViews, with the root also exposed as itemWaterAdapter.
 * Either inflate overload delegates to bind, which resolves the twelve child ids in declaration
 * order and returns a binding only when every one is found. The first id that resolves to null
 * stops the lookups and is reported by resource name in a NullPointerException, so a returned
 * binding never holds a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class HchItemListReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFocus;

  /**
   * A child LinearLayout found by R.id.image_layout, distinct from the root.
   */
  @NonNull
  public final LinearLayout imageLayout;

  /**
   * The root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemWaterAdapter;

  @NonNull
  public final TextView reportFocusCount;

  /**
   * reportImage1 to reportImage3 come from three separate ImageView lookups, and each is required
   * to be present.
   */
  @NonNull
  public final ImageView reportImage1;

  @NonNull
  public final ImageView reportImage2;

  @NonNull
  public final ImageView reportImage3;

  @NonNull
  public final TextView reportRiver;

  @NonNull
  public final TextView reportTagText;

  @NonNull
  public final TextView reportTime;

  /**
   * Typed as RoundImageView, so the view under report_user_image must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView reportUserImage;

  @NonNull
  public final TextView reportUserName;

  @NonNull
  public final TextView tvPicNum;

  private HchItemListReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnFocus,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout itemWaterAdapter,
      @NonNull TextView reportFocusCount, @NonNull ImageView reportImage1,
      @NonNull ImageView reportImage2, @NonNull ImageView reportImage3,
      @NonNull TextView reportRiver, @NonNull TextView reportTagText, @NonNull TextView reportTime,
      @NonNull RoundImageView reportUserImage, @NonNull TextView reportUserName,
      @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.imageLayout = imageLayout;
    this.itemWaterAdapter = itemWaterAdapter;
    this.reportFocusCount = reportFocusCount;
    this.reportImage1 = reportImage1;
    this.reportImage2 = reportImage2;
    this.reportImage3 = reportImage3;
    this.reportRiver = reportRiver;
    this.reportTagText = reportTagText;
    this.reportTime = reportTime;
    this.reportUserImage = reportUserImage;
    this.reportUserName = reportUserName;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchItemListReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchItemListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root, which bind needs; if attachToRoot
    // were true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.hch_item_list_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchItemListReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_focus;
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it needs no null check and does not change id;
      // it throws ClassCastException here if the root is not a LinearLayout.
      LinearLayout itemWaterAdapter = (LinearLayout) rootView;

      id = R.id.report_focus_count;
      TextView reportFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (reportFocusCount == null) {
        break missingId;
      }

      id = R.id.report_image1;
      ImageView reportImage1 = ViewBindings.findChildViewById(rootView, id);
      if (reportImage1 == null) {
        break missingId;
      }

      id = R.id.report_image2;
      ImageView reportImage2 = ViewBindings.findChildViewById(rootView, id);
      if (reportImage2 == null) {
        break missingId;
      }

      id = R.id.report_image3;
      ImageView reportImage3 = ViewBindings.findChildViewById(rootView, id);
      if (reportImage3 == null) {
        break missingId;
      }

      id = R.id.report_river;
      TextView reportRiver = ViewBindings.findChildViewById(rootView, id);
      if (reportRiver == null) {
        break missingId;
      }

      id = R.id.report_tag_text;
      TextView reportTagText = ViewBindings.findChildViewById(rootView, id);
      if (reportTagText == null) {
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

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views; rootView and
      // itemWaterAdapter get the same object.
      return new HchItemListReportBinding((LinearLayout) rootView, btnFocus, imageLayout,
          itemWaterAdapter, reportFocusCount, reportImage1, reportImage2, reportImage3, reportRiver,
          reportTagText, reportTime, reportUserImage, reportUserName, tvPicNum);
    }
    // id holds the last id assigned before the break, which is the one whose view was null; for
    // example, with report_image2 missing, the lookups for report_image3 onward never run and the
    // message names report_image2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
