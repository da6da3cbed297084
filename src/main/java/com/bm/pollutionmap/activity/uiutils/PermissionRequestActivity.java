/*
 * A screen that sets no layout, requests one runtime permission, and finishes as soon as the
 * outcome is known, with that outcome as its result. hasPermission also works on its own as a
 * plain check.
 */
package com.bm.pollutionmap.activity.uiutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.BaseActivity;
import com.hjq.toast.ToastUtils;

/**
 * Asks the system for the permission in the "permission" extra and returns RESULT_OK when it is
 * granted; a refusal shows the "message" extra and returns RESULT_CANCELED.
 */
public class PermissionRequestActivity extends BaseActivity {

    /**
     * Only one request is ever made, so the callback does not check the request code.
     */
    private static final int REQUEST_CODE = 1;

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String permission = getIntent().getStringExtra("permission");
        // An empty extra or a permission that is already held reports success without showing a
        // prompt.
        if (TextUtils.isEmpty(permission) || hasPermission(this, permission)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform gives when the request is interrupted, counts
        // as refused.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // The message is optional; without it a refusal is silent.
        if (!granted && !TextUtils.isEmpty(getIntent().getStringExtra("message"))) {
            ToastUtils.show(getIntent().getStringExtra("message"));
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
