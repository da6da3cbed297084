/*
 * Wraps the item_hight_map_search layout in an object holding its LinearLayout root and two
 * TextViews, tvName and tvType. The field itemSourceAdapter is not a child: bind assigns the root
 * view itself to it, so it and getRoot return the same object. inflate creates the tree and
 * forwards it to bind, which resolves the two TextViews once.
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

public final class ItemHightMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same view as rootView, as set in bind.
   */
  @NonNull
  public final LinearLayout itemSourceAdapter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemHightMapSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSourceAdapter, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemSourceAdapter = itemSourceAdapter;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHightMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHightMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hight_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHightMapSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for itemSourceAdapter; it is the root cast to LinearLayout, so it can
      // never cause a break.
      LinearLayout itemSourceAdapter = (LinearLayout) rootView;

      // id is set only from this point, so both possible breaks leave it on a lookup that actually
      // failed.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Searched after tv_name, so when both are missing the exception reports tv_name.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as itemSourceAdapter.
      return new ItemHightMapSearchBinding((LinearLayout) rootView, itemSourceAdapter, tvName,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
