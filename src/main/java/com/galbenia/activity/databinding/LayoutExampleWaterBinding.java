/*
 * Wraps the view tree of layout_example_water, a LinearLayout root with one required TextView.
 * inflate creates the tree from the layout resource, optionally adds it to a parent, and passes it
 * to bind. bind finds the TextView and either returns the binding or throws a NullPointerException
 * naming the missing id.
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

public final class LayoutExampleWaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHidden;

  private LayoutExampleWaterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHidden) {
    this.rootView = rootView;
    this.tvHidden = tvHidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExampleWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExampleWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_example_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExampleWaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_hidden;
      TextView tvHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvHidden == null) {
        break missingId;
      }

      // Reached only after tvHidden was found. The root must be a LinearLayout for this cast,
      // which matches the type getRoot returns, so callers can use getRoot where a LinearLayout is
      // needed without casting.
      return new LayoutExampleWaterBinding((LinearLayout) rootView, tvHidden);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
