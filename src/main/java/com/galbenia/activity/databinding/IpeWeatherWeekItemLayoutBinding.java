/*
 * Binds the ipe_weather_week_item_layout resource: three text labels under a LinearLayout root
 * that is also published as itemView. inflate builds the tree and passes it to bind, which
 * resolves the labels and creates the binding through the private constructor.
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

public final class IpeWeatherWeekItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, exposed as a public field so the root is reachable directly
   * as well as through getRoot.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private IpeWeatherWeekItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull TextView tvAqi, @NonNull TextView tvDate,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvAqi = tvAqi;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWeatherWeekItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeatherWeekItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach set to false supplies layout params only; attachToParent set
    // to true requires parent to be non-null.
    View root = inflater.inflate(R.layout.ipe_weather_week_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException even when the labels are also missing.
   */
  @NonNull
  public static IpeWeatherWeekItemLayoutBinding bind(@NonNull View rootView) {
    // The first absent child breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout itemView = (LinearLayout) rootView;

      // tv_aqi, tv_date and tv_week are searched only among the descendants of the root, in this
      // order, and the first absent one is the id reported.
      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new IpeWeatherWeekItemLayoutBinding((LinearLayout) rootView, itemView, tvAqi, tvDate,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
