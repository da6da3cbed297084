/*
 * Binds the item_search_map_list layout, whose root RelativeLayout is exposed twice: as the
 * private root returned by getRoot and as the public itemSourceAdapter field. bind takes the root
 * directly, then looks up the two TextViews tv_name and tv_type beneath it. It throws with the
 * resource name of whichever of those is missing first.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemSearchMapListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so a change made through either field affects the one view.
   */
  @NonNull
  public final RelativeLayout itemSourceAdapter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemSearchMapListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSourceAdapter, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemSourceAdapter = itemSourceAdapter;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_map_list, parent, false);
    // attachToParent true needs a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMapListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is itself this view, so it is cast rather than searched for; a root that is not a
      // RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout itemSourceAdapter = (RelativeLayout) rootView;

      // Lookups stop at the first null, so a layout missing both TextViews reports tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemSearchMapListBinding((RelativeLayout) rootView, itemSourceAdapter, tvName,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
