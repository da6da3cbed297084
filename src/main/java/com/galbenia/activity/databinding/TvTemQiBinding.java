/*
 * Binds an inflated tv_tem_qi layout to typed references for its image, its number text and its
 * RelativeLayout root. Callers can use either inflate overload, both of which end in bind, or they
 * can pass an existing view straight to bind. The constructor is private, so every instance comes
 * from bind with all three views already found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class TvTemQiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds the same object that getRoot returns, the layout's root, and not a child view.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvNum;

  private TvTemQiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlBg = rlBg;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvTemQiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvTemQiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, so
    // bind receives the right view; the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.tv_tem_qi, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvTemQiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so a root of another type fails with
      // ClassCastException at this point.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new TvTemQiBinding((RelativeLayout) rootView, ivImage, rlBg, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
