/*
 * Binds the layout_green_select_new_header layout under a LinearLayout root, exposing an
 * IndexGridLayout, a RecyclerView and five plain views as final fields. Both inflate paths end in
 * bind, which searches the root's children for seven ids in a fixed order and stops at the first
 * one missing. On success the private constructor stores the found views. On failure, the numeric
 * id still held at the break is turned into its resource name and thrown inside a
 * NullPointerException. Fields are assigned once and never replaced, so a binding stays tied to
 * the view tree it was built from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

/**
 * Constructed only through bind because the constructor is private; each public field refers to a
 * view inside the tree returned by getRoot.
 */
public final class LayoutGreenSelectNewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind is assigned to an IndexGridLayout local, so a view of another class
   * under grid_layout fails with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final IndexGridLayout gridLayout;

  @NonNull
  public final RecyclerView horizonListlview;

  @NonNull
  public final ImageView idGreenSelectBrandEmplyImg;

  @NonNull
  public final RelativeLayout idGreenSelectBrandEmplyRt;

  @NonNull
  public final TextView idGreenSelectBrandEmplyTv;

  @NonNull
  public final RelativeLayout idGreenSelectHeaderBg;

  @NonNull
  public final TextView idGreenSelectLookAll;

  private LayoutGreenSelectNewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IndexGridLayout gridLayout, @NonNull RecyclerView horizonListlview,
      @NonNull ImageView idGreenSelectBrandEmplyImg,
      @NonNull RelativeLayout idGreenSelectBrandEmplyRt, @NonNull TextView idGreenSelectBrandEmplyTv,
      @NonNull RelativeLayout idGreenSelectHeaderBg, @NonNull TextView idGreenSelectLookAll) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.horizonListlview = horizonListlview;
    this.idGreenSelectBrandEmplyImg = idGreenSelectBrandEmplyImg;
    this.idGreenSelectBrandEmplyRt = idGreenSelectBrandEmplyRt;
    this.idGreenSelectBrandEmplyTv = idGreenSelectBrandEmplyTv;
    this.idGreenSelectHeaderBg = idGreenSelectHeaderBg;
    this.idGreenSelectLookAll = idGreenSelectLookAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenSelectNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenSelectNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent, which bind needs for
    // its LinearLayout cast.
    View root = inflater.inflate(R.layout.layout_green_select_new_header, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenSelectNewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and the first null breaks out. For example, with grid_layout
    // present but horizon_listlview absent, id stays R.id.horizon_listlview and the five later ids
    // are not searched.
    missingId: {
      id = R.id.grid_layout;
      IndexGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.horizon_listlview;
      RecyclerView horizonListlview = ViewBindings.findChildViewById(rootView, id);
      if (horizonListlview == null) {
        break missingId;
      }

      id = R.id.id_green_select_brand_emply_img;
      ImageView idGreenSelectBrandEmplyImg = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectBrandEmplyImg == null) {
        break missingId;
      }

      id = R.id.id_green_select_brand_emply_rt;
      RelativeLayout idGreenSelectBrandEmplyRt = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectBrandEmplyRt == null) {
        break missingId;
      }

      id = R.id.id_green_select_brand_emply_tv;
      TextView idGreenSelectBrandEmplyTv = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectBrandEmplyTv == null) {
        break missingId;
      }

      id = R.id.id_green_select_header_bg;
      RelativeLayout idGreenSelectHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectHeaderBg == null) {
        break missingId;
      }

      id = R.id.id_green_select_look_all;
      TextView idGreenSelectLookAll = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectLookAll == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null views.
      return new LayoutGreenSelectNewHeaderBinding((LinearLayout) rootView, gridLayout,
          horizonListlview, idGreenSelectBrandEmplyImg, idGreenSelectBrandEmplyRt,
          idGreenSelectBrandEmplyTv, idGreenSelectHeaderBg, idGreenSelectLookAll);
    }
    // The message uses the failing id's resource name, not the raw integer, so the missing view
    // can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
