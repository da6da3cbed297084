/*
 * Gathers the reasons a recognition cannot start into one text. It then posts message 100 with
 * this object to the handler, whose receiver reads the text through obtainErrorMessage. Each
 * checkAsr clears the earlier text first.
 */
package com.mibelix.speech;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.speech.SpeechRecognizer;

import java.util.Map;

/**
 * Checks what a recognition needs (microphone permission, a recognition service, parameters) and
 * reports to the handler with message 100, obj this; obtainErrorMessage then tells what is missing.
 */
public class AutoCheck {

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final StringBuilder errors = new StringBuilder();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(Map<String, Object> params) {
        synchronized (this) {
            // The text is cleared and filled under the lock obtainErrorMessage takes, so a reader
            // never sees a half-built text.
            errors.setLength(0);
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                errors.append("RECORD_AUDIO permission is not granted. ");
            }
            if (!SpeechRecognizer.isRecognitionAvailable(context)) errors.append("no speech recognition service. ");
            if (params == null || params.isEmpty()) errors.append("no recognition parameters. ");
            // Only OfflineRecogParams's map carries an "offline" key, so a map from
            // OnlineRecogParams alone adds this line when enableOffline is set.
            if (enableOffline && (params == null || !params.containsKey("offline"))) errors.append("offline engine not loaded. ");
        }
        handler.sendMessage(handler.obtainMessage(100, this));
    }

    public synchronized String obtainErrorMessage() {
        // Example: with enableOffline false, no permission and null params, this returns
        // "RECORD_AUDIO permission is not granted. no recognition parameters." with the last space
        // trimmed.
        return errors.length() == 0 ? "asr check passed" : errors.toString().trim();
    }
}
