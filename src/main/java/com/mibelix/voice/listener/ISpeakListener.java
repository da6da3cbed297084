/*
 * Callbacks for speech output start, end per utterance, and interruption.
 */
package com.mibelix.voice.listener;

public interface ISpeakListener {
    void onSpeakBegin(String utteranceId);
    void onSpeakOver(String utteranceId);
    void onInterrupted();
}
