/*
 * Holds one result's name, similarity, description, image URL, label type and label ids, all
 * through plain accessors.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is a String
 * or String[], both serializable, so no field prevents it.
 */
public class IdentifyBean implements Serializable {
    private String name;
    /**
     * similarity is text, so any numeric comparison needs parsing by the caller first.
     */
    private String similarity;
    private String describe;
    private String imgUrl;
    private String labelType;
    private String[] labelId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String[] getLabelId() {
        return labelId;
    }

    /**
     * Stores the array reference itself, so changes the caller makes to that array afterwards show
     * up through getLabelId.
     */
    public void setLabelId(String[] labelId) {
        this.labelId = labelId;
    }
}
