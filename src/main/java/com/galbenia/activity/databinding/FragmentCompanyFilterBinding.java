/*
 * Binds the fragment_company_filter layout, whose root is itself a CompanyFilterView, to a checked
 * text button and a search field. inflate builds the tree and routes it through bind. bind
 * resolves the two children in order and throws naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.company.CompanyFilterView;
import com.galbenia.activity.R;

public final class FragmentCompanyFilterBinding implements ViewBinding {
  @NonNull
  private final CompanyFilterView rootView;

  @NonNull
  public final CheckedTextView companyFilterBtn;

  @NonNull
  public final CompanyFilterView companyFilterView;

  @NonNull
  public final EditText companySearch;

  private FragmentCompanyFilterBinding(@NonNull CompanyFilterView rootView,
      @NonNull CheckedTextView companyFilterBtn, @NonNull CompanyFilterView companyFilterView,
      @NonNull EditText companySearch) {
    this.rootView = rootView;
    this.companyFilterBtn = companyFilterBtn;
    this.companyFilterView = companyFilterView;
    this.companySearch = companySearch;
  }

  @Override
  @NonNull
  public CompanyFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if present, only informs layout parameters, and
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_company_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyFilterBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.company_filter_btn;
      CheckedTextView companyFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (companyFilterBtn == null) {
        break missingId;
      }

      // The filter view is the root itself, so it is taken by casting instead of a lookup, which
      // searches only descendants; rootView and companyFilterView therefore hold the same object.
      CompanyFilterView companyFilterView = (CompanyFilterView) rootView;

      id = R.id.company_search;
      EditText companySearch = ViewBindings.findChildViewById(rootView, id);
      if (companySearch == null) {
        break missingId;
      }

      return new FragmentCompanyFilterBinding((CompanyFilterView) rootView, companyFilterBtn,
          companyFilterView, companySearch);
    }
    // If companyFilterBtn is missing, id still equals R.id.company_filter_btn, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
