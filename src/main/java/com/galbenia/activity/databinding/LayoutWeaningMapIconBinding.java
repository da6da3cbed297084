/*
 * Binds layout_weaning_map_icon to a holder for its LinearLayout root and one ImageView. inflate
 * turns the layout resource into a view and passes it to bind. bind either finds the icon and
 * builds the holder, or it throws an exception naming the absent id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * A view binding class for the layout file {@code layout_weaning_map_icon.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutWeaningMapIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idWeaningMapIcon;

  private LayoutWeaningMapIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idWeaningMapIcon) {
    this.rootView = rootView;
    this.idWeaningMapIcon = idWeaningMapIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeaningMapIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned holder's root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeaningMapIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weaning_map_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeaningMapIconBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // With a single required child, id_weaning_map_icon is the only id that can reach the error
      // path.
      id = R.id.id_weaning_map_icon;
      ImageView idWeaningMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (idWeaningMapIcon == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type throws ClassCastException only
      // once the icon has been found.
      return new LayoutWeaningMapIconBinding((LinearLayout) rootView, idWeaningMapIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
