/*
 * Wraps the share-map layout, a RelativeLayout root holding two image buttons and a map view,
 * exposing each as a final field. inflate loads the layout and hands it to bind, which finds the
 * three ids in order and throws a NullPointerException naming the first absent one instead of
 * returning a partial binding.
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

import com.amap.api.maps.TextureMapView;
import com.galbenia.activity.R;

public final class LayoutShareMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnLocation;

  @NonNull
  public final ImageButton ibtnModeChange;

  /**
   * Declared as TextureMapView, so the view with this id must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextureMapView mapview;

  private LayoutShareMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnLocation, @NonNull ImageButton ibtnModeChange,
      @NonNull TextureMapView mapview) {
    this.rootView = rootView;
    this.ibtnLocation = ibtnLocation;
    this.ibtnModeChange = ibtnModeChange;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when asked, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutShareMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ibtn_location;
      ImageButton ibtnLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLocation == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_change;
      ImageButton ibtnModeChange = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeChange == null) {
        break missingId;
      }

      id = R.id.mapview;
      TextureMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; with both ibtn_location and mapview absent,
      // ibtn_location is reported because it is checked first.
      return new LayoutShareMapBinding((RelativeLayout) rootView, ibtnLocation, ibtnModeChange,
          mapview);
    }
    // id holds the id whose lookup failed, converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
