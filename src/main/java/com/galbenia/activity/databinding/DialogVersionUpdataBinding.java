/*
 * Binds the version update dialog, whose RelativeLayout root holds an image view and a close text
 * view. bind fails with the missing view's resource name if either child is absent.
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

public final class DialogVersionUpdataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idUpdateImg;

  @NonNull
  public final TextView tvClose;

  private DialogVersionUpdataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idUpdateImg, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.idUpdateImg = idUpdateImg;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog root is returned. A non-null parent is required only
    // when attachToParent is true, since it is then added to directly.
    View root = inflater.inflate(R.layout.dialog_version_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdataBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is id_update_img, then tv_close, and id is set before each, so the message
    // always names the first of the two that is missing.
    missingId: {
      id = R.id.id_update_img;
      ImageView idUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (idUpdateImg == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once both children are found; another root type
      // throws a ClassCastException here.
      return new DialogVersionUpdataBinding((RelativeLayout) rootView, idUpdateImg, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
