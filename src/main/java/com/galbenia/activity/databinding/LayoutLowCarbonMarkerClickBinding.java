/*
 * Binds the layout_low_carbon_marker_click layout, whose root is a FrameLayout, to one ImageView
 * and five TextViews found by ID. inflate builds the tree and passes the root to bind; bind checks
 * the six IDs in a fixed order and builds the holder only when all exist, otherwise it throws
 * naming the first missing one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutLowCarbonMarkerClickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView colorType;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unit;

  /**
   * Private; instances come only from bind. Five of the arguments share the TextView type, so
   * swapping two at the call compiles but wires fields to the wrong views.
   */
  private LayoutLowCarbonMarkerClickBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView colorType, @NonNull TextView num,
      @NonNull TextView title, @NonNull TextView type, @NonNull TextView unit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.colorType = colorType;
    this.num = num;
    this.title = title;
    this.type = type;
    this.unit = unit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLowCarbonMarkerClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLowCarbonMarkerClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's FrameLayout, not the parent;
    // a non-null parent is still needed at addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_low_carbon_marker_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLowCarbonMarkerClickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so if btn_close is missing the exception names it even when other IDs are
      // missing too.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.color_type;
      TextView colorType = ViewBindings.findChildViewById(rootView, id);
      if (colorType == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, e.g. a
      // LinearLayout root holding all six IDs.
      return new LayoutLowCarbonMarkerClickBinding((FrameLayout) rootView, btnClose, colorType, num,
          title, type, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
