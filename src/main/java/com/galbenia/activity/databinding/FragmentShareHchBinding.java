/*
 * Binds the fragment_share_hch layout, whose root must be a LinearLayout, to two required
 * children: a TextView and a nested LinearLayout. Inflating always goes through bind, which checks
 * label first and then layout_ss_heichouhe, throwing with the first missing name.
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

public final class FragmentShareHchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layoutSsHeichouhe;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private FragmentShareHchBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout layoutSsHeichouhe) {
    this.rootView = rootView;
    this.label = label;
    this.layoutSsHeichouhe = layoutSsHeichouhe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareHchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareHchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root and not the parent;
    // attachment happens next if requested.
    View root = inflater.inflate(R.layout.fragment_share_hch, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareHchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If label is missing, layout_ss_heichouhe is never looked up, and the exception reports
      // label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_ss_heichouhe;
      LinearLayout layoutSsHeichouhe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSsHeichouhe == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentShareHchBinding((LinearLayout) rootView, label, layoutSsHeichouhe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
