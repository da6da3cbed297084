/*
 * Binds a layout whose ConsecutiveScrollerLayout root holds a single required RecyclerView.
 * inflate inflates unattached, adds the root to the parent when asked, and calls bind. bind
 * returns the binding when the RecyclerView is found and otherwise throws with its resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;

public final class LayoutBrandMessageWallFragmentBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutBrandMessageWallFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandMessageWallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_brand_message_wall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandMessageWallFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the only path to the exception, so the message can only ever name
      // this id.
      id = R.id.recycler_view_09fa;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the RecyclerView is found; a root of another class throws
      // ClassCastException here rather than the missing-view exception.
      return new LayoutBrandMessageWallFragmentBinding((ConsecutiveScrollerLayout) rootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
