/*
 * Wraps the drawer_main2 layout, whose root is itself a ListView. No child views are bound, so the
 * binding only exposes that root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class DrawerMain2Binding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private DrawerMain2Binding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMain2Binding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup here would otherwise fail on a null root. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole inflated root must be a ListView, or this cast throws ClassCastException.
    return new DrawerMain2Binding((ListView) rootView);
  }
}
