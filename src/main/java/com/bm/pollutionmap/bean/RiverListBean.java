package com.bm.pollutionmap.bean;

import java.util.List;

/**
 * Holds one list entry with id, name, time, images, four int counters and a focused flag, and
 * implements IBlackReportBean. getType is what ties it to that interface: it ignores every field
 * and returns the same constant.
 */
public class RiverListBean implements IBlackReportBean {
    private String id;
    private String name;
    private String time;
    private List<String> images;
    /**
     * picNum, reportNum, observeNum and focusPersonNum are plain ints starting at 0; nothing here
     * keeps them in step with the size of the images list.
     */
    private int picNum;
    private int reportNum;
    private int observeNum;
    private int focusPersonNum;
    private boolean focused;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public int getReportNum() {
        return reportNum;
    }

    public void setReportNum(int reportNum) {
        this.reportNum = reportNum;
    }

    public int getObserveNum() {
        return observeNum;
    }

    public void setObserveNum(int observeNum) {
        this.observeNum = observeNum;
    }

    public int getFocusPersonNum() {
        return focusPersonNum;
    }

    public void setFocusPersonNum(int focusPersonNum) {
        this.focusPersonNum = focusPersonNum;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /**
     * Returns 2 for every instance whatever its fields hold, so code working through
     * IBlackReportBean sees the same type value for all RiverListBean objects.
     */
    @Override
    public int getType() {
        return 2;
    }
}
