/*
 * Public-field holder for one monitor point's id and name, with a single index name and value.
 */
package com.bm.pollutionmap.bean;

public class CityMonitorPoint {
    public String id;
    public String name;
    public String indexName;
    public String indexValue;
}
