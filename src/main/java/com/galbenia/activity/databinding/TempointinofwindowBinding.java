/*
 * Wraps a FrameLayout-rooted layout whose one required child is itself bound by
 * LayoutAirTempPointInfowindowBinding. inflate builds the tree and passes its root to bind. bind
 * finds that child by ID, binds it, and stores the nested binding instead of the raw view,
 * throwing with the resource name if the child is absent.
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

public final class TempointinofwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutAirTempPointInfowindowBinding hourViewLayout;

  /**
   * Private; bind builds instances only once the nested binding exists.
   */
  private TempointinofwindowBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutAirTempPointInfowindowBinding hourViewLayout) {
    this.rootView = rootView;
    this.hourViewLayout = hourViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempointinofwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempointinofwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the FrameLayout itself; attachToParent true adds it by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tempointinofwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempointinofwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hour_view_layout;
      // Typed as a plain View because it is only handed on to the nested bind call below.
      View hourViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourViewLayout == null) {
        break missingId;
      }
      // Fields of the included layout are reached through hourViewLayout; any failure inside this
      // bind call comes from LayoutAirTempPointInfowindowBinding.bind, not from the check above.
      LayoutAirTempPointInfowindowBinding binding_hourViewLayout = LayoutAirTempPointInfowindowBinding.bind(hourViewLayout);

      // The cast requires the root to be a FrameLayout, else ClassCastException.
      return new TempointinofwindowBinding((FrameLayout) rootView, binding_hourViewLayout);
    }
    // Reached only when the hour_view_layout lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
