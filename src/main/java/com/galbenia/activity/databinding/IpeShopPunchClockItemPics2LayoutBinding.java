/*
 * Binds an item layout whose ConstraintLayout root holds an ImageView, a RecyclerView and a
 * TextView. It has no plain View field, unlike the other punch-clock item bindings. inflate passes
 * the inflated root to bind. bind looks up the image, then the RecyclerView, then the text, and
 * returns a binding or throws a NullPointerException naming the first missing id.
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

public final class IpeShopPunchClockItemPics2LayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  /**
   * Here the parameter order matches the field order: image, recyclerView, text.
   */
  public IpeShopPunchClockItemPics2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockItemPics2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(2131493638, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemPics2LayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      // The image id is the same one the exchange-details binding uses for its image.
      id = 2131297902;
      ImageView image = ViewBindings.findChildViewById(rootView, 2131297902);
      if (image == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298810);
      if (recyclerView == null) {
        break missingId;
      }

      // This text id differs from the one the other item bindings in this package use for their
      // text field.
      id = 2131300027;
      TextView text = ViewBindings.findChildViewById(rootView, 2131300027);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast, not looked up.
      return new IpeShopPunchClockItemPics2LayoutBinding((ConstraintLayout) rootView, image,
          recyclerView, text);
    }
    // getResourceName turns the id left in id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
