/*
 * Pairs a fixed name with a show flag. name has no setter, so it stays as constructed, while show
 * can be toggled through setShow.
 */
package com.bm.pollutionmap.bean;

public class LanguageBean {
    private String name;
    private boolean show;

    public LanguageBean(String name, boolean show) {
        this.name = name;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
