/*
 * Wraps a layout whose root is a single TextView, exposing it both as rootView and as textView.
 * Only bind is offered, with no inflate method.
 */
package com.galbenia.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public EmptyLayoutBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null succeeds and would otherwise yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView, and any other view fails this cast.
    TextView textView = (TextView) rootView;

    return new EmptyLayoutBinding((TextView) rootView, textView);
  }
}
