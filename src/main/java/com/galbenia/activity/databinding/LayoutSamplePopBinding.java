/*
 * Binds the layout_sample_pop layout: a RelativeLayout root that holds a BubbleImageView and an
 * ImageButton. inflate builds the views and calls bind. bind finds btn_close before sample_view
 * and returns a binding that holds both, or throws, naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BubbleImageView;
import com.galbenia.activity.R;

public final class LayoutSamplePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BubbleImageView, so the view with id btn_close must be of that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final BubbleImageView btnClose;

  @NonNull
  public final ImageButton sampleView;

  private LayoutSamplePopBinding(@NonNull RelativeLayout rootView,
      @NonNull BubbleImageView btnClose, @NonNull ImageButton sampleView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.sampleView = sampleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSamplePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSamplePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach the root; it is added to parent below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sample_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSamplePopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      BubbleImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }

      // This is checked only after btn_close was found, so a layout lacking both views reports
      // btn_close.
      ImageButton sampleView = ViewBindings.findChildViewById(rootView, R.id.sample_view);
      if (sampleView == null) {
        id = R.id.sample_view;
        break missingId;
      }

      return new LayoutSamplePopBinding((RelativeLayout) rootView, btnClose, sampleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
