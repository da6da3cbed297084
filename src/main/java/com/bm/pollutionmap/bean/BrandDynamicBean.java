/*
 * Holds one brand update entry: id, title, summary, description, space, time and share text as
 * strings, two integer type codes and a history flag.
 */
package com.bm.pollutionmap.bean;

public class BrandDynamicBean {
    private String id;
    private String title;
    private String summary;
    private String desc;
    private String space;
    private String time;
    private String shareContent;
    /**
     * componyType and operateType are raw integers passed through without any mapping, and both
     * read 0 until set.
     */
    private int componyType;
    private int operateType;
    private boolean history;

    /**
     * Only summary, desc, space, time and the two type codes have getters; the other values are
     * set through setters alone.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public int getComponyType() {
        return componyType;
    }

    public void setComponyType(int componyType) {
        this.componyType = componyType;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }
}
