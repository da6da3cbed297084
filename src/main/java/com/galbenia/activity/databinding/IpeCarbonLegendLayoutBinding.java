/*
 * Binds the legend layout, whose only required child is the AppCompatImageView img_legend under a
 * ConstraintLayout root. inflate creates the tree from ipe_carbon_legend_layout and delegates to
 * bind, which either returns the holder or throws naming img_legend.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonLegendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLegend;

  private IpeCarbonLegendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLegend) {
    this.rootView = rootView;
    this.imgLegend = imgLegend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonLegendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonLegendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_legend_layout, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent. The binding is
      // still returned, so its fields can be used right away.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonLegendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_legend is absent, id is set and the break skips the constructor, so no binding is
      // ever built with a missing view.
      AppCompatImageView imgLegend = ViewBindings.findChildViewById(rootView, R.id.img_legend);
      if (imgLegend == null) {
        id = R.id.img_legend;
        break missingId;
      }

      return new IpeCarbonLegendLayoutBinding((ConstraintLayout) rootView, imgLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
