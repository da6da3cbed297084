/*
 * Binds the item_city_selected layout: a RelativeLayout root with three TextViews, a
 * RoundImageView and two ImageViews. inflate builds the tree and passes the root to bind. bind
 * resolves six children in a fixed order and either throws, naming the first absent id, or returns
 * a binding with every field set. The fields are public and final, so callers read the views
 * directly. The root is reachable only through getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemCitySelectedBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView cityPollutionStatus;

  @NonNull
  public final TextView cityTemperature;

  @NonNull
  public final RoundImageView cityWeatherImage;

  @NonNull
  public final ImageView clickRemove;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Takes views already resolved by bind. There is no public constructor, so a partly filled
   * binding cannot be made.
   */
  private ItemCitySelectedBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull TextView cityPollutionStatus, @NonNull TextView cityTemperature,
      @NonNull RoundImageView cityWeatherImage, @NonNull ImageView clickRemove,
      @NonNull ImageView dragHandle) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.cityPollutionStatus = cityPollutionStatus;
    this.cityTemperature = cityTemperature;
    this.cityWeatherImage = cityWeatherImage;
    this.clickRemove = clickRemove;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the root get layout params for that container type. attachToRoot
    // false keeps the root as the return value.
    View root = inflater.inflate(R.layout.item_city_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // For example, with click_remove absent, the first four lookups succeed, the fifth breaks
      // out, and the message names click_remove.
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_pollution_status;
      TextView cityPollutionStatus = ViewBindings.findChildViewById(rootView, id);
      if (cityPollutionStatus == null) {
        break missingId;
      }

      id = R.id.city_temperature;
      TextView cityTemperature = ViewBindings.findChildViewById(rootView, id);
      if (cityTemperature == null) {
        break missingId;
      }

      id = R.id.city_weather_image;
      RoundImageView cityWeatherImage = ViewBindings.findChildViewById(rootView, id);
      if (cityWeatherImage == null) {
        break missingId;
      }

      id = R.id.click_remove;
      ImageView clickRemove = ViewBindings.findChildViewById(rootView, id);
      if (clickRemove == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ItemCitySelectedBinding((RelativeLayout) rootView, cityName, cityPollutionStatus,
          cityTemperature, cityWeatherImage, clickRemove, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
