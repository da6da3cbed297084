/*
 * Gives typed access to the views of the headview_observe_details layout. inflate creates the view
 * tree and hands it to bind. bind resolves twenty-six required children by ID and passes them,
 * with the root, to the private constructor. getRoot returns that root. Callers can inflate a
 * fresh tree or bind one that already exists. Either way, every field is non-null once an instance
 * exists, because bind throws before construction if any child is absent. The root must be a
 * LinearLayout, since bind casts it without checking.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class HeadviewObserveDetailsBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to LinearLayout. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from the lookup of the same-named
   * ID in bind. Callers can read them without null checks after bind succeeds.
   */
  @NonNull
  public final TextView commentEmptyLabel;

  @NonNull
  public final LinearLayout commentLabelLayout;

  @NonNull
  public final TextView hchReportAddress;

  @NonNull
  public final TextView hchReportAddressLabel;

  @NonNull
  public final ImageView hchReportAddressLogo;

  @NonNull
  public final TextView hchReportChange;

  @NonNull
  public final TextView hchReportChangeLabel;

  @NonNull
  public final TextView hchReportDetail;

  @NonNull
  public final TextView hchReportDetailLabel;

  @NonNull
  public final LinearLayout hchReportImageContainer;

  @NonNull
  public final HorizontalScrollView hchReportImageLayout;

  @NonNull
  public final TextView hchReportName;

  @NonNull
  public final TextView hchReportNameLabel;

  @NonNull
  public final TextView hchReportRenovate;

  @NonNull
  public final TextView hchReportRenovateLabel;

  @NonNull
  public final LinearLayout hchReportReplyLayout;

  @NonNull
  public final TextView hchReportSatisfy;

  @NonNull
  public final TextView hchReportSatisfyLabel;

  @NonNull
  public final TextView hchReportState;

  @NonNull
  public final TextView hchReportStateLabel;

  @NonNull
  public final TextView hchReportTime;

  @NonNull
  public final RoundImageView hchReportUserImage;

  @NonNull
  public final TextView hchReportUserName;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final RelativeLayout rlReplyContainer;

  /**
   * Private, so the only path to an instance is bind, called directly or through inflate. It
   * stores the references without checking them, relying on bind having rejected nulls. Arguments
   * are positional and many share the TextView type. Any reordering here must therefore be
   * mirrored in bind's final call, or the code would still compile while binding the wrong views.
   */
  private HeadviewObserveDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentEmptyLabel, @NonNull LinearLayout commentLabelLayout,
      @NonNull TextView hchReportAddress, @NonNull TextView hchReportAddressLabel,
      @NonNull ImageView hchReportAddressLogo, @NonNull TextView hchReportChange,
      @NonNull TextView hchReportChangeLabel, @NonNull TextView hchReportDetail,
      @NonNull TextView hchReportDetailLabel, @NonNull LinearLayout hchReportImageContainer,
      @NonNull HorizontalScrollView hchReportImageLayout, @NonNull TextView hchReportName,
      @NonNull TextView hchReportNameLabel, @NonNull TextView hchReportRenovate,
      @NonNull TextView hchReportRenovateLabel, @NonNull LinearLayout hchReportReplyLayout,
      @NonNull TextView hchReportSatisfy, @NonNull TextView hchReportSatisfyLabel,
      @NonNull TextView hchReportState, @NonNull TextView hchReportStateLabel,
      @NonNull TextView hchReportTime, @NonNull RoundImageView hchReportUserImage,
      @NonNull TextView hchReportUserName, @NonNull ImageView ivOpen, @NonNull MyMapView mapView,
      @NonNull RelativeLayout rlReplyContainer) {
    this.rootView = rootView;
    this.commentEmptyLabel = commentEmptyLabel;
    this.commentLabelLayout = commentLabelLayout;
    this.hchReportAddress = hchReportAddress;
    this.hchReportAddressLabel = hchReportAddressLabel;
    this.hchReportAddressLogo = hchReportAddressLogo;
    this.hchReportChange = hchReportChange;
    this.hchReportChangeLabel = hchReportChangeLabel;
    this.hchReportDetail = hchReportDetail;
    this.hchReportDetailLabel = hchReportDetailLabel;
    this.hchReportImageContainer = hchReportImageContainer;
    this.hchReportImageLayout = hchReportImageLayout;
    this.hchReportName = hchReportName;
    this.hchReportNameLabel = hchReportNameLabel;
    this.hchReportRenovate = hchReportRenovate;
    this.hchReportRenovateLabel = hchReportRenovateLabel;
    this.hchReportReplyLayout = hchReportReplyLayout;
    this.hchReportSatisfy = hchReportSatisfy;
    this.hchReportSatisfyLabel = hchReportSatisfyLabel;
    this.hchReportState = hchReportState;
    this.hchReportStateLabel = hchReportStateLabel;
    this.hchReportTime = hchReportTime;
    this.hchReportUserImage = hchReportUserImage;
    this.hchReportUserName = hchReportUserName;
    this.ivOpen = ivOpen;
    this.mapView = mapView;
    this.rlReplyContainer = rlReplyContainer;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout_ attributes are not turned into LayoutParams
   * until a caller adds the root to a container.
   */
  @NonNull
  public static HeadviewObserveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams generated by that parent. attachToRoot
   * is always false so the returned view is the layout root itself, and attaching is done
   * separately with addView. A true attachToParent needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static HeadviewObserveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headview_observe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's IDs, such as a root from inflate or one
   * inflated elsewhere. Lookups run in field order, so when several IDs are missing only the
   * earliest in that order is named.
   */
  @NonNull
  public static HeadviewObserveDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // A break from this labelled block skips the return and falls through to the error lines with
    // id still set to the ID that failed. The block can only end by return or break.
    missingId: {
      // id is reassigned before every lookup, so at any break it names the view that was being
      // searched for.
      id = R.id.comment_empty_label;
      // findChildViewById is generic, so the assignment casts whatever view it finds. A view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // error.
      TextView commentEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyLabel == null) {
        break missingId;
      }

      id = R.id.comment_label_layout;
      LinearLayout commentLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLabelLayout == null) {
        break missingId;
      }

      // Example: if hch_report_address is absent while the two lookups above succeed, id holds
      // R.id.hch_report_address at the break. The exception then names that ID, and no later view
      // is searched.
      id = R.id.hch_report_address;
      TextView hchReportAddress = ViewBindings.findChildViewById(rootView, id);
      if (hchReportAddress == null) {
        break missingId;
      }

      id = R.id.hch_report_address_label;
      TextView hchReportAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportAddressLabel == null) {
        break missingId;
      }

      id = R.id.hch_report_address_logo;
      ImageView hchReportAddressLogo = ViewBindings.findChildViewById(rootView, id);
      if (hchReportAddressLogo == null) {
        break missingId;
      }

      id = R.id.hch_report_change;
      TextView hchReportChange = ViewBindings.findChildViewById(rootView, id);
      if (hchReportChange == null) {
        break missingId;
      }

      id = R.id.hch_report_change_label;
      TextView hchReportChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportChangeLabel == null) {
        break missingId;
      }

      id = R.id.hch_report_detail;
      TextView hchReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (hchReportDetail == null) {
        break missingId;
      }

      id = R.id.hch_report_detail_label;
      TextView hchReportDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportDetailLabel == null) {
        break missingId;
      }

      id = R.id.hch_report_image_container;
      LinearLayout hchReportImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (hchReportImageContainer == null) {
        break missingId;
      }

      id = R.id.hch_report_image_layout;
      HorizontalScrollView hchReportImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (hchReportImageLayout == null) {
        break missingId;
      }

      id = R.id.hch_report_name;
      TextView hchReportName = ViewBindings.findChildViewById(rootView, id);
      if (hchReportName == null) {
        break missingId;
      }

      id = R.id.hch_report_name_label;
      TextView hchReportNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportNameLabel == null) {
        break missingId;
      }

      id = R.id.hch_report_renovate;
      TextView hchReportRenovate = ViewBindings.findChildViewById(rootView, id);
      if (hchReportRenovate == null) {
        break missingId;
      }

      id = R.id.hch_report_renovate_label;
      TextView hchReportRenovateLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportRenovateLabel == null) {
        break missingId;
      }

      id = R.id.hch_report_reply_layout;
      LinearLayout hchReportReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hchReportReplyLayout == null) {
        break missingId;
      }

      id = R.id.hch_report_satisfy;
      TextView hchReportSatisfy = ViewBindings.findChildViewById(rootView, id);
      if (hchReportSatisfy == null) {
        break missingId;
      }

      id = R.id.hch_report_satisfy_label;
      TextView hchReportSatisfyLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportSatisfyLabel == null) {
        break missingId;
      }

      id = R.id.hch_report_state;
      TextView hchReportState = ViewBindings.findChildViewById(rootView, id);
      if (hchReportState == null) {
        break missingId;
      }

      id = R.id.hch_report_state_label;
      TextView hchReportStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportStateLabel == null) {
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

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.map_view;
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_reply_container;
      RelativeLayout rlReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlReplyContainer == null) {
        break missingId;
      }

      // All twenty-six children are non-null here, which the constructor relies on. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new HeadviewObserveDetailsBinding((LinearLayout) rootView, commentEmptyLabel,
          commentLabelLayout, hchReportAddress, hchReportAddressLabel, hchReportAddressLogo,
          hchReportChange, hchReportChangeLabel, hchReportDetail, hchReportDetailLabel,
          hchReportImageContainer, hchReportImageLayout, hchReportName, hchReportNameLabel,
          hchReportRenovate, hchReportRenovateLabel, hchReportReplyLayout, hchReportSatisfy,
          hchReportSatisfyLabel, hchReportState, hchReportStateLabel, hchReportTime,
          hchReportUserImage, hchReportUserName, ivOpen, mapView, rlReplyContainer);
    }
    // getResourceName gives the full name in package:type/entry form. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; in the example above it ends with
    // id/hch_report_address.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
