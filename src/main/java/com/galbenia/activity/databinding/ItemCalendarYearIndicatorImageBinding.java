/*
 * Binds the item_calendar_year_indicator_image layout, a FrameLayout root holding one ImageView.
 * With a single required child, bind checks it directly instead of using a labeled block, and
 * throws with the child's resource name when it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemCalendarYearIndicatorImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageview;

  private ItemCalendarYearIndicatorImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarYearIndicatorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarYearIndicatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is this layout's root. attachToParent is
    // honored only by the addView call.
    View root = inflater.inflate(R.layout.item_calendar_year_indicator_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarYearIndicatorImageBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the error message can name it through getResourceName.
    int id = R.id.imageview;
    ImageView imageview = ViewBindings.findChildViewById(rootView, id);
    if (imageview == null) {
      throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the inflated root to be a FrameLayout, and getRoot returns it with that
    // type.
    return new ItemCalendarYearIndicatorImageBinding((FrameLayout) rootView, imageview);
  }
}
