/*
 * Public-field pair of a record id and its year, both strings.
 */
package com.bm.pollutionmap.bean;

public class CompanyRecordBean {
    public String id;
    public String year;
}
