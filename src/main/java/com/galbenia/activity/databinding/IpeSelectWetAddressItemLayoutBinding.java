/*
 * Binds the ipe_select_wet_address_item_layout resource, looking up a location image and three
 * text views, one of them tvCityName2, under the root and holding them in final fields. The
 * inflate overloads create the view tree detached and pass its root to bind. bind either returns a
 * complete binding or throws an exception that names the first missing view. getRoot returns the
 * ConstraintLayout root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSelectWetAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCityName2;

  private IpeSelectWetAddressItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLocation, @NonNull TextView tvAreaName, @NonNull TextView tvCityName,
      @NonNull TextView tvCityName2) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.tvAreaName = tvAreaName;
    this.tvCityName = tvCityName;
    this.tvCityName2 = tvCityName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSelectWetAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSelectWetAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and only added afterwards by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_select_wet_address_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSelectWetAddressItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: img_location, tv_area_name, tv_city_name, tv_city_name2. If
    // both tv_city_name and tv_city_name2 were missing, only tv_city_name would be reported,
    // because id is set just before each search.
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_city_name2;
      TextView tvCityName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the four found views are passed in
      // field order.
      return new IpeSelectWetAddressItemLayoutBinding((ConstraintLayout) rootView, imgLocation,
          tvAreaName, tvCityName, tvCityName2);
    }
    // Runs only after a break, converting the recorded id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
