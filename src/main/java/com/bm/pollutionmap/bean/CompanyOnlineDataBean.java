/*
 * Holds one index's series at a point: its name, unit and standard value, and a list of dated
 * values held as doubles.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class CompanyOnlineDataBean {
    public String indexId;
    public String indexName;
    public String indexUnit;
    public String pointName;
    public double standard;
    public List<Value> valueList;

    public static class Value {
        public String date;
        public double value;
    }
}
