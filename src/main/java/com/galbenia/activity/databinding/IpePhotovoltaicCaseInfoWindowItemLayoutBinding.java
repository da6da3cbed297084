/*
 * Wraps the view tree of ipe_photovoltaic_case_info_window_item_layout, whose root is a
 * ConstraintLayout, and exposes its one TextView, tv_key_value, as a final field. Both inflate
 * overloads end in bind, which finds the TextView once and then either builds the binding or
 * throws with the name of the missing id.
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

public final class IpePhotovoltaicCaseInfoWindowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKeyValue;

  private IpePhotovoltaicCaseInfoWindowItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKeyValue) {
    this.rootView = rootView;
    this.tvKeyValue = tvKeyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePhotovoltaicCaseInfoWindowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePhotovoltaicCaseInfoWindowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_photovoltaic_case_info_window_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePhotovoltaicCaseInfoWindowItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_key_value;
      TextView tvKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; binding a view of any other
      // type throws ClassCastException here.
      return new IpePhotovoltaicCaseInfoWindowItemLayoutBinding((ConstraintLayout) rootView,
          tvKeyValue);
    }
    // id still holds the last id that was searched for, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
