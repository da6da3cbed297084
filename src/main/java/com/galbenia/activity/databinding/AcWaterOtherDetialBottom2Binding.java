/*
 * Binds the ac_water_other_detial_bottom2 layout, whose binding exposes only its LinearLayout root
 * through getRoot. The inflate overloads create the view and pass it to bind, which checks and
 * casts it. No child views are looked up, so no missing-ID error can occur.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class AcWaterOtherDetialBottom2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcWaterOtherDetialBottom2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWaterOtherDetialBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWaterOtherDetialBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_water_other_detial_bottom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWaterOtherDetialBottom2Binding bind(@NonNull View rootView) {
    // The only check bind makes. A null view fails here with a NullPointerException carrying the
    // message "rootView", not later inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout; nothing inside it is checked.
    return new AcWaterOtherDetialBottom2Binding((LinearLayout) rootView);
  }
}
