/*
 * Mutable holder of one listed problem's text. The no-argument constructor and the setter let it
 * be filled after creation.
 */
package com.bm.pollutionmap.activity.map.rubbish.bean;

/**
 * One problem listed on a rubbish report (html text).
 */
public class IssueBean {

    private String name;

    public IssueBean() {
    }

    public IssueBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
