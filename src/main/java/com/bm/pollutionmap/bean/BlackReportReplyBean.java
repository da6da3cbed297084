/*
 * A reply's content and time, both plain strings that stay null until set through their setters.
 */
package com.bm.pollutionmap.bean;

public class BlackReportReplyBean {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
