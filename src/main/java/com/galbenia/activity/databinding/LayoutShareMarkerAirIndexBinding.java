/*
 * Binds the views of the layout_share_marker_air_index layout: six LinearLayout rows and six
 * TextViews, paired by the suffixes CO, NO2, O3, PM10, PM25 and SO2. inflate inflates the layout
 * and passes the new root to bind. bind looks up all twelve children in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. The
 * root must be a LinearLayout.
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

public final class LayoutShareMarkerAirIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ll* rows and tvAirType* texts pair up only by their shared suffix; nothing in this class
   * ties a row to its text.
   */
  @NonNull
  public final LinearLayout llCO;

  @NonNull
  public final LinearLayout llNO2;

  @NonNull
  public final LinearLayout llO3;

  @NonNull
  public final LinearLayout llPM10;

  @NonNull
  public final LinearLayout llPM25;

  @NonNull
  public final LinearLayout llSO2;

  @NonNull
  public final TextView tvAirTypeCO;

  @NonNull
  public final TextView tvAirTypeNO2;

  @NonNull
  public final TextView tvAirTypeO3;

  @NonNull
  public final TextView tvAirTypePM10;

  /**
   * Bound to R.id.tv_air_type_PM2_5, while its row uses ll_PM25, so search the layout under the
   * PM2_5 spelling.
   */
  @NonNull
  public final TextView tvAirTypePM25;

  @NonNull
  public final TextView tvAirTypeSO2;

  private LayoutShareMarkerAirIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCO, @NonNull LinearLayout llNO2, @NonNull LinearLayout llO3,
      @NonNull LinearLayout llPM10, @NonNull LinearLayout llPM25, @NonNull LinearLayout llSO2,
      @NonNull TextView tvAirTypeCO, @NonNull TextView tvAirTypeNO2, @NonNull TextView tvAirTypeO3,
      @NonNull TextView tvAirTypePM10, @NonNull TextView tvAirTypePM25,
      @NonNull TextView tvAirTypeSO2) {
    this.rootView = rootView;
    this.llCO = llCO;
    this.llNO2 = llNO2;
    this.llO3 = llO3;
    this.llPM10 = llPM10;
    this.llPM25 = llPM25;
    this.llSO2 = llSO2;
    this.tvAirTypeCO = tvAirTypeCO;
    this.tvAirTypeNO2 = tvAirTypeNO2;
    this.tvAirTypeO3 = tvAirTypeO3;
    this.tvAirTypePM10 = tvAirTypePM10;
    this.tvAirTypePM25 = tvAirTypePM25;
    this.tvAirTypeSO2 = tvAirTypeSO2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMarkerAirIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, and it is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then passed to addView.
   */
  @NonNull
  public static LayoutShareMarkerAirIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the new root rather than parent. parent
    // only supplies the type of layout params to build.
    View root = inflater.inflate(R.layout.layout_share_marker_air_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareMarkerAirIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if both ll_* rows pass but tv_air_type_CO is absent, the break leaves id at
    // R.id.tv_air_type_CO, and that id is reported even if later ids are missing too.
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

      id = R.id.ll_O3;
      LinearLayout llO3 = ViewBindings.findChildViewById(rootView, id);
      if (llO3 == null) {
        break missingId;
      }

      id = R.id.ll_PM10;
      LinearLayout llPM10 = ViewBindings.findChildViewById(rootView, id);
      if (llPM10 == null) {
        break missingId;
      }

      id = R.id.ll_PM25;
      LinearLayout llPM25 = ViewBindings.findChildViewById(rootView, id);
      if (llPM25 == null) {
        break missingId;
      }

      id = R.id.ll_SO2;
      LinearLayout llSO2 = ViewBindings.findChildViewById(rootView, id);
      if (llSO2 == null) {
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

      id = R.id.tv_air_type_O3;
      TextView tvAirTypeO3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypeO3 == null) {
        break missingId;
      }

      id = R.id.tv_air_type_PM10;
      TextView tvAirTypePM10 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypePM10 == null) {
        break missingId;
      }

      id = R.id.tv_air_type_PM2_5;
      TextView tvAirTypePM25 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypePM25 == null) {
        break missingId;
      }

      id = R.id.tv_air_type_SO2;
      TextView tvAirTypeSO2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypeSO2 == null) {
        break missingId;
      }

      // The cast comes after all twelve lookups, so a non-LinearLayout root fails here with a
      // ClassCastException.
      return new LayoutShareMarkerAirIndexBinding((LinearLayout) rootView, llCO, llNO2, llO3,
          llPM10, llPM25, llSO2, tvAirTypeCO, tvAirTypeNO2, tvAirTypeO3, tvAirTypePM10, tvAirTypePM25,
          tvAirTypeSO2);
    }
    // getResourceName gives the full package:id/name form, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
