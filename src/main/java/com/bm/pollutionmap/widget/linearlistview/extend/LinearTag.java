/*
 * Holds one mutable int position that the no-argument constructor sets to INVALID_ID (-1) until a
 * later setPosition call or the other constructor gives a real one.
 */
package com.bm.pollutionmap.widget.linearlistview.extend;

public class LinearTag {
    public static final int INVALID_ID = -1;
    public int mPosition;

    public LinearTag() {
        mPosition = INVALID_ID;
    }

    public LinearTag(int position) {
        mPosition = position;
    }

    public final int getPosition() {
        return mPosition;
    }

    public final void setPosition(int position) {
        mPosition = position;
    }
}
