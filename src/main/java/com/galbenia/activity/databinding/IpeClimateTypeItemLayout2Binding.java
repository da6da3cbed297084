/*
 * Binds the ipe_climate_type_item_layout2 resource to typed fields: inflate builds the tree, and
 * bind finds the list, two text views and two line views by id, then wraps them. The root appears
 * twice, as the private rootLayout returned by getRoot and as the public rootView, both set from
 * the same object, so code may use either.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * 条目
 */

public final class IpeClimateTypeItemLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootLayout; bind fills it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Note the swap: the parameter rootView goes to rootLayout, while rootView_ goes to the public
   * rootView field.
   */
  private IpeClimateTypeItemLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView_,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalValue, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.rootView = rootView_;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IpeClimateTypeItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateTypeItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false, the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ipe_climate_type_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateTypeItemLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here, so this step never breaks out; a root that is not a ConstraintLayout
      // throws ClassCastException instead, and only once recyclerView was found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      return new IpeClimateTypeItemLayout2Binding((ConstraintLayout) rootView, recyclerView,
          rootView_, tvTitle, tvTotalValue, viewLine1, viewLine2);
    }
    // id holds the first view in lookup order that was absent, e.g. R.id.tv_total_value when the
    // list and title exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
