/*
 * Binds the item_weather_weaning_one layout, which uses the same three ids as the weather warning
 * item. Here all three, warning_icon included, are TextViews. inflate builds the tree and gives
 * the root to bind. bind looks the ids up in order and keeps the views in final fields with the
 * root LinearLayout. The first missing id ends binding with a NullPointerException naming it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemWeatherWeaningOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warningColor;

  @NonNull
  public final TextView warningIcon;

  @NonNull
  public final TextView warningName;

  private ItemWeatherWeaningOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView warningColor, @NonNull TextView warningIcon, @NonNull TextView warningName) {
    this.rootView = rootView;
    this.warningColor = warningColor;
    this.warningIcon = warningIcon;
    this.warningName = warningName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherWeaningOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherWeaningOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. A true attachToParent makes the
    // branch below call addView on it, so it must then be non-null.
    View root = inflater.inflate(R.layout.item_weather_weaning_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherWeaningOneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.warning_color;
      TextView warningColor = ViewBindings.findChildViewById(rootView, id);
      if (warningColor == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      // Unlike in ItemWeatherWarningBinding, the view found under warning_icon must be a TextView.
      // Any other class throws ClassCastException on this assignment.
      TextView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_name;
      TextView warningName = ViewBindings.findChildViewById(rootView, id);
      if (warningName == null) {
        break missingId;
      }

      return new ItemWeatherWeaningOneBinding((LinearLayout) rootView, warningColor, warningIcon,
          warningName);
    }
    // If warning_name alone is absent, the first two lookups pass, the break leaves id =
    // R.id.warning_name, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
