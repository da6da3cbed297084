/*
 * Wraps the app_notify_layout view tree, a FrameLayout root with seven required children, and
 * exposes each child as a typed final field. Both inflate overloads lead into bind. bind resolves
 * the children by id in a fixed order, then either builds the binding through the private
 * constructor or throws for the first child it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AppNotifyLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as FrameLayout, matching the cast that bind applies to
   * the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notifyAddress;

  @NonNull
  public final TextView notifyAir;

  @NonNull
  public final LinearLayout notifyContainer;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView notifyTemperature;

  @NonNull
  public final TextView notifyTime;

  @NonNull
  public final TextView notifyWeather;

  private AppNotifyLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView notifyAddress,
      @NonNull TextView notifyAir, @NonNull LinearLayout notifyContainer,
      @NonNull ImageView notifyIcon, @NonNull TextView notifyTemperature,
      @NonNull TextView notifyTime, @NonNull TextView notifyWeather) {
    this.rootView = rootView;
    this.notifyAddress = notifyAddress;
    this.notifyAir = notifyAir;
    this.notifyContainer = notifyContainer;
    this.notifyIcon = notifyIcon;
    this.notifyTemperature = notifyTemperature;
    this.notifyTime = notifyTime;
    this.notifyWeather = notifyWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // own layout attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.app_notify_layout, parent, false);
    // Asking to attach with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNotifyLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break out of this labelled block leaves id set to the id that failed, and the lines after
    // the block turn that id into a message.
    missingId: {
      id = R.id.notify_address;
      TextView notifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (notifyAddress == null) {
        break missingId;
      }

      // Order decides what is reported: if notify_air and notify_time are both absent, this check
      // breaks first and only notify_air is named.
      id = R.id.notify_air;
      TextView notifyAir = ViewBindings.findChildViewById(rootView, id);
      if (notifyAir == null) {
        break missingId;
      }

      id = R.id.notify_container;
      LinearLayout notifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyContainer == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notify_temperature;
      TextView notifyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (notifyTemperature == null) {
        break missingId;
      }

      id = R.id.notify_time;
      TextView notifyTime = ViewBindings.findChildViewById(rootView, id);
      if (notifyTime == null) {
        break missingId;
      }

      id = R.id.notify_weather;
      TextView notifyWeather = ViewBindings.findChildViewById(rootView, id);
      if (notifyWeather == null) {
        break missingId;
      }

      return new AppNotifyLayoutBinding((FrameLayout) rootView, notifyAddress, notifyAir,
          notifyContainer, notifyIcon, notifyTemperature, notifyTime, notifyWeather);
    }
    // getResourceName gives the full package:id/entry form, so a failed last lookup produces a
    // name ending in id/notify_weather.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
