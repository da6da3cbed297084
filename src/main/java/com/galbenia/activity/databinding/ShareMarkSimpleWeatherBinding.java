/*
 * Wraps the share_mark_simple_weather layout, a LinearLayout root with four required text views.
 * The inflate overloads create the root and pass it to bind, which resolves all four views once so
 * later code reads the fields rather than searching the tree.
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

public final class ShareMarkSimpleWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idShareSimpleWeatherCity;

  @NonNull
  public final TextView idShareSimpleWeatherDate;

  @NonNull
  public final TextView idShareSimpleWeatherTemp;

  @NonNull
  public final TextView idShareSimpleWeatherWeather;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private ShareMarkSimpleWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idShareSimpleWeatherCity, @NonNull TextView idShareSimpleWeatherDate,
      @NonNull TextView idShareSimpleWeatherTemp,
      @NonNull TextView idShareSimpleWeatherWeather) {
    this.rootView = rootView;
    this.idShareSimpleWeatherCity = idShareSimpleWeatherCity;
    this.idShareSimpleWeatherDate = idShareSimpleWeatherDate;
    this.idShareSimpleWeatherTemp = idShareSimpleWeatherTemp;
    this.idShareSimpleWeatherWeather = idShareSimpleWeatherWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkSimpleWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkSimpleWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params. Attachment is left to the check below, so a null
    // parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.share_mark_simple_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkSimpleWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order city, date, temp, weather, and the first null stops the rest. If
    // only id_share_simple_weather_temp is missing, two lookups succeed, the third breaks with id
    // set to it, and the weather view is not searched.
    missingId: {
      TextView idShareSimpleWeatherCity = ViewBindings.findChildViewById(rootView, R.id.id_share_simple_weather_city);
      if (idShareSimpleWeatherCity == null) {
        id = R.id.id_share_simple_weather_city;
        break missingId;
      }

      TextView idShareSimpleWeatherDate = ViewBindings.findChildViewById(rootView, R.id.id_share_simple_weather_date);
      if (idShareSimpleWeatherDate == null) {
        id = R.id.id_share_simple_weather_date;
        break missingId;
      }

      TextView idShareSimpleWeatherTemp = ViewBindings.findChildViewById(rootView, R.id.id_share_simple_weather_temp);
      if (idShareSimpleWeatherTemp == null) {
        id = R.id.id_share_simple_weather_temp;
        break missingId;
      }

      TextView idShareSimpleWeatherWeather = ViewBindings.findChildViewById(rootView, R.id.id_share_simple_weather_weather);
      if (idShareSimpleWeatherWeather == null) {
        id = R.id.id_share_simple_weather_weather;
        break missingId;
      }

      return new ShareMarkSimpleWeatherBinding((LinearLayout) rootView, idShareSimpleWeatherCity,
          idShareSimpleWeatherDate, idShareSimpleWeatherTemp, idShareSimpleWeatherWeather);
    }
    // getResourceName converts the stored id into its entry name for the message, so the failure
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
