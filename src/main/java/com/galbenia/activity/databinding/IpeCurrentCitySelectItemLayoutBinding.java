/*
 * Binds the single TextView of ipe_current_city_select_item_layout, found under id
 * tv_current_city, to a final field, and keeps the ConstraintLayout root for getRoot. inflate
 * creates the tree and passes its root to bind, which throws a NullPointerException naming the id
 * if the view is absent.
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

public final class IpeCurrentCitySelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrentCity;

  private IpeCurrentCitySelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentCity) {
    this.rootView = rootView;
    this.tvCurrentCity = tvCurrentCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCurrentCitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCurrentCitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than parent; attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ipe_current_city_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCurrentCitySelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root class throws
      // ClassCastException here even though tv_current_city was found.
      return new IpeCurrentCitySelectItemLayoutBinding((ConstraintLayout) rootView, tvCurrentCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
