/*
 * Binds the ipe_home_forecast_itme_layout resource, a LinearLayout root holding four text views.
 * The root itself is also exposed as idForecastCityLinear. bind resolves the text views by id in a
 * fixed order, using the root for that field instead of a lookup. It throws NullPointerException
 * naming the first text view it cannot find. Both inflate overloads end in bind.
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

public final class IpeHomeForecastItmeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idForecastCity;

  /**
   * Set by bind to the root rather than found by id, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout idForecastCityLinear;

  @NonNull
  public final TextView idForecastTime;

  @NonNull
  public final TextView idForecastTypeOne;

  @NonNull
  public final TextView idForecastTypeTwo;

  private IpeHomeForecastItmeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idForecastCity, @NonNull LinearLayout idForecastCityLinear,
      @NonNull TextView idForecastTime, @NonNull TextView idForecastTypeOne,
      @NonNull TextView idForecastTypeTwo) {
    this.rootView = rootView;
    this.idForecastCity = idForecastCity;
    this.idForecastCityLinear = idForecastCityLinear;
    this.idForecastTime = idForecastTime;
    this.idForecastTypeOne = idForecastTypeOne;
    this.idForecastTypeTwo = idForecastTypeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeHomeForecastItmeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeHomeForecastItmeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater take layout parameters from it;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ipe_home_forecast_itme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeHomeForecastItmeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step records its id before searching, so a break always reports the first absent view;
    // if id_forecast_time and id_forecast_type_two are both gone, only id_forecast_time appears.
    missingId: {
      id = R.id.id_forecast_city;
      TextView idForecastCity = ViewBindings.findChildViewById(rootView, id);
      if (idForecastCity == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the missing-id error; a root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout idForecastCityLinear = (LinearLayout) rootView;

      id = R.id.id_forecast_time;
      TextView idForecastTime = ViewBindings.findChildViewById(rootView, id);
      if (idForecastTime == null) {
        break missingId;
      }

      id = R.id.id_forecast_type_one;
      TextView idForecastTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (idForecastTypeOne == null) {
        break missingId;
      }

      id = R.id.id_forecast_type_two;
      TextView idForecastTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (idForecastTypeTwo == null) {
        break missingId;
      }

      // Reached only once all four text-view lookups have found a view.
      return new IpeHomeForecastItmeLayoutBinding((LinearLayout) rootView, idForecastCity,
          idForecastCityLinear, idForecastTime, idForecastTypeOne, idForecastTypeTwo);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
