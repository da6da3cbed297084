/*
 * Binds the ipe_share_net_error_layout layout, a ConstraintLayout root with one required
 * ImageView, img_net_icon. inflate loads the layout and bind finds img_net_icon under the root,
 * returning the binding or throwing with the absent id's name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeShareNetErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNetIcon;

  private IpeShareNetErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNetIcon) {
    this.rootView = rootView;
    this.imgNetIcon = imgNetIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches, requiring a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_share_net_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareNetErrorLayoutBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.img_net_icon;
      ImageView imgNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNetIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new IpeShareNetErrorLayoutBinding((ConstraintLayout) rootView, imgNetIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
