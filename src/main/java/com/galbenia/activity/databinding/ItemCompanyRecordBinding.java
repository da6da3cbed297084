/*
 * Binds the item_company_record layout, a RelativeLayout root with seven TextViews, including the
 * one with the focus_btn id, so a row can be filled without repeated lookups. The inflate
 * overloads create the row and defer to bind. bind checks the seven ids in declaration order and
 * stops at the first absent one, throwing with its resource name. Otherwise it returns a binding
 * whose fields are all non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemCompanyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyDistance;

  @NonNull
  public final TextView companyLocation;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyNewRecord;

  @NonNull
  public final TextView companyNumber;

  @NonNull
  public final TextView companyTotalRecord;

  @NonNull
  public final TextView focusBtn;

  /**
   * Reached only from bind, after each of the seven views has been found.
   */
  private ItemCompanyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyDistance, @NonNull TextView companyLocation,
      @NonNull TextView companyName, @NonNull TextView companyNewRecord,
      @NonNull TextView companyNumber, @NonNull TextView companyTotalRecord,
      @NonNull TextView focusBtn) {
    this.rootView = rootView;
    this.companyDistance = companyDistance;
    this.companyLocation = companyLocation;
    this.companyName = companyName;
    this.companyNewRecord = companyNewRecord;
    this.companyNumber = companyNumber;
    this.companyTotalRecord = companyTotalRecord;
    this.focusBtn = focusBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself. The parent then only shapes
    // layout params, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_company_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave with a single break, keeping id set to the
    // view that was missing.
    missingId: {
      id = R.id.company_distance;
      TextView companyDistance = ViewBindings.findChildViewById(rootView, id);
      if (companyDistance == null) {
        break missingId;
      }

      id = R.id.company_location;
      TextView companyLocation = ViewBindings.findChildViewById(rootView, id);
      if (companyLocation == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_new_record;
      TextView companyNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (companyNewRecord == null) {
        break missingId;
      }

      id = R.id.company_number;
      TextView companyNumber = ViewBindings.findChildViewById(rootView, id);
      if (companyNumber == null) {
        break missingId;
      }

      id = R.id.company_total_record;
      TextView companyTotalRecord = ViewBindings.findChildViewById(rootView, id);
      if (companyTotalRecord == null) {
        break missingId;
      }

      // Checked last, so if both company_location and focus_btn are absent, the exception names
      // company_location and this lookup never runs.
      id = R.id.focus_btn;
      TextView focusBtn = ViewBindings.findChildViewById(rootView, id);
      if (focusBtn == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root; changing the layout's root type
      // throws ClassCastException here.
      return new ItemCompanyRecordBinding((RelativeLayout) rootView, companyDistance,
          companyLocation, companyName, companyNewRecord, companyNumber, companyTotalRecord,
          focusBtn);
    }
    // For example, a row lacking company_number yields a message ending in id/company_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
