/*
 * Binds the risk layout: a RelativeLayout root holding a MapScaleView, an ImageButton, an
 * ImageView and a TextureMapView. inflate builds the tree and calls bind, which looks up the four
 * ids in that order. It throws at the first missing id, naming it, so an instance exists only when
 * every field has a view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

public final class IpeRiskFgtLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapScaleView blc;

  @NonNull
  public final ImageButton ibtnDescription;

  @NonNull
  public final ImageView logoWeilanMap;

  @NonNull
  public final TextureMapView mapview;

  /**
   * Private; bind is its only caller and has already found each of the four views.
   */
  private IpeRiskFgtLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MapScaleView blc,
      @NonNull ImageButton ibtnDescription, @NonNull ImageView logoWeilanMap,
      @NonNull TextureMapView mapview) {
    this.rootView = rootView;
    this.blc = blc;
    this.ibtnDescription = ibtnDescription;
    this.logoWeilanMap = logoWeilanMap;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRiskFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRiskFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for the root's layout params only; the root is attached, if at all, by
    // the step below.
    View root = inflater.inflate(R.layout.ipe_risk_fgt_layout, parent, false);
    // A null parent with attachToParent true fails at addView, so callers asking to attach must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRiskFgtLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.blc;
      MapScaleView blc = ViewBindings.findChildViewById(rootView, id);
      if (blc == null) {
        break missingId;
      }

      id = R.id.ibtn_description;
      ImageButton ibtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDescription == null) {
        break missingId;
      }

      id = R.id.logo_weilan_map;
      ImageView logoWeilanMap = ViewBindings.findChildViewById(rootView, id);
      if (logoWeilanMap == null) {
        break missingId;
      }

      id = R.id.mapview;
      // bind only stores this reference and calls nothing on the map view, so any map setup is
      // left to the caller.
      TextureMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new IpeRiskFgtLayoutBinding((RelativeLayout) rootView, blc, ibtnDescription,
          logoWeilanMap, mapview);
    }
    // If blc and ibtn_description are found but logo_weilan_map is not, id still holds
    // logo_weilan_map, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
