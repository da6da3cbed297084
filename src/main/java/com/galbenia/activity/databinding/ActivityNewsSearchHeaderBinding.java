/*
 * Gives typed access to four required children of a layout whose root is a RelativeLayout, one of
 * them an ExtraGridView. Only the three-argument inflate is offered, so callers must pass a parent
 * and an attach flag. It inflates detached, optionally adds the root to the parent, then calls
 * bind. bind checks the children in field order and throws NullPointerException naming the first
 * missing one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.ExtraGridView;

public final class ActivityNewsSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ExtraGridView gridView;

  public ActivityNewsSearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull ExtraGridView gridView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the inflated root itself and lets the parent supply
    // its layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(2131492994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is imageView, tv1, tv2, gridView; because id is reassigned before each
      // lookup, a missing tv2 leaves id at 2131299023 for the error below.
      id = 2131296910;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299022;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131299023;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131299024;
      ExtraGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      return new ActivityNewsSearchHeaderBinding((RelativeLayout) rootView, imageView, tv1, tv2,
          gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
