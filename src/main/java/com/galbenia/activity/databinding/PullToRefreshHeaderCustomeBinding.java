/*
 * Binds the pull_to_refresh_header_custome layout, whose views are inflated straight into a
 * caller-supplied parent. Unlike a binding with its own root, inflate attaches the layout's
 * content to parent and then calls bind on parent itself, so the binding's root is that parent and
 * is kept as a plain View without a cast. Bind finds the FrameLayout, image, progress bar, two
 * TextViews and the WeatherProgressView under that root and builds the binding only when all six
 * are present; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.refresh.WeatherProgressView;
import com.galbenia.activity.R;

public final class PullToRefreshHeaderCustomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView pullToRefreshSubText;

  @NonNull
  public final TextView pullToRefreshText;

  @NonNull
  public final WeatherProgressView pullToRefreshView;

  private PullToRefreshHeaderCustomeBinding(@NonNull View rootView,
      @NonNull FrameLayout flInner, @NonNull ImageView pullToRefreshImage,
      @NonNull ProgressBar pullToRefreshProgress, @NonNull TextView pullToRefreshSubText,
      @NonNull TextView pullToRefreshText, @NonNull WeatherProgressView pullToRefreshView) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
    this.pullToRefreshView = pullToRefreshView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null checking is explicit despite the @NonNull annotation, so a null parent fails here with
    // the message "parent" instead of deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // there is no separate addView and no attach flag to choose.
    inflater.inflate(R.layout.pull_to_refresh_header_custome, parent);
    // Binding against parent rather than the inflate result makes parent the binding's root, and
    // every lookup searches its children.
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderCustomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so a break leaves the first missing id, searched in
    // the order fl_inner, pull_to_refresh_image, pull_to_refresh_progress,
    // pull_to_refresh_sub_text, pull_to_refresh_text, pull_to_refresh_view.
    missingId: {
      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_sub_text;
      TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_view;
      WeatherProgressView pullToRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView is kept as given, because its type is
      // View and no cast is made.
      return new PullToRefreshHeaderCustomeBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText, pullToRefreshView);
    }
    // Converts the failing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
