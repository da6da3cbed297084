/*
 * Binds the layout_air_map_layer_controller layout to typed fields for its five required
 * descendants, among them a WeiLanYearSeekBar and two AppCompatTextViews. inflate builds the tree
 * and forwards it to bind, which looks up each child by id, casts the root to RelativeLayout and
 * calls the private constructor. getRoot and the public rootView field both return that same root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.WeiLanYearSeekBar;
import com.galbenia.activity.R;

public final class LayoutAirMapLayerControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout airMapControllerLayout;

  @NonNull
  public final WeiLanYearSeekBar airProgressBar;

  /**
   * Declared as AppCompatTextView, so the view with id ibtn_sample must be of that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView ibtnSample;

  @NonNull
  public final ImageView imgLocation;

  /**
   * Same object as rootView_; it is filled from the cast root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvStatistics;

  private LayoutAirMapLayerControllerBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout airMapControllerLayout, @NonNull WeiLanYearSeekBar airProgressBar,
      @NonNull AppCompatTextView ibtnSample, @NonNull ImageView imgLocation,
      @NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvStatistics) {
    this.rootView_ = rootView_;
    this.airMapControllerLayout = airMapControllerLayout;
    this.airProgressBar = airProgressBar;
    this.ibtnSample = ibtnSample;
    this.imgLocation = imgLocation;
    this.rootView = rootView;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutAirMapLayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until the root
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapLayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment, if requested, is done by addView below,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_air_map_layer_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapLayerControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.air_map_controller_layout;
      RelativeLayout airMapControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (airMapControllerLayout == null) {
        break missingId;
      }

      id = R.id.air_progress_bar;
      WeiLanYearSeekBar airProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (airProgressBar == null) {
        break missingId;
      }

      id = R.id.ibtn_sample;
      AppCompatTextView ibtnSample = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSample == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      // The cast runs before tv_statistics is looked up, so a root of another type throws
      // ClassCastException ahead of a missing tv_statistics.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      return new LayoutAirMapLayerControllerBinding((RelativeLayout) rootView,
          airMapControllerLayout, airProgressBar, ibtnSample, imgLocation, rootView_,
          tvStatistics);
    }
    // id is left at the lookup that failed; for example, if img_location and tv_statistics are
    // both missing, img_location is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
