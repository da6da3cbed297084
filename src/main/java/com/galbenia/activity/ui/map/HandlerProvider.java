/*
 * Starts its worker thread in the constructor. postWork and its aliases queue tasks on that
 * thread, while sendUIMessage and its aliases queue messages for the main thread, where the
 * delegate handles them. quit empties both queues and ends the thread, which otherwise keeps
 * running.
 */
package com.galbenia.activity.ui.map;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * A named worker thread for building markers and images off the main thread, and a main-thread
 * handler that passes the results to the delegate's handleUIMessage.
 */
public class HandlerProvider {

    private final HandlerThread thread;
    private final Handler workHandler;
    private final Handler uiHandler;

    public HandlerProvider(String name, HandlerDelegate delegate) {
        thread = new HandlerThread(name);
        // Started before getLooper, which waits for the thread's looper and has none to give for a
        // thread that has not started.
        thread.start();
        workHandler = new Handler(thread.getLooper());
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                delegate.handleUIMessage(msg);
            }
        };
    }

    /** Runs the task on the worker thread. */
    public void postWork(Runnable task) {
        workHandler.post(task);
    }

    public void runOnWorkThread(Runnable task) {
        postWork(task);
    }

    public void post(Runnable task) {
        postWork(task);
    }

    /** Hands the message to the delegate on the main thread. */
    public void sendUIMessage(Message msg) {
        uiHandler.sendMessage(msg);
    }

    public void sendMessage(Message msg) {
        sendUIMessage(msg);
    }

    /**
     * A message carrying only what, handed to the delegate like any other.
     */
    public void sendWhat(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    public void removeMessages(int what) {
        uiHandler.removeMessages(what);
    }

    /** Drops what is still queued and ends the worker thread. */
    public void quit() {
        // A null token removes every pending task and message, and a task already running still
        // finishes.
        workHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        thread.quit();
    }

    public void release() {
        quit();
    }
}
