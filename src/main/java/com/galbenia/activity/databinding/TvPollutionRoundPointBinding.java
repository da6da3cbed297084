/*
 * Binds the tv_pollution_round_point layout, a FrameLayout root holding an ImageView point_image
 * and a TextView point_text. The IDs match those in the tv_feiqi_point binding, but each lookup
 * runs only within the root passed to bind, so bindings of the two layouts never share views. bind
 * checks point_image first, then point_text, and throws a NullPointerException with the resource
 * name of the first one absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class TvPollutionRoundPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final TextView pointText;

  private TvPollutionRoundPointBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pointImage, @NonNull TextView pointText) {
    this.rootView = rootView;
    this.pointImage = pointImage;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPollutionRoundPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPollutionRoundPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself comes back for bind; parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.tv_pollution_round_point, parent, false);
    if (attachToParent) {
      // Attaching here requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPollutionRoundPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.point_image;
      ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      // Reached only when point_image was found, so a failure here always reports point_text.
      id = R.id.point_text;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // Unlike the tv_feiqi_point binding, the root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new TvPollutionRoundPointBinding((FrameLayout) rootView, pointImage, pointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
