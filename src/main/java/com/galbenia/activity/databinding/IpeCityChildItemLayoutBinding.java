/*
 * Binds the ipe_city_child_item_layout resource, a LinearLayout root holding an ImageView and a
 * TextView. inflate creates the row and bind looks up img_location then tv_city_name. The object
 * is built only if both exist, and a missing view throws a NullPointerException with its resource
 * name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCityChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView tvCityName;

  private IpeCityChildItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLocation, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCityChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only when asked; attachToParent true requires a non-null
   * parent, while false lets a caller attach the row itself.
   */
  @NonNull
  public static IpeCityChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_city_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the cast on return throws. When both children are absent,
   * img_location is the id reported because it is checked first.
   */
  @NonNull
  public static IpeCityChildItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new IpeCityChildItemLayoutBinding((LinearLayout) rootView, imgLocation, tvCityName);
    }
    // Only the break path reaches here; getResourceName gives the full name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
