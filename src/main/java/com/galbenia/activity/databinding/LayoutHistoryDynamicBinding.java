/*
 * Wraps a single-list layout whose root is a ConsecutiveScrollerLayout. inflate creates the tree
 * and bind looks up the one required RecyclerView, throwing with the resource name if it is
 * absent.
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

public final class LayoutHistoryDynamicBinding implements ViewBinding {
  @NonNull
  public final ConsecutiveScrollerLayout root;

  @NonNull
  public final RecyclerView list;

  public LayoutHistoryDynamicBinding(@NonNull ConsecutiveScrollerLayout root,
      @NonNull RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHistoryDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(2131493925, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryDynamicBinding bind(@NonNull View rootView) {
    int id;
    // A missing list exits this block with id still set, so the error names that id.
    missingId: {
      id = 2131298810;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConsecutiveScrollerLayout.
      return new LayoutHistoryDynamicBinding((ConsecutiveScrollerLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
