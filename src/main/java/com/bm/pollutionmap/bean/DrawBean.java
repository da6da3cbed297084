/*
 * Public-field holder of an id, a name and a desc string.
 */
package com.bm.pollutionmap.bean;

public class DrawBean {
    public String id;
    public String name;
    public String desc;
}
