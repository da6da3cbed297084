/*
 * Holds typed references to an index section of three LinearLayouts and six TextViews.
 * IpeNewAcHomeAirPage1Binding.bind creates it over its air_index_layout child and stores it in the
 * field of that name. bind finds the nine children in a fixed order and builds the binding only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first child
 * not found.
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

public final class IpeNewAcHomeAirPage2IndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The three LinearLayouts and six TextViews are found separately from the root, so each needs
   * its own id even when it is nested in one of these layouts.
   */
  @NonNull
  public final LinearLayout llCO;
  @NonNull
  public final LinearLayout llNO2;
  @NonNull
  public final LinearLayout llSO2;
  @NonNull
  public final TextView tvAirCOName;
  @NonNull
  public final TextView tvAirNO2Name;
  @NonNull
  public final TextView tvAirSO2Name;
  @NonNull
  public final TextView tvAirTypeCO;
  @NonNull
  public final TextView tvAirTypeNO2;
  @NonNull
  public final TextView tvAirTypeSO2;

  /**
   * Private; only bind calls it, after every lookup has been checked for null.
   */
  private IpeNewAcHomeAirPage2IndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCO, @NonNull LinearLayout llNO2, @NonNull LinearLayout llSO2,
      @NonNull TextView tvAirCOName, @NonNull TextView tvAirNO2Name, @NonNull TextView tvAirSO2Name,
      @NonNull TextView tvAirTypeCO, @NonNull TextView tvAirTypeNO2,
      @NonNull TextView tvAirTypeSO2) {
    this.rootView = rootView;
    this.llCO = llCO;
    this.llNO2 = llNO2;
    this.llSO2 = llSO2;
    this.tvAirCOName = tvAirCOName;
    this.tvAirNO2Name = tvAirNO2Name;
    this.tvAirSO2Name = tvAirSO2Name;
    this.tvAirTypeCO = tvAirTypeCO;
    this.tvAirTypeNO2 = tvAirTypeNO2;
    this.tvAirTypeSO2 = tvAirTypeSO2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeNewAcHomeAirPage2IndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNewAcHomeAirPage2IndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; attaching happens below.
    View root = inflater.inflate(R.layout.ipe_new_ac_home_air_page2_index, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNewAcHomeAirPage2IndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: when used from IpeNewAcHomeAirPage1Binding with ll_NO2 absent, ll_CO passes and the
    // break leaves id at R.id.ll_NO2. The exception then propagates out of that outer bind before
    // its air_index_layout1 lookup.
    missingId: {
      id = R.id.ll_CO;
      LinearLayout llCO = ViewBindings.findChildViewById(rootView, id);
      if (llCO == null) {
        break missingId;
      }

      id = R.id.ll_NO2;
      LinearLayout llNO2 = ViewBindings.findChildViewById(rootView, id);
      if (llNO2 == null) {
        break missingId;
      }

      id = R.id.ll_SO2;
      LinearLayout llSO2 = ViewBindings.findChildViewById(rootView, id);
      if (llSO2 == null) {
        break missingId;
      }

      id = R.id.tv_air_CO_name;
      TextView tvAirCOName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirCOName == null) {
        break missingId;
      }

      id = R.id.tv_air_NO2_name;
      TextView tvAirNO2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvAirNO2Name == null) {
        break missingId;
      }

      id = R.id.tv_air_SO2_name;
      TextView tvAirSO2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSO2Name == null) {
        break missingId;
      }

      id = R.id.tv_air_type_CO;
      TextView tvAirTypeCO = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypeCO == null) {
        break missingId;
      }

      id = R.id.tv_air_type_NO2;
      TextView tvAirTypeNO2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypeNO2 == null) {
        break missingId;
      }

      id = R.id.tv_air_type_SO2;
      TextView tvAirTypeSO2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypeSO2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new IpeNewAcHomeAirPage2IndexBinding((LinearLayout) rootView, llCO, llNO2, llSO2,
          tvAirCOName, tvAirNO2Name, tvAirSO2Name, tvAirTypeCO, tvAirTypeNO2, tvAirTypeSO2);
    }
    // Reached only through a break; turns the stored int id into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
