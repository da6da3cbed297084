/*
 * Binds the layout_share_bobao layout: a LinearLayout root, also exposed as idBobao, with three
 * TextViews. inflate builds the views and passes the root to bind. bind finds id_air_pm,
 * id_air_pm_tv and marker_city in that order and returns one binding, or throws, naming the first
 * missing id.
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

public final class LayoutShareBobaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idAirPm;

  @NonNull
  public final TextView idAirPmTv;

  /**
   * This is the same object that getRoot returns, held as a separate field.
   */
  @NonNull
  public final LinearLayout idBobao;

  @NonNull
  public final TextView markerCity;

  private LayoutShareBobaoBinding(@NonNull LinearLayout rootView, @NonNull TextView idAirPm,
      @NonNull TextView idAirPmTv, @NonNull LinearLayout idBobao, @NonNull TextView markerCity) {
    this.rootView = rootView;
    this.idAirPm = idAirPm;
    this.idAirPmTv = idAirPmTv;
    this.idBobao = idBobao;
    this.markerCity = markerCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the root joins it in the next step when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_bobao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBobaoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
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

      // The root is not among its own children, so it is cast rather than searched. This cast runs
      // before marker_city is checked, so a root of another type throws ClassCastException even
      // when marker_city is missing.
      LinearLayout idBobao = (LinearLayout) rootView;

      TextView markerCity = ViewBindings.findChildViewById(rootView, R.id.marker_city);
      if (markerCity == null) {
        id = R.id.marker_city;
        break missingId;
      }

      return new LayoutShareBobaoBinding((LinearLayout) rootView, idAirPm, idAirPmTv, idBobao,
          markerCity);
    }
    // If only marker_city is absent, id holds R.id.marker_city and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
