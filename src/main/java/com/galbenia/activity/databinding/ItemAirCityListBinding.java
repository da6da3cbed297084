/*
 * Binds item_air_city_list, a LinearLayout root with four required TextViews. inflate builds it
 * unattached and gives the root to bind. bind looks up tv_city_name, tv_index_value,
 * tv_province_name and tv_sort in that order, then either wraps all four in a binding or throws,
 * naming the first missing one.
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

public final class ItemAirCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvIndexValue;

  @NonNull
  public final TextView tvProvinceName;

  @NonNull
  public final TextView tvSort;

  private ItemAirCityListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCityName,
      @NonNull TextView tvIndexValue, @NonNull TextView tvProvinceName, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvIndexValue = tvIndexValue;
    this.tvProvinceName = tvProvinceName;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the LinearLayout itself, not parent. A
    // true attachToParent then adds root to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_air_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirCityListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Because all four children are TextViews, only the id tells them apart. If tv_index_value is
    // missing, lookups stop there and the error names tv_index_value even if tv_sort is also
    // missing.
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_index_value;
      TextView tvIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexValue == null) {
        break missingId;
      }

      id = R.id.tv_province_name;
      TextView tvProvinceName = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ItemAirCityListBinding((LinearLayout) rootView, tvCityName, tvIndexValue,
          tvProvinceName, tvSort);
    }
    // Runs only after a break, so id is the failed lookup and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
