/*
 * Binds the ac_free_declare layout: the included title bar and one text view under a LinearLayout
 * root. bind checks the title bar first, wraps it in its own binding, then checks the text view,
 * and throws on whichever is absent first.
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

import com.mobile.auth.R;

public final class AcFreeDeclareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final TextView textView;

  public AcFreeDeclareBinding(@NonNull LinearLayout rootView,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFreeDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFreeDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_free_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFreeDeclareBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title;
      // Only the presence of the include's root is checked. Its inner views are bound by
      // IpeCommonTitlebarLayoutBinding.bind.
      View titlebar = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = R.id.declareText;
      // The view stored in textView is found under declareText, so a missing text is reported
      // under that id.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.declareText);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups succeed.
      return new AcFreeDeclareBinding((LinearLayout) rootView, binding_titlebar, textView);
    }
    // Example: if the title bar is found but declareText is not, id was already reassigned to
    // R.id.declareText, so the message names it and not title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
