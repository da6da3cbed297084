/*
 * Binds the ipe_check_result_layout tree, a LinearLayout root holding a title bar and a
 * RecyclerView, to typed final fields. inflate creates the tree and hands its root to bind. bind
 * finds title_layout and then recyclerView, and either builds the object or throws a
 * NullPointerException naming the first missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCheckResultLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private IpeCheckResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCheckResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCheckResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout's own root for bind while still letting
    // the XML layout params be applied; the optional addView below then attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ipe_check_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCheckResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title bar is wrapped in its own binding before recyclerView is searched, so the field
      // exposes that binding rather than a plain View.
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new IpeCheckResultLayoutBinding((LinearLayout) rootView, binding_titleLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
