/*
 * Wraps the ipe_weather_warning_item_layout resource: an icon and a name label under a
 * LinearLayout root. Inflation goes through inflate into bind, which finds both children by id
 * before building the binding, so an instance never holds a missing view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeWeatherWarningItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningName;

  private IpeWeatherWarningItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView warningIcon, @NonNull TextView warningName) {
    this.rootView = rootView;
    this.warningIcon = warningIcon;
    this.warningName = warningName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWeatherWarningItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeatherWarningItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only shapes the root's layout params. Attaching, if
    // requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_weather_warning_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up warning_icon before warning_name, so when both are missing the error names
   * warning_icon. A root that is not a LinearLayout fails at the cast after both lookups.
   */
  @NonNull
  public static IpeWeatherWarningItemLayoutBinding bind(@NonNull View rootView) {
    // The first absent child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_name;
      TextView warningName = ViewBindings.findChildViewById(rootView, id);
      if (warningName == null) {
        break missingId;
      }

      return new IpeWeatherWarningItemLayoutBinding((LinearLayout) rootView, warningIcon,
          warningName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
