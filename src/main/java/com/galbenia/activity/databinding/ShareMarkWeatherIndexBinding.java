/*
 * Holds the four views of a LinearLayout-rooted layout in final fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each required child by ID in a fixed
 * order and throws on the first one absent, so any binding it returns has every field set.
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

public final class ShareMarkWeatherIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView indexSummary;

  @NonNull
  public final TextView indexWeather;

  @NonNull
  public final TextView indexWeed;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after all four
   * lookups succeed.
   */
  private ShareMarkWeatherIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView indexSummary,
      @NonNull TextView indexWeather, @NonNull TextView indexWeed) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.indexSummary = indexSummary;
    this.indexWeather = indexWeather;
    this.indexWeed = indexWeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkWeatherIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkWeatherIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's top view for bind; the
    // manual addView afterwards fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.share_mark_weather_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkWeatherIndexBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still holds the ID that was
    // not found.
    int id;
    // Any null result breaks out of this labeled block, skipping the return and reaching the error
    // path; if index_summary is missing, index_weather and index_weed are never looked up.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.index_summary;
      TextView indexSummary = ViewBindings.findChildViewById(rootView, id);
      if (indexSummary == null) {
        break missingId;
      }

      id = R.id.index_weather;
      TextView indexWeather = ViewBindings.findChildViewById(rootView, id);
      if (indexWeather == null) {
        break missingId;
      }

      id = R.id.index_weed;
      TextView indexWeed = ViewBindings.findChildViewById(rootView, id);
      if (indexWeed == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ShareMarkWeatherIndexBinding((LinearLayout) rootView, containerLayout,
          indexSummary, indexWeather, indexWeed);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
