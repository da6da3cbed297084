/*
 * Binds the fragment_company_filter_pop layout, rooted in a ScrollView, to eleven typed children:
 * a button, three frame layouts, three checked text views, two text views, a check box and a
 * bottom linear layout. inflate creates the tree and passes it to bind, which may also be called
 * on a tree inflated elsewhere. bind checks every child before constructing the binding, so a
 * returned instance never has a null field. A missing child instead raises NullPointerException
 * carrying its resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentCompanyFilterPopBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button companyFilterBtn;

  @NonNull
  public final FrameLayout filterCityLayout;

  @NonNull
  public final CheckedTextView filterCityText;

  @NonNull
  public final TextView filterDistance;

  @NonNull
  public final CheckBox filterDistanceCheck;

  @NonNull
  public final FrameLayout filterIndustryLayout;

  @NonNull
  public final CheckedTextView filterIndustryText;

  @NonNull
  public final FrameLayout filterProvinceLayout;

  @NonNull
  public final CheckedTextView filterProvinceText;

  @NonNull
  public final TextView filterSpace;

  @NonNull
  public final LinearLayout filterViewBottomLayout;

  private FragmentCompanyFilterPopBinding(@NonNull ScrollView rootView,
      @NonNull Button companyFilterBtn, @NonNull FrameLayout filterCityLayout,
      @NonNull CheckedTextView filterCityText, @NonNull TextView filterDistance,
      @NonNull CheckBox filterDistanceCheck, @NonNull FrameLayout filterIndustryLayout,
      @NonNull CheckedTextView filterIndustryText, @NonNull FrameLayout filterProvinceLayout,
      @NonNull CheckedTextView filterProvinceText, @NonNull TextView filterSpace,
      @NonNull LinearLayout filterViewBottomLayout) {
    this.rootView = rootView;
    this.companyFilterBtn = companyFilterBtn;
    this.filterCityLayout = filterCityLayout;
    this.filterCityText = filterCityText;
    this.filterDistance = filterDistance;
    this.filterDistanceCheck = filterDistanceCheck;
    this.filterIndustryLayout = filterIndustryLayout;
    this.filterIndustryText = filterIndustryText;
    this.filterProvinceLayout = filterProvinceLayout;
    this.filterProvinceText = filterProvinceText;
    this.filterSpace = filterSpace;
    this.filterViewBottomLayout = filterViewBottomLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through addView below, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyFilterPopBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Eleven lookups run in field order, and the first null skips the rest with id left at that
    // view; a missing filter_distance_check, for example, stops the search after four successful
    // lookups.
    missingId: {
      // Here company_filter_btn resolves to a Button, while fragment_company_filter uses the same
      // id constant for a CheckedTextView; the type follows whichever tree is searched.
      id = R.id.company_filter_btn;
      Button companyFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (companyFilterBtn == null) {
        break missingId;
      }

      id = R.id.filter_city_layout;
      FrameLayout filterCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCityLayout == null) {
        break missingId;
      }

      id = R.id.filter_city_text;
      CheckedTextView filterCityText = ViewBindings.findChildViewById(rootView, id);
      if (filterCityText == null) {
        break missingId;
      }

      id = R.id.filter_distance;
      TextView filterDistance = ViewBindings.findChildViewById(rootView, id);
      if (filterDistance == null) {
        break missingId;
      }

      id = R.id.filter_distance_check;
      CheckBox filterDistanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterDistanceCheck == null) {
        break missingId;
      }

      id = R.id.filter_industry_layout;
      FrameLayout filterIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterIndustryLayout == null) {
        break missingId;
      }

      id = R.id.filter_industry_text;
      CheckedTextView filterIndustryText = ViewBindings.findChildViewById(rootView, id);
      if (filterIndustryText == null) {
        break missingId;
      }

      id = R.id.filter_province_layout;
      FrameLayout filterProvinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterProvinceLayout == null) {
        break missingId;
      }

      id = R.id.filter_province_text;
      CheckedTextView filterProvinceText = ViewBindings.findChildViewById(rootView, id);
      if (filterProvinceText == null) {
        break missingId;
      }

      id = R.id.filter_space;
      TextView filterSpace = ViewBindings.findChildViewById(rootView, id);
      if (filterSpace == null) {
        break missingId;
      }

      id = R.id.filter_view_bottom_layout;
      LinearLayout filterViewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterViewBottomLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the ScrollView cast requires that root type
      // in the layout.
      return new FragmentCompanyFilterPopBinding((ScrollView) rootView, companyFilterBtn,
          filterCityLayout, filterCityText, filterDistance, filterDistanceCheck,
          filterIndustryLayout, filterIndustryText, filterProvinceLayout, filterProvinceText,
          filterSpace, filterViewBottomLayout);
    }
    // The resource name makes the id readable in the message, for example a name ending in
    // id/filter_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
