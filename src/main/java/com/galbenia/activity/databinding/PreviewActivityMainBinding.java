/*
 * Binds the preview_activity_main layout to three ImageViews under a RelativeLayout root.
 * Inflation goes through inflate, which hands the new root to bind, while a caller holding an
 * inflated tree can call bind directly. Bind looks up each image by id and returns a binding only
 * when all three are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PreviewActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView preIv1;

  @NonNull
  public final ImageView preIv2;

  @NonNull
  public final ImageView previewIv;

  private PreviewActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView preIv1,
      @NonNull ImageView preIv2, @NonNull ImageView previewIv) {
    this.rootView = rootView;
    this.preIv1 = preIv1;
    this.preIv2 = preIv2;
    this.previewIv = previewIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.preview_activity_main, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Assigning id before each lookup means a break leaves the id of the first missing view,
    // searched in the order pre_iv1, pre_iv2, preview_iv.
    missingId: {
      id = R.id.pre_iv1;
      ImageView preIv1 = ViewBindings.findChildViewById(rootView, id);
      if (preIv1 == null) {
        break missingId;
      }

      id = R.id.pre_iv2;
      ImageView preIv2 = ViewBindings.findChildViewById(rootView, id);
      if (preIv2 == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all
      // three images were found.
      return new PreviewActivityMainBinding((RelativeLayout) rootView, preIv1, preIv2, previewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
