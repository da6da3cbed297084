/*
 * Binds the ipe_identify_head_layout layout, a FrameLayout root with an ImageView and a
 * RelativeLayout beneath it. Each inflate overload inflates the layout without attaching it, adds
 * it to the parent only when asked, and hands the root to bind. bind finds the two views by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeIdentifyHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rltHeadBottom;

  private IpeIdentifyHeadLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSelect, @NonNull RelativeLayout rltHeadBottom) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rltHeadBottom = rltHeadBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeIdentifyHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeIdentifyHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_identify_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeIdentifyHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // img_select is looked up before rlt_head_bottom, so if both are absent the message names
    // img_select.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.rlt_head_bottom;
      RelativeLayout rltHeadBottom = ViewBindings.findChildViewById(rootView, id);
      if (rltHeadBottom == null) {
        break missingId;
      }

      return new IpeIdentifyHeadLayoutBinding((FrameLayout) rootView, imgSelect, rltHeadBottom);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
