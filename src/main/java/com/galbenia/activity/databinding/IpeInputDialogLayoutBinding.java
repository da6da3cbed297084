/*
 * Wraps the ipe_input_dialog_layout resource, whose root is itself the single AppCompatEditText,
 * so the root and tvInputMessage are the same view. bind looks up no children; it only checks the
 * given view for null and casts it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeInputDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  @NonNull
  public final AppCompatEditText tvInputMessage;

  private IpeInputDialogLayoutBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText tvInputMessage) {
    this.rootView = rootView;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeInputDialogLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null view fail here, with a message naming the parameter,
    // instead of at a later field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the input field, so getRoot() == tvInputMessage holds for every holder; a view
    // of another type throws ClassCastException.
    AppCompatEditText tvInputMessage = (AppCompatEditText) rootView;

    return new IpeInputDialogLayoutBinding((AppCompatEditText) rootView, tvInputMessage);
  }
}
