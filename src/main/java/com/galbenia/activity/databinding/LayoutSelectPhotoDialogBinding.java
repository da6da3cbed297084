/*
 * Binds the layout_select_photo_dialog layout: a LinearLayout root with one ImageView and two
 * TextViews. inflate creates the views and hands the root to bind. bind finds id_close, id_pic and
 * photo in that order and returns one binding, or throws with the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutSelectPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idClose;

  @NonNull
  public final TextView idPic;

  @NonNull
  public final TextView photo;

  /**
   * Reached only from bind, so every field is non-null once a binding exists.
   */
  private LayoutSelectPhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idClose, @NonNull TextView idPic, @NonNull TextView photo) {
    this.rootView = rootView;
    this.idClose = idClose;
    this.idPic = idPic;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters; attaching is left to
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPhotoDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      ImageView idClose = ViewBindings.findChildViewById(rootView, R.id.id_close);
      if (idClose == null) {
        id = R.id.id_close;
        break missingId;
      }

      // This is reached only when id_close was found, so a layout missing both id_close and id_pic
      // reports id_close.
      TextView idPic = ViewBindings.findChildViewById(rootView, R.id.id_pic);
      if (idPic == null) {
        id = R.id.id_pic;
        break missingId;
      }

      TextView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        id = R.id.photo;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutSelectPhotoDialogBinding((LinearLayout) rootView, idClose, idPic, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
