/*
 * Plain holder for one result row with an id, an image, a state and a time, all strings with no
 * parsing or checks.
 */
package com.bm.pollutionmap.bean;

public class CheckResultBean {
    private String id;
    private String img;
    /**
     * Raw text; any comparison against known state values is left to the code reading it.
     */
    private String state;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
