/*
 * Gives typed access to the views of the fragment_share_round layout: an IndexGridLayout and two
 * TextViews. Both inflate overloads create the tree and send its root to bind, which any holder of
 * an existing tree can also call. bind finds the three children in order and either throws for the
 * first one missing or stores all of them through the private constructor. The fields are final
 * and never reassigned.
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

public final class FragmentShareRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexGridLayout gridLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelMore;

  private FragmentShareRoundBinding(@NonNull LinearLayout rootView,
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
  public static FragmentShareRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to generate the root's layout params; addView attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first null ends the search. If grid_layout is found but label is not, id is R.id.label
    // when the block is left, the exception names it, and label_more is never looked up.
    missingId: {
      id = R.id.grid_layout;
      IndexGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_more;
      TextView labelMore = ViewBindings.findChildViewById(rootView, id);
      if (labelMore == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentShareRoundBinding((LinearLayout) rootView, gridLayout, label, labelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
