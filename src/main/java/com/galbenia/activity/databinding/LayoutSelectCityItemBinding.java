/*
 * Binds the layout_select_city_item layout to its LinearLayout root and a single TextView. inflate
 * builds the views and calls bind. bind finds id_city and returns the binding, or throws, naming
 * id_city, if that view is absent.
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

public final class LayoutSelectCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCity;

  private LayoutSelectCityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idCity) {
    this.rootView = rootView;
    this.idCity = idCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_select_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCityItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Searches the root's descendants; a view with this id that is not a TextView fails here
      // with ClassCastException.
      TextView idCity = ViewBindings.findChildViewById(rootView, R.id.id_city);
      if (idCity == null) {
        id = R.id.id_city;
        break missingId;
      }

      return new LayoutSelectCityItemBinding((LinearLayout) rootView, idCity);
    }
    // The resulting message reads Missing required view with ID:, followed by the full name ending
    // in id/id_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
