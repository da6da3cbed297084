/*
 * Binds the views of the ac_new_user_center layout to typed fields that are guaranteed non-null,
 * giving callers direct handles on the layout's buttons, images, labels and row containers.
 * inflate builds the view tree, optionally attaches it to a parent, and hands the root to bind.
 * bind resolves every required child by id in a fixed order and stops at the first absent one with
 * a NullPointerException naming it. When all lookups succeed, bind casts the root to LinearLayout
 * and builds the instance through the private constructor. An existing tree of this layout can be
 * wrapped by calling bind alone.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcNewUserCenterBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to LinearLayout only after every child lookup has
   * succeeded, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds each public field from here on by its own id beneath rootView. A built instance
   * therefore never holds a null here, and because the fields are final, they keep pointing at the
   * same views for the instance's lifetime.
   */
  @NonNull
  public final LinearLayout focusLayout;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnMessage;

  @NonNull
  public final ImageView imageUnread;

  @NonNull
  public final ImageView ivAvaBackgournd;

  @NonNull
  public final RelativeLayout rlTitleHeader;

  @NonNull
  public final TextView tvFocusCompany;

  @NonNull
  public final TextView tvFocusHch;

  @NonNull
  public final TextView tvFocusPerson;

  @NonNull
  public final TextView tvFocusPoint;

  @NonNull
  public final TextView userActive;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final TextView userFavContent;

  @NonNull
  public final LinearLayout userFocusCompany;

  @NonNull
  public final LinearLayout userFocusHch;

  @NonNull
  public final LinearLayout userFocusPeople;

  @NonNull
  public final LinearLayout userFocusSource;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userIntegral;

  @NonNull
  public final TextView userIntegralSee;

  @NonNull
  public final Button userLogout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPublishContent;

  @NonNull
  public final TextView userReplyComment;

  @NonNull
  public final TextView userReportHch;

  @NonNull
  public final TextView userReportHchComment;

  @NonNull
  public final Button userSign;

  /**
   * Private and only a field-by-field copy; bind is the path that validates the arguments before
   * calling it, so a new caller of this constructor would have to check for null itself.
   */
  private AcNewUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout focusLayout, @NonNull ImageButton ibtnBack,
      @NonNull ImageButton ibtnMessage, @NonNull ImageView imageUnread,
      @NonNull ImageView ivAvaBackgournd, @NonNull RelativeLayout rlTitleHeader,
      @NonNull TextView tvFocusCompany, @NonNull TextView tvFocusHch,
      @NonNull TextView tvFocusPerson, @NonNull TextView tvFocusPoint,
      @NonNull TextView userActive, @NonNull TextView userComment, @NonNull TextView userFavContent,
      @NonNull LinearLayout userFocusCompany, @NonNull LinearLayout userFocusHch,
      @NonNull LinearLayout userFocusPeople, @NonNull LinearLayout userFocusSource,
      @NonNull ImageView userImage, @NonNull TextView userIntegral,
      @NonNull TextView userIntegralSee, @NonNull Button userLogout, @NonNull TextView userName,
      @NonNull TextView userPublishContent, @NonNull TextView userReplyComment,
      @NonNull TextView userReportHch, @NonNull TextView userReportHchComment,
      @NonNull Button userSign) {
    this.rootView = rootView;
    this.focusLayout = focusLayout;
    this.ibtnBack = ibtnBack;
    this.ibtnMessage = ibtnMessage;
    this.imageUnread = imageUnread;
    this.ivAvaBackgournd = ivAvaBackgournd;
    this.rlTitleHeader = rlTitleHeader;
    this.tvFocusCompany = tvFocusCompany;
    this.tvFocusHch = tvFocusHch;
    this.tvFocusPerson = tvFocusPerson;
    this.tvFocusPoint = tvFocusPoint;
    this.userActive = userActive;
    this.userComment = userComment;
    this.userFavContent = userFavContent;
    this.userFocusCompany = userFocusCompany;
    this.userFocusHch = userFocusHch;
    this.userFocusPeople = userFocusPeople;
    this.userFocusSource = userFocusSource;
    this.userImage = userImage;
    this.userIntegral = userIntegral;
    this.userIntegralSee = userIntegralSee;
    this.userLogout = userLogout;
    this.userName = userName;
    this.userPublishContent = userPublishContent;
    this.userReplyComment = userReplyComment;
    this.userReportHch = userReportHch;
    this.userReportHchComment = userReportHchComment;
    this.userSign = userSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater from returning the parent, so root is always the
    // layout's own top view, while a non-null parent still shapes its layout parameters before any
    // attaching.
    View root = inflater.inflate(R.layout.ac_new_user_center, parent, false);
    // Attaching happens before bind runs, so a missing-view failure in bind still leaves the
    // inflated tree added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the target id in id and then searches under rootView. A null result breaks
   * out of the labeled block, so id is left pointing at the first missing view in the listed
   * order, from focus_layout through user_sign.
   */
  @NonNull
  public static AcNewUserCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the statements after this block is possible only through a break, since successful
    // completion returns inside it.
    missingId: {
      id = R.id.focus_layout;
      LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_message;
      ImageButton ibtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibtnMessage == null) {
        break missingId;
      }

      id = R.id.image_unread;
      ImageView imageUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageUnread == null) {
        break missingId;
      }

      id = R.id.iv_ava_backgournd;
      ImageView ivAvaBackgournd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvaBackgournd == null) {
        break missingId;
      }

      id = R.id.rl_title_header;
      RelativeLayout rlTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleHeader == null) {
        break missingId;
      }

      id = R.id.tv_focus_company;
      TextView tvFocusCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusCompany == null) {
        break missingId;
      }

      id = R.id.tv_focus_hch;
      TextView tvFocusHch = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusHch == null) {
        break missingId;
      }

      id = R.id.tv_focus_person;
      TextView tvFocusPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusPerson == null) {
        break missingId;
      }

      id = R.id.tv_focus_point;
      TextView tvFocusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusPoint == null) {
        break missingId;
      }

      id = R.id.user_active;
      TextView userActive = ViewBindings.findChildViewById(rootView, id);
      if (userActive == null) {
        break missingId;
      }

      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      id = R.id.user_fav_content;
      TextView userFavContent = ViewBindings.findChildViewById(rootView, id);
      if (userFavContent == null) {
        break missingId;
      }

      id = R.id.user_focus_company;
      LinearLayout userFocusCompany = ViewBindings.findChildViewById(rootView, id);
      if (userFocusCompany == null) {
        break missingId;
      }

      id = R.id.user_focus_hch;
      LinearLayout userFocusHch = ViewBindings.findChildViewById(rootView, id);
      if (userFocusHch == null) {
        break missingId;
      }

      id = R.id.user_focus_people;
      LinearLayout userFocusPeople = ViewBindings.findChildViewById(rootView, id);
      if (userFocusPeople == null) {
        break missingId;
      }

      id = R.id.user_focus_source;
      LinearLayout userFocusSource = ViewBindings.findChildViewById(rootView, id);
      if (userFocusSource == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_integral;
      TextView userIntegral = ViewBindings.findChildViewById(rootView, id);
      if (userIntegral == null) {
        break missingId;
      }

      id = R.id.user_integral_see;
      TextView userIntegralSee = ViewBindings.findChildViewById(rootView, id);
      if (userIntegralSee == null) {
        break missingId;
      }

      id = R.id.user_logout;
      Button userLogout = ViewBindings.findChildViewById(rootView, id);
      if (userLogout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_publish_content;
      TextView userPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (userPublishContent == null) {
        break missingId;
      }

      id = R.id.user_reply_comment;
      TextView userReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (userReplyComment == null) {
        break missingId;
      }

      id = R.id.user_report_hch;
      TextView userReportHch = ViewBindings.findChildViewById(rootView, id);
      if (userReportHch == null) {
        break missingId;
      }

      id = R.id.user_report_hch_comment;
      TextView userReportHchComment = ViewBindings.findChildViewById(rootView, id);
      if (userReportHchComment == null) {
        break missingId;
      }

      id = R.id.user_sign;
      Button userSign = ViewBindings.findChildViewById(rootView, id);
      if (userSign == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass; a root of another type therefore
      // surfaces as a ClassCastException here rather than as a missing-id error.
      return new AcNewUserCenterBinding((LinearLayout) rootView, focusLayout, ibtnBack, ibtnMessage,
          imageUnread, ivAvaBackgournd, rlTitleHeader, tvFocusCompany, tvFocusHch, tvFocusPerson,
          tvFocusPoint, userActive, userComment, userFavContent, userFocusCompany, userFocusHch,
          userFocusPeople, userFocusSource, userImage, userIntegral, userIntegralSee, userLogout,
          userName, userPublishContent, userReplyComment, userReportHch, userReportHchComment,
          userSign);
    }
    // Converts the recorded id into its "package:id/name" resource name. For example, if only
    // user_logout is absent, every earlier lookup succeeds, the user_logout check breaks, and the
    // message ends with ":id/user_logout". Lookups after the missing one never run, so only the
    // first absence is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
