/*
 * Wraps EventBus.getDefault(). register checks isRegistered first, so a repeated call is ignored,
 * while unregister and sendEvent pass straight through.
 */
package com.bm.pollutionmap.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration with, and posting to, the app's default event bus.
 */
public class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event<?> event) {
        EventBus.getDefault().post(event);
    }
}
