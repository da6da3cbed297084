/*
 * Holds one score entry with an integer id and parentId, a name, a score kept as a string and a
 * focus flag, each behind a getter and setter.
 */
package com.bm.pollutionmap.bean;

public class BrandScoreBean {
    private int id;
    private int parentId;
    private String name;
    /**
     * The score stays text, so sorting or summing needs parsing by the caller, and an unset score
     * is null.
     */
    private String score;
    private boolean focus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
