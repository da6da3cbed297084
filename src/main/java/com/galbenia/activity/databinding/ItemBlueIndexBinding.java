/*
 * Binds the item_blue_index layout, rooted in a RelativeLayout, to six typed fields: two images,
 * two text views, a FrameLayout and a plain View. Both inflate overloads pass the inflated root to
 * bind. bind checks the six ids in the order center, divider, divider_view, item_level,
 * item_title, start, and builds the binding only when none is missing. The first missing id is
 * reported by name through a NullPointerException.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBlueIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView center;

  /**
   * divider and dividerView are separate lookups with separate ids and types, so both must exist
   * in the layout.
   */
  @NonNull
  public final FrameLayout divider;

  /**
   * Declared as View, so any widget class under divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView itemLevel;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView start;

  private ItemBlueIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView center,
      @NonNull FrameLayout divider, @NonNull View dividerView, @NonNull TextView itemLevel,
      @NonNull TextView itemTitle, @NonNull ImageView start) {
    this.rootView = rootView;
    this.center = center;
    this.divider = divider;
    this.dividerView = dividerView;
    this.itemLevel = itemLevel;
    this.itemTitle = itemTitle;
    this.start = start;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The root is added to parent afterward, and only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_blue_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueIndexBinding bind(@NonNull View rootView) {
    int id;
    // On any null the code breaks here, leaving id at the failed lookup for the message below. For
    // example, a missing item_level is reported as that id even if start is missing too.
    missingId: {
      id = R.id.center;
      ImageView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.item_level;
      TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ItemBlueIndexBinding((RelativeLayout) rootView, center, divider, dividerView,
          itemLevel, itemTitle, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
