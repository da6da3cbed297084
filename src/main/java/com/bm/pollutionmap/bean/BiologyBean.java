/*
 * Pairs a biology name with a list of LabelBean entries and a label id.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class BiologyBean {
    private String biologyName;
    /**
     * Starts at -1 rather than 0, so a label id of 0 set by a caller can be told apart from one
     * never set.
     */
    private int labelId = -1;
    private List<LabelBean> labels;

    public String getBiologyName() {
        return biologyName;
    }

    public void setBiologyName(String biologyName) {
        this.biologyName = biologyName;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }
}
