/*
 * Binds the views of the ipe_carbon_footprint_empty_layout layout. inflate builds the view tree
 * and hands it to bind, which looks up the one required child and wraps it, together with the
 * root, in a holder with final fields. The root must be a ConstraintLayout and must contain a
 * guideline_top child, otherwise bind throws.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonFootprintEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  private IpeCarbonFootprintEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonFootprintEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonFootprintEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent while leaving attachment to the next step. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_carbon_footprint_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonFootprintEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guideline_top);
      if (guidelineTop == null) {
        id = R.id.guideline_top;
        break missingId;
      }

      return new IpeCarbonFootprintEmptyLayoutBinding((ConstraintLayout) rootView, guidelineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
