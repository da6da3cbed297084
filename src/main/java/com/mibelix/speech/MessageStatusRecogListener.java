/*
 * Keeps the last result text between onResult and onComplete, so one STATUS_FINISHED message per
 * session carries it. RecognizerHelper follows every error with onComplete, and onError clears the
 * text, so a failed session also ends in a single STATUS_FINISHED.
 */
package com.mibelix.speech;

import android.os.Handler;
import android.os.Message;

import com.mibelix.voice.listener.IRecognizerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns recognition events into handler messages: what is an IStatus value; a finished
 * recognition carries arg2 1 and as obj the result text {"error":0,"best_result":..}, a failed one
 * arg2 0.
 */
public class MessageStatusRecogListener implements IRecognizerListener {

    private final Handler handler;
    private String result;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    private void send(int status, int arg2, Object obj) {
        // With no handler every event is dropped; arg1 is always 0.
        if (handler != null) handler.sendMessage(handler.obtainMessage(status, 0, arg2, obj));
    }

    @Override
    public void onSpeak() {
        // Cleared at the start of each session, so an earlier result is never reported again.
        result = null;
        send(IStatus.STATUS_READY, 0, null);
    }

    @Override
    public void onVolumeChanged(int volume) {
        // The volume itself is not passed on; each change only repeats STATUS_SPEAKING.
        send(IStatus.STATUS_SPEAKING, 0, null);
    }

    @Override
    public void onError(String msg) {
        result = null;
    }

    @Override
    public void onResult(String msg) {
        result = msg;
    }

    @Override
    public void onComplete() {
        if (result == null) {
            send(IStatus.STATUS_FINISHED, 0, null);
            return;
        }
        try {
            send(IStatus.STATUS_FINISHED, 1, new JSONObject().put("error", 0).put("best_result", result).toString());
        } catch (JSONException e) {
            send(IStatus.STATUS_FINISHED, 0, null);
        }
    }
}
