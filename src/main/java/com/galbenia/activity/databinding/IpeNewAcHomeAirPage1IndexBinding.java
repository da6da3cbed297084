/*
 * Holds typed references to an index section of four LinearLayouts and nine TextViews.
 * IpeNewAcHomeAirPage1Binding.bind creates it over its air_index_layout1 child, and inflate
 * creates it from its own layout. bind finds all thirteen children in a fixed order and calls the
 * private constructor only when every lookup has returned a view. Otherwise it throws a
 * NullPointerException naming the first child not found. There is no nested binding, and the root
 * is used only for rootView.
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

public final class IpeNewAcHomeAirPage1IndexBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Each LinearLayout and each TextView below is found separately from the root, so every one
   * needs its own id even when it sits inside one of these layouts.
   */
  @NonNull
  public final LinearLayout llO3;
  @NonNull
  public final LinearLayout llO38H;
  @NonNull
  public final LinearLayout llPM10;
  @NonNull
  public final LinearLayout llPM25;
  /**
   * Required like the rest: a layout without p_unit makes bind throw.
   */
  @NonNull
  public final TextView pUnit;
  @NonNull
  public final TextView tvAirO38hName;
  @NonNull
  public final TextView tvAirO3Name;
  @NonNull
  public final TextView tvAirPM10Name;
  @NonNull
  public final TextView tvAirPM25Name;
  @NonNull
  public final TextView tvAirTypeO3;
  @NonNull
  public final TextView tvAirTypeO38h;
  @NonNull
  public final TextView tvAirTypePM10;
  @NonNull
  public final TextView tvAirTypePM25;

  /**
   * Private; only bind calls it, after all thirteen lookups succeed.
   */
  private IpeNewAcHomeAirPage1IndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llO3, @NonNull LinearLayout llO38H, @NonNull LinearLayout llPM10,
      @NonNull LinearLayout llPM25, @NonNull TextView pUnit, @NonNull TextView tvAirO38hName,
      @NonNull TextView tvAirO3Name, @NonNull TextView tvAirPM10Name,
      @NonNull TextView tvAirPM25Name, @NonNull TextView tvAirTypeO3,
      @NonNull TextView tvAirTypeO38h, @NonNull TextView tvAirTypePM10,
      @NonNull TextView tvAirTypePM25) {
    this.rootView = rootView;
    this.llO3 = llO3;
    this.llO38H = llO38H;
    this.llPM10 = llPM10;
    this.llPM25 = llPM25;
    this.pUnit = pUnit;
    this.tvAirO38hName = tvAirO38hName;
    this.tvAirO3Name = tvAirO3Name;
    this.tvAirPM10Name = tvAirPM10Name;
    this.tvAirPM25Name = tvAirPM25Name;
    this.tvAirTypeO3 = tvAirTypeO3;
    this.tvAirTypeO38h = tvAirTypeO38h;
    this.tvAirTypePM10 = tvAirTypePM10;
    this.tvAirTypePM25 = tvAirTypePM25;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeNewAcHomeAirPage1IndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, giving a detached root for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNewAcHomeAirPage1IndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.ipe_new_ac_home_air_page1_index, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNewAcHomeAirPage1IndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ll_PM10 and p_unit are both absent, the break happens at ll_PM10, the third
    // check, so only ll_PM10 is named and p_unit is never looked up.
    missingId: {
      id = R.id.ll_O3;
      LinearLayout llO3 = ViewBindings.findChildViewById(rootView, id);
      if (llO3 == null) {
        break missingId;
      }

      id = R.id.ll_O3_8H;
      LinearLayout llO38H = ViewBindings.findChildViewById(rootView, id);
      if (llO38H == null) {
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

      id = R.id.p_unit;
      TextView pUnit = ViewBindings.findChildViewById(rootView, id);
      if (pUnit == null) {
        break missingId;
      }

      // The name lookups check tv_air_o3_8h_name before tv_air_o3_name, the reverse of the
      // LinearLayout order, and this decides which id is reported when both are missing.
      id = R.id.tv_air_o3_8h_name;
      TextView tvAirO38hName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirO38hName == null) {
        break missingId;
      }

      id = R.id.tv_air_o3_name;
      TextView tvAirO3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvAirO3Name == null) {
        break missingId;
      }

      id = R.id.tv_air_PM10_name;
      TextView tvAirPM10Name = ViewBindings.findChildViewById(rootView, id);
      if (tvAirPM10Name == null) {
        break missingId;
      }

      id = R.id.tv_air_PM2_5_name;
      TextView tvAirPM25Name = ViewBindings.findChildViewById(rootView, id);
      if (tvAirPM25Name == null) {
        break missingId;
      }

      id = R.id.tv_air_type_O3;
      TextView tvAirTypeO3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypeO3 == null) {
        break missingId;
      }

      id = R.id.tv_air_type_O3_8h;
      TextView tvAirTypeO38h = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTypeO38h == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // children were found.
      return new IpeNewAcHomeAirPage1IndexBinding((LinearLayout) rootView, llO3, llO38H, llPM10,
          llPM25, pUnit, tvAirO38hName, tvAirO3Name, tvAirPM10Name, tvAirPM25Name, tvAirTypeO3,
          tvAirTypeO38h, tvAirTypePM10, tvAirTypePM25);
    }
    // Reached only through a break; getResourceName turns the stored int into the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
