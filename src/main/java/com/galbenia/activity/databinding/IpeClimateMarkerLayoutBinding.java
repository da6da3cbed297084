/*
 * Binds the ipe_climate_marker_layout resource: a LinearLayout root, also exposed as idBobao,
 * containing a ConstraintLayout and two TextViews. inflate builds the tree and calls bind. bind
 * takes idBobao from the root and looks up the other three children by id. A missing child makes
 * bind throw an exception with that id's name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeClimateMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout idBobao;

  @NonNull
  public final ConstraintLayout lltTop;

  @NonNull
  public final TextView tvClimateContent;

  @NonNull
  public final TextView tvClimateValue;

  private IpeClimateMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBobao, @NonNull ConstraintLayout lltTop,
      @NonNull TextView tvClimateContent, @NonNull TextView tvClimateValue) {
    this.rootView = rootView;
    this.idBobao = idBobao;
    this.lltTop = lltTop;
    this.tvClimateContent = tvClimateContent;
    this.tvClimateValue = tvClimateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_climate_marker_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null but attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateMarkerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Casts the root itself before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child is present; this step never sets id.
      LinearLayout idBobao = (LinearLayout) rootView;

      id = R.id.llt_top;
      ConstraintLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      id = R.id.tv_climate_content;
      TextView tvClimateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClimateContent == null) {
        break missingId;
      }

      id = R.id.tv_climate_value;
      TextView tvClimateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClimateValue == null) {
        break missingId;
      }

      return new IpeClimateMarkerLayoutBinding((LinearLayout) rootView, idBobao, lltTop,
          tvClimateContent, tvClimateValue);
    }
    // Example: if llt_top is found but tv_climate_content is absent, id is R.id.tv_climate_content
    // and the message ends in id/tv_climate_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
