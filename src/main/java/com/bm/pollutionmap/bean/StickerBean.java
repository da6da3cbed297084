/*
 * Exposes one int resId through a getter, with no setter.
 */
package com.bm.pollutionmap.bean;

public class StickerBean {
    private int resId;

    public int getResId() {
        return resId;
    }
}
