/*
 * Binds the ipe_carbon_talk_fgt_layout resource, which has just a list and its refresh container
 * under a ConstraintLayout root. inflate always finishes in bind. bind looks up the two ids in
 * order and throws a NullPointerException naming the first one that is missing.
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

public final class IpeCarbonTalkFgtLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance has passed bind's null checks. The constructor only keeps the
   * references.
   */
  private IpeCarbonTalkFgtLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView
      recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonTalkFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only for layout params. If attachToParent is true, the
   * root is added afterwards, and a null parent then fails at addView.
   */
  @NonNull
  public static IpeCarbonTalkFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_talk_fgt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonTalkFgtLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the failed lookup. The code after the block
    // uses that id to build the error message.
    missingId: {
      // recyclerView is checked before refreshLayout. If both are missing, only recyclerView is
      // reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found. A root of another
      // type raises ClassCastException.
      return new IpeCarbonTalkFgtLayoutBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
