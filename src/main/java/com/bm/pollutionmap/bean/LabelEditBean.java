/*
 * A named group of LabelBean items with an id, held through plain accessors; the labels list is
 * null until set.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class LabelEditBean {
    /**
     * id starts at -1 rather than 0, so a never-set id reads -1, which differs from a real id of 0
     * set through setId.
     */
    private int id = -1;
    private String name;
    private List<LabelBean> labels;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }
}
