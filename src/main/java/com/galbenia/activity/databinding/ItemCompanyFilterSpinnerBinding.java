/*
 * Binds the item_company_filter_spinner layout, whose root is a CheckedLinearLayout, to a typed
 * handle on its one CheckedTextView. Both inflate overloads build the view tree and pass it to
 * bind, which resolves the child once and throws if it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.CheckedLinearLayout;
import com.galbenia.activity.R;

public final class ItemCompanyFilterSpinnerBinding implements ViewBinding {
  @NonNull
  private final CheckedLinearLayout rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemCompanyFilterSpinnerBinding(@NonNull CheckedLinearLayout rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedLinearLayout getRoot() {
    // Typed as CheckedLinearLayout rather than View, so callers can use that class's own methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemCompanyFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always gets the item root. The parent only
    // supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_company_filter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyFilterSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the platform's android.R, not the app's R.
      id = android.R.id.text1;
      CheckedTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ItemCompanyFilterSpinnerBinding((CheckedLinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
