/*
 * Binds an item layout whose ConstraintLayout root holds just a RecyclerView and a TextView.
 * inflate inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up the RecyclerView and then the text, and returns a binding or throws a
 * NullPointerException naming whichever id was missing first.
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

public final class IpeShopPunchClockItemPics3LayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  /**
   * Parameter order matches the field order.
   */
  public IpeShopPunchClockItemPics3LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockItemPics3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131493639, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemPics3LayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      // If both views are missing, the message names the RecyclerView, because it is checked
      // first.
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298810);
      if (recyclerView == null) {
        break missingId;
      }

      // This uses the same text id as the list-item and name-item bindings.
      id = 2131299874;
      TextView text = ViewBindings.findChildViewById(rootView, 2131299874);
      if (text == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new IpeShopPunchClockItemPics3LayoutBinding((ConstraintLayout) rootView, recyclerView,
          text);
    }
    // This line is reached only after a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
