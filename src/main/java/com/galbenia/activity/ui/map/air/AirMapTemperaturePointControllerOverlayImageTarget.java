/*
 * A Glide target that hands a loaded bitmap to the controller's ground overlay, but only if the
 * overlay still exists and the layer is showing when the image arrives.
 */
package com.galbenia.activity.ui.map.air;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the loaded temperature image on the controller's ground overlay.
 */
class AirMapTemperaturePointControllerOverlayImageTarget extends CustomTarget<Bitmap> {

    private final AirMapTemperaturePointController controller;

    AirMapTemperaturePointControllerOverlayImageTarget(AirMapTemperaturePointController controller) {
        this.controller = controller;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        GroundOverlay overlay = AirMapTemperaturePointController.getGroundOverlay(controller);
        // The layer may have been hidden, and its overlay removed, while the image was loading.
        if (overlay != null && AirMapTemperaturePointController.isShowing(controller)) {
            // The bitmap becomes a map descriptor, and a later load replaces the overlay's image
            // again.
            overlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
        }
    }

    /**
     * Nothing to release here, because the target keeps no reference to the bitmap.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
