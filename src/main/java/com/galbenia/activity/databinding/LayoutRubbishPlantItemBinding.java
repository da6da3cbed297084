/*
 * Binds the layout_rubbish_plant_item layout to its RelativeLayout root and one ImageButton.
 * inflate creates the views and calls bind. bind finds the button by id and returns the binding,
 * or throws, naming ibtn_description, if the button is absent.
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

public final class LayoutRubbishPlantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnDescription;

  private LayoutRubbishPlantItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnDescription) {
    this.rootView = rootView;
    this.ibtnDescription = ibtnDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRubbishPlantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRubbishPlantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only on request, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rubbish_plant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRubbishPlantItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // A view with id ibtn_description that is not an ImageButton fails at this assignment with
      // ClassCastException.
      ImageButton ibtnDescription = ViewBindings.findChildViewById(rootView, R.id.ibtn_description);
      if (ibtnDescription == null) {
        id = R.id.ibtn_description;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutRubbishPlantItemBinding((RelativeLayout) rootView, ibtnDescription);
    }
    // Turns the int id into its resource name, so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
