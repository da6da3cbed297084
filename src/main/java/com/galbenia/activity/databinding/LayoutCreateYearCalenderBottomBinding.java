/*
 * Wraps the view tree of layout_create_year_calender_bottom, a LinearLayout root holding one
 * required TextView. Callers get an instance either from inflate, which builds the tree from the
 * layout resource and then passes it to bind, or from bind on a tree they already have. bind
 * resolves the child once and throws if it is absent, so once an instance exists the public field
 * is never null.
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

public final class LayoutCreateYearCalenderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCalendarYearPublish;

  private LayoutCreateYearCalenderBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idCalendarYearPublish) {
    this.rootView = rootView;
    this.idCalendarYearPublish = idCalendarYearPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateYearCalenderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateYearCalenderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets layout params from it, but attaching is done
    // separately below. When attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_create_year_calender_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateYearCalenderBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_calendar_year_publish;
      TextView idCalendarYearPublish = ViewBindings.findChildViewById(rootView, id);
      if (idCalendarYearPublish == null) {
        break missingId;
      }

      return new LayoutCreateYearCalenderBottomBinding((LinearLayout) rootView,
          idCalendarYearPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
