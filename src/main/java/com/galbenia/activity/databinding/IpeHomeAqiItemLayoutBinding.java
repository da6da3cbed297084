/*
 * Binds the ipe_home_aqi_item_layout resource, a LinearLayout root holding four text views. The
 * inflate overloads feed the inflated root into bind. bind finds each text view by id in
 * declaration order and throws NullPointerException naming the first one that is absent.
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

public final class IpeHomeAqiItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose id is tv_air_type_PM2_5.
   */
  @NonNull
  public final TextView tvAirTypePM25;

  @NonNull
  public final TextView tvAqiCnName;

  @NonNull
  public final TextView tvAqiName;

  @NonNull
  public final TextView tvUnit;

  private IpeHomeAqiItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAirTypePM25, @NonNull TextView tvAqiCnName, @NonNull TextView tvAqiName,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvAirTypePM25 = tvAirTypePM25;
    this.tvAqiCnName = tvAqiCnName;
    this.tvAqiName = tvAqiName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeHomeAqiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeHomeAqiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is manual, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ipe_home_aqi_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeHomeAqiItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The search stops at the first null, so with tv_aqi_name and tv_unit both missing the message
    // names tv_aqi_name and tv_unit is never checked.
    missingId: {
      id = R.id.tv_air_type_PM2_5;
      TextView tvAirTypePM25 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypePM25 == null) {
        break missingId;
      }

      id = R.id.tv_aqi_cn_name;
      TextView tvAqiCnName = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiCnName == null) {
        break missingId;
      }

      id = R.id.tv_aqi_name;
      TextView tvAqiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-LinearLayout root with
      // every child present throws ClassCastException here.
      return new IpeHomeAqiItemLayoutBinding((LinearLayout) rootView, tvAirTypePM25, tvAqiCnName,
          tvAqiName, tvUnit);
    }
    // id still holds the failed lookup, expanded by getResourceName into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
