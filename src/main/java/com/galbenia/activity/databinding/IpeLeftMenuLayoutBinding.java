/*
 * Gives typed access to the camera ImageButton inside the ipe_left_menu_layout tree, whose root is
 * a ConstraintLayout. The inflate overloads create the tree and hand it to bind. bind either finds
 * img_camera and returns the binding, or throws naming that id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeLeftMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgCamera;

  private IpeLeftMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgCamera) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeLeftMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeLeftMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment follows only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_left_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeLeftMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // img_camera is the only lookup, so any break leaves id equal to R.id.img_camera.
      id = R.id.img_camera;
      // A view with this id that is not an ImageButton throws ClassCastException at this
      // assignment instead of being reported as missing.
      ImageButton imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, since the cast throws ClassCastException
      // otherwise.
      return new IpeLeftMenuLayoutBinding((ConstraintLayout) rootView, imgCamera);
    }
    // getResourceName gives the package:id/name form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
