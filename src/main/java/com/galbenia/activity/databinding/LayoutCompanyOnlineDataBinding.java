/*
 * Wraps the tree of layout_company_online_data, whose root is a CompanyOnlineLayout holding a
 * CompanyOnlineDividerView, a MyHorizontalScrollView, an AirHistoryPopView and a
 * CompanyOnlineDataView, and exposes these four children as fields. The inflate overloads build
 * the tree and hand its root to bind, which finds each child once, passes them to the private
 * constructor and throws if any is absent. Every field is final, so a binding stays tied to the
 * tree it was built from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.company.view.CompanyOnlineDataView;
import com.bm.pollutionmap.activity.company.view.CompanyOnlineDividerView;
import com.bm.pollutionmap.activity.company.view.CompanyOnlineLayout;
import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bm.pollutionmap.view.weather.AirHistoryPopView;
import com.galbenia.activity.R;

public final class LayoutCompanyOnlineDataBinding implements ViewBinding {
  @NonNull
  private final CompanyOnlineLayout rootView;

  @NonNull
  public final CompanyOnlineDividerView companyOnlineDividerView;

  /**
   * This field holds the MyHorizontalScrollView under company_online_layout, not the root; the
   * root is reached through getRoot().
   */
  @NonNull
  public final MyHorizontalScrollView companyOnlineLayout;

  @NonNull
  public final AirHistoryPopView companyOnlineValueText;

  @NonNull
  public final CompanyOnlineDataView companyOnlineView;

  private LayoutCompanyOnlineDataBinding(@NonNull CompanyOnlineLayout rootView,
      @NonNull CompanyOnlineDividerView companyOnlineDividerView,
      @NonNull MyHorizontalScrollView companyOnlineLayout,
      @NonNull AirHistoryPopView companyOnlineValueText,
      @NonNull CompanyOnlineDataView companyOnlineView) {
    this.rootView = rootView;
    this.companyOnlineDividerView = companyOnlineDividerView;
    this.companyOnlineLayout = companyOnlineLayout;
    this.companyOnlineValueText = companyOnlineValueText;
    this.companyOnlineView = companyOnlineView;
  }

  @Override
  @NonNull
  public CompanyOnlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyOnlineDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached tree with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyOnlineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent true the inflater is told not to attach; the root is added by hand
    // next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_company_online_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyOnlineDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss breaks out with id set to the view not found, so if only company_online_view is
    // absent, the first three lookups succeed and the exception names company_online_view.
    missingId: {
      id = R.id.company_online_divider_view;
      CompanyOnlineDividerView companyOnlineDividerView = ViewBindings.findChildViewById(rootView, id);
      if (companyOnlineDividerView == null) {
        break missingId;
      }

      id = R.id.company_online_layout;
      MyHorizontalScrollView companyOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyOnlineLayout == null) {
        break missingId;
      }

      id = R.id.company_online_value_text;
      AirHistoryPopView companyOnlineValueText = ViewBindings.findChildViewById(rootView, id);
      if (companyOnlineValueText == null) {
        break missingId;
      }

      id = R.id.company_online_view;
      CompanyOnlineDataView companyOnlineView = ViewBindings.findChildViewById(rootView, id);
      if (companyOnlineView == null) {
        break missingId;
      }

      return new LayoutCompanyOnlineDataBinding((CompanyOnlineLayout) rootView,
          companyOnlineDividerView, companyOnlineLayout, companyOnlineValueText, companyOnlineView);
    }
    // getResourceName maps id to its package:type/entry name for the message; the
    // NullPointerException reports a layout lacking a required child, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
