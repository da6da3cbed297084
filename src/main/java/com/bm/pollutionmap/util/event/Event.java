/*
 * Immutable bus message pairing an int code with an optional payload; the one-argument constructor
 * leaves data null, so receivers must check it.
 */
package com.bm.pollutionmap.util.event;

/**
 * An event-bus message: a code saying what happened and an optional payload.
 */
public class Event<T> {

    private final int code;
    private final T data;

    public Event(int code) {
        this(code, null);
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
