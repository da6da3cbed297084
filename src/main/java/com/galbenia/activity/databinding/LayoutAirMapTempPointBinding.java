/*
 * Binds the views of layout_air_map_temp_point: a RelativeLayout root with a sample text view, a
 * location image and a statistics text view. The inflate overloads delegate to bind, which
 * resolves the three children by id and throws, naming the first absent one, instead of returning
 * a partial binding.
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

import com.galbenia.activity.R;

public final class LayoutAirMapTempPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatTextView ibtnSample;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvStatistics;

  private LayoutAirMapTempPointBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppCompatTextView ibtnSample, @NonNull ImageView imgLocation,
      @NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvStatistics) {
    this.rootView_ = rootView_;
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
  public static LayoutAirMapTempPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapTempPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, so inflate
    // returns the layout's root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_air_map_temp_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapTempPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ibtn_sample, img_location, tv_statistics, and the first null breaks
    // out with id set to that view's id.
    missingId: {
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

      // The cast root is passed both as the getRoot() value and as the public rootView field, so
      // those two are one object; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      return new LayoutAirMapTempPointBinding((RelativeLayout) rootView, ibtnSample, imgLocation,
          rootView_, tvStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
