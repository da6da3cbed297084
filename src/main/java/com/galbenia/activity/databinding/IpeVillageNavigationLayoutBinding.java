/*
 * Binds the ipe_village_navigation_layout layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and wraps the included title bar
 * in its own LayoutTitleBinding. Only after all of that does it call the private constructor.
 * Since instances come only from bind, every public field is non-null and fixed for the life of
 * the binding, and a missing child aborts binding with a NullPointerException naming its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.galbenia.activity.R;

public final class IpeVillageNavigationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot() with the narrower ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartNavi;

  @NonNull
  public final ConstraintLayout cltBottom;

  @NonNull
  public final ConstraintLayout cltTop;

  /**
   * Taken from the layout as is; nothing in this class starts the map view or forwards lifecycle
   * calls to it.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * Nested binding built from the view found under R.id.titleBar, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  private IpeVillageNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartNavi, @NonNull ConstraintLayout cltBottom,
      @NonNull ConstraintLayout cltTop, @NonNull TextureMapView mapView,
      @NonNull LayoutTitleBinding titleBar) {
    this.rootView = rootView;
    this.btnStartNavi = btnStartNavi;
    this.cltBottom = cltBottom;
    this.cltTop = cltTop;
    this.mapView = mapView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeVillageNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to resolve against; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeVillageNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, which with attaching on would return the
    // parent instead of this layout's root; so a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.ipe_village_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeVillageNavigationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_start_navi;
      Button btnStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNavi == null) {
        break missingId;
      }

      id = R.id.clt_bottom;
      ConstraintLayout cltBottom = ViewBindings.findChildViewById(rootView, id);
      if (cltBottom == null) {
        break missingId;
      }

      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new IpeVillageNavigationLayoutBinding((ConstraintLayout) rootView, btnStartNavi,
          cltBottom, cltTop, mapView, binding_titleBar);
    }
    // Lookups run in field order, so only the first absent id is named; with clt_top missing the
    // message ends in package:id/clt_top and mapView and titleBar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
