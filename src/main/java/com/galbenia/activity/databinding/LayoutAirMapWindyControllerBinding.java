/*
 * Binds the views of layout_air_map_windy_controller: a RelativeLayout root holding a controller
 * layout, a time text, a wind direction image and text, a wind layout, a WeiLanWindSeekBar, a play
 * button, and a ShapeRadioGroup with two radio buttons. Either inflate overload ends in bind,
 * which can also wrap a root inflated elsewhere. bind looks up all ten children by id in a fixed
 * order and returns a binding only if every one is found; otherwise it throws, naming the first
 * missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.WeiLanWindSeekBar;
import com.galbenia.activity.R;
import com.hjq.shape.layout.ShapeRadioGroup;

public final class LayoutAirMapWindyControllerBinding implements ViewBinding {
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

  @NonNull
  public final WeiLanWindSeekBar airProgressBar;

  @NonNull
  public final ImageButton ibtnPlay;

  /**
   * Holds the same RelativeLayout instance as rootView_, which getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton windyChina;

  @NonNull
  public final ShapeRadioGroup windySelector;

  @NonNull
  public final RadioButton windyWorld;

  private LayoutAirMapWindyControllerBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout airMapControllerLayout, @NonNull TextView airMapTime,
      @NonNull ImageView airMapWindDirectImage, @NonNull TextView airMapWindDirectText,
      @NonNull LinearLayout airMapWindLayout, @NonNull WeiLanWindSeekBar airProgressBar,
      @NonNull ImageButton ibtnPlay, @NonNull RelativeLayout rootView,
      @NonNull RadioButton windyChina, @NonNull ShapeRadioGroup windySelector,
      @NonNull RadioButton windyWorld) {
    this.rootView_ = rootView_;
    this.airMapControllerLayout = airMapControllerLayout;
    this.airMapTime = airMapTime;
    this.airMapWindDirectImage = airMapWindDirectImage;
    this.airMapWindDirectText = airMapWindDirectText;
    this.airMapWindLayout = airMapWindLayout;
    this.airProgressBar = airProgressBar;
    this.ibtnPlay = ibtnPlay;
    this.rootView = rootView;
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
  public static LayoutAirMapWindyControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapWindyControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root, not parent; addView below
    // attaches it instead and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_air_map_windy_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapWindyControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the id whose lookup returned null; for example, if
    // windy_selector is absent, the lookups up to windy_china succeed and the message names
    // windy_selector.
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
      WeiLanWindSeekBar airProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (airProgressBar == null) {
        break missingId;
      }

      id = R.id.ibtn_play;
      ImageButton ibtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibtnPlay == null) {
        break missingId;
      }

      // The root is cast here and later passed twice to the constructor, as rootView_ and as the
      // public rootView; any other root type throws ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.windy_china;
      RadioButton windyChina = ViewBindings.findChildViewById(rootView, id);
      if (windyChina == null) {
        break missingId;
      }

      id = R.id.windy_selector;
      ShapeRadioGroup windySelector = ViewBindings.findChildViewById(rootView, id);
      if (windySelector == null) {
        break missingId;
      }

      id = R.id.windy_world;
      RadioButton windyWorld = ViewBindings.findChildViewById(rootView, id);
      if (windyWorld == null) {
        break missingId;
      }

      return new LayoutAirMapWindyControllerBinding((RelativeLayout) rootView,
          airMapControllerLayout, airMapTime, airMapWindDirectImage, airMapWindDirectText,
          airMapWindLayout, airProgressBar, ibtnPlay, rootView_, windyChina, windySelector,
          windyWorld);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
