/*
 * Wraps a single name string behind a getter and setter.
 */
package com.bm.pollutionmap.bean;

public class Brand {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
