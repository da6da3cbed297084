/*
 * Binds grid_item_map_search, whose LinearLayout root is exposed twice, through getRoot and as
 * itemGridAdapter, alongside one TextView, tvIndex. Both inflate overloads delegate to bind, which
 * needs only the single tv_index lookup to succeed.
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

public final class GridItemMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemGridAdapter;

  @NonNull
  public final TextView tvIndex;

  private GridItemMapSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGridAdapter, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.itemGridAdapter = itemGridAdapter;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_map_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemMapSearchBinding bind(@NonNull View rootView) {
    // The root view itself is the itemGridAdapter view.
    LinearLayout itemGridAdapter = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view message.
    int id;
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new GridItemMapSearchBinding((LinearLayout) rootView, itemGridAdapter, tvIndex);
    }
    // With a single lookup, id can only be R.id.tv_index when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
