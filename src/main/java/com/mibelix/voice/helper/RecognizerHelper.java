/*
 * One shared wrapper over the platform SpeechRecognizer. init stores the application context and
 * language, startRecognizer makes the recogniser once and starts a session, and the inner Events
 * class forwards platform callbacks to the listener. Each session that starts listening ends with
 * onComplete, after either onError or an optional onResult, so a listener can settle everything in
 * one place.
 */
package com.mibelix.voice.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.mibelix.voice.listener.IRecognizerListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Speech to text through the device's recognition service (android.speech.SpeechRecognizer), in
 * the app's language. Events go to the IRecognizerListener set last; call from the main thread.
 */
public class RecognizerHelper {

    private static final RecognizerHelper INSTANCE = new RecognizerHelper();

    private Context context;
    /**
     * Used until init supplies a non-null language.
     */
    private String language = "zh";
    private SpeechRecognizer recognizer;
    private IRecognizerListener listener;

    public static RecognizerHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String language) {
        this.context = context.getApplicationContext();
        if (language != null) this.language = language;
    }

    public void setIRecognizerListener(IRecognizerListener listener) {
        this.listener = listener;
    }

    public void startRecognizer() {
        // Before init, or on a device with no recognition service, the listener gets onError
        // without onComplete.
        if (context == null || !SpeechRecognizer.isRecognitionAvailable(context)) {
            if (listener != null) listener.onError("speech recognition is not available");
            return;
        }
        // Made once and reused by later sessions; destory drops it, so the next start makes a
        // fresh one.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new Events());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The stored tag goes through Locale so the extra holds a well-formed tag; for example,
        // "zh" stays "zh".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.forLanguageTag(language).toLanguageTag());
        recognizer.startListening(intent);
    }

    /** Ends listening; what was heard is still recognised. */
    public void stopRecognizer() {
        if (recognizer != null) recognizer.stopListening();
    }

    /** Ends listening and drops what was heard. */
    public void cancel() {
        if (recognizer != null) recognizer.cancel();
    }

    /**
     * Only the recogniser goes; context, language and listener stay, so startRecognizer works
     * again afterwards.
     */
    public void destory() {
        if (recognizer != null) recognizer.destroy();
        recognizer = null;
    }

    private class Events implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            if (listener != null) listener.onSpeak();
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            // Truncated toward zero: 7.8 dB becomes 7 and -2.5 becomes -2.
            if (listener != null) listener.onVolumeChanged((int) rmsdB);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            if (listener != null) {
                listener.onError("speech recognition error " + error);
                // onComplete follows, so the listener closes the session even without a result.
                listener.onComplete();
            }
        }

        @Override
        public void onResults(Bundle results) {
            ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (listener != null) {
                // Only the first candidate is passed on; an empty or missing list skips onResult
                // but still completes.
                if (texts != null && !texts.isEmpty()) listener.onResult(texts.get(0));
                listener.onComplete();
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
