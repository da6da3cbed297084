/*
 * Callbacks for speech recognition: speaking, volume, error, result, completion.
 */
package com.mibelix.voice.listener;

public interface IRecognizerListener {
    void onSpeak();

    void onVolumeChanged(int volume);

    void onError(String msg);

    void onResult(String msg);

    void onComplete();
}
