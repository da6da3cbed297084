/*
 * Binds a layout with a ConstraintLayout root to a RecyclerView and a SmartRefreshLayout. inflate
 * creates the tree and passes it to bind, which needs both children and throws for the first one
 * missing.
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

public final class IpeFocusCompanyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aurvList;

  @NonNull
  public final SmartRefreshLayout asrlRefresh;

  public IpeFocusCompanyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aurvList, @NonNull SmartRefreshLayout asrlRefresh) {
    this.rootView = rootView;
    this.aurvList = aurvList;
    this.asrlRefresh = asrlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFocusCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params, then attached manually when asked. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ipe_focus_company_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFocusCompanyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.aurv_list is checked first, so if both views are missing the message names it rather
      // than R.id.asrl_refresh.
      id = R.id.aurv_list;
      RecyclerView aurvList = ViewBindings.findChildViewById(rootView, id);
      if (aurvList == null) {
        break missingId;
      }

      id = R.id.asrl_refresh;
      SmartRefreshLayout asrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (asrlRefresh == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups, so a wrong root type is
      // reported only when both children exist.
      return new IpeFocusCompanyLayoutBinding((ConstraintLayout) rootView, aurvList, asrlRefresh);
    }
    // Reports the failing id by resource name. No binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
