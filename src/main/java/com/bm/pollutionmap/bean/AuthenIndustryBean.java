/*
 * A plain id and name pair exposed as public string fields with no accessors.
 */
package com.bm.pollutionmap.bean;

public class AuthenIndustryBean {
    public String id;
    public String name;
}
