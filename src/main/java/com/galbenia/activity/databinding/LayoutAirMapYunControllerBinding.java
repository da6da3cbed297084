/*
 * Binds the views of layout_air_map_yun_controller: a RelativeLayout root with five numbered text
 * views, an update-time text, the idReportPlay and idReportPlay1 images, a NoScollerSeekbar, an
 * image button, the imgYu image and a RelativeLayout bar. The inflate overloads funnel into bind,
 * which finds the twelve children by id in a fixed order. It returns a binding only when all
 * twelve exist; otherwise it throws with the name of the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibelix.common.widget.NoScollerSeekbar;
import com.galbenia.activity.R;

/**
 * 云图播放控制布局
 */
public final class LayoutAirMapYunControllerBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); no public field exposes it, so callers must go through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idFive;

  @NonNull
  public final TextView idFour;

  @NonNull
  public final TextView idMapUpdateTime;

  @NonNull
  public final TextView idOne;

  @NonNull
  public final ImageView idReportPlay;

  @NonNull
  public final ImageView idReportPlay1;

  @NonNull
  public final NoScollerSeekbar idSeekbar;

  @NonNull
  public final TextView idThree;

  @NonNull
  public final TextView idTwo;

  @NonNull
  public final ImageButton imgWeatherTuli;

  @NonNull
  public final ImageView imgYu;

  @NonNull
  public final RelativeLayout rltBar;

  /**
   * Private; only bind calls it, after all twelve lookups succeed.
   */
  private LayoutAirMapYunControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idFive, @NonNull TextView idFour, @NonNull TextView idMapUpdateTime,
      @NonNull TextView idOne, @NonNull ImageView idReportPlay,
      @NonNull ImageView idReportPlay1, @NonNull NoScollerSeekbar idSeekbar,
      @NonNull TextView idThree, @NonNull TextView idTwo,
      @NonNull ImageButton imgWeatherTuli, @NonNull ImageView imgYu,
      @NonNull RelativeLayout rltBar) {
    this.rootView = rootView;
    this.idFive = idFive;
    this.idFour = idFour;
    this.idMapUpdateTime = idMapUpdateTime;
    this.idOne = idOne;
    this.idReportPlay = idReportPlay;
    this.idReportPlay1 = idReportPlay1;
    this.idSeekbar = idSeekbar;
    this.idThree = idThree;
    this.idTwo = idTwo;
    this.imgWeatherTuli = imgWeatherTuli;
    this.imgYu = imgYu;
    this.rltBar = rltBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirMapYunControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapYunControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than parent, and the
    // explicit addView below does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_air_map_yun_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapYunControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run alphabetically by id name, and the first null jumps past the return
    // with id still set; for example, a layout lacking both id_seekbar and rlt_bar reports
    // id_seekbar.
    missingId: {
      id = R.id.id_five;
      TextView idFive = ViewBindings.findChildViewById(rootView, id);
      if (idFive == null) {
        break missingId;
      }

      id = R.id.id_four;
      TextView idFour = ViewBindings.findChildViewById(rootView, id);
      if (idFour == null) {
        break missingId;
      }

      id = R.id.id_map_update_time;
      TextView idMapUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (idMapUpdateTime == null) {
        break missingId;
      }

      id = R.id.id_one;
      TextView idOne = ViewBindings.findChildViewById(rootView, id);
      if (idOne == null) {
        break missingId;
      }

      id = R.id.id_report_play;
      ImageView idReportPlay = ViewBindings.findChildViewById(rootView, id);
      if (idReportPlay == null) {
        break missingId;
      }

      id = R.id.id_report_play1;
      ImageView idReportPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (idReportPlay1 == null) {
        break missingId;
      }

      id = R.id.id_seekbar;
      NoScollerSeekbar idSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbar == null) {
        break missingId;
      }

      id = R.id.id_three;
      TextView idThree = ViewBindings.findChildViewById(rootView, id);
      if (idThree == null) {
        break missingId;
      }

      id = R.id.id_two;
      TextView idTwo = ViewBindings.findChildViewById(rootView, id);
      if (idTwo == null) {
        break missingId;
      }

      id = R.id.img_weather_tuli;
      ImageButton imgWeatherTuli = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherTuli == null) {
        break missingId;
      }

      id = R.id.img_yu;
      ImageView imgYu = ViewBindings.findChildViewById(rootView, id);
      if (imgYu == null) {
        break missingId;
      }

      id = R.id.rlt_bar;
      RelativeLayout rltBar = ViewBindings.findChildViewById(rootView, id);
      if (rltBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout.
      return new LayoutAirMapYunControllerBinding((RelativeLayout) rootView, idFive, idFour,
          idMapUpdateTime, idOne, idReportPlay, idReportPlay1, idSeekbar, idThree, idTwo,
          imgWeatherTuli, imgYu, rltBar);
    }
    // The int id becomes a package:id/name string, so the NullPointerException message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
