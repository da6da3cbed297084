/*
 * Keeps typed references into the camera_activity_main layout, whose RelativeLayout root contains
 * a SurfaceView, a DrawImageView and three ImageViews. Both inflate overloads lead into bind. bind
 * resolves each child by id in turn and builds the instance only when all five are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.camera.DrawImageView;
import com.galbenia.activity.R;

public final class CameraActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivGallery;

  /**
   * Declared with the project's own DrawImageView type. The view with this id in the layout must
   * be that class or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final DrawImageView mDrawIV;

  @NonNull
  public final SurfaceView mSurfaceView;

  @NonNull
  public final ImageView mtakephone;

  private CameraActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivGallery, @NonNull DrawImageView mDrawIV,
      @NonNull SurfaceView mSurfaceView, @NonNull ImageView mtakephone) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivGallery = ivGallery;
    this.mDrawIV = mDrawIV;
    this.mSurfaceView = mSurfaceView;
    this.mtakephone = mtakephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; the
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.camera_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each step sets id before it searches, which is what lets the throw below name exactly the
      // view that failed.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.mDrawIV;
      DrawImageView mDrawIV = ViewBindings.findChildViewById(rootView, id);
      if (mDrawIV == null) {
        break missingId;
      }

      id = R.id.mSurfaceView;
      SurfaceView mSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mSurfaceView == null) {
        break missingId;
      }

      id = R.id.mtakephone;
      ImageView mtakephone = ViewBindings.findChildViewById(rootView, id);
      if (mtakephone == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // before a root of the wrong type can raise ClassCastException.
      return new CameraActivityMainBinding((RelativeLayout) rootView, ivCancel, ivGallery, mDrawIV,
          mSurfaceView, mtakephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
