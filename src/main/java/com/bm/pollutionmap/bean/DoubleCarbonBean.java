/*
 * Plain holder of four strings, spacename, indexName, tid and type, for one indicator entry.
 * Nothing is parsed or checked, so each getter returns the text as set, or null.
 */
package com.bm.pollutionmap.bean;

public class DoubleCarbonBean {
    private String spacename;
    private String indexName;
    private String tid;
    private String type;

    public String getSpacename() {
        return spacename;
    }

    public void setSpacename(String spacename) {
        this.spacename = spacename;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
