/*
 * Keeps the main screen's behaviour and publishes the live instance in a static field so other
 * code can reach it while it exists.
 */
package com.galbenia.activity;

import android.os.Bundle;

/**
 * The old start screen with the side menu (opened again from settings); it works as the main
 * screen does.
 */
public class WelcomeActivity extends MainNewLHMActivity {

    public static WelcomeActivity welcomeActivity;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        welcomeActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points here, so a newer instance created before this
        // one is destroyed keeps its reference.
        if (welcomeActivity == this) {
            welcomeActivity = null;
        }
        super.onDestroy();
    }
}
