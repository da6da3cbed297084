/*
 * Holds the two text views of the ipe_focus_company_item_layout layout under a ConstraintLayout
 * root. inflate builds the view tree and passes it to bind. bind looks up tv_company_name and then
 * tv_focus, and only then calls the private constructor, so a returned binding never carries a
 * null view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeFocusCompanyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvFocus;

  /**
   * Private, so that bind, after its checks, is the only way to create a binding.
   */
  private IpeFocusCompanyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvFocus) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvFocus = tvFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFocusCompanyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFocusCompanyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: the inflater uses parent only for layout params, and
    // the root is added afterwards only on request.
    View root = inflater.inflate(R.layout.ipe_focus_company_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFocusCompanyItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      return new IpeFocusCompanyItemLayoutBinding((ConstraintLayout) rootView, tvCompanyName,
          tvFocus);
    }
    // getResourceName turns the failing id into its package:type/entry name. For example, the name
    // ends in tv_focus when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
