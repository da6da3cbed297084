/*
 * Gives typed access to five TextViews inside an item view whose root is a LinearLayout.
 * inflate(inflater) calls the three-argument inflate with no parent; that overload inflates the
 * layout, optionally adds it to the parent, and passes the view to bind. bind resolves the
 * children in a fixed order and either returns a new binding or throws for the first one it could
 * not find.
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

public final class IpeCityInfowindowLayoutBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns so callers can place or attach the whole view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvYear;

  private IpeCityInfowindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheck,
      @NonNull TextView tvCityName, @NonNull TextView tvGross, @NonNull TextView tvWeight,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvCityName = tvCityName;
    this.tvGross = tvGross;
    this.tvWeight = tvWeight;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCityInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCityInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself. A given parent only shapes
    // the layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.ipe_city_infowindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCityInfowindowLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups run in the order tv_check, tv_city_name, tv_gross, tv_weight, tv_year, and the first
    // null exits this block with id left on that entry.
    missingId: {
      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_gross;
      TextView tvGross = ViewBindings.findChildViewById(rootView, id);
      if (tvGross == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five children are found, so a root of another
      // type fails here with ClassCastException.
      return new IpeCityInfowindowLayoutBinding((LinearLayout) rootView, tvCheck, tvCityName,
          tvGross, tvWeight, tvYear);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
