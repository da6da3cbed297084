/*
 * Title and int type pair, set once through the constructor and only read afterwards.
 */
package com.bm.pollutionmap.bean;

public class FunctionBean {
    private String title;
    private int type;

    public FunctionBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
