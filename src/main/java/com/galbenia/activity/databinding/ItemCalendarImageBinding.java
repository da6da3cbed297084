/*
 * Binds the item_calendar_image layout, whose root is a RelativeLayout, to one TextView and two
 * ImageViews. inflate produces the view tree, and bind checks for each required child in order.
 * bind either throws with the name of the first missing id or returns a binding that exposes the
 * children and returns the root from getRoot.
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

import com.galbenia.activity.R;

public final class ItemCalendarImageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast requires the layout root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarAirLevel;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final ImageView calendarImageCheck;

  private ItemCalendarImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calendarAirLevel, @NonNull ImageView calendarImage,
      @NonNull ImageView calendarImageCheck) {
    this.rootView = rootView;
    this.calendarAirLevel = calendarAirLevel;
    this.calendarImage = calendarImage;
    this.calendarImageCheck = calendarImageCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, the form for views a caller adds to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_calendar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.calendar_air_level;
      TextView calendarAirLevel = ViewBindings.findChildViewById(rootView, id);
      if (calendarAirLevel == null) {
        break missingId;
      }

      id = R.id.calendar_image;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      // Last of three lookups. If only this one is missing, the first two views are found and then
      // discarded when the exception is thrown.
      id = R.id.calendar_image_check;
      ImageView calendarImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (calendarImageCheck == null) {
        break missingId;
      }

      return new ItemCalendarImageBinding((RelativeLayout) rootView, calendarAirLevel,
          calendarImage, calendarImageCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
