/*
 * Wraps the tree of layout_blue_index_item_water_detail, a LinearLayout root with TextViews under
 * the ids distance, level and name, and exposes them as fields. Both inflate overloads build the
 * tree and pass its root to bind, which resolves every field once; bind can also wrap a tree
 * inflated elsewhere.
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

public final class LayoutBlueIndexItemWaterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  private LayoutBlueIndexItemWaterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distance, @NonNull TextView level, @NonNull TextView name) {
    this.rootView = rootView;
    this.distance = distance;
    this.level = level;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlueIndexItemWaterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueIndexItemWaterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still takes layout params from a non-null parent;
    // attaching happens by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_blue_index_item_water_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueIndexItemWaterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first id not found leaves its value in id and breaks out here; with distance and level
    // present but name absent, the exception names the name id.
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

      return new LayoutBlueIndexItemWaterDetailBinding((LinearLayout) rootView, distance, level,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
