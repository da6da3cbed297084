/*
 * Binds the ipe_share_tab_msg_layout resource, a ConstraintLayout holding a RecyclerView and a
 * SmartRefreshLayout, into typed final fields. inflate creates the tree and calls bind, which
 * requires both children and throws naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeShareTabMsgLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView6;

  @NonNull
  public final SmartRefreshLayout srfMsg;

  public IpeShareTabMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView6, @NonNull SmartRefreshLayout srfMsg) {
    this.rootView = rootView;
    this.recyclerView6 = recyclerView6;
    this.srfMsg = srfMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here, so callers always choose a parent and whether to attach; true with
   * a null parent throws.
   */
  @NonNull
  public static IpeShareTabMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_share_tab_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareTabMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before srf_msg; when both are absent, the error reports recyclerView6.
      id = R.id.recyclerView6;
      RecyclerView recyclerView6 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView6 == null) {
        break missingId;
      }

      id = R.id.srf_msg;
      SmartRefreshLayout srfMsg = ViewBindings.findChildViewById(rootView, id);
      if (srfMsg == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new IpeShareTabMsgLayoutBinding((ConstraintLayout) rootView, recyclerView6, srfMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
