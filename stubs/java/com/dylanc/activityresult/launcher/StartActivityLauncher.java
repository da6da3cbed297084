// Stand-in for ActivityResultLauncher's StartActivityLauncher (com.dylanc.activityresult), which no registry here
// serves: registers for an activity result when constructed and hands the result code and data to the callback.
package com.dylanc.activityresult.launcher;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

public class StartActivityLauncher {

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final ActivityResultLauncher<Intent> launcher;
    private Callback callback;

    public StartActivityLauncher(ComponentActivity activity) {
        this((ActivityResultCaller) activity);
    }

    public StartActivityLauncher(Fragment fragment) {
        this((ActivityResultCaller) fragment);
    }

    private StartActivityLauncher(ActivityResultCaller caller) {
        launcher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onResult);
    }

    private void onResult(ActivityResult result) {
        Callback pending = callback;
        callback = null;
        if (pending != null) {
            pending.onActivityResult(result.getResultCode(), result.getData());
        }
    }

    public void launch(Intent intent, Callback callback) {
        this.callback = callback;
        launcher.launch(intent);
    }
}
