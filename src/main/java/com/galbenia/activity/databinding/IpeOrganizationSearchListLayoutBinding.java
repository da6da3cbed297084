/*
 * Binds ipe_organization_search_list_layout, whose ConstraintLayout root holds a search field, a
 * list, a message view and a title bar wrapped in its own nested binding. inflate creates the
 * hierarchy and passes the root to bind. bind resolves the children in a fixed order and throws on
 * the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeOrganizationSearchListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayoutCommon;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the child whose id is title, not topView.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding topView;

  @NonNull
  public final TextView tvNoQueuingMessage;

  public IpeOrganizationSearchListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutCommon, @NonNull EditText edtSearch,
      @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding topView,
      @NonNull TextView tvNoQueuingMessage) {
    this.rootView = rootView;
    this.clLayoutCommon = clLayoutCommon;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvNoQueuingMessage = tvNoQueuingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static IpeOrganizationSearchListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it without a
   * check.
   */
  @NonNull
  public static IpeOrganizationSearchListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_organization_search_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeOrganizationSearchListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_layout_common;
      ConstraintLayout clLayoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutCommon == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field is named topView, but the lookup uses R.id.title, so a missing title bar is
      // reported under the title id.
      id = R.id.title;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // This runs before tvNoQueuingMessage is looked up, so it is called even if that later view
      // is absent.
      IpeCommonTitlebarLayoutBinding binding_topView = IpeCommonTitlebarLayoutBinding.bind(topView);

      id = R.id.tvNoQueuingMessage;
      TextView tvNoQueuingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQueuingMessage == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every lookup has succeeded.
      return new IpeOrganizationSearchListLayoutBinding((ConstraintLayout) rootView, clLayoutCommon,
          edtSearch, recyclerView, binding_topView, tvNoQueuingMessage);
    }
    // id holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
