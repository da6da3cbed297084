/*
 * Binds the ipe_report_submit_layout screen and exposes each of its children as a final public
 * field. The LinearLayout root holds three EditTexts, two RecyclerViews, two ScrollViews, a
 * SmartRefreshLayout, a ConsecutiveScrollerLayout and a MyMapView. Inflation goes through inflate,
 * which hands the new root to bind. bind looks up every child in a fixed order inside a labeled
 * block, and a single missing or mistyped view stops construction. The result is an immutable
 * holder: callers read the fields and attach listeners and adapters themselves, since nothing in
 * this class does.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeReportSubmitLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout, not a
   * copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.biology_recyclerView; nothing here attaches an adapter or layout manager, so
   * the caller must supply both.
   */
  @NonNull
  public final RecyclerView biologyRecyclerView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The three EditText fields come from et_input_remember, et_intput_name and et_suggest_des. The
   * binding stores no text, so the current input must be read from these views.
   */
  @NonNull
  public final EditText etInputRemember;

  @NonNull
  public final EditText etIntputName;

  @NonNull
  public final EditText etSuggestDes;

  @NonNull
  public final ImageView imgAddBiology;

  @NonNull
  public final ImageView imgAddLabel;

  @NonNull
  public final ImageView imgDownArrow1;

  @NonNull
  public final ImageView imgDownArrow2;

  @NonNull
  public final ImageView imgNowStatus;

  @NonNull
  public final RecyclerView labelRecyclerview;

  @NonNull
  public final LinearLayout lltDetails1;

  @NonNull
  public final LinearLayout lltDetails2;

  /**
   * A SmartRefreshLayout found by R.id.refresh; bind only locates it and sets no refresh listener.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * scroll1 and scroll2 must be android.widget.ScrollView or a subclass in the layout. A container
   * such as NestedScrollView does not extend ScrollView and would make the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ScrollView scroll1;

  @NonNull
  public final ScrollView scroll2;

  /**
   * Looked up by R.id.scroller_layout like any other child; no scrolling behaviour is configured
   * here.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAnimTitle;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBiologyOnOff;

  @NonNull
  public final TextView tvDetailsAddressName;

  @NonNull
  public final TextView tvLabelOnOff;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvRememberTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvUserMyLocation;

  @NonNull
  public final TextView tvWetStatus;

  @NonNull
  public final TextView tvWetlandName;

  /**
   * Typed as plain View, so the layout may use any widget for view_line1 and view_line4 without
   * breaking the typed assignment in bind.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine4;

  /**
   * Found by R.id.wet_map_view; bind only locates it and makes no other call on it.
   */
  @NonNull
  public final MyMapView wetMapView;

  /**
   * Private and called only from bind after every lookup has returned non-null, so each field is
   * non-null from construction. The argument order must match the order bind passes them.
   */
  private IpeReportSubmitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView biologyRecyclerView, @NonNull Button btnSubmit,
      @NonNull EditText etInputRemember, @NonNull EditText etIntputName,
      @NonNull EditText etSuggestDes, @NonNull ImageView imgAddBiology,
      @NonNull ImageView imgAddLabel, @NonNull ImageView imgDownArrow1,
      @NonNull ImageView imgDownArrow2, @NonNull ImageView imgNowStatus,
      @NonNull RecyclerView labelRecyclerview, @NonNull LinearLayout lltDetails1,
      @NonNull LinearLayout lltDetails2, @NonNull SmartRefreshLayout refresh,
      @NonNull ScrollView scroll1, @NonNull ScrollView scroll2,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TextView tvAddressName,
      @NonNull TextView tvAnimTitle, @NonNull TextView tvBaseInfo, @NonNull TextView tvBiologyOnOff,
      @NonNull TextView tvDetailsAddressName, @NonNull TextView tvLabelOnOff,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvRememberTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6,
      @NonNull TextView tvUserMyLocation, @NonNull TextView tvWetStatus,
      @NonNull TextView tvWetlandName, @NonNull View viewLine1, @NonNull View viewLine4,
      @NonNull MyMapView wetMapView) {
    this.rootView = rootView;
    this.biologyRecyclerView = biologyRecyclerView;
    this.btnSubmit = btnSubmit;
    this.etInputRemember = etInputRemember;
    this.etIntputName = etIntputName;
    this.etSuggestDes = etSuggestDes;
    this.imgAddBiology = imgAddBiology;
    this.imgAddLabel = imgAddLabel;
    this.imgDownArrow1 = imgDownArrow1;
    this.imgDownArrow2 = imgDownArrow2;
    this.imgNowStatus = imgNowStatus;
    this.labelRecyclerview = labelRecyclerview;
    this.lltDetails1 = lltDetails1;
    this.lltDetails2 = lltDetails2;
    this.refresh = refresh;
    this.scroll1 = scroll1;
    this.scroll2 = scroll2;
    this.scrollerLayout = scrollerLayout;
    this.tvAddressName = tvAddressName;
    this.tvAnimTitle = tvAnimTitle;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBiologyOnOff = tvBiologyOnOff;
    this.tvDetailsAddressName = tvDetailsAddressName;
    this.tvLabelOnOff = tvLabelOnOff;
    this.tvLabelTitle = tvLabelTitle;
    this.tvRememberTitle = tvRememberTitle;
    this.tvTitle = tvTitle;
    this.tvTitle3 = tvTitle3;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvUserMyLocation = tvUserMyLocation;
    this.tvWetStatus = tvWetStatus;
    this.tvWetlandName = tvWetlandName;
    this.viewLine1 = viewLine1;
    this.viewLine4 = viewLine4;
    this.wetMapView = wetMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReportSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes have no container to build layout
    // params from; pass the parent through the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReportSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root, and attaching
    // afterwards with addView keeps bind's argument correct. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ipe_report_submit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReportSubmitLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All lookups sit in this labeled block. A null result breaks out to the throw after it, with
    // id left at the failing view's id; reaching the return means every view was found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if both refresh and wet_map_view are absent, id stops at R.id.refresh.
      id = R.id.biology_recyclerView;
      RecyclerView biologyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (biologyRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input_remember;
      EditText etInputRemember = ViewBindings.findChildViewById(rootView, id);
      if (etInputRemember == null) {
        break missingId;
      }

      id = R.id.et_intput_name;
      EditText etIntputName = ViewBindings.findChildViewById(rootView, id);
      if (etIntputName == null) {
        break missingId;
      }

      id = R.id.et_suggest_des;
      EditText etSuggestDes = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestDes == null) {
        break missingId;
      }

      id = R.id.img_add_biology;
      ImageView imgAddBiology = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBiology == null) {
        break missingId;
      }

      id = R.id.img_add_label;
      ImageView imgAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgAddLabel == null) {
        break missingId;
      }

      id = R.id.img_down_arrow1;
      ImageView imgDownArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow1 == null) {
        break missingId;
      }

      id = R.id.img_down_arrow2;
      ImageView imgDownArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow2 == null) {
        break missingId;
      }

      id = R.id.img_now_status;
      ImageView imgNowStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgNowStatus == null) {
        break missingId;
      }

      id = R.id.label_recyclerview;
      RecyclerView labelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (labelRecyclerview == null) {
        break missingId;
      }

      id = R.id.llt_details1;
      LinearLayout lltDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (lltDetails1 == null) {
        break missingId;
      }

      id = R.id.llt_details2;
      LinearLayout lltDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (lltDetails2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The generic result is cast to the declared type at this assignment. A view with id refresh
      // of another class therefore throws ClassCastException here, before the null check.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scroll1;
      ScrollView scroll1 = ViewBindings.findChildViewById(rootView, id);
      if (scroll1 == null) {
        break missingId;
      }

      id = R.id.scroll2;
      ScrollView scroll2 = ViewBindings.findChildViewById(rootView, id);
      if (scroll2 == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_anim_title;
      TextView tvAnimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_info;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_biology_on_off;
      TextView tvBiologyOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvBiologyOnOff == null) {
        break missingId;
      }

      id = R.id.tv_details_address_name;
      TextView tvDetailsAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsAddressName == null) {
        break missingId;
      }

      id = R.id.tv_label_on_off;
      TextView tvLabelOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOnOff == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_remember_title;
      TextView tvRememberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_user_my_location;
      TextView tvUserMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_wet_status;
      TextView tvWetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWetStatus == null) {
        break missingId;
      }

      id = R.id.tv_wetland_name;
      TextView tvWetlandName = ViewBindings.findChildViewById(rootView, id);
      if (tvWetlandName == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // As a plain View, this lookup can fail only by the view being absent, never by its type.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.wet_map_view;
      // This is the last lookup; getting past its null check proves every earlier lookup
      // succeeded.
      MyMapView wetMapView = ViewBindings.findChildViewById(rootView, id);
      if (wetMapView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      // The cast comes after the lookups, so a missing child is reported before a wrong root type.
      return new IpeReportSubmitLayoutBinding((LinearLayout) rootView, biologyRecyclerView,
          btnSubmit, etInputRemember, etIntputName, etSuggestDes, imgAddBiology, imgAddLabel,
          imgDownArrow1, imgDownArrow2, imgNowStatus, labelRecyclerview, lltDetails1, lltDetails2,
          refresh, scroll1, scroll2, scrollerLayout, tvAddressName, tvAnimTitle, tvBaseInfo,
          tvBiologyOnOff, tvDetailsAddressName, tvLabelOnOff, tvLabelTitle, tvRememberTitle,
          tvTitle, tvTitle3, tvTitle5, tvTitle6, tvUserMyLocation, tvWetStatus, tvWetlandName,
          viewLine1, viewLine4, wetMapView);
    }
    // getResourceName turns the int id into a name of the form package:type/entry. For example,
    // the message ends in id/tv_title5 when tv_title5 is missing, so it names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
