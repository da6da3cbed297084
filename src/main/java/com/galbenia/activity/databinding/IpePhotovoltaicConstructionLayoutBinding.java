/*
 * Binds one inflated layout to typed fields. inflate reads the layout resource, and bind finds an
 * AppCompatTextView, an ImageView, a LinearLayout and two more AppCompatTextViews by id, in that
 * order, before handing them to the constructor under a ConstraintLayout root. The first id not
 * found stops the lookups and is reported by resource name in a NullPointerException, so bind
 * returns no partly filled binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpePhotovoltaicConstructionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Assigns the views without checks; bind is the path that ensures each one is non-null.
   */
  public IpePhotovoltaicConstructionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView1, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePhotovoltaicConstructionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePhotovoltaicConstructionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root view. Attaching happens below only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(2131493525, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePhotovoltaicConstructionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = 2131297288;
      AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // This id is also looked up by the case layout binding. Lookups run only under this
      // rootView, so the two do not clash.
      id = 2131297915;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298441;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131299406;
      AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299873;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IpePhotovoltaicConstructionLayoutBinding((ConstraintLayout) rootView, textView1,
          imageView, linearLayout, textView2, textView3);
    }
    // id names the first missing view. For example, if linearLayout is absent, the lookups stop
    // before the textView2 id is assigned, and linearLayout's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
