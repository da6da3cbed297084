/*
 * Binds the item_company_online_data layout: a LinearLayout root holding a nested
 * company_online_layout section, a history title row and three TextViews. bind resolves each child
 * once and wraps the nested section in its own LayoutCompanyOnlineDataBinding. It throws with the
 * resource name of the first id it cannot find. The inflate overloads only build the tree and
 * defer to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemCompanyOnlineDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object, not a view, so the section's views are reached through this object rather
   * than directly on this class.
   */
  @NonNull
  public final LayoutCompanyOnlineDataBinding companyOnlineLayout;

  @NonNull
  public final LinearLayout historyTitleLayout;

  @NonNull
  public final TextView indexName;

  @NonNull
  public final TextView indexUnit;

  @NonNull
  public final TextView pointName;

  private ItemCompanyOnlineDataBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCompanyOnlineDataBinding companyOnlineLayout,
      @NonNull LinearLayout historyTitleLayout, @NonNull TextView indexName,
      @NonNull TextView indexUnit, @NonNull TextView pointName) {
    this.rootView = rootView;
    this.companyOnlineLayout = companyOnlineLayout;
    this.historyTitleLayout = historyTitleLayout;
    this.indexName = indexName;
    this.indexUnit = indexUnit;
    this.pointName = pointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyOnlineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyOnlineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the item root that bind
    // expects. attachToParent then adds it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_company_online_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyOnlineDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_online_layout;
      // Found as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View companyOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyOnlineLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, history_title_layout
      // and the TextViews are never checked.
      LayoutCompanyOnlineDataBinding binding_companyOnlineLayout = LayoutCompanyOnlineDataBinding.bind(companyOnlineLayout);

      id = R.id.history_title_layout;
      LinearLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.index_name;
      TextView indexName = ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      id = R.id.index_unit;
      TextView indexUnit = ViewBindings.findChildViewById(rootView, id);
      if (indexUnit == null) {
        break missingId;
      }

      id = R.id.point_name;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCompanyOnlineDataBinding((LinearLayout) rootView,
          binding_companyOnlineLayout, historyTitleLayout, indexName, indexUnit, pointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
