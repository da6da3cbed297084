/*
 * Wraps the share_mark_air_pm layout, a LinearLayout root with three required text views.
 * Inflating goes through inflate, which hands the new root to bind; bind finds each child once and
 * stores it in a public final field.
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

public final class ShareMarkAirPmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idAirPm;

  @NonNull
  public final TextView idAirPmTv;

  @NonNull
  public final TextView markerCity;

  private ShareMarkAirPmBinding(@NonNull LinearLayout rootView, @NonNull TextView idAirPm,
      @NonNull TextView idAirPmTv, @NonNull TextView markerCity) {
    this.rootView = rootView;
    this.idAirPm = idAirPm;
    this.idAirPmTv = idAirPmTv;
    this.markerCity = markerCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkAirPmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkAirPmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_mark_air_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkAirPmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set only when one fails, just before the break. If
    // id_air_pm_tv is missing, id_air_pm has already been found, the exception names id_air_pm_tv,
    // and marker_city is never searched.
    missingId: {
      TextView idAirPm = ViewBindings.findChildViewById(rootView, R.id.id_air_pm);
      if (idAirPm == null) {
        id = R.id.id_air_pm;
        break missingId;
      }

      TextView idAirPmTv = ViewBindings.findChildViewById(rootView, R.id.id_air_pm_tv);
      if (idAirPmTv == null) {
        id = R.id.id_air_pm_tv;
        break missingId;
      }

      TextView markerCity = ViewBindings.findChildViewById(rootView, R.id.marker_city);
      if (markerCity == null) {
        id = R.id.marker_city;
        break missingId;
      }

      return new ShareMarkAirPmBinding((LinearLayout) rootView, idAirPm, idAirPmTv,
          markerCity);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
