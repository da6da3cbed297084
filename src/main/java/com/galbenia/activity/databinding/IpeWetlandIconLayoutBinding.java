/*
 * Binds the ipe_wetland_icon_layout resource, a FrameLayout holding two required ImageViews
 * exposed as bgUserImg and imgWetIcon. inflate builds the tree and passes it to bind. bind checks
 * both ids in order and throws a NullPointerException naming the first missing one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Created only by bind, so both image fields are non-null once an instance exists.
 */
public final class IpeWetlandIconLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgUserImg;

  @NonNull
  public final ImageView imgWetIcon;

  private IpeWetlandIconLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgUserImg,
      @NonNull ImageView imgWetIcon) {
    this.rootView = rootView;
    this.bgUserImg = bgUserImg;
    this.imgWetIcon = imgWetIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself comes back; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ipe_wetland_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandIconLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // bg_user_img is looked up before img_wet_icon, so if neither exists the exception names
    // bg_user_img.
    missingId: {
      id = R.id.bg_user_img;
      ImageView bgUserImg = ViewBindings.findChildViewById(rootView, id);
      if (bgUserImg == null) {
        break missingId;
      }

      id = R.id.img_wet_icon;
      ImageView imgWetIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWetIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new IpeWetlandIconLayoutBinding((FrameLayout) rootView, bgUserImg, imgWetIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
