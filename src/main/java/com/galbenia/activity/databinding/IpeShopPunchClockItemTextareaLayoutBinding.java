/*
 * Holds typed references to a text-area item under a ConstraintLayout root: an EditText input, a
 * label text, a plain View named line, and an icon. inflate creates the layout and passes its root
 * to bind. bind finds the four children in order and either builds the holder or throws a
 * NullPointerException that names the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeShopPunchClockItemTextareaLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView icon;

  public IpeShopPunchClockItemTextareaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText input, @NonNull TextView label, @NonNull View line,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
    this.line = line;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockItemTextareaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater apply its layout params without attaching the view; the
    // attachToParent check then decides whether to add it.
    View root = inflater.inflate(2131493643, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemTextareaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // input is resolved first, so a layout missing both input and label reports the input id.
      // Reordering these blocks changes which id appears in the error.
      id = 2131296999;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131299874;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131300279;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131300286;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the inflated or supplied
      // root has a different type.
      return new IpeShopPunchClockItemTextareaLayoutBinding((ConstraintLayout) rootView, input,
          label, line, icon);
    }
    // This runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
