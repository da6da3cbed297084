/*
 * Holds the detail of one report: name, space, area, address, remember and jianyi strings, a
 * lat/lng position, image URLs, and two nested lists of BiologyState and Label entries. The nested
 * classes are static, so each can be built and filled without an enclosing ReportDetailBean and
 * then attached through setBiologyStates or setLabels.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class ReportDetailBean {
    private String name;
    private String space;
    private String area;
    private String address;
    private String remember;
    private String jianyi;
    /**
     * lat and lng default to 0.0 until set.
     */
    private double lat;
    private double lng;
    /**
     * Each list setter stores the given reference directly, so a list that was never set stays
     * null and callers must check it before iterating.
     */
    private List<String> imgs;
    private List<BiologyState> biologyStates;
    private List<Label> labels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemember() {
        return remember;
    }

    public void setRemember(String remember) {
        this.remember = remember;
    }

    public String getJianyi() {
        return jianyi;
    }

    public void setJianyi(String jianyi) {
        this.jianyi = jianyi;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<BiologyState> getBiologyStates() {
        return biologyStates;
    }

    public void setBiologyStates(List<BiologyState> biologyStates) {
        this.biologyStates = biologyStates;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    /**
     * BiologyState exposes its fields publicly as well as through accessors, so writing a field or
     * calling its setter has the same effect; biologLabel has no accessor and is reached only
     * through the field.
     */
    public static class BiologyState {
        public String biologyName;
        public String biologLabel;
        public List<String> pics;

        public String getBiologyName() {
            return biologyName;
        }

        public void setBiologyName(String biologyName) {
            this.biologyName = biologyName;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }

    /**
     * This Label is a separate type from ShareLabel.Label and carries only a name.
     */
    public static class Label {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
