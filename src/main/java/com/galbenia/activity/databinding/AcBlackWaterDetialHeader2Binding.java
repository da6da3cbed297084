/*
 * Holds typed references to the id-bearing views of the ac_black_water_detial_header2 layout, so
 * callers read fields instead of calling findViewById. Instances are created only through bind.
 * The two inflate overloads inflate the layout and hand its root to bind, which looks up each id
 * in a fixed order and passes the results to the private constructor. If any id is absent, bind
 * throws instead of returning a partly filled object, so every public field is non-null on any
 * instance that exists. getRoot returns the outer LinearLayout for the caller to place in a window
 * or parent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.galbenia.activity.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to create an instance.
 */
public final class AcBlackWaterDetialHeader2Binding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot, which narrows the return
   * type to LinearLayout. bind casts the view it receives to LinearLayout, so a layout whose top
   * element has another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. Each is named after its view id in
   * camelCase, as the lookups in bind show; for example, btnFocus comes from R.id.btn_focus.
   */
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final TextView commentEmptyLabel;

  @NonNull
  public final LinearLayout commentLabelLayout;

  @NonNull
  public final LinearLayout hchImageContainer;

  @NonNull
  public final RelativeLayout hchImageLayout;

  @NonNull
  public final LinearLayout idBlackCodeLinear;

  @NonNull
  public final LinearLayout idBlackLevelLinear;

  @NonNull
  public final TextView idBlackObserve;

  @NonNull
  public final RelativeLayout idBlackRela;

  @NonNull
  public final TextView idBlackReport;

  @NonNull
  public final ImageView idWaterDetialLocationImg;

  @NonNull
  public final ImageView idWaterGroudImg;

  @NonNull
  public final ImageView idWaterStandardImg;

  @NonNull
  public final TextView idWaterType;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final LinearLayout llTimeLayout;

  /**
   * Typed as MyMapView rather than a platform class. The generic lookup in bind assigns straight
   * to this type, so the view under R.id.map_view must be of that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final TextView tvArea;

  /**
   * Several text fields have a LinearLayout partner whose name adds Linear. Each partner is found
   * by its own id and held as a separate field; it is not derived from the TextView.
   */
  @NonNull
  public final LinearLayout tvAreaLinear;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDataFrom;

  @NonNull
  public final TextView tvDealState;

  @NonNull
  public final LinearLayout tvDealStateLinear;

  @NonNull
  public final TextView tvDutyJob;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final LinearLayout tvEndPointLinear;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final LinearLayout tvEndTimeLinear;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final LinearLayout tvLengthLinear;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ImageView tvLevelImg;

  @NonNull
  public final TextView tvLiable;

  @NonNull
  public final LinearLayout tvLiableLinear;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationUnit;

  @NonNull
  public final LinearLayout tvLocationUnitLinear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObserver;

  @NonNull
  public final LinearLayout tvObserverLinear;

  @NonNull
  public final TextView tvOtherIndex;

  @NonNull
  public final TextView tvPlusTime;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final LinearLayout tvStartPointLinear;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final LinearLayout tvTelephoneLinear;

  @NonNull
  public final LinearLayout waterProblemListLayout;

  /**
   * Last field. Its id, R.id.water_reportcardView, keeps mixed case unlike the other snake_case
   * ids, and it is also the last lookup in bind.
   */
  @NonNull
  public final CardView waterReportcardView;

  /**
   * Takes the root and all 48 child views positionally, in the same order as the fields. Many
   * parameters share a type such as TextView or LinearLayout, so swapping two arguments would
   * still compile but bind the wrong views; the call in bind must keep this order.
   */
  private AcBlackWaterDetialHeader2Binding(@NonNull LinearLayout rootView, @NonNull Button btnFocus,
      @NonNull TextView commentEmptyLabel, @NonNull LinearLayout commentLabelLayout,
      @NonNull LinearLayout hchImageContainer, @NonNull RelativeLayout hchImageLayout,
      @NonNull LinearLayout idBlackCodeLinear, @NonNull LinearLayout idBlackLevelLinear,
      @NonNull TextView idBlackObserve, @NonNull RelativeLayout idBlackRela,
      @NonNull TextView idBlackReport, @NonNull ImageView idWaterDetialLocationImg,
      @NonNull ImageView idWaterGroudImg, @NonNull ImageView idWaterStandardImg,
      @NonNull TextView idWaterType, @NonNull TextView imageLabel,
      @NonNull LinearLayout llTimeLayout, @NonNull MyMapView mapView, @NonNull TextView tvArea,
      @NonNull LinearLayout tvAreaLinear, @NonNull TextView tvCode, @NonNull TextView tvDataFrom,
      @NonNull TextView tvDealState, @NonNull LinearLayout tvDealStateLinear,
      @NonNull TextView tvDutyJob, @NonNull TextView tvEndPoint,
      @NonNull LinearLayout tvEndPointLinear, @NonNull TextView tvEndTime,
      @NonNull LinearLayout tvEndTimeLinear, @NonNull TextView tvLength,
      @NonNull LinearLayout tvLengthLinear, @NonNull TextView tvLevel, @NonNull ImageView tvLevelImg,
      @NonNull TextView tvLiable, @NonNull LinearLayout tvLiableLinear,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationUnit,
      @NonNull LinearLayout tvLocationUnitLinear, @NonNull TextView tvName,
      @NonNull TextView tvObserver, @NonNull LinearLayout tvObserverLinear,
      @NonNull TextView tvOtherIndex, @NonNull TextView tvPlusTime, @NonNull TextView tvStartPoint,
      @NonNull LinearLayout tvStartPointLinear, @NonNull TextView tvTelephone,
      @NonNull LinearLayout tvTelephoneLinear, @NonNull LinearLayout waterProblemListLayout,
      @NonNull CardView waterReportcardView) {
    // There are no null checks here because the @NonNull annotations are not enforced at run time.
    // The values are non-null only because bind returns before this call whenever a lookup fails.
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.commentEmptyLabel = commentEmptyLabel;
    this.commentLabelLayout = commentLabelLayout;
    this.hchImageContainer = hchImageContainer;
    this.hchImageLayout = hchImageLayout;
    this.idBlackCodeLinear = idBlackCodeLinear;
    this.idBlackLevelLinear = idBlackLevelLinear;
    this.idBlackObserve = idBlackObserve;
    this.idBlackRela = idBlackRela;
    this.idBlackReport = idBlackReport;
    this.idWaterDetialLocationImg = idWaterDetialLocationImg;
    this.idWaterGroudImg = idWaterGroudImg;
    this.idWaterStandardImg = idWaterStandardImg;
    this.idWaterType = idWaterType;
    this.imageLabel = imageLabel;
    this.llTimeLayout = llTimeLayout;
    this.mapView = mapView;
    this.tvArea = tvArea;
    this.tvAreaLinear = tvAreaLinear;
    this.tvCode = tvCode;
    this.tvDataFrom = tvDataFrom;
    this.tvDealState = tvDealState;
    this.tvDealStateLinear = tvDealStateLinear;
    this.tvDutyJob = tvDutyJob;
    this.tvEndPoint = tvEndPoint;
    this.tvEndPointLinear = tvEndPointLinear;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLinear = tvEndTimeLinear;
    this.tvLength = tvLength;
    this.tvLengthLinear = tvLengthLinear;
    this.tvLevel = tvLevel;
    this.tvLevelImg = tvLevelImg;
    this.tvLiable = tvLiable;
    this.tvLiableLinear = tvLiableLinear;
    this.tvLocation = tvLocation;
    this.tvLocationUnit = tvLocationUnit;
    this.tvLocationUnitLinear = tvLocationUnitLinear;
    this.tvName = tvName;
    this.tvObserver = tvObserver;
    this.tvObserverLinear = tvObserverLinear;
    this.tvOtherIndex = tvOtherIndex;
    this.tvPlusTime = tvPlusTime;
    this.tvStartPoint = tvStartPoint;
    this.tvStartPointLinear = tvStartPointLinear;
    this.tvTelephone = tvTelephone;
    this.tvTelephoneLinear = tvTelephoneLinear;
    this.waterProblemListLayout = waterProblemListLayout;
    this.waterReportcardView = waterReportcardView;
  }

  /**
   * Returns the same LinearLayout on every call; nothing in this class detaches or recreates it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params from the root's layout_ attributes,
   * so the container the caller later adds the root to decides its size.
   */
  @NonNull
  public static AcBlackWaterDetialHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBlackWaterDetialHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to create layout params for the
    // root. The attach is done below with addView, which keeps root as the inflated layout itself
    // rather than the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.ac_black_water_detial_header2, parent, false);
    // A caller passing true must also pass a non-null parent; with null, parent.addView throws
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure leaves the inflated root already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Looks for each id below rootView in the order listed, and the first id not found ends the
   * search. When several ids are missing, only the earliest is reported; if tv_code and tv_name
   * are both absent, the message names tv_code because its lookup comes first.
   */
  @NonNull
  public static AcBlackWaterDetialHeader2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a break jumps past the constructor call to the throw below, and id still
    // holds the last value assigned. The return inside this block is the only normal exit.
    missingId: {
      id = R.id.btn_focus;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
      // searches the root's children and their descendants, but not the root itself. Its generic
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.comment_empty_label;
      TextView commentEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyLabel == null) {
        break missingId;
      }

      id = R.id.comment_label_layout;
      LinearLayout commentLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLabelLayout == null) {
        break missingId;
      }

      id = R.id.hch_image_container;
      LinearLayout hchImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (hchImageContainer == null) {
        break missingId;
      }

      id = R.id.hch_image_layout;
      RelativeLayout hchImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (hchImageLayout == null) {
        break missingId;
      }

      id = R.id.id_black_code_linear;
      LinearLayout idBlackCodeLinear = ViewBindings.findChildViewById(rootView, id);
      if (idBlackCodeLinear == null) {
        break missingId;
      }

      id = R.id.id_black_level_linear;
      LinearLayout idBlackLevelLinear = ViewBindings.findChildViewById(rootView, id);
      if (idBlackLevelLinear == null) {
        break missingId;
      }

      id = R.id.id_black_observe;
      TextView idBlackObserve = ViewBindings.findChildViewById(rootView, id);
      if (idBlackObserve == null) {
        break missingId;
      }

      id = R.id.id_black_rela;
      RelativeLayout idBlackRela = ViewBindings.findChildViewById(rootView, id);
      if (idBlackRela == null) {
        break missingId;
      }

      id = R.id.id_black_report;
      TextView idBlackReport = ViewBindings.findChildViewById(rootView, id);
      if (idBlackReport == null) {
        break missingId;
      }

      id = R.id.id_water_detial_location_img;
      ImageView idWaterDetialLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (idWaterDetialLocationImg == null) {
        break missingId;
      }

      id = R.id.id_water_groud_img;
      ImageView idWaterGroudImg = ViewBindings.findChildViewById(rootView, id);
      if (idWaterGroudImg == null) {
        break missingId;
      }

      id = R.id.id_water_standard_img;
      ImageView idWaterStandardImg = ViewBindings.findChildViewById(rootView, id);
      if (idWaterStandardImg == null) {
        break missingId;
      }

      id = R.id.id_water_type;
      TextView idWaterType = ViewBindings.findChildViewById(rootView, id);
      if (idWaterType == null) {
        break missingId;
      }

      id = R.id.image_label;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.ll_time_layout;
      LinearLayout llTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_linear;
      LinearLayout tvAreaLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLinear == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_data_from;
      TextView tvDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDataFrom == null) {
        break missingId;
      }

      id = R.id.tv_deal_state;
      TextView tvDealState = ViewBindings.findChildViewById(rootView, id);
      if (tvDealState == null) {
        break missingId;
      }

      id = R.id.tv_deal_state_linear;
      LinearLayout tvDealStateLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvDealStateLinear == null) {
        break missingId;
      }

      id = R.id.tv_duty_job;
      TextView tvDutyJob = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyJob == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_end_point_linear;
      LinearLayout tvEndPointLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPointLinear == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_linear;
      LinearLayout tvEndTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLinear == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_length_linear;
      LinearLayout tvLengthLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthLinear == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // tv_level_img is bound as an ImageView despite its tv_ prefix; the declared local type
      // decides the cast, not the id's name.
      id = R.id.tv_level_img;
      ImageView tvLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelImg == null) {
        break missingId;
      }

      id = R.id.tv_liable;
      TextView tvLiable = ViewBindings.findChildViewById(rootView, id);
      if (tvLiable == null) {
        break missingId;
      }

      id = R.id.tv_liable_linear;
      LinearLayout tvLiableLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvLiableLinear == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_unit;
      TextView tvLocationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUnit == null) {
        break missingId;
      }

      id = R.id.tv_location_unit_linear;
      LinearLayout tvLocationUnitLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUnitLinear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_observer;
      TextView tvObserver = ViewBindings.findChildViewById(rootView, id);
      if (tvObserver == null) {
        break missingId;
      }

      id = R.id.tv_observer_linear;
      LinearLayout tvObserverLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvObserverLinear == null) {
        break missingId;
      }

      id = R.id.tv_other_index;
      TextView tvOtherIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherIndex == null) {
        break missingId;
      }

      id = R.id.tv_plus_time;
      TextView tvPlusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTime == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_start_point_linear;
      LinearLayout tvStartPointLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPointLinear == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tv_telephone_linear;
      LinearLayout tvTelephoneLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephoneLinear == null) {
        break missingId;
      }

      id = R.id.water_problem_list_layout;
      LinearLayout waterProblemListLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterProblemListLayout == null) {
        break missingId;
      }

      // Final lookup. Once it succeeds, every local above is non-null and control reaches the
      // return.
      id = R.id.water_reportcardView;
      CardView waterReportcardView = ViewBindings.findChildViewById(rootView, id);
      if (waterReportcardView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every child id was found, so a root of another
      // type fails here with ClassCastException, not with the missing-view message. The argument
      // order mirrors the constructor's parameters.
      return new AcBlackWaterDetialHeader2Binding((LinearLayout) rootView, btnFocus,
          commentEmptyLabel, commentLabelLayout, hchImageContainer, hchImageLayout,
          idBlackCodeLinear, idBlackLevelLinear, idBlackObserve, idBlackRela, idBlackReport,
          idWaterDetialLocationImg, idWaterGroudImg, idWaterStandardImg, idWaterType, imageLabel,
          llTimeLayout, mapView, tvArea, tvAreaLinear, tvCode, tvDataFrom, tvDealState,
          tvDealStateLinear, tvDutyJob, tvEndPoint, tvEndPointLinear, tvEndTime, tvEndTimeLinear,
          tvLength, tvLengthLinear, tvLevel, tvLevelImg, tvLiable, tvLiableLinear, tvLocation,
          tvLocationUnit, tvLocationUnitLinear, tvName, tvObserver, tvObserverLinear, tvOtherIndex,
          tvPlusTime, tvStartPoint, tvStartPointLinear, tvTelephone, tvTelephoneLinear,
          waterProblemListLayout, waterReportcardView);
    }
    // Reached only through a break, when id holds the lookup that failed. getResourceName turns
    // that int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with empty fields. The
    // exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
