/*
 * Binds the layout_share_shidu layout, a LinearLayout root with five TextViews, to final fields.
 * inflate always routes through bind. bind looks up each TextView ID in order and throws
 * NullPointerException naming the first absent one, so an instance exists only when all five views
 * are present.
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

public final class LayoutShareShiduBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idAirPm;

  @NonNull
  public final TextView idAirPmTv;

  @NonNull
  public final TextView idAirShidu;

  @NonNull
  public final TextView idAirUnit;

  /**
   * Bound from marker_city, the only ID in this layout without the id_ prefix. It is looked up
   * last.
   */
  @NonNull
  public final TextView markerCity;

  private LayoutShareShiduBinding(@NonNull LinearLayout rootView, @NonNull TextView idAirPm,
      @NonNull TextView idAirPmTv, @NonNull TextView idAirShidu, @NonNull TextView idAirUnit,
      @NonNull TextView markerCity) {
    this.rootView = rootView;
    this.idAirPm = idAirPm;
    this.idAirPmTv = idAirPmTv;
    this.idAirShidu = idAirShidu;
    this.idAirUnit = idAirUnit;
    this.markerCity = markerCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareShiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareShiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the following step does the attaching. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_shidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareShiduBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the missing view. For example, if
    // id_air_shidu is absent, id keeps that value and the lookups for id_air_unit and marker_city
    // never run.
    int id;
    missingId: {
      id = R.id.id_air_pm;
      TextView idAirPm = ViewBindings.findChildViewById(rootView, id);
      if (idAirPm == null) {
        break missingId;
      }

      id = R.id.id_air_pm_tv;
      TextView idAirPmTv = ViewBindings.findChildViewById(rootView, id);
      if (idAirPmTv == null) {
        break missingId;
      }

      id = R.id.id_air_shidu;
      TextView idAirShidu = ViewBindings.findChildViewById(rootView, id);
      if (idAirShidu == null) {
        break missingId;
      }

      id = R.id.id_air_unit;
      TextView idAirUnit = ViewBindings.findChildViewById(rootView, id);
      if (idAirUnit == null) {
        break missingId;
      }

      id = R.id.marker_city;
      TextView markerCity = ViewBindings.findChildViewById(rootView, id);
      if (markerCity == null) {
        break missingId;
      }

      // Runs only once all five lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutShareShiduBinding((LinearLayout) rootView, idAirPm, idAirPmTv, idAirShidu,
          idAirUnit, markerCity);
    }
    // Converts the failing int ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
