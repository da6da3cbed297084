/*
 * Binds the item_weather_forecast_content layout. inflate builds the view tree and passes its root
 * to bind. bind looks up an image, three text views and two plain views by id and keeps them as
 * final fields. llItem is not a child but the root LinearLayout again, so it and getRoot() return
 * the same object. A missing id ends binding with a NullPointerException naming it, so no field of
 * a returned binding is null.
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

public final class ItemWeatherForecastContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineContentTitle;

  private ItemWeatherForecastContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llItem, @NonNull TextView tvLevel, @NonNull TextView tvTemperature,
      @NonNull TextView tvWindDirection, @NonNull View viewLineBottom,
      @NonNull View viewLineContentTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.llItem = llItem;
    this.tvLevel = tvLevel;
    this.tvTemperature = tvTemperature;
    this.tvWindDirection = tvWindDirection;
    this.viewLineBottom = viewLineBottom;
    this.viewLineContentTitle = viewLineContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherForecastContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherForecastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. The addView call below needs it
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_weather_forecast_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherForecastContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // iv is looked up before the root is cast. If iv is missing, the error names iv even when
      // the root is not a LinearLayout.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Taking llItem from the root means a root that is not a LinearLayout fails here with
      // ClassCastException, but only after iv has been found.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      // viewLineBottom and viewLineContentTitle are typed View, so any view class under these ids
      // is accepted.
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_content_title;
      View viewLineContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContentTitle == null) {
        break missingId;
      }

      return new ItemWeatherForecastContentBinding((LinearLayout) rootView, iv, llItem, tvLevel,
          tvTemperature, tvWindDirection, viewLineBottom, viewLineContentTitle);
    }
    // For example, when only view_line_content_title is absent, five lookups succeed and id still
    // holds R.id.view_line_content_title here. Its resource name therefore goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
