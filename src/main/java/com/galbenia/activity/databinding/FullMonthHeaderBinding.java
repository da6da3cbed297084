/*
 * Binds the seven day-label TextViews of the full_month_header layout, under a LinearLayout root,
 * to typed fields. Callers either go through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up d0_label to d6_label in
 * that order and either returns a binding holding all seven or throws on the first one it cannot
 * find.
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

import com.galbenia.activity.R;

public final class FullMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d0Label;

  @NonNull
  public final TextView d1Label;

  @NonNull
  public final TextView d2Label;

  @NonNull
  public final TextView d3Label;

  @NonNull
  public final TextView d4Label;

  @NonNull
  public final TextView d5Label;

  @NonNull
  public final TextView d6Label;

  private FullMonthHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView d0Label,
      @NonNull TextView d1Label, @NonNull TextView d2Label, @NonNull TextView d3Label,
      @NonNull TextView d4Label, @NonNull TextView d5Label, @NonNull TextView d6Label) {
    this.rootView = rootView;
    this.d0Label = d0Label;
    this.d1Label = d1Label;
    this.d2Label = d2Label;
    this.d3Label = d3Label;
    this.d4Label = d4Label;
    this.d5Label = d5Label;
    this.d6Label = d6Label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so inflate returns the layout
    // root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.full_month_header, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullMonthHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.d0_label;
      TextView d0Label = ViewBindings.findChildViewById(rootView, id);
      if (d0Label == null) {
        break missingId;
      }

      id = R.id.d1_label;
      TextView d1Label = ViewBindings.findChildViewById(rootView, id);
      if (d1Label == null) {
        break missingId;
      }

      id = R.id.d2_label;
      TextView d2Label = ViewBindings.findChildViewById(rootView, id);
      if (d2Label == null) {
        break missingId;
      }

      id = R.id.d3_label;
      TextView d3Label = ViewBindings.findChildViewById(rootView, id);
      if (d3Label == null) {
        break missingId;
      }

      id = R.id.d4_label;
      TextView d4Label = ViewBindings.findChildViewById(rootView, id);
      if (d4Label == null) {
        break missingId;
      }

      id = R.id.d5_label;
      TextView d5Label = ViewBindings.findChildViewById(rootView, id);
      if (d5Label == null) {
        break missingId;
      }

      id = R.id.d6_label;
      TextView d6Label = ViewBindings.findChildViewById(rootView, id);
      if (d6Label == null) {
        break missingId;
      }

      return new FullMonthHeaderBinding((LinearLayout) rootView, d0Label, d1Label, d2Label,
          d3Label, d4Label, d5Label, d6Label);
    }
    // id still holds the id of the lookup that failed; for example, if d0 to d2 are found but
    // d3_label is missing, the break leaves id equal to R.id.d3_label and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
