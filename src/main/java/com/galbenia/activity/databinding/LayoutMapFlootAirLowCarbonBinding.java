/*
 * Binds the views of the layout_map_floot_air_low_carbon layout to typed public fields. inflate
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * twenty-three required ids below that root in a fixed order and constructs the binding only when
 * none is missing. The first id that cannot be found ends binding with a NullPointerException that
 * carries its resource name. Several ids match those of the plain air layout binding, but some are
 * typed as Button here where that binding uses TextView.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapFlootAirLowCarbonBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView in this binding, bound to air_dynamic_demo.
   */
  @NonNull
  public final ImageView airDynamicDemo;

  @NonNull
  public final TextView airFlootAllCity;

  @NonNull
  public final TextView airFlootLabel;

  @NonNull
  public final TextView airFlootText;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * fluorinatedGreenhouseGases, forestryCarbonSequestration, gasIndexNo, greenhouseGases, methane
   * and nitrousOxide are all Buttons, each bound to the snake_case id of the same name.
   */
  @NonNull
  public final Button fluorinatedGreenhouseGases;

  @NonNull
  public final Button forestryCarbonSequestration;

  @NonNull
  public final TextView gasIndexLabel;

  @NonNull
  public final Button gasIndexNo;

  @NonNull
  public final Button greenhouseGases;

  /**
   * Declared as a Button here, while the binding for layout_map_floot_air declares index_aqi as a
   * TextView; the same is true of indexO3 and indexPm25.
   */
  @NonNull
  public final Button indexAqi;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final Button indexO3;

  @NonNull
  public final Button indexPm25;

  /**
   * The three gas containers map to layout_gas_index_1 through layout_gas_index_3.
   */
  @NonNull
  public final LinearLayout layoutGasIndex1;

  @NonNull
  public final LinearLayout layoutGasIndex2;

  @NonNull
  public final LinearLayout layoutGasIndex3;

  /**
   * This layout binds only layout_index_1, unlike the three index rows of the plain air layout
   * binding.
   */
  @NonNull
  public final LinearLayout layoutIndex1;

  @NonNull
  public final Button methane;

  @NonNull
  public final Button nitrousOxide;

  /**
   * Only bind calls this, once every lookup has produced a view, so no field is ever left null.
   */
  private LayoutMapFlootAirLowCarbonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView airDynamicDemo, @NonNull TextView airFlootAllCity,
      @NonNull TextView airFlootLabel, @NonNull TextView airFlootText,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull Button fluorinatedGreenhouseGases,
      @NonNull Button forestryCarbonSequestration, @NonNull TextView gasIndexLabel,
      @NonNull Button gasIndexNo, @NonNull Button greenhouseGases, @NonNull Button indexAqi,
      @NonNull TextView indexLabel, @NonNull Button indexO3, @NonNull Button indexPm25,
      @NonNull LinearLayout layoutGasIndex1, @NonNull LinearLayout layoutGasIndex2,
      @NonNull LinearLayout layoutGasIndex3, @NonNull LinearLayout layoutIndex1,
      @NonNull Button methane, @NonNull Button nitrousOxide) {
    this.rootView = rootView;
    this.airDynamicDemo = airDynamicDemo;
    this.airFlootAllCity = airFlootAllCity;
    this.airFlootLabel = airFlootLabel;
    this.airFlootText = airFlootText;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.fluorinatedGreenhouseGases = fluorinatedGreenhouseGases;
    this.forestryCarbonSequestration = forestryCarbonSequestration;
    this.gasIndexLabel = gasIndexLabel;
    this.gasIndexNo = gasIndexNo;
    this.greenhouseGases = greenhouseGases;
    this.indexAqi = indexAqi;
    this.indexLabel = indexLabel;
    this.indexO3 = indexO3;
    this.indexPm25 = indexPm25;
    this.layoutGasIndex1 = layoutGasIndex1;
    this.layoutGasIndex2 = layoutGasIndex2;
    this.layoutGasIndex3 = layoutGasIndex3;
    this.layoutIndex1 = layoutIndex1;
    this.methane = methane;
    this.nitrousOxide = nitrousOxide;
  }

  /**
   * Hands back the root passed to bind, which is the freshly inflated view when created through
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is unattached and gets no layout params from a container.
   */
  @NonNull
  public static LayoutMapFlootAirLowCarbonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootAirLowCarbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself; when parent is
    // non-null it still provides matching layout params.
    View root = inflater.inflate(R.layout.layout_map_floot_air_low_carbon, parent, false);
    // Attaching is done here by hand, which requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If two views are missing, only the one looked up first is reported; for example, if both
   * methane and nitrous_oxide are absent, the exception names methane.
   */
  @NonNull
  public static LayoutMapFlootAirLowCarbonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break jumps past the return to the throw below, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.air_dynamic_demo;
      ImageView airDynamicDemo = ViewBindings.findChildViewById(rootView, id);
      if (airDynamicDemo == null) {
        break missingId;
      }

      id = R.id.air_floot_all_city;
      TextView airFlootAllCity = ViewBindings.findChildViewById(rootView, id);
      if (airFlootAllCity == null) {
        break missingId;
      }

      id = R.id.air_floot_label;
      TextView airFlootLabel = ViewBindings.findChildViewById(rootView, id);
      if (airFlootLabel == null) {
        break missingId;
      }

      id = R.id.air_floot_text;
      TextView airFlootText = ViewBindings.findChildViewById(rootView, id);
      if (airFlootText == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fluorinated_greenhouse_gases;
      Button fluorinatedGreenhouseGases = ViewBindings.findChildViewById(rootView, id);
      if (fluorinatedGreenhouseGases == null) {
        break missingId;
      }

      id = R.id.forestry_carbon_sequestration;
      Button forestryCarbonSequestration = ViewBindings.findChildViewById(rootView, id);
      if (forestryCarbonSequestration == null) {
        break missingId;
      }

      id = R.id.gas_index_label;
      TextView gasIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (gasIndexLabel == null) {
        break missingId;
      }

      id = R.id.gas_index_no;
      Button gasIndexNo = ViewBindings.findChildViewById(rootView, id);
      if (gasIndexNo == null) {
        break missingId;
      }

      id = R.id.greenhouse_gases;
      Button greenhouseGases = ViewBindings.findChildViewById(rootView, id);
      if (greenhouseGases == null) {
        break missingId;
      }

      // A view found under index_aqi must really be a Button; findChildViewById returns it through
      // a generic type, so a TextView there would fail with ClassCastException at this assignment
      // rather than reach the null check.
      id = R.id.index_aqi;
      Button indexAqi = ViewBindings.findChildViewById(rootView, id);
      if (indexAqi == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.index_o3;
      Button indexO3 = ViewBindings.findChildViewById(rootView, id);
      if (indexO3 == null) {
        break missingId;
      }

      // The layout id index_pm2_5 fills the field indexPm25.
      id = R.id.index_pm2_5;
      Button indexPm25 = ViewBindings.findChildViewById(rootView, id);
      if (indexPm25 == null) {
        break missingId;
      }

      id = R.id.layout_gas_index_1;
      LinearLayout layoutGasIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasIndex1 == null) {
        break missingId;
      }

      id = R.id.layout_gas_index_2;
      LinearLayout layoutGasIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasIndex2 == null) {
        break missingId;
      }

      id = R.id.layout_gas_index_3;
      LinearLayout layoutGasIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasIndex3 == null) {
        break missingId;
      }

      id = R.id.layout_index_1;
      LinearLayout layoutIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex1 == null) {
        break missingId;
      }

      id = R.id.methane;
      Button methane = ViewBindings.findChildViewById(rootView, id);
      if (methane == null) {
        break missingId;
      }

      id = R.id.nitrous_oxide;
      Button nitrousOxide = ViewBindings.findChildViewById(rootView, id);
      if (nitrousOxide == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new LayoutMapFlootAirLowCarbonBinding((LinearLayout) rootView, airDynamicDemo,
          airFlootAllCity, airFlootLabel, airFlootText, bottomBtnLayout, btnCancel, btnCommit,
          contentLayout, fluorinatedGreenhouseGases, forestryCarbonSequestration, gasIndexLabel,
          gasIndexNo, greenhouseGases, indexAqi, indexLabel, indexO3, indexPm25, layoutGasIndex1,
          layoutGasIndex2, layoutGasIndex3, layoutIndex1, methane, nitrousOxide);
    }
    // The resource name includes package, type and entry, so the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
