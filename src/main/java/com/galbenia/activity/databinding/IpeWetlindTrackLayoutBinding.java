/*
 * Holds the views of a track screen built around a TextureMapView. inflate creates the
 * RelativeLayout tree, and bind resolves twenty child views by ID, including image buttons, start,
 * pause, end and photo images, text views, linear layouts, a CirclePercentBar and a
 * RetractMenuView. The root itself is also exposed as the public container field, so getRoot and
 * container return the same object. bind either returns a binding with every field set or throws
 * at the first absent child, naming its resource ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.view.CirclePercentBar;
import com.galbenia.activity.R;

public final class IpeWetlindTrackLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind stores the same view a second time in container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePercentBar circleBar;

  /**
   * This is not a child lookup. bind fills it with the root cast to RelativeLayout, so it can
   * never be reported missing and always equals getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton ibtnLocation;

  @NonNull
  public final ImageButton ibtnModeChange;

  @NonNull
  public final TextView idGuijiLen;

  @NonNull
  public final TextView idGuijiLenL;

  @NonNull
  public final TextView idGuijiPhoto;

  @NonNull
  public final TextView idGuijiPhotoL;

  @NonNull
  public final TextView idSignalCount;

  @NonNull
  public final LinearLayout idSignalLinear;

  @NonNull
  public final LinearLayout idWetDistancePhotoLinear;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgStart;

  /**
   * The lookup result is assigned to a TextureMapView variable, so a view with ID map_view of
   * another class makes that assignment throw ClassCastException rather than reporting a missing
   * view.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RetractMenuView modeLayout;

  @NonNull
  public final LinearLayout pauseEndLinear;

  @NonNull
  public final ImageView sanjiao;

  @NonNull
  public final TextView tvEnd;

  private IpeWetlindTrackLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePercentBar circleBar, @NonNull RelativeLayout container,
      @NonNull FrameLayout frameLayout, @NonNull ImageButton ibtnLocation,
      @NonNull ImageButton ibtnModeChange, @NonNull TextView idGuijiLen,
      @NonNull TextView idGuijiLenL, @NonNull TextView idGuijiPhoto, @NonNull TextView idGuijiPhotoL,
      @NonNull TextView idSignalCount, @NonNull LinearLayout idSignalLinear,
      @NonNull LinearLayout idWetDistancePhotoLinear, @NonNull ImageView imgEnd,
      @NonNull ImageView imgPause, @NonNull ImageView imgPhoto, @NonNull ImageView imgStart,
      @NonNull TextureMapView mapView, @NonNull RetractMenuView modeLayout,
      @NonNull LinearLayout pauseEndLinear, @NonNull ImageView sanjiao, @NonNull TextView tvEnd) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.container = container;
    this.frameLayout = frameLayout;
    this.ibtnLocation = ibtnLocation;
    this.ibtnModeChange = ibtnModeChange;
    this.idGuijiLen = idGuijiLen;
    this.idGuijiLenL = idGuijiLenL;
    this.idGuijiPhoto = idGuijiPhoto;
    this.idGuijiPhotoL = idGuijiPhotoL;
    this.idSignalCount = idSignalCount;
    this.idSignalLinear = idSignalLinear;
    this.idWetDistancePhotoLinear = idWetDistancePhotoLinear;
    this.imgEnd = imgEnd;
    this.imgPause = imgPause;
    this.imgPhoto = imgPhoto;
    this.imgStart = imgStart;
    this.mapView = mapView;
    this.modeLayout = modeLayout;
    this.pauseEndLinear = pauseEndLinear;
    this.sanjiao = sanjiao;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlindTrackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlindTrackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params, and the root is attached below when requested.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ipe_wetlind_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate and direct callers share bind, so every path applies the same twenty child checks.
    return bind(root);
  }

  @NonNull
  public static IpeWetlindTrackLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id holding the ID that was just
    // tried. The return inside is reached only when every lookup succeeds, so the lines after the
    // block run only on failure.
    missingId: {
      id = R.id.circle_bar;
      CirclePercentBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      // The root is cast right after the first lookup. Only a missing circle_bar is reported
      // before a root that is not a RelativeLayout throws ClassCastException here, and every later
      // missing child is reported after this cast has already succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_location;
      ImageButton ibtnLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLocation == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_change;
      ImageButton ibtnModeChange = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeChange == null) {
        break missingId;
      }

      id = R.id.id_guiji_len;
      TextView idGuijiLen = ViewBindings.findChildViewById(rootView, id);
      if (idGuijiLen == null) {
        break missingId;
      }

      id = R.id.id_guiji_len_l;
      TextView idGuijiLenL = ViewBindings.findChildViewById(rootView, id);
      if (idGuijiLenL == null) {
        break missingId;
      }

      id = R.id.id_guiji_photo;
      TextView idGuijiPhoto = ViewBindings.findChildViewById(rootView, id);
      if (idGuijiPhoto == null) {
        break missingId;
      }

      id = R.id.id_guiji_photo_l;
      TextView idGuijiPhotoL = ViewBindings.findChildViewById(rootView, id);
      if (idGuijiPhotoL == null) {
        break missingId;
      }

      id = R.id.id_signal_count;
      TextView idSignalCount = ViewBindings.findChildViewById(rootView, id);
      if (idSignalCount == null) {
        break missingId;
      }

      id = R.id.id_signal_linear;
      LinearLayout idSignalLinear = ViewBindings.findChildViewById(rootView, id);
      if (idSignalLinear == null) {
        break missingId;
      }

      id = R.id.id_wet_distance_photo_linear;
      LinearLayout idWetDistancePhotoLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWetDistancePhotoLinear == null) {
        break missingId;
      }

      id = R.id.img_end;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      // Like mapView, this is assigned to a specific class, so the view with ID mode_layout must
      // be a RetractMenuView or the assignment throws ClassCastException.
      RetractMenuView modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.pause_end_linear;
      LinearLayout pauseEndLinear = ViewBindings.findChildViewById(rootView, id);
      if (pauseEndLinear == null) {
        break missingId;
      }

      id = R.id.sanjiao;
      ImageView sanjiao = ViewBindings.findChildViewById(rootView, id);
      if (sanjiao == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // The root is passed twice, cast for rootView and as container, after all twenty children
      // were found.
      return new IpeWetlindTrackLayoutBinding((RelativeLayout) rootView, circleBar, container,
          frameLayout, ibtnLocation, ibtnModeChange, idGuijiLen, idGuijiLenL, idGuijiPhoto,
          idGuijiPhotoL, idSignalCount, idSignalLinear, idWetDistancePhotoLinear, imgEnd, imgPause,
          imgPhoto, imgStart, mapView, modeLayout, pauseEndLinear, sanjiao, tvEnd);
    }
    // Converts the failing ID into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
