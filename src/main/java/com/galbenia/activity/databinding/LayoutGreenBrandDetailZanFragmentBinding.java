/*
 * Wraps the view tree of layout_green_brand_detail_zan_fragment, whose root is a
 * ConsecutiveScrollerLayout holding seventeen required children: LinearLayouts, ImageViews,
 * TextViews, a FrameLayout, an EditText and a plain View. inflate builds the tree from the layout
 * resource and hands it to bind, and bind may also be given a tree created elsewhere. bind
 * resolves every child in a fixed order and creates the binding only when all are present, so
 * callers can use the public fields without null checks. The first absent child stops binding with
 * an exception naming its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;

public final class LayoutGreenBrandDetailZanFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. Its return type is narrowed from View to
   * ConsecutiveScrollerLayout, so callers get the scroller type without a cast.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final LinearLayout brandCaiLayout;

  @NonNull
  public final LinearLayout brandIndustryLinear;

  @NonNull
  public final LinearLayout brandZanLayout;

  @NonNull
  public final ImageView cbCaiImg;

  @NonNull
  public final TextView cbCaiTv;

  @NonNull
  public final ImageView cbFocusImg;

  @NonNull
  public final TextView cbFocusTv;

  @NonNull
  public final LinearLayout idBrandIndustry;

  @NonNull
  public final FrameLayout idBrandIndutryClose;

  @NonNull
  public final TextView idBrandIndutryOpen;

  @NonNull
  public final TextView idBrandSpeakBad;

  @NonNull
  public final TextView idBrandSpeakCome;

  @NonNull
  public final EditText idBrandSpeakEdit;

  @NonNull
  public final TextView idBrandSpeakMessageSubmit;

  @NonNull
  public final TextView idBrandSpeakZan;

  /**
   * Typed as a plain View, so the lookup for id_line accepts any widget type the layout uses for
   * it. No subclass methods are available through this field.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final TextView idSettingAboutusDisclaimer;

  /**
   * Private: instances come only from bind, which makes sure every argument was found, so the
   * constructor does no checks of its own.
   */
  private LayoutGreenBrandDetailZanFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull LinearLayout brandCaiLayout, @NonNull LinearLayout brandIndustryLinear,
      @NonNull LinearLayout brandZanLayout, @NonNull ImageView cbCaiImg, @NonNull TextView cbCaiTv,
      @NonNull ImageView cbFocusImg, @NonNull TextView cbFocusTv,
      @NonNull LinearLayout idBrandIndustry, @NonNull FrameLayout idBrandIndutryClose,
      @NonNull TextView idBrandIndutryOpen, @NonNull TextView idBrandSpeakBad,
      @NonNull TextView idBrandSpeakCome, @NonNull EditText idBrandSpeakEdit,
      @NonNull TextView idBrandSpeakMessageSubmit, @NonNull TextView idBrandSpeakZan,
      @NonNull View idLine, @NonNull TextView idSettingAboutusDisclaimer) {
    this.rootView = rootView;
    this.brandCaiLayout = brandCaiLayout;
    this.brandIndustryLinear = brandIndustryLinear;
    this.brandZanLayout = brandZanLayout;
    this.cbCaiImg = cbCaiImg;
    this.cbCaiTv = cbCaiTv;
    this.cbFocusImg = cbFocusImg;
    this.cbFocusTv = cbFocusTv;
    this.idBrandIndustry = idBrandIndustry;
    this.idBrandIndutryClose = idBrandIndutryClose;
    this.idBrandIndutryOpen = idBrandIndutryOpen;
    this.idBrandSpeakBad = idBrandSpeakBad;
    this.idBrandSpeakCome = idBrandSpeakCome;
    this.idBrandSpeakEdit = idBrandSpeakEdit;
    this.idBrandSpeakMessageSubmit = idBrandSpeakMessageSubmit;
    this.idBrandSpeakZan = idBrandSpeakZan;
    this.idLine = idLine;
    this.idSettingAboutusDisclaimer = idSettingAboutusDisclaimer;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenBrandDetailZanFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must then add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenBrandDetailZanFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attachment is always false,
    // so the returned view is the ConsecutiveScrollerLayout root and not the parent. If
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_green_brand_detail_zan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenBrandDetailZanFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With seventeen lookups, the reported id pinpoints which one failed. For example, if the
    // first eight resolve and id_brand_indutry_close is missing, id holds
    // R.id.id_brand_indutry_close at the break, and the later lookups, from id_brand_indutry_open
    // onward, never run.
    missingId: {
      id = R.id.brand_cai_layout;
      LinearLayout brandCaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandCaiLayout == null) {
        break missingId;
      }

      id = R.id.brand_industry_linear;
      LinearLayout brandIndustryLinear = ViewBindings.findChildViewById(rootView, id);
      if (brandIndustryLinear == null) {
        break missingId;
      }

      id = R.id.brand_zan_layout;
      LinearLayout brandZanLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandZanLayout == null) {
        break missingId;
      }

      id = R.id.cb_cai_img;
      ImageView cbCaiImg = ViewBindings.findChildViewById(rootView, id);
      if (cbCaiImg == null) {
        break missingId;
      }

      id = R.id.cb_cai_tv;
      TextView cbCaiTv = ViewBindings.findChildViewById(rootView, id);
      if (cbCaiTv == null) {
        break missingId;
      }

      id = R.id.cb_focus_img;
      ImageView cbFocusImg = ViewBindings.findChildViewById(rootView, id);
      if (cbFocusImg == null) {
        break missingId;
      }

      id = R.id.cb_focus_tv;
      TextView cbFocusTv = ViewBindings.findChildViewById(rootView, id);
      if (cbFocusTv == null) {
        break missingId;
      }

      id = R.id.id_brand_industry;
      LinearLayout idBrandIndustry = ViewBindings.findChildViewById(rootView, id);
      if (idBrandIndustry == null) {
        break missingId;
      }

      id = R.id.id_brand_indutry_close;
      FrameLayout idBrandIndutryClose = ViewBindings.findChildViewById(rootView, id);
      if (idBrandIndutryClose == null) {
        break missingId;
      }

      id = R.id.id_brand_indutry_open;
      TextView idBrandIndutryOpen = ViewBindings.findChildViewById(rootView, id);
      if (idBrandIndutryOpen == null) {
        break missingId;
      }

      id = R.id.id_brand_speak_bad;
      TextView idBrandSpeakBad = ViewBindings.findChildViewById(rootView, id);
      if (idBrandSpeakBad == null) {
        break missingId;
      }

      id = R.id.id_brand_speak_come;
      TextView idBrandSpeakCome = ViewBindings.findChildViewById(rootView, id);
      if (idBrandSpeakCome == null) {
        break missingId;
      }

      id = R.id.id_brand_speak_edit;
      // findChildViewById returns a generic type. A view under this id that is not an EditText
      // fails with a ClassCastException at this assignment, rather than being reported as missing.
      EditText idBrandSpeakEdit = ViewBindings.findChildViewById(rootView, id);
      if (idBrandSpeakEdit == null) {
        break missingId;
      }

      id = R.id.id_brand_speak_message_submit;
      TextView idBrandSpeakMessageSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idBrandSpeakMessageSubmit == null) {
        break missingId;
      }

      id = R.id.id_brand_speak_zan;
      TextView idBrandSpeakZan = ViewBindings.findChildViewById(rootView, id);
      if (idBrandSpeakZan == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_setting_aboutus_disclaimer;
      TextView idSettingAboutusDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (idSettingAboutusDisclaimer == null) {
        break missingId;
      }

      // The root is cast to ConsecutiveScrollerLayout only after every child was found. A root of
      // another type fails here with a ClassCastException rather than the missing-view error.
      return new LayoutGreenBrandDetailZanFragmentBinding((ConsecutiveScrollerLayout) rootView,
          brandCaiLayout, brandIndustryLinear, brandZanLayout, cbCaiImg, cbCaiTv, cbFocusImg,
          cbFocusTv, idBrandIndustry, idBrandIndutryClose, idBrandIndutryOpen, idBrandSpeakBad,
          idBrandSpeakCome, idBrandSpeakEdit, idBrandSpeakMessageSubmit, idBrandSpeakZan, idLine,
          idSettingAboutusDisclaimer);
    }
    // Reached only through a break, where id names the first child, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
