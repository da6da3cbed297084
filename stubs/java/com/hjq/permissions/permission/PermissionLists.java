// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    private static IPermission of(String name) {
        return () -> name;
    }

    public static IPermission getAccessFineLocationPermission() {
        return of(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return of(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static IPermission getCameraPermission() {
        return of(Manifest.permission.CAMERA);
    }

    public static IPermission getReadMediaImagesPermission() {
        return of(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static IPermission getReadMediaVideoPermission() {
        return of(Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static IPermission getReadMediaAudioPermission() {
        return of(Manifest.permission.READ_MEDIA_AUDIO);
    }

    public static IPermission getReadMediaVisualUserSelectedPermission() {
        return of(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return of(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
