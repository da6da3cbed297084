/*
 * Binds the layout_air_map_long_marker layout, whose FrameLayout root contains an ImageView and
 * five TextViews. inflate creates the tree and passes it to bind, which looks up the six children
 * by id in constructor order and either builds the binding or throws naming the first absent id.
 * Unlike the two controller bindings, this root has no public field of its own and is reachable
 * only through getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutAirMapLongMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView indexUnit;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Private; instances come only from bind, with every view already checked against null.
   */
  private LayoutAirMapLongMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView indexUnit, @NonNull TextView label, @NonNull TextView levelLabel,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.indexUnit = indexUnit;
    this.label = label;
    this.levelLabel = levelLabel;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirMapLongMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapLongMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the FrameLayout itself is returned and bound; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_air_map_long_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapLongMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.index_unit;
      TextView indexUnit = ViewBindings.findChildViewById(rootView, id);
      if (indexUnit == null) {
        break missingId;
      }

      id = R.id.label;
      // Generic ids such as label, title and value are matched anywhere below the root. If several
      // descendants share one, the lookup returns the first found while walking the root's
      // children in index order.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.level_label;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all six lookups, so a wrong root type only shows up once
      // every child exists.
      return new LayoutAirMapLongMarkerBinding((FrameLayout) rootView, btnClose, indexUnit, label,
          levelLabel, title, value);
    }
    // The reported name comes from the id held when the block was left, for example one ending in
    // id/level_label if only that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
