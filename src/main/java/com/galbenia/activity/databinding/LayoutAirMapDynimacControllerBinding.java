/*
 * Binds the layout_air_map_dynimac_controller layout, giving typed access to its twelve required
 * descendants: text views, images, an ImageButton, a WeiLanDateSeekBar, and a RadioGroup with two
 * RadioButtons. The inflate overloads build the view tree and pass it to bind. bind resolves every
 * child by id in a fixed order, stops with an exception at the first one that is absent, and
 * otherwise constructs the binding. The root RelativeLayout is stored twice: as the private value
 * behind getRoot and as the public rootView field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.WeiLanDateSeekBar;
import com.galbenia.activity.R;

public final class LayoutAirMapDynimacControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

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

  /**
   * A WeiLanDateSeekBar from another package; bind only checks that a view with this id exists and
   * is of this class.
   */
  @NonNull
  public final WeiLanDateSeekBar airProgressBar;

  @NonNull
  public final ImageButton ibtnPlay;

  @NonNull
  public final ImageView imgLocation;

  /**
   * Same RelativeLayout object as rootView_ and getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvStatistics;

  /**
   * windyChina, windySelector and windyWorld are looked up independently; bind does not check that
   * the two buttons sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton windyChina;

  @NonNull
  public final RadioGroup windySelector;

  @NonNull
  public final RadioButton windyWorld;

  private LayoutAirMapDynimacControllerBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout airMapControllerLayout, @NonNull TextView airMapTime,
      @NonNull ImageView airMapWindDirectImage, @NonNull TextView airMapWindDirectText,
      @NonNull LinearLayout airMapWindLayout, @NonNull WeiLanDateSeekBar airProgressBar,
      @NonNull ImageButton ibtnPlay, @NonNull ImageView imgLocation,
      @NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvStatistics,
      @NonNull RadioButton windyChina, @NonNull RadioGroup windySelector,
      @NonNull RadioButton windyWorld) {
    this.rootView_ = rootView_;
    this.airMapControllerLayout = airMapControllerLayout;
    this.airMapTime = airMapTime;
    this.airMapWindDirectImage = airMapWindDirectImage;
    this.airMapWindDirectText = airMapWindDirectText;
    this.airMapWindLayout = airMapWindLayout;
    this.airProgressBar = airProgressBar;
    this.ibtnPlay = ibtnPlay;
    this.imgLocation = imgLocation;
    this.rootView = rootView;
    this.tvStatistics = tvStatistics;
    this.windyChina = windyChina;
    this.windySelector = windySelector;
    this.windyWorld = windyWorld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutAirMapDynimacControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapDynimacControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when given, only supplies layout params, and
    // attachment happens below so that the layout's own root is the view that gets bound.
    View root = inflater.inflate(R.layout.layout_air_map_dynimac_controller, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapDynimacControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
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
      // A view under air_progress_bar that is not a WeiLanDateSeekBar fails with
      // ClassCastException on this assignment, before the null check is reached.
      WeiLanDateSeekBar airProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (airProgressBar == null) {
        break missingId;
      }

      id = R.id.ibtn_play;
      ImageButton ibtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibtnPlay == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById skips the view passed to
      // it. Because the cast runs before tv_statistics is looked up, a root that is not a
      // RelativeLayout throws ClassCastException even if later children are missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.windy_china;
      RadioButton windyChina = ViewBindings.findChildViewById(rootView, id);
      if (windyChina == null) {
        break missingId;
      }

      id = R.id.windy_selector;
      RadioGroup windySelector = ViewBindings.findChildViewById(rootView, id);
      if (windySelector == null) {
        break missingId;
      }

      id = R.id.windy_world;
      RadioButton windyWorld = ViewBindings.findChildViewById(rootView, id);
      if (windyWorld == null) {
        break missingId;
      }

      // The same root object fills both the first argument and the rootView_ argument.
      return new LayoutAirMapDynimacControllerBinding((RelativeLayout) rootView,
          airMapControllerLayout, airMapTime, airMapWindDirectImage, airMapWindDirectText,
          airMapWindLayout, airProgressBar, ibtnPlay, imgLocation, rootView_, tvStatistics,
          windyChina, windySelector, windyWorld);
    }
    // Reached only through a break, with id holding the first id that was not found; for example,
    // a layout lacking both windy_china and windy_world reports windy_china.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
