/*
 * Binds hch_floot_window_hch, a FrameLayout root with one Button, btnDetial, and four TextViews:
 * tvDay, tvDuty, tvLevel and tvTitle. The two inflate methods and bind form one path: inflation
 * yields the root view, and bind resolves the five ids in declaration order. It either returns a
 * complete binding or throws for the first id not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class HchFlootWindowHchBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings beside it, this root is a FrameLayout, so the final
   * cast in bind requires a FrameLayout view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDetial;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  private HchFlootWindowHchBinding(@NonNull FrameLayout rootView, @NonNull Button btnDetial,
      @NonNull TextView tvDay, @NonNull TextView tvDuty, @NonNull TextView tvLevel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDetial = btnDetial;
    this.tvDay = tvDay;
    this.tvDuty = tvDuty;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchFlootWindowHchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchFlootWindowHchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching to parent happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.hch_floot_window_hch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchFlootWindowHchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_detial;
      // btn_detial must resolve to a Button; a different view type under that id fails on this
      // assignment with ClassCastException.
      Button btnDetial = ViewBindings.findChildViewById(rootView, id);
      if (btnDetial == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HchFlootWindowHchBinding((FrameLayout) rootView, btnDetial, tvDay, tvDuty, tvLevel,
          tvTitle);
    }
    // For example, if btn_detial and tv_day resolve but tv_duty does not, id is R.id.tv_duty here
    // and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
