/*
 * Binds the views of the ipe_climate_tabview_layout resource to typed fields: inflate builds the
 * view tree and passes its root to bind, which finds both text views by id and wraps them with the
 * root, or throws if one is absent.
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

/**
 * TabView布局
 */

public final class IpeClimateTabviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRubbishMonth;

  @NonNull
  public final TextView tvRubbishTitle;

  private IpeClimateTabviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRubbishMonth, @NonNull TextView tvRubbishTitle) {
    this.rootView = rootView;
    this.tvRubbishMonth = tvRubbishMonth;
    this.tvRubbishTitle = tvRubbishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without adding the
    // view; the add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_climate_tabview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateTabviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first absent view,
    // e.g. R.id.tv_rubbish_title when only the month view exists.
    missingId: {
      id = R.id.tv_rubbish_month;
      TextView tvRubbishMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbishMonth == null) {
        break missingId;
      }

      id = R.id.tv_rubbish_title;
      TextView tvRubbishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbishTitle == null) {
        break missingId;
      }

      return new IpeClimateTabviewLayoutBinding((ConstraintLayout) rootView, tvRubbishMonth,
          tvRubbishTitle);
    }
    // getResourceName turns the int id back into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
