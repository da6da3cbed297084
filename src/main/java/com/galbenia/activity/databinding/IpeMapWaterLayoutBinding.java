/*
 * Binds a water map layout rooted in a ConstraintLayout to a map scale view, two frames, zoom and
 * locate controls, a control panel, a TextureMapView and several text labels. Only the
 * three-argument inflate is offered; it inflates the layout resource and passes the root to bind.
 * bind resolves the thirteen children in declaration order and stores each typed reference. It
 * throws at the first child it cannot find, with that child's resource name in the message. The
 * map view is bound but not initialised here, so its lifecycle calls stay with whoever holds the
 * binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;
import com.mobile.auth.R;

public final class IpeMapWaterLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MapScaleView mapScale;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final AppCompatTextView scaleText;

    @NonNull
    public final ImageButton locateButton;

    @NonNull
    public final ImageView zoomInImage;

    @NonNull
    public final ImageView zoomOutImage;

    @NonNull
    public final LinearLayout controlPanel;

    /**
     * Held only as a reference. Nothing in this class calls the map's lifecycle methods, so the
     * owner must forward them.
     */
    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final TextView waterLevelText;

    @NonNull
    public final AppCompatTextView topLabel;

    @NonNull
    public final AppCompatTextView middleLabel;

    @NonNull
    public final AppCompatTextView bottomLabel;

    /**
     * Stores the fourteen views unchecked. bind is what guarantees each one is non-null.
     */
    public IpeMapWaterLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MapScaleView mapScale, @NonNull FrameLayout mapContainer,
            @NonNull FrameLayout overlayContainer, @NonNull AppCompatTextView scaleText,
            @NonNull ImageButton locateButton, @NonNull ImageView zoomInImage,
            @NonNull ImageView zoomOutImage, @NonNull LinearLayout controlPanel,
            @NonNull TextureMapView mapView, @NonNull TextView waterLevelText,
            @NonNull AppCompatTextView topLabel, @NonNull AppCompatTextView middleLabel,
            @NonNull AppCompatTextView bottomLabel) {
        this.rootView = rootView;
        this.mapScale = mapScale;
        this.mapContainer = mapContainer;
        this.overlayContainer = overlayContainer;
        this.scaleText = scaleText;
        this.locateButton = locateButton;
        this.zoomInImage = zoomInImage;
        this.zoomOutImage = zoomOutImage;
        this.controlPanel = controlPanel;
        this.mapView = mapView;
        this.waterLevelText = waterLevelText;
        this.topLabel = topLabel;
        this.middleLabel = middleLabel;
        this.bottomLabel = bottomLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload in this class, so every caller must pass a parent
     * argument, which may be null, and the attach flag.
     */
    @NonNull
    public static IpeMapWaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that it gets the parent's layout params, and it is
        // attached only if asked. If attachToParent is true, parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(2131493459, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMapWaterLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        missingId: {
            // Each lookup first stores its id in id, which is the only state the error path reads.
            id = 2131296497;
          MapScaleView mapScale = ViewBindings.findChildViewById(rootView, id);
          if (mapScale == null) {
            break missingId;
          }

          // The map container is looked up through R.id.container from the imported R class; the
          // other lookups use numeric ids.
          id = R.id.container;
          FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
          if (mapContainer == null) {
            break missingId;
          }

          id = 2131297104;
          FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
          if (overlayContainer == null) {
            break missingId;
          }

          id = 2131297266;
          // Lookups are generic, so a view with the expected id but a different class throws
          // ClassCastException on assignment, not the missing-view error.
          AppCompatTextView scaleText = ViewBindings.findChildViewById(rootView, id);
          if (scaleText == null) {
            break missingId;
          }

          id = 2131297285;
          ImageButton locateButton = ViewBindings.findChildViewById(rootView, id);
          if (locateButton == null) {
            break missingId;
          }

          id = 2131297848;
          ImageView zoomInImage = ViewBindings.findChildViewById(rootView, id);
          if (zoomInImage == null) {
            break missingId;
          }

          id = 2131297915;
          ImageView zoomOutImage = ViewBindings.findChildViewById(rootView, id);
          if (zoomOutImage == null) {
            break missingId;
          }

          id = 2131298369;
          LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
          if (controlPanel == null) {
            break missingId;
          }

          id = 2131298484;
          // The view with this id must be a TextureMapView, matching the map library class
          // imported above.
          TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
          if (mapView == null) {
            break missingId;
          }

          id = 2131299512;
          TextView waterLevelText = ViewBindings.findChildViewById(rootView, id);
          if (waterLevelText == null) {
            break missingId;
          }

          id = 2131299602;
          AppCompatTextView topLabel = ViewBindings.findChildViewById(rootView, id);
          if (topLabel == null) {
            break missingId;
          }

          id = 2131299984;
          AppCompatTextView middleLabel = ViewBindings.findChildViewById(rootView, id);
          if (middleLabel == null) {
            break missingId;
          }

          id = 2131300102;
          AppCompatTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
          if (bottomLabel == null) {
            break missingId;
          }

          // Reached only when all thirteen lookups returned non-null. The root cast requires a
          // ConstraintLayout at the top of the layout.
          return new IpeMapWaterLayoutBinding((ConstraintLayout) rootView, mapScale, mapContainer,
              overlayContainer, scaleText, locateButton, zoomInImage, zoomOutImage, controlPanel,
              mapView, waterLevelText, topLabel, middleLabel, bottomLabel);
        }
        // id names the first missing child. For example, if the locate button is absent, its id is
        // reported and the lookups after it are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
