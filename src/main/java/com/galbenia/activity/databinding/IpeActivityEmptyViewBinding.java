/*
 * Binds the ipe_activity_empty_view layout, a LinearLayout root holding one required TextView.
 * inflate builds the tree. bind looks up that label by ID and either throws naming it or
 * constructs the binding. getRoot returns the root.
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

public final class IpeActivityEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyLabel;

  private IpeActivityEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout_ attributes are not turned into LayoutParams
   * until a caller adds it to a container.
   */
  @NonNull
  public static IpeActivityEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeActivityEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_activity_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeActivityEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its ID name.
    int id;
    // With a single lookup, a break skips the return and reaches the throw with id set to
    // R.id.empty_label.
    missingId: {
      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new IpeActivityEmptyViewBinding((LinearLayout) rootView, emptyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
