/*
 * Binds ipe_carbon_cylinder_layout to a typed holder for its LinearLayout root, the cylinder image
 * and the bubble text. inflate produces the view tree and passes the root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one missing.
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

public final class IpeCarbonCylinderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCylinder;

  @NonNull
  public final TextView tvBubble;

  private IpeCarbonCylinderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCylinder, @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.imgCylinder = imgCylinder;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonCylinderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonCylinderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so bind sees the layout's own root. Passing attachToParent
    // true with a null parent would fail on that call.
    View root = inflater.inflate(R.layout.ipe_carbon_cylinder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonCylinderLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_cylinder;
      ImageView imgCylinder = ViewBindings.findChildViewById(rootView, id);
      if (imgCylinder == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      return new IpeCarbonCylinderLayoutBinding((LinearLayout) rootView, imgCylinder, tvBubble);
    }
    // If img_cylinder is missing, tv_bubble is never searched, and the message names img_cylinder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
