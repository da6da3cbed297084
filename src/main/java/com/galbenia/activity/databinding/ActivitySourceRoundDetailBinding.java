/*
 * Binds the activity_source_round_detail layout and exposes a nested LinearLayout as detailLayout
 * alongside the root. inflate produces the tree and delegates to bind. bind requires detail_layout
 * beneath the root and throws if it is not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivitySourceRoundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is looked up by R.id.detail_layout under the root, separately from rootView, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout detailLayout;

  private ActivitySourceRoundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceRoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceRoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the view passed to bind equal to
    // the layout root, which its cast requires.
    View root = inflater.inflate(R.layout.activity_source_round_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceRoundDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      return new ActivitySourceRoundDetailBinding((LinearLayout) rootView, detailLayout);
    }
    // Only the detail_layout lookup can break out, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
