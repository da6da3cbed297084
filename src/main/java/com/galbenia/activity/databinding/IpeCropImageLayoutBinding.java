/*
 * Binds the views of the ipe_crop_image_layout resource to typed final fields so callers reach
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up 32 required descendants by id and stops at the first absent one
 * with a NullPointerException that names it. Otherwise bind hands all of them, with the root, to
 * the private constructor. A finished instance therefore has no null field, every field points
 * into the one tree returned by getRoot, and that root must be a LinearLayout.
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

import com.bm.pollutionmap.view.ShareViewPager;
import com.galbenia.activity.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the tree it was
 * built from; inflating the layout again needs a new binding.
 */
public final class IpeCropImageLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnWaterMarker;

  @NonNull
  public final HorizontalScrollView horizonScrollview;

  @NonNull
  public final ImageView idBobaoIns;

  @NonNull
  public final ImageView idBobaoWaterIns;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final LinearLayout layoutWatermark;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ImageView shareAirAqi;

  @NonNull
  public final ImageView shareAirPm;

  @NonNull
  public final ImageView shareBird;

  @NonNull
  public final ImageView shareBlackAirAqi;

  @NonNull
  public final ImageView shareBlackAirPm;

  @NonNull
  public final ImageView shareBobao;

  @NonNull
  public final ImageView shareBobaoO;

  @NonNull
  public final ImageView shareBobaoShidu;

  @NonNull
  public final ImageView shareMarkAir;

  @NonNull
  public final ImageView shareMarkAirDetail;

  @NonNull
  public final ImageView shareMarkCode;

  @NonNull
  public final ImageView shareMarkFingertip;

  @NonNull
  public final ImageView shareMarkLogo;

  @NonNull
  public final ImageView shareMarkWeather;

  @NonNull
  public final ImageView shareMarkWeatherDetail;

  @NonNull
  public final ImageView shareMarkWildAnimals;

  @NonNull
  public final ImageView shareMarkYuanAir;

  @NonNull
  public final ImageView shareNewDay;

  @NonNull
  public final ImageView shareWaterDay;

  @NonNull
  public final ImageView shareWaterDay1;

  @NonNull
  public final LinearLayout stickLayout;

  /**
   * Held as a plain View, so the layout may declare any view class under touch_view.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvSkip;

  /**
   * The layout must declare view_pager as this class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShareViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already rejected every null; argument
   * order must match the call in bind exactly, and because many parameters share the ImageView
   * type, a swapped pair would still compile.
   */
  private IpeCropImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnWaterMarker, @NonNull HorizontalScrollView horizonScrollview,
      @NonNull ImageView idBobaoIns, @NonNull ImageView idBobaoWaterIns, @NonNull ImageView ivBack,
      @NonNull TextView ivConfirm, @NonNull LinearLayout layoutWatermark,
      @NonNull RelativeLayout llTitle, @NonNull ImageView shareAirAqi, @NonNull ImageView shareAirPm,
      @NonNull ImageView shareBird, @NonNull ImageView shareBlackAirAqi,
      @NonNull ImageView shareBlackAirPm, @NonNull ImageView shareBobao,
      @NonNull ImageView shareBobaoO, @NonNull ImageView shareBobaoShidu,
      @NonNull ImageView shareMarkAir, @NonNull ImageView shareMarkAirDetail,
      @NonNull ImageView shareMarkCode, @NonNull ImageView shareMarkFingertip,
      @NonNull ImageView shareMarkLogo, @NonNull ImageView shareMarkWeather,
      @NonNull ImageView shareMarkWeatherDetail, @NonNull ImageView shareMarkWildAnimals,
      @NonNull ImageView shareMarkYuanAir, @NonNull ImageView shareNewDay,
      @NonNull ImageView shareWaterDay, @NonNull ImageView shareWaterDay1,
      @NonNull LinearLayout stickLayout, @NonNull View touchView, @NonNull TextView tvSkip,
      @NonNull ShareViewPager viewPager) {
    this.rootView = rootView;
    this.btnWaterMarker = btnWaterMarker;
    this.horizonScrollview = horizonScrollview;
    this.idBobaoIns = idBobaoIns;
    this.idBobaoWaterIns = idBobaoWaterIns;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.layoutWatermark = layoutWatermark;
    this.llTitle = llTitle;
    this.shareAirAqi = shareAirAqi;
    this.shareAirPm = shareAirPm;
    this.shareBird = shareBird;
    this.shareBlackAirAqi = shareBlackAirAqi;
    this.shareBlackAirPm = shareBlackAirPm;
    this.shareBobao = shareBobao;
    this.shareBobaoO = shareBobaoO;
    this.shareBobaoShidu = shareBobaoShidu;
    this.shareMarkAir = shareMarkAir;
    this.shareMarkAirDetail = shareMarkAirDetail;
    this.shareMarkCode = shareMarkCode;
    this.shareMarkFingertip = shareMarkFingertip;
    this.shareMarkLogo = shareMarkLogo;
    this.shareMarkWeather = shareMarkWeather;
    this.shareMarkWeatherDetail = shareMarkWeatherDetail;
    this.shareMarkWildAnimals = shareMarkWildAnimals;
    this.shareMarkYuanAir = shareMarkYuanAir;
    this.shareNewDay = shareNewDay;
    this.shareWaterDay = shareWaterDay;
    this.shareWaterDay1 = shareWaterDay1;
    this.stickLayout = stickLayout;
    this.touchView = touchView;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCropImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params, and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCropImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs; a non-null parent still supplies layout params built from the
    // root's layout_* attributes.
    View root = inflater.inflate(R.layout.ipe_crop_image_layout, parent, false);
    // Attaches by hand afterwards; parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing all 32 ids, whether or not it was
   * inflated here; lookups run in the order below, so when several views are absent only the first
   * in that order is reported.
   */
  @NonNull
  public static IpeCropImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out to the throw after this block, while success returns from
    // inside it, so the code after the block runs only with id naming a missing view.
    missingId: {
      id = R.id.btn_water_marker;
      // findChildViewById returns whatever type the variable asks for, so if btn_water_marker is
      // not an ImageView in the layout, this assignment throws ClassCastException instead of the
      // missing-view error.
      ImageView btnWaterMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnWaterMarker == null) {
        break missingId;
      }

      id = R.id.horizon_scrollview;
      HorizontalScrollView horizonScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizonScrollview == null) {
        break missingId;
      }

      id = R.id.id_bobao_ins;
      ImageView idBobaoIns = ViewBindings.findChildViewById(rootView, id);
      if (idBobaoIns == null) {
        break missingId;
      }

      id = R.id.id_bobao_water_ins;
      ImageView idBobaoWaterIns = ViewBindings.findChildViewById(rootView, id);
      if (idBobaoWaterIns == null) {
        break missingId;
      }

      // Example: if the layout lacks iv_back, the four lookups above succeed, id is left at
      // R.id.iv_back, the null check breaks out, and the message ends with iv_back's full resource
      // name.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      TextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.layout_watermark;
      LinearLayout layoutWatermark = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.share_air_aqi;
      ImageView shareAirAqi = ViewBindings.findChildViewById(rootView, id);
      if (shareAirAqi == null) {
        break missingId;
      }

      id = R.id.share_air_pm;
      ImageView shareAirPm = ViewBindings.findChildViewById(rootView, id);
      if (shareAirPm == null) {
        break missingId;
      }

      id = R.id.share_bird;
      ImageView shareBird = ViewBindings.findChildViewById(rootView, id);
      if (shareBird == null) {
        break missingId;
      }

      id = R.id.share_black_air_aqi;
      ImageView shareBlackAirAqi = ViewBindings.findChildViewById(rootView, id);
      if (shareBlackAirAqi == null) {
        break missingId;
      }

      id = R.id.share_black_air_pm;
      ImageView shareBlackAirPm = ViewBindings.findChildViewById(rootView, id);
      if (shareBlackAirPm == null) {
        break missingId;
      }

      id = R.id.share_bobao;
      ImageView shareBobao = ViewBindings.findChildViewById(rootView, id);
      if (shareBobao == null) {
        break missingId;
      }

      id = R.id.share_bobao_o;
      ImageView shareBobaoO = ViewBindings.findChildViewById(rootView, id);
      if (shareBobaoO == null) {
        break missingId;
      }

      id = R.id.share_bobao_shidu;
      ImageView shareBobaoShidu = ViewBindings.findChildViewById(rootView, id);
      if (shareBobaoShidu == null) {
        break missingId;
      }

      id = R.id.share_mark_air;
      ImageView shareMarkAir = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkAir == null) {
        break missingId;
      }

      id = R.id.share_mark_air_detail;
      ImageView shareMarkAirDetail = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkAirDetail == null) {
        break missingId;
      }

      id = R.id.share_mark_code;
      ImageView shareMarkCode = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkCode == null) {
        break missingId;
      }

      id = R.id.share_mark_fingertip;
      ImageView shareMarkFingertip = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkFingertip == null) {
        break missingId;
      }

      id = R.id.share_mark_logo;
      ImageView shareMarkLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkLogo == null) {
        break missingId;
      }

      id = R.id.share_mark_weather;
      ImageView shareMarkWeather = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkWeather == null) {
        break missingId;
      }

      id = R.id.share_mark_weather_detail;
      ImageView shareMarkWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkWeatherDetail == null) {
        break missingId;
      }

      id = R.id.share_mark_wild_animals;
      ImageView shareMarkWildAnimals = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkWildAnimals == null) {
        break missingId;
      }

      id = R.id.share_mark_yuan_air;
      ImageView shareMarkYuanAir = ViewBindings.findChildViewById(rootView, id);
      if (shareMarkYuanAir == null) {
        break missingId;
      }

      id = R.id.share_new_day;
      ImageView shareNewDay = ViewBindings.findChildViewById(rootView, id);
      if (shareNewDay == null) {
        break missingId;
      }

      id = R.id.share_water_day;
      ImageView shareWaterDay = ViewBindings.findChildViewById(rootView, id);
      if (shareWaterDay == null) {
        break missingId;
      }

      id = R.id.share_water_day_1;
      ImageView shareWaterDay1 = ViewBindings.findChildViewById(rootView, id);
      if (shareWaterDay1 == null) {
        break missingId;
      }

      id = R.id.stick_layout;
      LinearLayout stickLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickLayout == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ShareViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is checked only at run time: a root that is not a LinearLayout throws
      // ClassCastException here, and only after all 32 lookups have passed.
      return new IpeCropImageLayoutBinding((LinearLayout) rootView, btnWaterMarker,
          horizonScrollview, idBobaoIns, idBobaoWaterIns, ivBack, ivConfirm, layoutWatermark,
          llTitle, shareAirAqi, shareAirPm, shareBird, shareBlackAirAqi, shareBlackAirPm,
          shareBobao, shareBobaoO, shareBobaoShidu, shareMarkAir, shareMarkAirDetail, shareMarkCode,
          shareMarkFingertip, shareMarkLogo, shareMarkWeather, shareMarkWeatherDetail,
          shareMarkWildAnimals, shareMarkYuanAir, shareNewDay, shareWaterDay, shareWaterDay1,
          stickLayout, touchView, tvSkip, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so callers that catch
    // other exception types will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
