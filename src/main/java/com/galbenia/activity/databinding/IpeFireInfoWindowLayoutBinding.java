/*
 * Binds the twelve TextViews of a layout whose root is a FrameLayout to final fields. It offers
 * only bind, so the caller inflates the layout and passes its root in. bind finds each child by id
 * in a fixed order and either returns a fully populated binding or throws for the first id it
 * cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeFireInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView autvCo;

  @NonNull
  public final TextView autvCo2;

  @NonNull
  public final TextView autvNh3;

  @NonNull
  public final TextView autvNo2;

  @NonNull
  public final TextView autvPm10;

  @NonNull
  public final TextView autvPm25;

  /**
   * Filled from R.id.autv_pressure_info, not from an id matching the field name, so a search by
   * field name will not find its id.
   */
  @NonNull
  public final TextView autvPressure;

  @NonNull
  public final TextView autvSo2;

  @NonNull
  public final TextView autvTitle;

  @NonNull
  public final TextView autvUvi;

  @NonNull
  public final TextView autvWindTip;

  /**
   * Likewise filled from R.id.autv_ws_info rather than an id matching the field name.
   */
  @NonNull
  public final TextView autvWs;

  /**
   * Only stores the views; the non-null guarantee comes from bind, not from this constructor.
   */
  public IpeFireInfoWindowLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView autvCo,
      @NonNull TextView autvCo2, @NonNull TextView autvNh3, @NonNull TextView autvNo2,
      @NonNull TextView autvPm10, @NonNull TextView autvPm25, @NonNull TextView autvPressure,
      @NonNull TextView autvSo2, @NonNull TextView autvTitle, @NonNull TextView autvUvi,
      @NonNull TextView autvWindTip, @NonNull TextView autvWs) {
    this.rootView = rootView;
    this.autvCo = autvCo;
    this.autvCo2 = autvCo2;
    this.autvNh3 = autvNh3;
    this.autvNo2 = autvNo2;
    this.autvPm10 = autvPm10;
    this.autvPm25 = autvPm25;
    this.autvPressure = autvPressure;
    this.autvSo2 = autvSo2;
    this.autvTitle = autvTitle;
    this.autvUvi = autvUvi;
    this.autvWindTip = autvWindTip;
    this.autvWs = autvWs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in field order, starting with R.id.autv_co. If both R.id.autv_pm_10 and
   * R.id.autv_uvi are missing, the message names only R.id.autv_pm_10, because the first failure
   * ends the search.
   */
  @NonNull
  public static IpeFireInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read which lookup failed.
    int id;
    missingId: {
      id = R.id.autv_co;
      TextView autvCo = ViewBindings.findChildViewById(rootView, id);
      if (autvCo == null) {
        break missingId;
      }

      id = R.id.autv_co_2;
      TextView autvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (autvCo2 == null) {
        break missingId;
      }

      id = R.id.autv_nh_3;
      TextView autvNh3 = ViewBindings.findChildViewById(rootView, id);
      if (autvNh3 == null) {
        break missingId;
      }

      id = R.id.autv_no_2;
      TextView autvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (autvNo2 == null) {
        break missingId;
      }

      id = R.id.autv_pm_10;
      TextView autvPm10 = ViewBindings.findChildViewById(rootView, id);
      if (autvPm10 == null) {
        break missingId;
      }

      id = R.id.autv_pm_25;
      TextView autvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (autvPm25 == null) {
        break missingId;
      }

      // The _info suffix here is what connects this lookup to the autvPressure field.
      id = R.id.autv_pressure_info;
      TextView autvPressure = ViewBindings.findChildViewById(rootView, id);
      if (autvPressure == null) {
        break missingId;
      }

      id = R.id.autv_so_2;
      TextView autvSo2 = ViewBindings.findChildViewById(rootView, id);
      if (autvSo2 == null) {
        break missingId;
      }

      id = R.id.autv_title;
      TextView autvTitle = ViewBindings.findChildViewById(rootView, id);
      if (autvTitle == null) {
        break missingId;
      }

      id = R.id.autv_uvi;
      TextView autvUvi = ViewBindings.findChildViewById(rootView, id);
      if (autvUvi == null) {
        break missingId;
      }

      id = R.id.autv_wind_tip;
      TextView autvWindTip = ViewBindings.findChildViewById(rootView, id);
      if (autvWindTip == null) {
        break missingId;
      }

      id = R.id.autv_ws_info;
      TextView autvWs = ViewBindings.findChildViewById(rootView, id);
      if (autvWs == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after every lookup, so a root of another type fails here
      // with ClassCastException.
      return new IpeFireInfoWindowLayoutBinding((FrameLayout) rootView, autvCo, autvCo2, autvNh3,
          autvNo2, autvPm10, autvPm25, autvPressure, autvSo2, autvTitle, autvUvi, autvWindTip,
          autvWs);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    // Resources.NotFoundException propagates instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
