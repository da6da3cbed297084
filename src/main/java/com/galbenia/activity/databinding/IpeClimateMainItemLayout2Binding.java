/*
 * Binds the ipe_climate_main_item_layout2 resource: a ConstraintLayout root holding a FlowLayout,
 * an ImageView, a RecyclerView, two TextViews and a plain View. inflate hands the new root to
 * bind, which looks up six children by id and reuses the root itself as itemRoot. A missing child
 * ends bind with an exception naming its id; otherwise every field is set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.FlowLayout;

public final class IpeClimateMainItemLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCarbonValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private IpeClimateMainItemLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout itemRoot, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCarbonValue, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.imgArrow = imgArrow;
    this.itemRoot = itemRoot;
    this.recyclerView = recyclerView;
    this.tvCarbonValue = tvCarbonValue;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateMainItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateMainItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below so that it
    // happens once.
    View root = inflater.inflate(R.layout.ipe_climate_main_item_layout2, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateMainItemLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so itemRoot can never trigger the missing-view
      // error. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // recyclerView lookup.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_carbon_value;
      TextView tvCarbonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbonValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the same root object fills both rootView and
      // itemRoot.
      return new IpeClimateMainItemLayout2Binding((ConstraintLayout) rootView, flowLayout, imgArrow,
          itemRoot, recyclerView, tvCarbonValue, tvTitle, viewLine);
    }
    // Example: if flow_layout and img_arrow are found but recyclerView is absent, id is
    // R.id.recyclerView and the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
