/*
 * Binds ipe_own_plastic_list_layout. inflate builds the hierarchy, and bind resolves the children
 * by id, wraps the layout_toolbar child in a nested title bar binding, and casts the root to
 * ConstraintLayout. mImg and viewDivider are found under ids that differ from their names, so the
 * ids in bind, not the field names, decide which views they hold. The first missing child ends
 * bind with an exception naming its resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeOwnPlasticListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clLayoutCommon;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding layoutToolbar;

  /**
   * Filled from the imgFresh id.
   */
  @NonNull
  public final ImageView mImg;

  @NonNull
  public final View mLine2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A CoordinatorLayout found below the root under toolbar_layout; it is separate from the root,
   * which is a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout toolbarLayout;

  @NonNull
  public final TextView tvOwnNumberText;

  @NonNull
  public final TextView tvOwnWeightText;

  @NonNull
  public final TextView tvPlasticListCountText;

  /**
   * Filled from the viewSegmentationLine id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores the references as given, with no checks of its own; bind is what ensures they were
   * found.
   */
  public IpeOwnPlasticListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clLayoutCommon,
      @NonNull IpeCommonTitlebarLayoutBinding layoutToolbar, @NonNull ImageView mImg,
      @NonNull View mLine2, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout toolbarLayout,
      @NonNull TextView tvOwnNumberText, @NonNull TextView tvOwnWeightText,
      @NonNull TextView tvPlasticListCountText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clLayoutCommon = clLayoutCommon;
    this.layoutToolbar = layoutToolbar;
    this.mImg = mImg;
    this.mLine2 = mLine2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvOwnNumberText = tvOwnNumberText;
    this.tvOwnWeightText = tvOwnWeightText;
    this.tvPlasticListCountText = tvPlasticListCountText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeOwnPlasticListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static IpeOwnPlasticListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_own_plastic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order, breaking out at the first one that is absent.
   */
  @NonNull
  public static IpeOwnPlasticListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This id is an integer literal rather than an R.id constant, so no compiler-checked name is
      // tied to it. If no child matches, the error message resolves this same number through
      // getResourceName.
      id = 2131296750;
      ConstraintLayout clLayoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutCommon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is called even if a later view is missing.
      IpeCommonTitlebarLayoutBinding binding_layoutToolbar = IpeCommonTitlebarLayoutBinding.bind(layoutToolbar);

      id = R.id.imgFresh;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.mLine2;
      View mLine2 = ViewBindings.findChildViewById(rootView, id);
      if (mLine2 == null) {
        break missingId;
      }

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

      // Unlike the root, this CoordinatorLayout is looked up and can be missing, which makes bind
      // throw.
      id = R.id.toolbar_layout;
      CoordinatorLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvOwnNumberText;
      TextView tvOwnNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnNumberText == null) {
        break missingId;
      }

      id = R.id.tvOwnWeightText;
      TextView tvOwnWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnWeightText == null) {
        break missingId;
      }

      id = R.id.tvPlasticListCountText;
      TextView tvPlasticListCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlasticListCountText == null) {
        break missingId;
      }

      // viewDivider comes from the viewSegmentationLine id, so its absence is reported under that
      // id's name.
      id = R.id.viewSegmentationLine;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IpeOwnPlasticListLayoutBinding((ConstraintLayout) rootView, appBar, clLayoutCommon,
          binding_layoutToolbar, mImg, mLine2, recyclerView, refreshLayout, toolbarLayout,
          tvOwnNumberText, tvOwnWeightText, tvPlasticListCountText, viewDivider);
    }
    // For example, if tvOwnWeightText is missing, id equals R.id.tvOwnWeightText when break fires,
    // and the message ends with that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
