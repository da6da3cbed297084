/*
 * Binds the ipe_banner_item_image resource. inflate builds the view tree and passes the root to
 * bind, which requires three ImageView children, img_big, img_close and img_small, under a
 * ConstraintLayout root. The binding only holds references and sets no images or listeners itself.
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

public final class IpeBannerItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSmall;

  private IpeBannerItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBig,
      @NonNull ImageView imgClose, @NonNull ImageView imgSmall) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.imgClose = imgClose;
    this.imgSmall = imgSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeBannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeBannerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; the addView
    // below does that when asked.
    View root = inflater.inflate(R.layout.ipe_banner_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeBannerItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is reassigned each time, so the exception reports the
    // first absent view; when only img_small is missing, id ends as R.id.img_small.
    missingId: {
      id = R.id.img_big;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_small;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type fails
      // here rather than at a lookup.
      return new IpeBannerItemImageBinding((ConstraintLayout) rootView, imgBig, imgClose, imgSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
