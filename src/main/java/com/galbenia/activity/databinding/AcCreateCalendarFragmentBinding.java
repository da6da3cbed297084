/*
 * Binds the ac_create_calendar_fragment layout, whose root is a RelativeLayout holding a TextView
 * and a ListView. The inflate overloads create the root and hand it to bind. bind finds both
 * children by id, in that order, and either returns the binding or throws NullPointerException
 * naming the first absent id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcCreateCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idCalendarYearPublish;

  @NonNull
  public final ListView listView;

  private AcCreateCalendarFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idCalendarYearPublish, @NonNull ListView listView) {
    this.rootView = rootView;
    this.idCalendarYearPublish = idCalendarYearPublish;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCreateCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCreateCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment, if requested, is done by addView below,
    // so root stays the inflated RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.ac_create_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCreateCalendarFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_calendar_year_publish;
      TextView idCalendarYearPublish = ViewBindings.findChildViewById(rootView, id);
      if (idCalendarYearPublish == null) {
        break missingId;
      }

      id = R.id.list_view;
      // Reached only when the text view was found, so a layout missing both ids reports
      // id_calendar_year_publish.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new AcCreateCalendarFragmentBinding((RelativeLayout) rootView, idCalendarYearPublish,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
