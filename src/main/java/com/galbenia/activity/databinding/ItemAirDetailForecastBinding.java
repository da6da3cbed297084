/*
 * Binds item_air_detail_forecast: a LinearLayout root holding two TextViews and one
 * AppCompatTextView. inflate builds the tree unattached and passes the root to bind. bind finds
 * the three children in order and returns them in a binding, or throws naming the first id it
 * could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemAirDetailForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAirDate;

  @NonNull
  public final TextView tvAirDay;

  /**
   * Declared as AppCompatTextView rather than TextView, so the lookup for tv_aqi_level is typed to
   * that class; a plain view of another class under that id would fail the cast on assignment.
   */
  @NonNull
  public final AppCompatTextView tvAqiLevel;

  private ItemAirDetailForecastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAirDate, @NonNull TextView tvAirDay,
      @NonNull AppCompatTextView tvAqiLevel) {
    this.rootView = rootView;
    this.tvAirDate = tvAirDate;
    this.tvAirDay = tvAirDay;
    this.tvAqiLevel = tvAqiLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirDetailForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirDetailForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the LinearLayout root rather than parent, which bind
    // then casts. Adding it to parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_air_detail_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirDetailForecastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_air_date;
      TextView tvAirDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAirDate == null) {
        break missingId;
      }

      id = R.id.tv_air_day;
      TextView tvAirDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAirDay == null) {
        break missingId;
      }

      // Reached only when both date and day views were found; if tv_air_date is missing, this
      // lookup never runs and only tv_air_date is reported.
      id = R.id.tv_aqi_level;
      AppCompatTextView tvAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiLevel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAirDetailForecastBinding((LinearLayout) rootView, tvAirDate, tvAirDay,
          tvAqiLevel);
    }
    // id is whichever of the three lookups broke out of the block, and getResourceName resolves it
    // to a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
