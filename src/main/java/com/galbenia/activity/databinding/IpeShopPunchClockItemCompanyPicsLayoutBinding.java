/*
 * Binds an item layout whose ConstraintLayout root holds a RecyclerView, a TextView, a plain View
 * and an ImageView. inflate inflates the layout, optionally adds the root to a parent, then calls
 * bind. bind looks up the four children in a fixed order. It returns a binding holding them, or
 * throws a NullPointerException naming the first id not found.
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

public final class IpeShopPunchClockItemCompanyPicsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This RecyclerView uses the same id as the ones in the exchange-record and picture bindings,
   * not the one in the checkbox binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  /**
   * Argument order (recyclerView, text, view, image) differs from field order and must match
   * bind's call.
   */
  public IpeShopPunchClockItemCompanyPicsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static IpeShopPunchClockItemCompanyPicsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step.
    View root = inflater.inflate(2131493637, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemCompanyPicsLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one, so the message always names
      // the lookup that failed.
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298810);
      if (recyclerView == null) {
        break missingId;
      }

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

      // All children are non-null here; the root cast fails with a ClassCastException for a root
      // of another type.
      return new IpeShopPunchClockItemCompanyPicsLayoutBinding((ConstraintLayout) rootView,
          recyclerView, text, view, image);
    }
    // This line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
