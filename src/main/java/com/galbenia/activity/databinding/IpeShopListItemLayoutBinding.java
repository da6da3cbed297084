/*
 * Binds a list-item layout whose ConstraintLayout root holds a LinearLayout container, a TextView,
 * a plain View and an ImageView. Only the three-argument inflate is offered, so callers always
 * pass a parent, or null, and say whether to attach. bind looks up the four children in a fixed
 * order. It returns a binding with all of them, or throws a NullPointerException naming the first
 * id that was not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeShopListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  /**
   * Parameters arrive as container, text, view, image, which differs from the field order; bind
   * passes them in this order.
   */
  public IpeShopListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView text, @NonNull View view,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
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
  public static IpeShopListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it to the parent.
    View root = inflater.inflate(2131493634, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopListItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      // Worked case: if the container is found but text is missing, id has already moved on to the
      // text id before the null check, so the message names the text view.
      id = 2131298408;
      LinearLayout container = ViewBindings.findChildViewById(rootView, 2131298408);
      if (container == null) {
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

      // This id differs from the one the exchange-details binding uses for its image.
      id = 2131300286;
      ImageView image = ViewBindings.findChildViewById(rootView, 2131300286);
      if (image == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout.
      return new IpeShopListItemLayoutBinding((ConstraintLayout) rootView, container, text, view,
          image);
    }
    // getResourceName gives the id's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
