/*
 * Carries an int redId with suggest and content strings, all fixed by the constructor since no
 * setters exist, so an instance never changes after it is created.
 */
package com.bm.pollutionmap.bean;

public class RBDialogBean {
    private int redId;
    private String suggest;
    private String content;

    public RBDialogBean(int redId, String suggest, String content) {
        this.redId = redId;
        this.suggest = suggest;
        this.content = content;
    }

    public int getRedId() {
        return redId;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getContent() {
        return content;
    }
}
