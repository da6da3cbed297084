/*
 * Connects the activity_integral_get layout, rooted in a LinearLayout, to three typed child views:
 * two linear layouts and a text view. inflate creates the tree and bind resolves the three ids in
 * order. bind constructs the binding only when all three are present; otherwise it throws a
 * NullPointerException with the missing view's resource name.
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

public final class ActivityIntegralGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idDayLayout;

  @NonNull
  public final LinearLayout idHeaderLayout;

  @NonNull
  public final TextView idNewTitle;

  private ActivityIntegralGetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idDayLayout, @NonNull LinearLayout idHeaderLayout,
      @NonNull TextView idNewTitle) {
    this.rootView = rootView;
    this.idDayLayout = idDayLayout;
    this.idHeaderLayout = idHeaderLayout;
    this.idNewTitle = idNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind. Attaching, when requested, is
    // done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralGetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_day_layout;
      LinearLayout idDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (idDayLayout == null) {
        break missingId;
      }

      id = R.id.id_header_layout;
      LinearLayout idHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (idHeaderLayout == null) {
        break missingId;
      }

      id = R.id.id_new_title;
      TextView idNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (idNewTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-view exception.
      return new ActivityIntegralGetBinding((LinearLayout) rootView, idDayLayout, idHeaderLayout,
          idNewTitle);
    }
    // For example, if id_day_layout is found but id_header_layout is not, the break leaves id at
    // R.id.id_header_layout and that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
