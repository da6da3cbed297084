/*
 * Binds layout_rubbish_bloc_item, a FrameLayout root holding one ImageButton with id btn_camera.
 * inflate builds the tree and passes it to bind, which checks that the button exists before the
 * private constructor runs, so btnCamera is never null on an instance.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutRubbishBlocItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCamera;

  private LayoutRubbishBlocItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCamera) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself, typed as such so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutRubbishBlocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRubbishBlocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; it is added to parent only when
    // asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_rubbish_bloc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRubbishBlocItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_camera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        // Leaves the block with id still equal to R.id.btn_camera, so the message names it.
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutRubbishBlocItemBinding((FrameLayout) rootView, btnCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
