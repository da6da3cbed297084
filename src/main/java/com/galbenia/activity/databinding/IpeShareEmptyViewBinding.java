/*
 * Binds a LinearLayout root with one required TextView; inflate builds the tree, and bind checks
 * for the child before wrapping both.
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

public final class IpeShareEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  public IpeShareEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers always supply parent and the attach flag; the root is inflated detached and added to
   * parent only when the flag is true, which then requires a non-null parent.
   */
  @NonNull
  public static IpeShareEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493607, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareEmptyViewBinding bind(@NonNull View rootView) {
    // The same id literal feeds the error message below, so both must change together.
    TextView emptyText = ViewBindings.findChildViewById(rootView, 2131296978);
    if (emptyText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(2131296978)));
    }

    return new IpeShareEmptyViewBinding((LinearLayout) rootView, emptyText);
  }
}
