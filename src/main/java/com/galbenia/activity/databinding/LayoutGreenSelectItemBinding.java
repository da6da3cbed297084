/*
 * Binds the layout_green_select_item layout, whose RelativeLayout root holds one required
 * ImageView looked up by id_green_select_item_img. Inflation goes through bind, which returns a
 * binding only if that image exists and otherwise throws with the id's resource name.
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

import com.galbenia.activity.R;

public final class LayoutGreenSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idGreenSelectItemImg;

  private LayoutGreenSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idGreenSelectItemImg) {
    this.rootView = rootView;
    this.idGreenSelectItemImg = idGreenSelectItemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the returned view is always the layout
    // root that bind casts to RelativeLayout; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_green_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only leave id at R.id.id_green_select_item_img, so the
    // exception always names that id.
    missingId: {
      id = R.id.id_green_select_item_img;
      ImageView idGreenSelectItemImg = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectItemImg == null) {
        break missingId;
      }

      return new LayoutGreenSelectItemBinding((RelativeLayout) rootView, idGreenSelectItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
