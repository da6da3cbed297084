/*
 * Binds the ipe_activity_list_layout tree to typed fields. The root is a LinearLayout holding a
 * RecyclerView, a SmartRefreshLayout and a plain View. inflate creates the tree and passes its
 * root to bind. bind checks all three ids, then builds the holder or throws a NullPointerException
 * naming the missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeActivityListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDoing;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final View viewLine2;

  private IpeActivityListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDoing, @NonNull SmartRefreshLayout refresh,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.recyclerViewDoing = recyclerViewDoing;
    this.refresh = refresh;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_activity_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeActivityListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recyclerView_doing, refresh, view_line2; the first one that returns null sets id
    // and leaves the block, so later views are not searched.
    missingId: {
      RecyclerView recyclerViewDoing = ViewBindings.findChildViewById(rootView, R.id.recyclerView_doing);
      if (recyclerViewDoing == null) {
        id = R.id.recyclerView_doing;
        break missingId;
      }

      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }

      View viewLine2 = ViewBindings.findChildViewById(rootView, R.id.view_line2);
      if (viewLine2 == null) {
        id = R.id.view_line2;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise bind throws
      // ClassCastException even when all three children were found.
      return new IpeActivityListLayoutBinding((LinearLayout) rootView, recyclerViewDoing, refresh,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
