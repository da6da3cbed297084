/*
 * Binds a three-part row (label, icon, value) under a ConstraintLayout root. bind finds each child
 * and fails on the first one that is missing. The inflate overloads build the layout and then call
 * bind. Callers read the final fields once the binding is returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeEcologyThreeWayLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView value;

  public IpeEcologyThreeWayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView label, @NonNull ImageView icon,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEcologyThreeWayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEcologyThreeWayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by the next step, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(2131493355, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEcologyThreeWayLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The checks stop at the first missing child. id keeps that child's ID for the exception
    // thrown after the block.
    missingId: {
      id = 2131297288;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This icon ID is the same number that IpeEcologySpeciesLayoutBinding uses for its image,
      // and the value ID below matches that class's description.
      id = 2131297915;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299984;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IpeEcologyThreeWayLayoutBinding((ConstraintLayout) rootView, label, icon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
