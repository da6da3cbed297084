/*
 * Binds the layout_juhe_four_level layout: a root LinearLayout plus six child views found by ID.
 * inflate creates the tree and hands its root to bind; bind checks each ID in turn and builds the
 * object through the private constructor only when all six are present, so every public field is
 * non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutJuheFourLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final TextView lineHorizontal;

  @NonNull
  public final TextView lineVertical;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvReport;

  private LayoutJuheFourLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
      @NonNull TextView lineHorizontal, @NonNull TextView lineVertical,
      @NonNull LinearLayout llIntro, @NonNull TextView tvArea, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.llIntro = llIntro;
    this.tvArea = tvArea;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJuheFourLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no LayoutParams from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJuheFourLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; addView below does the
    // attaching, and fails with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_juhe_four_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJuheFourLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its ID in id before looking it up, which lets the code after the labelled
      // block report exactly which view stopped the chain.
      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      TextView lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      TextView lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new LayoutJuheFourLevelBinding((LinearLayout) rootView, ivImage1, lineHorizontal,
          lineVertical, llIntro, tvArea, tvReport);
    }
    // Example: with every view present except tv_report, the first five lookups succeed, the sixth
    // breaks with id equal to R.id.tv_report, and getResourceName turns that number into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
