/*
 * Binds the views of the fragment_mine_new_common layout to typed final fields, so callers reach
 * them without repeated id lookups. The two inflate overloads build the view tree and hand its
 * root to bind. bind resolves each required child id in a fixed sequence, then passes all of them
 * to the private constructor. An instance exists only when all twenty-two children were found;
 * otherwise bind throws, so every public field is non-null once a binding is returned. The root
 * must be a ConsecutiveScrollerLayout, which getRoot exposes with that concrete type.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;

public final class FragmentMineNewCommonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the scroller type rather
   * than as a plain View.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageButton ibtnMessage;

  @NonNull
  public final ImageButton ibtnSetting;

  @NonNull
  public final LinearLayout idMineCommomDongtai;

  @NonNull
  public final LinearLayout idMineCommomThreeServiceLinear;

  @NonNull
  public final TextView idMineCommonMember;

  @NonNull
  public final TextView idMineCommonNews;

  @NonNull
  public final LinearLayout idMineCommonThreeLinear;

  @NonNull
  public final RelativeLayout idMineCommonToCompany;

  @NonNull
  public final TextView idMineCompanyTitle;

  @NonNull
  public final ImageView idTip;

  @NonNull
  public final ImageView idToCompanyImg;

  @NonNull
  public final ImageView imageUnread;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivAvaBackgournd;

  @NonNull
  public final RelativeLayout rlTitleHeader;

  @NonNull
  public final RecyclerView rvBlueService;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RelativeLayout userHeaderLayout;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userIntegral;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree; the constructor only stores the references and does no checking of its own.
   */
  private FragmentMineNewCommonBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageButton ibtnMessage,
      @NonNull ImageButton ibtnSetting, @NonNull LinearLayout idMineCommomDongtai,
      @NonNull LinearLayout idMineCommomThreeServiceLinear, @NonNull TextView idMineCommonMember,
      @NonNull TextView idMineCommonNews, @NonNull LinearLayout idMineCommonThreeLinear,
      @NonNull RelativeLayout idMineCommonToCompany, @NonNull TextView idMineCompanyTitle,
      @NonNull ImageView idTip, @NonNull ImageView idToCompanyImg, @NonNull ImageView imageUnread,
      @NonNull ImageView imgIcon, @NonNull ImageView ivAvaBackgournd,
      @NonNull RelativeLayout rlTitleHeader, @NonNull RecyclerView rvBlueService,
      @NonNull RecyclerView rvDynamic, @NonNull RecyclerView rvImg,
      @NonNull RelativeLayout userHeaderLayout, @NonNull ImageView userImage,
      @NonNull TextView userIntegral) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ibtnMessage = ibtnMessage;
    this.ibtnSetting = ibtnSetting;
    this.idMineCommomDongtai = idMineCommomDongtai;
    this.idMineCommomThreeServiceLinear = idMineCommomThreeServiceLinear;
    this.idMineCommonMember = idMineCommonMember;
    this.idMineCommonNews = idMineCommonNews;
    this.idMineCommonThreeLinear = idMineCommonThreeLinear;
    this.idMineCommonToCompany = idMineCommonToCompany;
    this.idMineCompanyTitle = idMineCompanyTitle;
    this.idTip = idTip;
    this.idToCompanyImg = idToCompanyImg;
    this.imageUnread = imageUnread;
    this.imgIcon = imgIcon;
    this.ivAvaBackgournd = ivAvaBackgournd;
    this.rlTitleHeader = rlTitleHeader;
    this.rvBlueService = rvBlueService;
    this.rvDynamic = rvDynamic;
    this.rvImg = rvImg;
    this.userHeaderLayout = userHeaderLayout;
    this.userImage = userImage;
    this.userIntegral = userIntegral;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineNewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout's own root
    // instead of the parent; the parent is still passed so the root's layout parameters are
    // generated for it.
    View root = inflater.inflate(R.layout.fragment_mine_new_common, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; adding the view here keeps the view handed to bind the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineNewCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found. The sequence decides which name is reported: if both ibtn_message and user_image
      // are absent, the block stops at ibtn_message and the message names that id.
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_message;
      ImageButton ibtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibtnMessage == null) {
        break missingId;
      }

      id = R.id.ibtn_setting;
      ImageButton ibtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSetting == null) {
        break missingId;
      }

      id = R.id.id_mine_commom_dongtai;
      LinearLayout idMineCommomDongtai = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommomDongtai == null) {
        break missingId;
      }

      id = R.id.id_mine_commom_three_service_linear;
      LinearLayout idMineCommomThreeServiceLinear = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommomThreeServiceLinear == null) {
        break missingId;
      }

      id = R.id.id_mine_common_member;
      TextView idMineCommonMember = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommonMember == null) {
        break missingId;
      }

      id = R.id.id_mine_common_news;
      TextView idMineCommonNews = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommonNews == null) {
        break missingId;
      }

      id = R.id.id_mine_common_three_linear;
      LinearLayout idMineCommonThreeLinear = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommonThreeLinear == null) {
        break missingId;
      }

      id = R.id.id_mine_common_to_company;
      RelativeLayout idMineCommonToCompany = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommonToCompany == null) {
        break missingId;
      }

      id = R.id.id_mine_company_title;
      TextView idMineCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (idMineCompanyTitle == null) {
        break missingId;
      }

      id = R.id.id_tip;
      ImageView idTip = ViewBindings.findChildViewById(rootView, id);
      if (idTip == null) {
        break missingId;
      }

      id = R.id.id_to_company_img;
      ImageView idToCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (idToCompanyImg == null) {
        break missingId;
      }

      id = R.id.image_unread;
      ImageView imageUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageUnread == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      id = R.id.rv_blue_service;
      RecyclerView rvBlueService = ViewBindings.findChildViewById(rootView, id);
      if (rvBlueService == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.user_header_layout;
      RelativeLayout userHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderLayout == null) {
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

      // Reached only when all twenty-two lookups returned non-null views, which is what allows
      // every public field to be declared non-null.
      return new FragmentMineNewCommonBinding((ConsecutiveScrollerLayout) rootView, headerLayout,
          ibtnMessage, ibtnSetting, idMineCommomDongtai, idMineCommomThreeServiceLinear,
          idMineCommonMember, idMineCommonNews, idMineCommonThreeLinear, idMineCommonToCompany,
          idMineCompanyTitle, idTip, idToCompanyImg, imageUnread, imgIcon, ivAvaBackgournd,
          rlTitleHeader, rvBlueService, rvDynamic, rvImg, userHeaderLayout, userImage,
          userIntegral);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, rather than later when one of
    // the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
