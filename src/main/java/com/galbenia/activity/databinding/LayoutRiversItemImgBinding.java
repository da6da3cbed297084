/*
 * Binds layout_rivers_item_img, whose LinearLayout root must hold one ImageView with id
 * id_rivers_img. inflate builds the tree and passes it to bind, which looks that view up and
 * either builds the holder or throws, naming the missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutRiversItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idRiversImg;

  /**
   * Private; instances come only from bind, after the image lookup has succeeded.
   */
  private LayoutRiversItemImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idRiversImg) {
    this.rootView = rootView;
    this.idRiversImg = idRiversImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiversItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiversItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the layout's own root, not the parent, is returned; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rivers_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiversItemImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_rivers_img;
      ImageView idRiversImg = ViewBindings.findChildViewById(rootView, id);
      // A null lookup leaves the labelled block with id still set, so the message below can name
      // id_rivers_img.
      if (idRiversImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new LayoutRiversItemImgBinding((LinearLayout) rootView, idRiversImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
