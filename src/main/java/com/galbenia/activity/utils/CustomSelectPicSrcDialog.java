/*
 * Shows a two-item list dialog over the given activity, and the tapped item starts either a camera
 * capture or a gallery pick for a result. Each outcome comes back to that activity's
 * onActivityResult under its own request code.
 */
package com.galbenia.activity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

import com.bm.pollutionmap.imageselector.UriUtils;
import com.galbenia.activity.UserInfoActivity;

import java.io.File;

/**
 * Asks where the new head picture comes from: the camera (request 102, written to
 * UserInfoActivity.mNewHeadPicPath) or the gallery (request 103).
 */
public class CustomSelectPicSrcDialog {
    private final Activity activity;

    public CustomSelectPicSrcDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // which is the index of the tapped item: 0 is the first label, and any other
                    // index falls to the gallery branch.
                    if (which == 0) {
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full image into the file at
                        // UserInfoActivity.mNewHeadPicPath through a content Uri from UriUtils, so
                        // that static path has to be set first; new File throws on a null path.
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUriForFile(activity, new File(UserInfoActivity.mNewHeadPicPath)));
                        activity.startActivityForResult(camera, 102);
                    } else {
                        // ACTION_PICK on the external images collection lets the user choose an
                        // existing photo; the chosen item's Uri comes back as the result Intent's
                        // data.
                        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.startActivityForResult(pick, 103);
                    }
                })
                .show();
    }
}
