/*
 * Wraps a layout rooted at a RelativeLayout that holds a MapScaleView and an ImageView, both
 * required. inflate creates the tree and passes it to bind. bind finds the two children by id, and
 * on the first failed lookup it throws NullPointerException naming that id instead of returning a
 * partly filled wrapper.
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

import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

public final class IpeRubbishBottomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MapScaleView, so the view under id blc must be of that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final MapScaleView blc;

  @NonNull
  public final ImageView logoWeilanMap;

  private IpeRubbishBottomViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MapScaleView blc, @NonNull ImageView logoWeilanMap) {
    this.rootView = rootView;
    this.blc = blc;
    this.logoWeilanMap = logoWeilanMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRubbishBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRubbishBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_rubbish_bottom_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRubbishBottomViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before logo_weilan_map. If both are absent, only blc is named in the exception.
      id = R.id.blc;
      MapScaleView blc = ViewBindings.findChildViewById(rootView, id);
      if (blc == null) {
        break missingId;
      }

      id = R.id.logo_weilan_map;
      ImageView logoWeilanMap = ViewBindings.findChildViewById(rootView, id);
      if (logoWeilanMap == null) {
        break missingId;
      }

      // A root of another view class throws ClassCastException here, after both lookups have
      // succeeded.
      return new IpeRubbishBottomViewLayoutBinding((RelativeLayout) rootView, blc, logoWeilanMap);
    }
    // id still holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
