/*
 * Gives every ISpeakListener callback an empty body, so a subclass overrides only the events it
 * needs.
 */
package com.mibelix.voice.listener;

/** A playback listener that ignores every event its subclass does not override. */
public abstract class SpeakListener implements ISpeakListener {

    @Override
    public void onSpeakBegin(String utteranceId) {
    }

    @Override
    public void onSpeakOver(String utteranceId) {
    }

    @Override
    public void onInterrupted() {
    }
}
