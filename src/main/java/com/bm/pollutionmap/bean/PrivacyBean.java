/*
 * Immutable wrapper around one name string, set in the constructor with no setter.
 */
package com.bm.pollutionmap.bean;

public class PrivacyBean {
    private String name;

    public PrivacyBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
