/*
 * Gives typed access to the views of the ac_pollute_company layout, so callers can reach them
 * without repeated id lookups. Either inflate method builds the view tree from that layout and
 * passes its root to bind. bind finds each required child by id, wraps the included title bar in
 * its own binding, and builds the object through the constructor. Every field is final and set
 * once, so a binding reflects the tree as it was when bind ran. If any looked-up id is absent,
 * bind throws instead of returning a partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.list.LinearListView;
import com.galbenia.activity.R;

public final class AcPolluteCompanyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonCompanyInspection;

  @NonNull
  public final LinearLayout companyInfo;

  @NonNull
  public final LinearLayout companyInspection;

  @NonNull
  public final LinearLayout companyPollutionControl;

  @NonNull
  public final LinearLayout companyProduction;

  @NonNull
  public final LinearListView listviewSewageDischargePort;

  @NonNull
  public final ScrollView my;

  /**
   * Holds the nested title bar's binding rather than a view. bind finds that bar under the id
   * title, not under an id named rly.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding rly;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameDetails;

  @NonNull
  public final TextView tvCompanySpotName;

  @NonNull
  public final TextView tvCompanySpotName2;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvCtName;

  @NonNull
  public final TextView tvCtName2;

  /**
   * Declared as a LinearLayout although the nearby tvCtName fields are TextViews. bind's lookup
   * casts to this field type.
   */
  @NonNull
  public final LinearLayout tvCtName3;

  @NonNull
  public final TextView tvCtName4;

  @NonNull
  public final LinearLayout tvDetailLayout;

  @NonNull
  public final TextView tvInspectionCount;

  @NonNull
  public final TextView tvInspectionTime;

  @NonNull
  public final TextView tvInspectionlevel;

  @NonNull
  public final TextView tvInspectionmemo1;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final FrameLayout tvSimpleLayout;

  /**
   * Only assigns the given views and does no lookups or checks of its own. bind is the path that
   * fills it from an inflated layout.
   */
  public AcPolluteCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCompanyInspection, @NonNull LinearLayout companyInfo,
      @NonNull LinearLayout companyInspection, @NonNull LinearLayout companyPollutionControl,
      @NonNull LinearLayout companyProduction, @NonNull LinearListView listviewSewageDischargePort,
      @NonNull ScrollView my, @NonNull IpeCommonTitlebarLayoutBinding rly,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNameDetails,
      @NonNull TextView tvCompanySpotName, @NonNull TextView tvCompanySpotName2,
      @NonNull TextView tvContactMobile, @NonNull TextView tvCtName,
      @NonNull TextView tvCtName2, @NonNull LinearLayout tvCtName3,
      @NonNull TextView tvCtName4, @NonNull LinearLayout tvDetailLayout,
      @NonNull TextView tvInspectionCount, @NonNull TextView tvInspectionTime,
      @NonNull TextView tvInspectionlevel, @NonNull TextView tvInspectionmemo1,
      @NonNull TextView tvMemo, @NonNull FrameLayout tvSimpleLayout) {
    this.rootView = rootView;
    this.buttonCompanyInspection = buttonCompanyInspection;
    this.companyInfo = companyInfo;
    this.companyInspection = companyInspection;
    this.companyPollutionControl = companyPollutionControl;
    this.companyProduction = companyProduction;
    this.listviewSewageDischargePort = listviewSewageDischargePort;
    this.my = my;
    this.rly = rly;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameDetails = tvCompanyNameDetails;
    this.tvCompanySpotName = tvCompanySpotName;
    this.tvCompanySpotName2 = tvCompanySpotName2;
    this.tvContactMobile = tvContactMobile;
    this.tvCtName = tvCtName;
    this.tvCtName2 = tvCtName2;
    this.tvCtName3 = tvCtName3;
    this.tvCtName4 = tvCtName4;
    this.tvDetailLayout = tvDetailLayout;
    this.tvInspectionCount = tvInspectionCount;
    this.tvInspectionTime = tvInspectionTime;
    this.tvInspectionlevel = tvInspectionlevel;
    this.tvInspectionmemo1 = tvInspectionmemo1;
    this.tvMemo = tvMemo;
    this.tvSimpleLayout = tvSimpleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static AcPolluteCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it and
   * a null parent throws a NullPointerException.
   */
  @NonNull
  public static AcPolluteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and adding is done separately below. With attach set to true,
    // LayoutInflater would return parent instead of the layout's own root, which bind needs.
    // Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.ac_pollute_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent, so
   * the order decides which id the error names. For example, if both tvCtName and tvMemo are
   * missing, the exception names tvCtName because it is checked earlier.
   */
  @NonNull
  public static AcPolluteCompanyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every break out of this labelled block skips the return and lands on the error path below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.buttonCompanyInspection;
      // The result type comes from the variable, so a view of another class under this id fails
      // here with a ClassCastException rather than taking the null break.
      Button buttonCompanyInspection = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompanyInspection == null) {
        break missingId;
      }

      id = R.id.companyInfo;
      LinearLayout companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }

      id = R.id.companyInspection;
      LinearLayout companyInspection = ViewBindings.findChildViewById(rootView, id);
      if (companyInspection == null) {
        break missingId;
      }

      id = R.id.companyPollutionControl;
      LinearLayout companyPollutionControl = ViewBindings.findChildViewById(rootView, id);
      if (companyPollutionControl == null) {
        break missingId;
      }

      id = R.id.companyProduction;
      LinearLayout companyProduction = ViewBindings.findChildViewById(rootView, id);
      if (companyProduction == null) {
        break missingId;
      }

      id = R.id.listviewSewageDischargePort;
      LinearListView listviewSewageDischargePort = ViewBindings.findChildViewById(rootView, id);
      if (listviewSewageDischargePort == null) {
        break missingId;
      }

      id = R.id.my;
      ScrollView my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      // The raw title view is only an intermediate; the binding made from it below is what gets
      // stored in rly.
      id = R.id.title;
      View rly = ViewBindings.findChildViewById(rootView, id);
      if (rly == null) {
        break missingId;
      }
      // The included bar is bound before the remaining lookups run, so any exception from this
      // nested bind surfaces before a later missing id could be reported.
      IpeCommonTitlebarLayoutBinding binding_rly = IpeCommonTitlebarLayoutBinding.bind(rly);

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCompanyNameDetails;
      TextView tvCompanyNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameDetails == null) {
        break missingId;
      }

      id = R.id.tvCompanySpotName;
      TextView tvCompanySpotName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySpotName == null) {
        break missingId;
      }

      id = R.id.tvCompanySpotName2;
      TextView tvCompanySpotName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySpotName2 == null) {
        break missingId;
      }

      id = R.id.tvContactMobile;
      TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tvCtName;
      TextView tvCtName = ViewBindings.findChildViewById(rootView, id);
      if (tvCtName == null) {
        break missingId;
      }

      id = R.id.tvCtName2;
      TextView tvCtName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCtName2 == null) {
        break missingId;
      }

      id = R.id.tvCtName3;
      // Looked up as a LinearLayout to match the field type, despite the tv prefix.
      LinearLayout tvCtName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCtName3 == null) {
        break missingId;
      }

      id = R.id.tvCtName4;
      TextView tvCtName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCtName4 == null) {
        break missingId;
      }

      id = R.id.tvDetailLayout;
      LinearLayout tvDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLayout == null) {
        break missingId;
      }

      id = R.id.tvInspectionCount;
      TextView tvInspectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionCount == null) {
        break missingId;
      }

      id = R.id.tvInspectionTime;
      TextView tvInspectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionTime == null) {
        break missingId;
      }

      id = R.id.tvInspectionlevel;
      TextView tvInspectionlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionlevel == null) {
        break missingId;
      }

      id = R.id.tvInspectionmemo1;
      TextView tvInspectionmemo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionmemo1 == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvSimpleLayout;
      FrameLayout tvSimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast requires the layout's top element
      // to be a LinearLayout, else a ClassCastException is thrown.
      return new AcPolluteCompanyBinding((LinearLayout) rootView, buttonCompanyInspection,
          companyInfo, companyInspection, companyPollutionControl, companyProduction,
          listviewSewageDischargePort, my, binding_rly, tvCompanyName, tvCompanyNameDetails,
          tvCompanySpotName, tvCompanySpotName2, tvContactMobile, tvCtName, tvCtName2, tvCtName3,
          tvCtName4, tvDetailLayout, tvInspectionCount, tvInspectionTime, tvInspectionlevel,
          tvInspectionmemo1, tvMemo, tvSimpleLayout);
    }
    // Turns the numeric id into its resource name so the message is readable. getResourceName
    // itself throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A view the layout lacks is reported as a NullPointerException, and the caller never receives
    // a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
