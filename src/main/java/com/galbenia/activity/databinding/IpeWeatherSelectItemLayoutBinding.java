/*
 * Binds the ipe_weather_select_item_layout resource: two ImageViews and an AppCompatTextView under
 * a ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which
 * resolves the three children and is the only caller of the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeWeatherSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectIcon;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final AppCompatTextView tvWeatherName;

  private IpeWeatherSelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectIcon, @NonNull ImageView imgWeatherIcon,
      @NonNull AppCompatTextView tvWeatherName) {
    this.rootView = rootView;
    this.imgSelectIcon = imgSelectIcon;
    this.imgWeatherIcon = imgWeatherIcon;
    this.tvWeatherName = tvWeatherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWeatherSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeatherSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here even when attachToParent is false; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.ipe_weather_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWeatherSelectItemLayoutBinding bind(@NonNull View rootView) {
    // The first absent child breaks out with its id for the error message.
    int id;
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

      id = R.id.tv_weather_name;
      // The target type here is AppCompatTextView, so a view of any other class under this id
      // passes the null check but fails the implicit cast with ClassCastException.
      AppCompatTextView tvWeatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherName == null) {
        break missingId;
      }

      return new IpeWeatherSelectItemLayoutBinding((ConstraintLayout) rootView, imgSelectIcon,
          imgWeatherIcon, tvWeatherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
