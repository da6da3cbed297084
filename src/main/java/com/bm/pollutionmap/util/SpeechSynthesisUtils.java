/*
 * Keeps one TextToSpeech engine for the whole app, created lazily on the application context. Text
 * asked for before the engine reports success waits in pending and is spoken by the init callback.
 * Every finished or failed utterance is reported to the listener on the main thread. After
 * release, the next call creates a new engine, but the listener must be set again through init.
 */
package com.bm.pollutionmap.util;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.galbenia.activity.base.App;

import java.util.Locale;

/**
 * Reads the weather report aloud with the system text-to-speech engine and reports when a text
 * has been spoken.
 */
public class SpeechSynthesisUtils {

    public interface OnSpeechFinishListener {
        void onSpeechFinish();
    }

    private static final SpeechSynthesisUtils INSTANCE = new SpeechSynthesisUtils();

    private final Handler main = new Handler(Looper.getMainLooper());
    private TextToSpeech tts;
    private boolean ready;
    private Locale locale = Locale.CHINA;
    private OnSpeechFinishListener listener;
    /**
     * Only the latest text asked for before ready is kept; the init callback clears it whether or
     * not the engine started.
     */
    private String pending;

    private SpeechSynthesisUtils() {
    }

    public static SpeechSynthesisUtils getInstance() {
        return INSTANCE;
    }

    /** Speaks in the app language ("en" for English, Chinese otherwise). */
    public void setLanguage(String language) {
        // Any text containing "en", such as "en" or "en_US", selects English; null and everything
        // else select Chinese. While the engine is not ready, the init callback applies the stored
        // locale instead.
        locale = language != null && language.contains("en") ? Locale.ENGLISH : Locale.CHINA;
        if (ready) {
            tts.setLanguage(locale);
        }
    }

    /** Starts the engine and sets who hears of finished texts. */
    public void init(OnSpeechFinishListener listener) {
        this.listener = listener;
        engine();
    }

    private TextToSpeech engine() {
        if (tts == null) {
            tts = new TextToSpeech(App.getInstance(), status -> {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(locale);
                    if (pending != null) {
                        tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(pending.hashCode()));
                    }
                }
                pending = null;
            });
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    // Progress callbacks may arrive off the main thread, so the listener call is
                    // posted to it. The listener is read when the post runs, so one cleared by
                    // release in the meantime is skipped.
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSpeechFinish();
                        }
                    });
                }

                @Override
                public void onError(String utteranceId) {
                    onDone(utteranceId);
                }
            });
        }
        return tts;
    }

    public void speak(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (!ready) {
                pending = text;
                engine();
                return;
            }
            // QUEUE_FLUSH drops anything still being spoken; the text's hash serves as the
            // utterance id.
            engine().speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(text.hashCode()));
        }
    }

    public void onSpeechSpeaking(String text) {
        speak(text);
    }

    public void stop() {
        pending = null;
        if (tts != null) {
            tts.stop();
        }
    }

    public void stopSpeechSynthesizing() {
        stop();
    }

    /** Shuts the engine down. */
    public void release() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
            ready = false;
        }
        listener = null;
        pending = null;
    }
}
