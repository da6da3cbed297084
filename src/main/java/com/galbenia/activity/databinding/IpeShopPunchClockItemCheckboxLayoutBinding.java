/*
 * Binds an item layout whose ConstraintLayout root holds a RecyclerView, a TextView, a plain View
 * and an ImageView. Callers go through the three-argument inflate, which passes the inflated root
 * to bind, or call bind on a root they already have. bind looks up the children in a fixed order,
 * RecyclerView first. It returns a binding with all four, or throws a NullPointerException naming
 * the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeShopPunchClockItemCheckboxLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This RecyclerView is looked up under a different id from the RecyclerView in the other
   * punch-clock and exchange-record bindings.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  /**
   * Parameters come as recyclerView, text, view, image, unlike the field order; bind passes them
   * in this order.
   */
  public IpeShopPunchClockItemCheckboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView text, @NonNull View view,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.text = text;
    this.view = view;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(2131493636, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemCheckboxLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      // Worked case: if the RecyclerView is present but the image is missing, the first three
      // checks pass, id ends at the image's id, and the message names the image.
      id = 2131298781;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298781);
      if (recyclerView == null) {
        break missingId;
      }

      // text, view and image share their ids with the company-pics binding in this package.
      id = 2131299874;
      TextView text = ViewBindings.findChildViewById(rootView, 2131299874);
      if (text == null) {
        break missingId;
      }

      id = 2131300279;
      View view = ViewBindings.findChildViewById(rootView, 2131300279);
      if (view == null) {
        break missingId;
      }

      id = 2131300286;
      ImageView image = ViewBindings.findChildViewById(rootView, 2131300286);
      if (image == null) {
        break missingId;
      }

      // The cast of the root fails with a ClassCastException if the root is not a
      // ConstraintLayout.
      return new IpeShopPunchClockItemCheckboxLayoutBinding((ConstraintLayout) rootView,
          recyclerView, text, view, image);
    }
    // getResourceName supplies the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
