/*
 * Binds a layout with an AppCompatEditText, a Guideline and a TextView under a ConstraintLayout
 * root. Only the three-argument inflate is offered, so callers pass a parent and an attach flag.
 * bind looks up the three children in order and throws a NullPointerException with the first
 * missing id's resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpePlasticSubInputLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView;

  public IpePlasticSubInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull Guideline guideline,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.guideline = guideline;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticSubInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(2131493539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticSubInputLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      // This edit-text id and the guideline id below also appear in the unit-input binding, and
      // the guideline id also appears in the select binding. Each binding searches only its own
      // root.
      id = 2131296999;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297163;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131300027;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new IpePlasticSubInputLayoutBinding((ConstraintLayout) rootView, editText, guideline,
          textView);
    }
    // For example, a missing guideline leaves its id here even though the edit text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
