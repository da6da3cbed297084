/*
 * Binds a layout with a FrameLayout root to its single RecyclerView. inflate creates the tree and
 * hands it to bind. bind either finds the list or throws.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeFragmentCitiRankingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView aurvList;

  public IpeFragmentCitiRankingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView aurvList) {
    this.rootView = rootView;
    this.aurvList = aurvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFragmentCitiRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.ipe_fragment_citi_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFragmentCitiRankingLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block or id variable; the id is used directly in
    // both the search and the error message.
    RecyclerView aurvList = ViewBindings.findChildViewById(rootView, R.id.aurv_list);
    if (aurvList == null) {
      // The message names R.id.aurv_list by resource name. A child of the wrong class with that id
      // throws ClassCastException at the lookup instead.
      String missingId = rootView.getResources().getResourceName(R.id.aurv_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails this cast even though the list was found.
    return new IpeFragmentCitiRankingLayoutBinding((FrameLayout) rootView, aurvList);
  }
}
