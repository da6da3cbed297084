/*
 * Gives typed access to the ipe_wetland_child_layout view tree: a RelativeLayout root with
 * seventeen required child views, among them the custom BottomPopView and RetractWetlandMenuView.
 * inflate builds the tree and hands it to bind. bind looks the views up in a fixed order, stops at
 * the first one absent and throws a NullPointerException naming its id. Only when every lookup
 * succeeds does bind call the private constructor, so a built binding never holds a null field.
 * The root is exposed twice, through getRoot() and as wetlandRootView.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.map.water.RetractWetlandMenuView;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.ecology.BottomPopView;

/**
 * Only bind creates instances, so each looked-up view and the root are non-null and belong to one
 * inflated tree.
 */
public final class IpeWetlandChildLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomPopView bottomView;

  @NonNull
  public final FrameLayout fltMasking;

  /**
   * Typed as LinearLayout, so the view under ibt_wetland_menu must be a LinearLayout or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout ibtWetlandMenu;

  @NonNull
  public final ImageButton ibtnDescription;

  @NonNull
  public final TextView ibtnModeToggle;

  @NonNull
  public final TextView idMapAirWeatherBobao;

  @NonNull
  public final TextView idMapBirdBobao;

  @NonNull
  public final TextView idMapWaterBobao;

  @NonNull
  public final TextView idMapWaterGarbageBobao;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RetractWetlandMenuView menuWetland;

  @NonNull
  public final ImageButton toggleButton;

  @NonNull
  public final TextView tvMapLayerTips;

  @NonNull
  public final TextView tvRanking;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout's tv_statistics view must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvStatistics;

  /**
   * The same object as rootView: bind takes it from the root instead of searching for it by id.
   */
  @NonNull
  public final RelativeLayout wetlandRootView;

  private IpeWetlandChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomPopView bottomView, @NonNull FrameLayout fltMasking,
      @NonNull LinearLayout ibtWetlandMenu, @NonNull ImageButton ibtnDescription,
      @NonNull TextView ibtnModeToggle, @NonNull TextView idMapAirWeatherBobao,
      @NonNull TextView idMapBirdBobao, @NonNull TextView idMapWaterBobao,
      @NonNull TextView idMapWaterGarbageBobao, @NonNull ImageView imageView6,
      @NonNull ImageView imgArrow, @NonNull ImageView imgLocation,
      @NonNull RetractWetlandMenuView menuWetland, @NonNull ImageButton toggleButton,
      @NonNull TextView tvMapLayerTips, @NonNull TextView tvRanking,
      @NonNull AppCompatTextView tvStatistics, @NonNull RelativeLayout wetlandRootView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fltMasking = fltMasking;
    this.ibtWetlandMenu = ibtWetlandMenu;
    this.ibtnDescription = ibtnDescription;
    this.ibtnModeToggle = ibtnModeToggle;
    this.idMapAirWeatherBobao = idMapAirWeatherBobao;
    this.idMapBirdBobao = idMapBirdBobao;
    this.idMapWaterBobao = idMapWaterBobao;
    this.idMapWaterGarbageBobao = idMapWaterGarbageBobao;
    this.imageView6 = imageView6;
    this.imgArrow = imgArrow;
    this.imgLocation = imgLocation;
    this.menuWetland = menuWetland;
    this.toggleButton = toggleButton;
    this.tvMapLayerTips = tvMapLayerTips;
    this.tvRanking = tvRanking;
    this.tvStatistics = tvStatistics;
    this.wetlandRootView = wetlandRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this layout's root; the parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.ipe_wetland_child_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandChildLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so the throw below names the first absent view in lookup
    // order. If img_arrow and tv_ranking are both absent, img_arrow is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.bottomView;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view of another class under this id therefore throws ClassCastException instead of taking
      // the missing-view path; the same holds for the custom menu view below.
      BottomPopView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.flt_masking;
      FrameLayout fltMasking = ViewBindings.findChildViewById(rootView, id);
      if (fltMasking == null) {
        break missingId;
      }

      id = R.id.ibt_wetland_menu;
      LinearLayout ibtWetlandMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibtWetlandMenu == null) {
        break missingId;
      }

      id = R.id.ibtn_description;
      ImageButton ibtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDescription == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_toggle;
      TextView ibtnModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeToggle == null) {
        break missingId;
      }

      id = R.id.id_map_air_weather_bobao;
      TextView idMapAirWeatherBobao = ViewBindings.findChildViewById(rootView, id);
      if (idMapAirWeatherBobao == null) {
        break missingId;
      }

      id = R.id.id_map_bird_bobao;
      TextView idMapBirdBobao = ViewBindings.findChildViewById(rootView, id);
      if (idMapBirdBobao == null) {
        break missingId;
      }

      id = R.id.id_map_water_bobao;
      TextView idMapWaterBobao = ViewBindings.findChildViewById(rootView, id);
      if (idMapWaterBobao == null) {
        break missingId;
      }

      id = R.id.id_map_water_garbage_bobao;
      TextView idMapWaterGarbageBobao = ViewBindings.findChildViewById(rootView, id);
      if (idMapWaterGarbageBobao == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.menu_wetland;
      RetractWetlandMenuView menuWetland = ViewBindings.findChildViewById(rootView, id);
      if (menuWetland == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_map_layer_tips;
      TextView tvMapLayerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLayerTips == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      // The root is reused as wetlandRootView rather than looked up, because findChildViewById
      // searches only the root's descendants and skips the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout wetlandRootView = (RelativeLayout) rootView;

      return new IpeWetlandChildLayoutBinding((RelativeLayout) rootView, bottomView, fltMasking,
          ibtWetlandMenu, ibtnDescription, ibtnModeToggle, idMapAirWeatherBobao, idMapBirdBobao,
          idMapWaterBobao, idMapWaterGarbageBobao, imageView6, imgArrow, imgLocation, menuWetland,
          toggleButton, tvMapLayerTips, tvRanking, tvStatistics, wetlandRootView);
    }
    // Converts the failing numeric id into its resource name for a readable message; the exception
    // type is NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
