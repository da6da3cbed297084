/*
 * Implementers override handleUIMessage; without an override every message is dropped.
 */
package com.galbenia.activity.ui.map;

import android.os.Message;

/**
 * Receives, on the main thread, the messages sent through a {@link HandlerProvider}.
 */
public interface HandlerDelegate {

    default void handleUIMessage(Message msg) {
    }
}
