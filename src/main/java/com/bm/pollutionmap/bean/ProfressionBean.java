/*
 * Public id and name strings, both null until assigned.
 */
package com.bm.pollutionmap.bean;

public class ProfressionBean {
    public String id;
    public String name;
}
