/*
 * Holds a title and an optional value fixed at construction; the one-argument constructor leaves
 * value null, and no setters exist.
 */
package com.bm.pollutionmap.bean;

public class SettingsBean {
    private String title;
    private String value;

    public SettingsBean(String title) {
        this.title = title;
    }

    public SettingsBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
