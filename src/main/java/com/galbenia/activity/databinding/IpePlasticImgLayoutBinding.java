/*
 * Wraps ipe_plastic_img_layout, a FrameLayout whose only bound child is the ImageView img_plastic.
 * Both inflate overloads end in bind, which finds that child once and either returns the binding
 * or throws, so imgPlastic is never null in a binding that is returned.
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

public final class IpePlasticImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlastic;

  private IpePlasticImgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPlastic) {
    this.rootView = rootView;
    this.imgPlastic = imgPlastic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_plastic_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_plastic;
      ImageView imgPlastic = ViewBindings.findChildViewById(rootView, id);
      if (imgPlastic == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new IpePlasticImgLayoutBinding((FrameLayout) rootView, imgPlastic);
    }
    // id names the lookup that failed and is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
