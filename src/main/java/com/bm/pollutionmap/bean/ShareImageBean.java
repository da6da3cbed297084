/*
 * Wraps a single public image URL string with no accessors.
 */
package com.bm.pollutionmap.bean;

public class ShareImageBean {
    public String imageUrl;
}
