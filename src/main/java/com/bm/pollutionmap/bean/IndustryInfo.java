/*
 * Public-field record of ids, names, a value with its standard and unit as text, three time
 * strings, and two flags that default to false.
 */
package com.bm.pollutionmap.bean;

public class IndustryInfo {
    public int id;
    public int indexId;
    public String name;
    public String indexName;
    public String val;
    public String standard;
    public String unit;
    public String publishTime;
    public String closeTime;
    public String currTime;
    public boolean isExceed;
    public boolean hasFeedback;
}
