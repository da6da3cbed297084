// Stand-in for ActivityResultLauncher's EnableLocationLauncher (com.dylanc.activityresult), which no registry here
// serves: opens the location settings when location is off and reports whether it is on afterwards.
package com.dylanc.activityresult.launcher;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

public class EnableLocationLauncher {

    private final ActivityResultCaller caller;
    private final ActivityResultLauncher<Intent> launcher;
    private ActivityResultCallback<Boolean> callback;

    public EnableLocationLauncher(ComponentActivity activity) {
        this((ActivityResultCaller) activity);
    }

    public EnableLocationLauncher(Fragment fragment) {
        this((ActivityResultCaller) fragment);
    }

    private EnableLocationLauncher(ActivityResultCaller caller) {
        this.caller = caller;
        launcher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ActivityResultCallback<Boolean> pending = callback;
            callback = null;
            if (pending != null) {
                pending.onActivityResult(isEnabled());
            }
        });
    }

    private boolean isEnabled() {
        Context context = caller instanceof Fragment ? ((Fragment) caller).requireContext() : (Context) caller;
        return LocationManagerCompat.isLocationEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public void launch(ActivityResultCallback<Boolean> callback) {
        if (isEnabled()) {
            callback.onActivityResult(true);
            return;
        }
        this.callback = callback;
        launcher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
