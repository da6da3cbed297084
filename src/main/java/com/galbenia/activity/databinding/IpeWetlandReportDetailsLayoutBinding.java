/*
 * Wraps the wetland report details screen. inflate builds the view tree from its layout and hands
 * the root to bind, which resolves twenty child views by ID and stores them in public final fields
 * for the screen's code to fill. The root LinearLayout is held twice, privately for getRoot and
 * publicly as rootView, so both names refer to the same object. Lookups run in a fixed order and
 * stop at the first absent child, which becomes an exception naming that ID, so a successful bind
 * has every field non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeWetlandReportDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView brecyclerView;

  @NonNull
  public final ConstraintLayout cltBiologyView;

  @NonNull
  public final ConstraintLayout cltLabelView;

  @NonNull
  public final ConstraintLayout cltSuggestView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgWetNowStatus;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the root itself, not a child. bind casts the root instead of searching for an ID, so
   * this field needs no lookup and can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvOpenWetMap;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvReportLocation;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvSuggestDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final View viewLineLast;

  /**
   * This is the last lookup in bind, so it is only reached once all nineteen earlier children have
   * been found.
   */
  @NonNull
  public final MyMapView wetMapView;

  private IpeWetlandReportDetailsLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView brecyclerView, @NonNull ConstraintLayout cltBiologyView,
      @NonNull ConstraintLayout cltLabelView, @NonNull ConstraintLayout cltSuggestView,
      @NonNull ImageView imgLocation, @NonNull ImageView imgWetNowStatus,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLabel, @NonNull TextView tvOpenWetMap, @NonNull TextView tvRemember,
      @NonNull TextView tvReportLocation, @NonNull TextView tvReportName,
      @NonNull TextView tvSuggestDes, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull View viewLineLast, @NonNull MyMapView wetMapView) {
    this.rootLayout = rootLayout;
    this.brecyclerView = brecyclerView;
    this.cltBiologyView = cltBiologyView;
    this.cltLabelView = cltLabelView;
    this.cltSuggestView = cltSuggestView;
    this.imgLocation = imgLocation;
    this.imgWetNowStatus = imgWetNowStatus;
    this.refresh = refresh;
    this.rootView = rootView;
    this.rvLabel = rvLabel;
    this.tvOpenWetMap = tvOpenWetMap;
    this.tvRemember = tvRemember;
    this.tvReportLocation = tvReportLocation;
    this.tvReportName = tvReportName;
    this.tvSuggestDes = tvSuggestDes;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.viewLineLast = viewLineLast;
    this.wetMapView = wetMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IpeWetlandReportDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandReportDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ipe_wetland_report_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Child resolution lives only in bind, so inflated views and views bound later from an
    // existing tree get identical checks.
    return bind(root);
  }

  @NonNull
  public static IpeWetlandReportDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. Only a full pass reaches the return inside the block, so the code after it runs
    // solely on failure.
    missingId: {
      id = R.id.brecyclerView;
      RecyclerView brecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brecyclerView == null) {
        break missingId;
      }

      id = R.id.clt_biology_view;
      ConstraintLayout cltBiologyView = ViewBindings.findChildViewById(rootView, id);
      if (cltBiologyView == null) {
        break missingId;
      }

      id = R.id.clt_label_view;
      ConstraintLayout cltLabelView = ViewBindings.findChildViewById(rootView, id);
      if (cltLabelView == null) {
        break missingId;
      }

      id = R.id.clt_suggest_view;
      ConstraintLayout cltSuggestView = ViewBindings.findChildViewById(rootView, id);
      if (cltSuggestView == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_wet_now_status;
      ImageView imgWetNowStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgWetNowStatus == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast here, between the refresh and rvLabel lookups. For example, if
      // clt_label_view is absent, the break happens earlier, this cast never runs, and the error
      // names clt_label_view even when the root is not a LinearLayout. If all first seven are
      // present and the root is another class, ClassCastException is thrown here instead.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_open_wet_map;
      TextView tvOpenWetMap = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWetMap == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      TextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tv_report_location;
      TextView tvReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLocation == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_suggest_des;
      TextView tvSuggestDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.view_line_last;
      View viewLineLast = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLast == null) {
        break missingId;
      }

      id = R.id.wet_map_view;
      MyMapView wetMapView = ViewBindings.findChildViewById(rootView, id);
      if (wetMapView == null) {
        break missingId;
      }

      // The root reaches the constructor twice, cast once more for rootLayout and as rootView1 for
      // rootView, so getRoot() and rootView always return the same view.
      return new IpeWetlandReportDetailsLayoutBinding((LinearLayout) rootView, brecyclerView,
          cltBiologyView, cltLabelView, cltSuggestView, imgLocation, imgWetNowStatus, refresh,
          rootView1, rvLabel, tvOpenWetMap, tvRemember, tvReportLocation, tvReportName, tvSuggestDes,
          tvTitle, tvTitle2, tvTitle3, tvTitle4, tvTitle5, viewLineLast, wetMapView);
    }
    // Turns the numeric ID into its package:type/name resource name, so the message shows the
    // layout's ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
