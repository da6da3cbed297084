/*
 * Binds the ac_water_other_detial_bottom layout, a LinearLayout root with three required
 * TextViews. Inflate and direct binding both route through bind. bind looks up tv_call, tv_error
 * and tv_explain in that order and builds the object through the private constructor. A missing
 * child stops the lookups and throws a NullPointerException naming its resource ID, so every
 * returned field is non-null.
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

public final class AcWaterOtherDetialBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExplain;

  private AcWaterOtherDetialBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCall,
      @NonNull TextView tvError, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvError = tvError;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWaterOtherDetialBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so a caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWaterOtherDetialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, and only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_water_other_detial_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWaterOtherDetialBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      // id is set before each search, so when tv_call is found but tv_error is not, the exception
      // names tv_error and tv_explain is never searched.
      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // Runs only after all three children are found. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new AcWaterOtherDetialBottomBinding((LinearLayout) rootView, tvCall, tvError,
          tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
