/*
 * Shows the screen-capture consent prompt and hands the granted result to ScreenRecorder through
 * its static setter. It then sets a static callback and starts the service; the callback stops the
 * service and finishes with the saved path. The callback is set before the service starts.
 */
package com.bm.pollutionmap.activity.uiutils;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.service.ScreenRecorder;

/**
 * Takes one screenshot through screen capture: asks for the user's consent, lets ScreenRecorder
 * save a frame and returns its file as the "path" extra. Declined or failed gives RESULT_CANCELED.
 */
public class ScreenCaptureActivity extends BaseActivity {

    private static final int REQUEST_PROJECTION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and the screen stays open.
        if (requestCode != REQUEST_PROJECTION) {
            return;
        }
        // When consent is declined or no data comes back, nothing is started.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ScreenRecorder.setResultData(data);
        ScreenRecorder.onCallback = path -> {
            // Cleared first because the field is static; otherwise it would keep a reference to
            // this finished activity.
            ScreenRecorder.onCallback = null;
            stopService(new Intent(this, ScreenRecorder.class));
            if (TextUtils.isEmpty(path)) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(ScreenRecorder.EXTRA_RESULT_PATH, path));
            }
            finish();
        };
        Intent service = new Intent(this, ScreenRecorder.class);
        // From API 26 the service is started with startForegroundService, which requires the
        // service to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }
}
