/*
 * Holds the summary of one item: name, spaceName and dealState strings, four int counts, a focused
 * flag and a list of HCHOADDetailsBean entries. The counts are stored on their own and are not
 * derived from the list, so reprotCount need not equal the list size.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class HchDetailBean {
    private String name;
    private String spaceName;
    private String dealState;
    /**
     * The field is spelled reprotCount and its accessors follow that spelling, so callers must use
     * getReprotCount.
     */
    private int reprotCount;
    private int observeCount;
    private int followCount;
    private int commentCount;
    /**
     * False until setFocused(true) is called.
     */
    private boolean focused;
    /**
     * Null until setList is called; the list reference is kept as given.
     */
    private List<HCHOADDetailsBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public int getReprotCount() {
        return reprotCount;
    }

    public void setReprotCount(int reprotCount) {
        this.reprotCount = reprotCount;
    }

    public int getObserveCount() {
        return observeCount;
    }

    public void setObserveCount(int observeCount) {
        this.observeCount = observeCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public List<HCHOADDetailsBean> getList() {
        return list;
    }

    public void setList(List<HCHOADDetailsBean> list) {
        this.list = list;
    }
}
