/*
 * Holds the four children of ipe_weather_feedback_item_layout, a ConstraintLayout root containing
 * two ImageViews, a ShapeRelativeLayout and a TextView. The constructor is private, so a binding
 * is obtained only through inflate or bind, and bind checks every child before building one. The
 * fields are final and set once, so each reference stays fixed for the life of the binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class IpeWeatherFeedbackItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectIcon;

  @NonNull
  public final ImageView imgWeatherIcon;

  /**
   * Typed as ShapeRelativeLayout from the com.hjq.shape library, so the view at id slt in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final ShapeRelativeLayout slt;

  @NonNull
  public final TextView tvWeatherName;

  private IpeWeatherFeedbackItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectIcon, @NonNull ImageView imgWeatherIcon,
      @NonNull ShapeRelativeLayout slt, @NonNull TextView tvWeatherName) {
    this.rootView = rootView;
    this.imgSelectIcon = imgSelectIcon;
    this.imgWeatherIcon = imgWeatherIcon;
    this.slt = slt;
    this.tvWeatherName = tvWeatherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWeatherFeedbackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeatherFeedbackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_weather_feedback_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWeatherFeedbackItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The four lookups share one exit. Whichever child is missing first, in the order
    // img_select_icon, img_weather_icon, slt, tv_weather_name, decides the id named in the error,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.img_select_icon;
      ImageView imgSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectIcon == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.slt;
      ShapeRelativeLayout slt = ViewBindings.findChildViewById(rootView, id);
      if (slt == null) {
        break missingId;
      }

      id = R.id.tv_weather_name;
      TextView tvWeatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherName == null) {
        break missingId;
      }

      return new IpeWeatherFeedbackItemLayoutBinding((ConstraintLayout) rootView, imgSelectIcon,
          imgWeatherIcon, slt, tvWeatherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the full resource name, for example one ending
    // in id/slt when only slt is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
