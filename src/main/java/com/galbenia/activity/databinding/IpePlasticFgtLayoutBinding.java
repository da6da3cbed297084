/*
 * Binds ipe_plastic_fgt_layout, a RelativeLayout screen, to typed final fields: a FrameLayout
 * container, an AMap TextureMapView, four ImageViews and four TextViews. inflate builds the tree
 * from the layout resource and hands it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up the ten children in a fixed order and builds the binding only when every one is
 * found; otherwise it throws with the name of the first missing id. This class makes no calls on
 * the map view; it only hands out the reference.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.galbenia.activity.R;

public final class IpePlasticFgtLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgPlasticRank;

  @NonNull
  public final ImageView imgPlasticSubmit;

  @NonNull
  public final ImageView logoWeilanMap;

  /**
   * Typed as the map library's TextureMapView, so callers reach the map's methods through this
   * field without casting.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvDisposition;

  @NonNull
  public final TextView tvProduction;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvShop;

  private IpePlasticFgtLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imgLocation,
      @NonNull ImageView imgPlasticRank, @NonNull ImageView imgPlasticSubmit,
      @NonNull ImageView logoWeilanMap, @NonNull TextureMapView mapView,
      @NonNull TextView tvDisposition, @NonNull TextView tvProduction, @NonNull TextView tvRecycle,
      @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.container = container;
    this.imgLocation = imgLocation;
    this.imgPlasticRank = imgPlasticRank;
    this.imgPlasticSubmit = imgPlasticSubmit;
    this.logoWeilanMap = logoWeilanMap;
    this.mapView = mapView;
    this.tvDisposition = tvDisposition;
    this.tvProduction = tvProduction;
    this.tvRecycle = tvRecycle;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent here only supplies layout params;
    // attaching, if asked for, happens through addView below.
    View root = inflater.inflate(R.layout.ipe_plastic_fgt_layout, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but is dereferenced here, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticFgtLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below while id still holds the id
    // that failed. The order of the lookups decides which id is reported when several are missing:
    // with both img_location and tv_shop absent, the message names img_location.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_plastic_rank;
      ImageView imgPlasticRank = ViewBindings.findChildViewById(rootView, id);
      if (imgPlasticRank == null) {
        break missingId;
      }

      id = R.id.img_plastic_submit;
      ImageView imgPlasticSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgPlasticSubmit == null) {
        break missingId;
      }

      id = R.id.logo_weilan_map;
      ImageView logoWeilanMap = ViewBindings.findChildViewById(rootView, id);
      if (logoWeilanMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_disposition;
      TextView tvDisposition = ViewBindings.findChildViewById(rootView, id);
      if (tvDisposition == null) {
        break missingId;
      }

      id = R.id.tv_production;
      TextView tvProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvProduction == null) {
        break missingId;
      }

      id = R.id.tv_recycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level element must be a
      // RelativeLayout, or this line throws ClassCastException.
      return new IpePlasticFgtLayoutBinding((RelativeLayout) rootView, container, imgLocation,
          imgPlasticRank, imgPlasticSubmit, logoWeilanMap, mapView, tvDisposition, tvProduction,
          tvRecycle, tvShop);
    }
    // getResourceName turns the int id into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
