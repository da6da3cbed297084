/*
 * Wraps the ipe_map_menu_item_layout layout, whose ConstraintLayout root holds the single required
 * TextView tv_menu_name. inflate builds the tree and passes its root to bind. bind returns a
 * binding once that view is found and throws naming the id when it is not.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeMapMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null in a built instance, because bind throws before construction if tv_menu_name
   * is absent.
   */
  @NonNull
  public final TextView tvMenuName;

  private IpeMapMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeMapMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeMapMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item's own root; a non-null parent supplies
    // layout parameters, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.ipe_map_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeMapMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means tv_menu_name was missing, and the message
    // below names it.
    missingId: {
      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout or this cast throws ClassCastException.
      return new IpeMapMenuItemLayoutBinding((ConstraintLayout) rootView, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
