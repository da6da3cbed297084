/*
 * Binds the item_calendar_images layout: a TextView and an HListView under a LinearLayout root.
 * inflate builds the tree, and bind finds both children by id. bind throws with the name of the
 * first one missing and otherwise returns a binding whose root is the LinearLayout.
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

import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;

public final class ItemCalendarImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDate;

  /**
   * Declared as HListView, so bind's generic lookup result is cast to that class. A view with this
   * id but of another type fails with ClassCastException.
   */
  @NonNull
  public final HListView horizonListview;

  private ItemCalendarImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDate, @NonNull HListView horizonListview) {
    this.rootView = rootView;
    this.calendarDate = calendarDate;
    this.horizonListview = horizonListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root is attached by
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_calendar_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarImagesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.calendar_date;
      TextView calendarDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.horizon_listview;
      HListView horizonListview = ViewBindings.findChildViewById(rootView, id);
      if (horizonListview == null) {
        break missingId;
      }

      // Both children exist by this point. The root cast can still fail if the root is not a
      // LinearLayout.
      return new ItemCalendarImagesBinding((LinearLayout) rootView, calendarDate, horizonListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
