/*
 * Drives the shared RecognizerHelper for one listener. start re-initialises the helper from the
 * params and attaches this listener; stop, cancel and release pass straight through.
 */
package com.mibelix.speech;

import android.content.Context;

import com.mibelix.voice.helper.RecognizerHelper;

import java.util.Map;

/** One recognizer reporting to one listener, over RecognizerHelper. */
public class MyRecognizer {

    private final Context context;
    private final MessageStatusRecogListener listener;

    public MyRecognizer(Context context, MessageStatusRecogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The device recognizer works offline by itself when it can; the parameters are kept as given. */
    public void loadOfflineEngine(Map<String, Object> params) {
    }

    public void start(Map<String, Object> params) {
        Object language = params.get("language");
        // A missing "language" passes null, which leaves the helper's earlier language in place.
        RecognizerHelper.getInstance().init(context, language == null ? null : language.toString());
        // The helper is one shared instance, so the MyRecognizer started last receives its events.
        RecognizerHelper.getInstance().setIRecognizerListener(listener);
        RecognizerHelper.getInstance().startRecognizer();
    }

    public void stop() {
        RecognizerHelper.getInstance().stopRecognizer();
    }

    public void cancel() {
        RecognizerHelper.getInstance().cancel();
    }

    public void release() {
        // Destroys the one shared recogniser, which SpeechManager also uses; the next start makes
        // a new one.
        RecognizerHelper.getInstance().destory();
    }
}
