/*
 * One shared instance joining speech input and output. initStart sets RecognizerHelper's context
 * and language and, the first time only, builds a TextToSpeech engine whose language is set once
 * it reports ready. The reco methods pass straight to RecognizerHelper and the speak methods drive
 * the engine. The engine's progress callbacks are re-posted to the main handler before they reach
 * the speak listener.
 */
package com.mibelix.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.mibelix.voice.helper.RecognizerHelper;
import com.mibelix.voice.listener.IRecognizerListener;
import com.mibelix.voice.listener.ISpeakListener;

import java.util.Locale;

/**
 * Speech in and out for the chat: recognition through RecognizerHelper, reading text aloud through
 * the device's TextToSpeech. Playback events reach the speak listener on the main thread.
 */
public class SpeechManager {

    private static final SpeechManager INSTANCE = new SpeechManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private TextToSpeech tts;
    private ISpeakListener speakListener;

    public static SpeechManager getInstance() {
        return INSTANCE;
    }

    public void initStart(Context context, final String language) {
        RecognizerHelper.getInstance().init(context, language);
        // The engine is made once; a later call updates only the recogniser's context and
        // language, not the speech language.
        if (tts != null) return;
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            // Runs once the engine has bound; a failed start or a null language keeps the engine's
            // default language.
            if (status == TextToSpeech.SUCCESS && language != null) tts.setLanguage(Locale.forLanguageTag(language));
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                main.post(() -> {
                    // speakListener is read when the post runs, so a listener set in between
                    // receives the event.
                    if (speakListener != null) speakListener.onSpeakBegin(utteranceId);
                });
            }

            @Override
            public void onDone(String utteranceId) {
                main.post(() -> {
                    if (speakListener != null) speakListener.onSpeakOver(utteranceId);
                });
            }

            @Override
            public void onError(String utteranceId) {
                // Errors and stops both end in onInterrupted, so the listener cannot tell them
                // apart.
                onStop(utteranceId, false);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                main.post(() -> {
                    if (speakListener != null) speakListener.onInterrupted();
                });
            }
        });
    }

    public void setRecognizerListener(IRecognizerListener listener) {
        RecognizerHelper.getInstance().setIRecognizerListener(listener);
    }

    public void setSpeakListener(ISpeakListener listener) {
        this.speakListener = listener;
    }

    public void startReco() {
        RecognizerHelper.getInstance().startRecognizer();
    }

    public void stopReco() {
        RecognizerHelper.getInstance().stopRecognizer();
    }

    public void cancelReco() {
        RecognizerHelper.getInstance().cancel();
    }

    public void destoryReco() {
        RecognizerHelper.getInstance().destory();
    }

    /** Reads the text aloud, replacing what is being read. */
    public void startSpeak(String text) {
        // The id is the text's hash, so equal texts share an id: two reads of the same sentence
        // report the same utteranceId. QUEUE_FLUSH drops anything still queued, and nothing
        // happens before initStart.
        if (tts != null) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(text.hashCode()));
    }

    public boolean isSpeaking() {
        return tts != null && tts.isSpeaking();
    }

    public void stopSpeak() {
        if (tts != null) tts.stop();
    }

    public void destorySpeak() {
        if (tts != null) tts.shutdown();
        // Cleared so that the next initStart builds a new engine.
        tts = null;
    }
}
