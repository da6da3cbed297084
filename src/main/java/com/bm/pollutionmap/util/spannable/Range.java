/*
 * Immutable half-open text span; start and end are not checked against each other.
 */
package com.bm.pollutionmap.util.spannable;

/**
 * A span of text from start (inclusive) to end (exclusive).
 */
public class Range {

    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
