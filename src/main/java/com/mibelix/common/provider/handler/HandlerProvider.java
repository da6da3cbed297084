/*
 * Splits work between a background HandlerThread started in the constructor and the main thread.
 * Runnables and work messages go to the worker looper and UI messages go to the main looper; each
 * handler passes its messages to the single delegate. The worker thread runs from construction
 * until destroy, so every provider has to be destroyed or its thread stays alive.
 */
package com.mibelix.common.provider.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * A worker thread and the main thread, each with a handler that hands its messages to the
 * delegate (handleWorkMessage / handleUIMessage).
 */
public class HandlerProvider {

    private final HandlerThread thread;
    private final Handler workHandler;
    private final Handler uiHandler;

    public HandlerProvider(String threadName, final HandlerDelegate delegate) {
        thread = new HandlerThread(threadName);
        // The thread must be started before getLooper is called, because getLooper waits until the
        // thread's looper exists.
        thread.start();
        workHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                delegate.handleWorkMessage(msg);
            }
        };
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                delegate.handleUIMessage(msg);
            }
        };
    }

    public void postWorkRunnable(Runnable runnable) {
        workHandler.post(runnable);
    }

    public void postWorkRunnable(Runnable runnable, long delayMillis) {
        workHandler.postDelayed(runnable, delayMillis);
    }

    public void sendWorkMessage(Message message) {
        workHandler.sendMessage(message);
    }

    public void sendUIMessage(Message message) {
        uiHandler.sendMessage(message);
    }

    public void sendUIEmptyMessage(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    public void sendUIEmptyMessageDelay(int what, long delayMillis) {
        uiHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeUIMessage(int what) {
        uiHandler.removeMessages(what);
    }

    /** Drops the pending work and UI messages and ends the worker thread. */
    public void destroy() {
        // Clearing both queues means no delayed message fires after destroy. sendUI calls made
        // later are still delivered, since the main looper keeps running.
        workHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        // After quit, runnables and messages sent to the work handler are no longer handled.
        thread.quit();
    }
}
