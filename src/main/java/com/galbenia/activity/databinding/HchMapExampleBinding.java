/*
 * Binds hch_map_example, a LinearLayout root holding the single TextView tvHidden.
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

public final class HchMapExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHidden;

  private HchMapExampleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHidden) {
    this.rootView = rootView;
    this.tvHidden = tvHidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchMapExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchMapExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but added to it only when
    // attachToParent is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.hch_map_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchMapExampleBinding bind(@NonNull View rootView) {
    int id;
    // A null result for tv_hidden breaks out with id still set, so the exception below names
    // tv_hidden.
    missingId: {
      id = R.id.tv_hidden;
      TextView tvHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvHidden == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root; a
      // non-LinearLayout root throws ClassCastException here.
      return new HchMapExampleBinding((LinearLayout) rootView, tvHidden);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
