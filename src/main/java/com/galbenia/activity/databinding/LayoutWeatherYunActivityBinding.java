/*
 * Binds layout_weather_yun_activity to a holder with one final field per child. The layout is a
 * RelativeLayout root holding a MyMapView, a SeekBar, six TextViews and three ImageViews. Both
 * inflate overloads inflate the resource and call bind, which looks up the eleven ids in a fixed
 * order inside a labeled block. It constructs the holder only if every id is found; otherwise it
 * throws, naming the first absent id. getRoot exposes the root typed as RelativeLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.galbenia.activity.R;

/**
 * A view binding class for the layout file {@code layout_weather_yun_activity.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutWeatherYunActivityBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast; bind enforces this type with
   * its cast of the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idFive;

  @NonNull
  public final TextView idFour;

  /**
   * Last Modified Time
   */
  @NonNull
  public final TextView idMapUpdateTime;

  @NonNull
  public final TextView idOne;

  @NonNull
  public final ImageView idReportPlay;

  @NonNull
  public final SeekBar idSeekbar;

  @NonNull
  public final TextView idThree;

  @NonNull
  public final TextView idTwo;

  /**
   * Close
   */
  @NonNull
  public final ImageView idYunQuanClose;

  @NonNull
  public final ImageView idYunTuli;

  @NonNull
  public final MyMapView mapView;

  private LayoutWeatherYunActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idFive, @NonNull TextView idFour, @NonNull TextView idMapUpdateTime,
      @NonNull TextView idOne, @NonNull ImageView idReportPlay, @NonNull SeekBar idSeekbar,
      @NonNull TextView idThree, @NonNull TextView idTwo, @NonNull ImageView idYunQuanClose,
      @NonNull ImageView idYunTuli, @NonNull MyMapView mapView) {
    this.rootView = rootView;
    this.idFive = idFive;
    this.idFour = idFour;
    this.idMapUpdateTime = idMapUpdateTime;
    this.idOne = idOne;
    this.idReportPlay = idReportPlay;
    this.idSeekbar = idSeekbar;
    this.idThree = idThree;
    this.idTwo = idTwo;
    this.idYunQuanClose = idYunQuanClose;
    this.idYunTuli = idYunTuli;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherYunActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is created without a parent, and the caller must place getRoot
    // into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherYunActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here. Adding happens in the next step, so bind
    // receives root rather than the parent.
    View root = inflater.inflate(R.layout.layout_weather_yun_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherYunActivityBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // Lookups follow alphabetical id order (five, four, map_update_time, one, and so on), not
      // the numeric order of the names. When several views are absent, the one reported is the
      // earliest in this sequence, for example id_four before id_one.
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

      id = R.id.id_seekbar;
      // As with the other lookups, the result is cast to the declared type. A view under
      // id_seekbar that is not a SeekBar throws ClassCastException here instead of being reported
      // as absent.
      SeekBar idSeekbar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.id_yun_quan_close;
      ImageView idYunQuanClose = ViewBindings.findChildViewById(rootView, id);
      if (idYunQuanClose == null) {
        break missingId;
      }

      id = R.id.id_yun_tuli;
      ImageView idYunTuli = ViewBindings.findChildViewById(rootView, id);
      if (idYunTuli == null) {
        break missingId;
      }

      id = R.id.map_view;
      // map_view is checked last. If only it is absent, ten successful lookups precede the break
      // and the message names map_view.
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Construction happens only after all eleven references are non-null. The root cast comes
      // last, so a child error is always reported before a root-type error.
      return new LayoutWeatherYunActivityBinding((RelativeLayout) rootView, idFive, idFour,
          idMapUpdateTime, idOne, idReportPlay, idSeekbar, idThree, idTwo, idYunQuanClose, idYunTuli,
          mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the root's Resources, so the message carries the id's full
    // package:id/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
