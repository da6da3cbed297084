/*
 * Holds typed references to the layout_blue_index_item_water_detail2 row, a LinearLayout with
 * distance, level and name texts and a red_mark image. Both inflate overloads end in bind, which
 * also accepts a view already inflated. bind succeeds only when all four ids resolve beneath the
 * root, and its cast fails with ClassCastException for a root that is not a LinearLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutBlueIndexItemWaterDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView redMark;

  private LayoutBlueIndexItemWaterDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView distance, @NonNull TextView level, @NonNull TextView name,
      @NonNull ImageView redMark) {
    this.rootView = rootView;
    this.distance = distance;
    this.level = level;
    this.name = name;
    this.redMark = redMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlueIndexItemWaterDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueIndexItemWaterDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params during inflation. The view joins parent through addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_blue_index_item_water_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueIndexItemWaterDetail2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the four searches, so a break leaves it on the failing one.
    // For a row lacking level, distance is found, level fails, and name and red_mark are not
    // searched.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.red_mark;
      ImageView redMark = ViewBindings.findChildViewById(rootView, id);
      if (redMark == null) {
        break missingId;
      }

      return new LayoutBlueIndexItemWaterDetail2Binding((LinearLayout) rootView, distance, level,
          name, redMark);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
