/*
 * Title and value pair for one list row.
 */
package com.bm.pollutionmap.bean;

public class CommonListBean {
    private String title;
    private String value;

    /**
     * Leaves value null, for rows that show only a title.
     */
    public CommonListBean(String title) {
        this.title = title;
    }

    public CommonListBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
