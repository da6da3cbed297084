/*
 * Binds the fragment_share_ymlr layout, whose root must be a LinearLayout, to an IndexGridLayout
 * and two TextViews. inflate produces the root and hands it to bind, which looks up grid_layout,
 * label and label_more in that order, and either returns a complete binding or throws a
 * NullPointerException naming the first id it failed to find.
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

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

public final class FragmentShareYmlrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexGridLayout gridLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelMore;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private FragmentShareYmlrBinding(@NonNull LinearLayout rootView,
      @NonNull IndexGridLayout gridLayout, @NonNull TextView label, @NonNull TextView labelMore) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.label = label;
    this.labelMore = labelMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareYmlrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareYmlrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.fragment_share_ymlr, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareYmlrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_layout;
      // The result is typed as IndexGridLayout, so a view of another class under grid_layout would
      // fail the assignment instead of returning null.
      IndexGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // If both label and label_more are absent, the exception names label, because it is checked
      // first.
      id = R.id.label_more;
      TextView labelMore = ViewBindings.findChildViewById(rootView, id);
      if (labelMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentShareYmlrBinding((LinearLayout) rootView, gridLayout, label, labelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
