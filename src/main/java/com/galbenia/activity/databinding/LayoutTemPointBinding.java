/*
 * Binds layout_tem_point, a FrameLayout root that contains an included layout with the ID
 * hour_view_layout. bind finds that included view and wraps it in its own
 * LayoutWeather24HoursBinding. As a result, the field exposes the nested layout's typed views
 * rather than a plain View.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutTemPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutWeather24HoursBinding hourViewLayout;

  private LayoutTemPointBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutWeather24HoursBinding hourViewLayout) {
    this.rootView = rootView;
    this.hourViewLayout = hourViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tem_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hour_view_layout;
      View hourViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourViewLayout == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding. Anything inside it is resolved by
      // LayoutWeather24HoursBinding.bind; the check above only confirms that hour_view_layout
      // exists.
      LayoutWeather24HoursBinding binding_hourViewLayout = LayoutWeather24HoursBinding.bind(hourViewLayout);

      return new LayoutTemPointBinding((FrameLayout) rootView, binding_hourViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
