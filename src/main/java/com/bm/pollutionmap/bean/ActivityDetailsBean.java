/*
 * Holds the display data for one activity's details as eight independent string properties, each
 * behind a plain getter and setter with no validation or conversion. Every property starts as null
 * and stays null until its setter runs, so readers must handle a missing value.
 */
package com.bm.pollutionmap.bean;

public class ActivityDetailsBean {
    private String coverUrl;
    private String describe;
    /**
     * SQUrl and ZFBUrl keep their upper-case spelling in both the field and the accessor names, so
     * any name-based mapping must match them exactly.
     */
    private String SQUrl;
    private String ZFBUrl;
    private String bindUrl;
    private String dialogTips;
    private String apply;
    private String uiControl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSQUrl() {
        return SQUrl;
    }

    public void setSQUrl(String SQUrl) {
        this.SQUrl = SQUrl;
    }

    public String getZFBUrl() {
        return ZFBUrl;
    }

    public void setZFBUrl(String ZFBUrl) {
        this.ZFBUrl = ZFBUrl;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

    public String getDialogTips() {
        return dialogTips;
    }

    public void setDialogTips(String dialogTips) {
        this.dialogTips = dialogTips;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public String getUiControl() {
        return uiControl;
    }

    public void setUiControl(String uiControl) {
        this.uiControl = uiControl;
    }
}
