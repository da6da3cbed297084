/*
 * Immutable title paired with an int resId, set once in the constructor and read through getters.
 */
package com.bm.pollutionmap.bean;

public class MineCommonBean {
    private String title;
    private int resId;

    public MineCommonBean(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }
}
