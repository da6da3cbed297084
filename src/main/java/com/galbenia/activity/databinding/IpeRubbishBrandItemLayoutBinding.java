/*
 * Wraps a layout rooted at a ConstraintLayout with a single required ShapeImageView from the shape
 * view library. inflate creates the tree and passes it to bind. bind finds the image view by id
 * and returns the wrapper, or throws NullPointerException naming the id when it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.hjq.shape.view.ShapeImageView;

public final class IpeRubbishBrandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView imgIcon;

  private IpeRubbishBrandItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView imgIcon) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRubbishBrandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRubbishBrandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_rubbish_brand_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRubbishBrandItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      // The view found under img_icon must be a ShapeImageView; a plain ImageView with that id
      // would not fit this variable.
      ShapeImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup
      // succeeds.
      return new IpeRubbishBrandItemLayoutBinding((ConstraintLayout) rootView, imgIcon);
    }
    // Reached only through the break above, so id is img_icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
