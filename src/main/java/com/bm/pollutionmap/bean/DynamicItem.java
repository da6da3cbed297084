/*
 * Holds an entry with id, title, detail, space and time strings, an images list, two int codes
 * (effectType and operateType) and an open flag, all set and read through plain accessors.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class DynamicItem {
    private String id;
    private String title;
    private String detail;
    private String space;
    private String time;
    /**
     * Stored by reference and null when never set, so callers must check it before counting or
     * indexing.
     */
    private List<String> images;
    /**
     * Both int codes default to 0 when unset, so readers cannot tell an unset code from a real 0.
     */
    private int effectType;
    private int operateType;
    /**
     * Starts false; only setOpen changes it.
     */
    private boolean open;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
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

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * A second accessor for the id that delegates to getId, so a subclass that overrides getId
     * also changes what id() returns.
     */
    public String id() {
        return getId();
    }
}
