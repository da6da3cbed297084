/*
 * Binds the item_bottom_tool layout, a RelativeLayout root with a nested RelativeLayout and two
 * ImageViews. inflate builds the tree, optionally attaches it and passes it to bind. bind finds
 * each child by id in the order area, background, image and returns a binding only if all three
 * are found; otherwise it throws naming the first missing id.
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

public final class ItemBottomToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child RelativeLayout found under effect_area; it is a different view from the root returned by
   * getRoot().
   */
  @NonNull
  public final RelativeLayout effectArea;

  @NonNull
  public final ImageView effectBackground;

  @NonNull
  public final ImageView effectImage;

  private ItemBottomToolBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout effectArea, @NonNull ImageView effectBackground,
      @NonNull ImageView effectImage) {
    this.rootView = rootView;
    this.effectArea = effectArea;
    this.effectBackground = effectBackground;
    this.effectImage = effectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_bottom_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomToolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.effect_area;
      RelativeLayout effectArea = ViewBindings.findChildViewById(rootView, id);
      if (effectArea == null) {
        break missingId;
      }

      id = R.id.effect_background;
      ImageView effectBackground = ViewBindings.findChildViewById(rootView, id);
      if (effectBackground == null) {
        break missingId;
      }

      id = R.id.effect_image;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ItemBottomToolBinding((RelativeLayout) rootView, effectArea, effectBackground,
          effectImage);
    }
    // For example, if effect_background is absent, id was last set to its value, effect_image is
    // not searched, and the message names effect_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
