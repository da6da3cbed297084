/*
 * Binds a species layout whose root is a ConstraintLayout. bind finds four required child views
 * and stores them in public final fields. The inflate overloads create the layout and then hand it
 * to bind. The binding is never changed after construction, so callers read the fields or
 * getRoot() for as long as the view tree lives.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeEcologySpeciesLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView description;

  public IpeEcologySpeciesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatImageView icon, @NonNull TextView name,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.image = image;
    this.icon = icon;
    this.name = name;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEcologySpeciesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEcologySpeciesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root;
    // attaching happens in the next step. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(2131493354, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEcologySpeciesLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The lookups run in the order written. id always holds the ID being searched, so when a
    // search fails and breaks out, the error names that first missing child.
    missingId: {
      id = 2131297915;
      // findChildViewById searches the views below rootView, and the result is cast to the
      // declared type. A view of another class therefore throws ClassCastException instead of
      // reaching the missing-view error.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297967;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299878;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131299984;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout.
      return new IpeEcologySpeciesLayoutBinding((ConstraintLayout) rootView, image, icon, name,
          description);
    }
    // getResourceName turns the failed ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
