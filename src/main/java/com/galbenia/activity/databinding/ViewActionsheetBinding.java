/*
 * Binds the view_actionsheet layout: a LinearLayout root with an inner LinearLayout, a ScrollView
 * and two text views, exposed as public final fields. Inflation and binding run in a fixed order:
 * inflate without attaching, optionally add to the parent, then bind, which finds all four
 * children or throws. Instances are immutable once bind returns.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ViewActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayoutContent;

  @NonNull
  public final ScrollView sLayoutContent;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind's non-null checks always run before a binding exists.
   */
  private ViewActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutContent, @NonNull ScrollView sLayoutContent,
      @NonNull TextView txtCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutContent = lLayoutContent;
    this.sLayoutContent = sLayoutContent;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; attaching happens below
    // only if asked for.
    View root = inflater.inflate(R.layout.view_actionsheet, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Children are found in the order lLayout_content, sLayout_content, txt_cancel, txt_title; the
    // first one absent decides the resource named in the exception.
    missingId: {
      id = R.id.lLayout_content;
      LinearLayout lLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutContent == null) {
        break missingId;
      }

      id = R.id.sLayout_content;
      ScrollView sLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (sLayoutContent == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and must be one.
      return new ViewActionsheetBinding((LinearLayout) rootView, lLayoutContent, sLayoutContent,
          txtCancel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
