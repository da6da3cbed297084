/*
 * Binds the ipe_wetland_details_item_layout resource, a RelativeLayout holding an ImageView and a
 * TextView exposed as imgAnim and tvAnimName. inflate builds the tree and passes it to bind. bind
 * requires both views and throws a NullPointerException naming the first absent one.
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

/**
 * Instances exist only through bind, so both fields are non-null and lie in the root's tree.
 */
public final class IpeWetlandDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final TextView tvAnimName;

  private IpeWetlandDetailsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAnim, @NonNull TextView tvAnimName) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.tvAnimName = tvAnimName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree whose root has no layout params from a parent.
   */
  @NonNull
  public static IpeWetlandDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_wetland_details_item_layout, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandDetailsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // img_anim is checked before tv_anim_name, so if both are absent the message names img_anim.
    missingId: {
      id = R.id.img_anim;
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.tv_anim_name;
      TextView tvAnimName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new IpeWetlandDetailsItemLayoutBinding((RelativeLayout) rootView, imgAnim, tvAnimName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
