/*
 * Binds an item layout whose ConstraintLayout root holds an AppCompatEditText, a TextView, a plain
 * View and an ImageView. It can be created only through the three-argument inflate or through bind
 * on an existing root. bind looks up the children in a fixed order, starting with the edit text.
 * It returns a complete binding, or throws a NullPointerException naming the first id whose lookup
 * returned null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeShopNameItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this type without an explicit cast, so a view of another
   * class under that id fails with a ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  /**
   * Argument order (editText, text, view, image) differs from the field order and must match what
   * bind passes.
   */
  public IpeShopNameItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull TextView text, @NonNull View view,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.editText = editText;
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
  public static IpeShopNameItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked.
    View root = inflater.inflate(2131493635, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopNameItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported by name.
    int id;
    missingId: {
      // The edit text is checked first, so when it is missing the message names it even if other
      // views are missing too.
      id = 2131297019;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, 2131297019);
      if (editText == null) {
        break missingId;
      }

      // text, view and image use the same ids as the matching fields of the list-item binding in
      // this package.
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

      // All four children are non-null at this point; the root is cast because it is the view
      // passed in.
      return new IpeShopNameItemLayoutBinding((ConstraintLayout) rootView, editText, text, view,
          image);
    }
    // This line is reached only after a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
