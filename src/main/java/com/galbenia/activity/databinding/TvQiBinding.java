/*
 * Binds the tv_qi layout: a RelativeLayout root containing an ImageView iv_image and a TextView
 * tv_num. bind looks up those two children by ID, while rlBg is not searched for at all but is
 * taken to be the root itself. As a result, rlBg and getRoot() return the same object, and only
 * iv_image and tv_num can trigger the missing-view NullPointerException.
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

public final class TvQiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * The same object as rootView. bind sets it from the root, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvNum;

  private TvQiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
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
  public static TvQiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvQiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout's root, which bind needs both as rootView and as rlBg.
    View root = inflater.inflate(R.layout.tv_qi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvQiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root already is the rlBg view, so it is cast rather than looked up; findChildViewById
      // searches only the root's children and their descendants and would not find it. A root that
      // is not a RelativeLayout throws ClassCastException here, before tv_num is checked.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      // When tv_num is absent, the id reported is tv_num's, since the rlBg step above never
      // assigns id.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new TvQiBinding((RelativeLayout) rootView, ivImage, rlBg, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
