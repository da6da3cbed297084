/*
 * Binds the tv_feiqi_point layout: a LinearLayout root with an ImageView point_image and a
 * TextView point_text. inflate builds the tree and hands its root to bind. bind finds point_image,
 * then point_text, and only when both exist does it cast the root and build the binding. Otherwise
 * it throws a NullPointerException naming the first ID not found.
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

public final class TvFeiqiPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is scoped to the root given to bind, so this refers only to the point_image inside
   * this tree, even when other inflated trees use the same ID.
   */
  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final TextView pointText;

  private TvFeiqiPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointImage,
      @NonNull TextView pointText) {
    this.rootView = rootView;
    this.pointImage = pointImage;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFeiqiPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFeiqiPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated LinearLayout root, which bind requires; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.tv_feiqi_point, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFeiqiPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.point_image;
      ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      // Checked only after point_image succeeds, so when both are missing the error names
      // point_image.
      id = R.id.point_text;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new TvFeiqiPointBinding((LinearLayout) rootView, pointImage, pointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
