/*
 * Binds ipe_climate_single_list_layout, whose root is a ConstraintLayout, to seven required views
 * and one nested binding. The naming here is easy to misread: the private root field holds the
 * layout root, while the public rootView is a LinearLayout child whose ID is rootView. Both
 * inflate overloads end in bind. bind resolves children in a fixed order, wraps the included title
 * bar in an IpeCommonTitlebarLayoutBinding, and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeClimateSingleListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cltTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a child LinearLayout found by R.id.rootView, not the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding, not a view. The included title bar's own views are reached through
   * title, and title.getRoot() is the view found under R.id.title.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private IpeClimateSingleListLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout cltTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalValue, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.root = root;
    this.cltTitle = cltTitle;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.title = title;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IpeClimateSingleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateSingleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's root, and attaching is done by
    // addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_climate_single_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateSingleListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the failing view. For example, if
    // clt_title and recyclerView resolve but rootView does not, the message names rootView.
    missingId: {
      id = R.id.clt_title;
      ConstraintLayout cltTitle = ViewBindings.findChildViewById(rootView, id);
      if (cltTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the rootView parameter, which is still
      // needed for the later lookups and the final cast.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      // This lookup uses a plain View type because the title bar is only wrapped, not used
      // directly. It is checked for null before being wrapped.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This delegates to the title bar's own bind, so that class decides how the views inside the
      // included layout are resolved.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new IpeClimateSingleListLayoutBinding((ConstraintLayout) rootView, cltTitle,
          recyclerView, rootView_, binding_title, tvTitle, tvTotalValue, viewLine1,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
