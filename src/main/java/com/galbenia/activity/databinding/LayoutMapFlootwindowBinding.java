/*
 * Holds typed references to the layout_map_flootwindow views: a LinearLayout root with a content
 * area, an ImageButton and two mode rows named for 2D and satellite. inflate builds the tree and
 * passes it to bind. bind finds the four children by id and throws a NullPointerException naming
 * the first missing one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapFlootwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout layoutMode2d;

  @NonNull
  public final LinearLayout layoutModeSatellite;

  /**
   * The constructor is private, so instances come only from bind, with all four children already
   * checked non-null.
   */
  private LayoutMapFlootwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton ibtnClose,
      @NonNull LinearLayout layoutMode2d, @NonNull LinearLayout layoutModeSatellite) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ibtnClose = ibtnClose;
    this.layoutMode2d = layoutMode2d;
    this.layoutModeSatellite = layoutModeSatellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the root is attached separately below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_map_flootwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run content_layout, ibtn_close, layout_mode_2d, then layout_mode_satellite. The
    // first null breaks out with id still set to that view, so the later ones are not searched.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.layout_mode_2d;
      LinearLayout layoutMode2d = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode2d == null) {
        break missingId;
      }

      id = R.id.layout_mode_satellite;
      LinearLayout layoutModeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeSatellite == null) {
        break missingId;
      }

      // The root cast runs only after all four children exist, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new LayoutMapFlootwindowBinding((LinearLayout) rootView, contentLayout, ibtnClose,
          layoutMode2d, layoutModeSatellite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
