/*
 * Binds the item_company_add_feedback layout: an EditText and an ExtraGridView under a
 * LinearLayout root. inflate creates the views and hands the root to bind. bind returns a binding
 * when both ids are found and otherwise throws with the name of the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.ExtraGridView;
import com.galbenia.activity.R;

public final class ItemCompanyAddFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fileName;

  @NonNull
  public final ExtraGridView gridView;

  private ItemCompanyAddFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fileName, @NonNull ExtraGridView gridView) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without a container's layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_add_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyAddFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Checked before grid_view, so if both ids are absent the error names file_name.
      id = R.id.file_name;
      EditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ExtraGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout and
      // also lacks a child therefore reports the missing id first.
      return new ItemCompanyAddFeedbackBinding((LinearLayout) rootView, fileName, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
