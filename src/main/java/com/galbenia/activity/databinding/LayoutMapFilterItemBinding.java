/*
 * Wraps the TextView that makes up the whole layout_map_filter_item layout. inflate builds the
 * view and passes it to bind, which wraps a view that already exists.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class LayoutMapFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mapFilterItem;

  private LayoutMapFilterItemBinding(@NonNull TextView rootView, @NonNull TextView mapFilterItem) {
    this.rootView = rootView;
    this.mapFilterItem = mapFilterItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params, but attaching is left to
    // the next step. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_map_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFilterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, because the root itself is the item. Both fields therefore
    // hold the same object, and a root that is not a TextView throws ClassCastException.
    TextView mapFilterItem = (TextView) rootView;

    return new LayoutMapFilterItemBinding((TextView) rootView, mapFilterItem);
  }
}
