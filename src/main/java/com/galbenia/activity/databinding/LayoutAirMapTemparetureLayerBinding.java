/*
 * Gives typed access to the views of layout_air_map_tempareture_layer: a RelativeLayout root with
 * controller and wind layouts, time and wind text, a wind direction image, a WeiLanTempDateSeek,
 * two ImageButtons, and windy views. inflate creates the tree and passes its root to bind, which
 * looks up eleven children by ID one after another. bind returns a binding only when all eleven
 * are found, so a returned binding has every field set. The first absent ID stops the search and
 * becomes part of a NullPointerException message.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.WeiLanTempDateSeek;
import com.galbenia.activity.R;

public final class LayoutAirMapTemparetureLayerBinding implements ViewBinding {
  /**
   * This private field is what getRoot() returns; the public rootView field holds the very same
   * object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout airMapControllerLayout;

  @NonNull
  public final TextView airMapTime;

  @NonNull
  public final ImageView airMapWindDirectImage;

  @NonNull
  public final TextView airMapWindDirectText;

  @NonNull
  public final LinearLayout airMapWindLayout;

  @NonNull
  public final WeiLanTempDateSeek airProgressBar;

  @NonNull
  public final ImageButton ibtnPlay;

  @NonNull
  public final ImageButton ibtnSample;

  /**
   * Not a child lookup: bind casts the root view and passes it here, so rootView and getRoot() are
   * the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView windyChina;

  @NonNull
  public final LinearLayout windySelector;

  @NonNull
  public final TextView windyWorld;

  private LayoutAirMapTemparetureLayerBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout airMapControllerLayout, @NonNull TextView airMapTime,
      @NonNull ImageView airMapWindDirectImage, @NonNull TextView airMapWindDirectText,
      @NonNull LinearLayout airMapWindLayout, @NonNull WeiLanTempDateSeek airProgressBar,
      @NonNull ImageButton ibtnPlay, @NonNull ImageButton ibtnSample,
      @NonNull RelativeLayout rootView, @NonNull TextView windyChina,
      @NonNull LinearLayout windySelector, @NonNull TextView windyWorld) {
    this.root = root;
    this.airMapControllerLayout = airMapControllerLayout;
    this.airMapTime = airMapTime;
    this.airMapWindDirectImage = airMapWindDirectImage;
    this.airMapWindDirectText = airMapWindDirectText;
    this.airMapWindLayout = airMapWindLayout;
    this.airProgressBar = airProgressBar;
    this.ibtnPlay = ibtnPlay;
    this.ibtnSample = ibtnSample;
    this.rootView = rootView;
    this.windyChina = windyChina;
    this.windySelector = windySelector;
    this.windyWorld = windyWorld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAirMapTemparetureLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapTemparetureLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root, which bind expects.
    // Attaching is done by addView, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.layout_air_map_tempareture_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapTemparetureLayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched for, so after a break it names the view that
    // is missing.
    missingId: {
      id = R.id.air_map_controller_layout;
      RelativeLayout airMapControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (airMapControllerLayout == null) {
        break missingId;
      }

      id = R.id.air_map_time;
      TextView airMapTime = ViewBindings.findChildViewById(rootView, id);
      if (airMapTime == null) {
        break missingId;
      }

      id = R.id.air_map_wind_direct_image;
      ImageView airMapWindDirectImage = ViewBindings.findChildViewById(rootView, id);
      if (airMapWindDirectImage == null) {
        break missingId;
      }

      id = R.id.air_map_wind_direct_text;
      TextView airMapWindDirectText = ViewBindings.findChildViewById(rootView, id);
      if (airMapWindDirectText == null) {
        break missingId;
      }

      id = R.id.air_map_wind_layout;
      LinearLayout airMapWindLayout = ViewBindings.findChildViewById(rootView, id);
      if (airMapWindLayout == null) {
        break missingId;
      }

      id = R.id.air_progress_bar;
      // findChildViewById returns its result through a generic cast. If the view with this ID is
      // not a WeiLanTempDateSeek, the failure is a ClassCastException at this assignment rather
      // than a missing-ID error.
      WeiLanTempDateSeek airProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (airProgressBar == null) {
        break missingId;
      }

      id = R.id.ibtn_play;
      ImageButton ibtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibtnPlay == null) {
        break missingId;
      }

      id = R.id.ibtn_sample;
      ImageButton ibtnSample = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSample == null) {
        break missingId;
      }

      // The cast sits between the ibtn_sample and windy_china lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException only after the first eight views are
      // found, and before the three windy lookups run.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.windy_china;
      TextView windyChina = ViewBindings.findChildViewById(rootView, id);
      if (windyChina == null) {
        break missingId;
      }

      id = R.id.windy_selector;
      LinearLayout windySelector = ViewBindings.findChildViewById(rootView, id);
      if (windySelector == null) {
        break missingId;
      }

      id = R.id.windy_world;
      TextView windyWorld = ViewBindings.findChildViewById(rootView, id);
      if (windyWorld == null) {
        break missingId;
      }

      return new LayoutAirMapTemparetureLayerBinding((RelativeLayout) rootView,
          airMapControllerLayout, airMapTime, airMapWindDirectImage, airMapWindDirectText,
          airMapWindLayout, airProgressBar, ibtnPlay, ibtnSample, rootView1, windyChina,
          windySelector, windyWorld);
    }
    // If ibtn_play and windy_world are both missing, the message names ibtn_play, because lookups
    // stop at the first failure. The text reads "Missing required view with ID: " followed by a
    // package:id/ibtn_play resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
