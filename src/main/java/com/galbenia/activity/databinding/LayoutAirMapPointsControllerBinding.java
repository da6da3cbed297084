/*
 * Binds layout_air_map_points_controller, whose RelativeLayout root contains one required
 * ImageButton. bind checks for that button, then builds the wrapper or throws with the missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutAirMapPointsControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton ibtnDescription;

  /**
   * Same object as the private root field and the value of getRoot(); bind casts the root view
   * once and passes it for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  private LayoutAirMapPointsControllerBinding(@NonNull RelativeLayout root,
      @NonNull ImageButton ibtnDescription, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.ibtnDescription = ibtnDescription;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAirMapPointsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapPointsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_air_map_points_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapPointsControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ibtn_description;
      ImageButton ibtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDescription == null) {
        break missingId;
      }

      // The cast happens only after the button is found, so a missing button reports its ID before
      // any ClassCastException from a root that is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new LayoutAirMapPointsControllerBinding((RelativeLayout) rootView, ibtnDescription, rootView1);
    }
    // The message is built from the resource name, here one ending in id/ibtn_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
