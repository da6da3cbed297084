/*
 * Describes one brand for a sorted list: identity, logo, description, image, level and several
 * score and count strings, plus user-state flags and a category list. It extends SortModel and
 * implements Serializable, so it can sit in that sorted list and be passed where serialized
 * objects are needed. Some fields are public and also have accessors, so the same value can be
 * read or written either way.
 */
package com.bm.pollutionmap.bean;

import com.bm.pollutionmap.view.citylist.SortModel;

import java.io.Serializable;
import java.util.List;

public class BrandBean extends SortModel implements Serializable {
    public String id;
    public String name;
    private String logo;
    private String desc;
    private String image;
    private String level;
    private String score;
    private String catiScore;
    private String sort;
    private String cai;
    private String ding;
    public String weibo;
    private String defaultCategoryName;
    private String showStatus;
    /**
     * sortLetters is public yet also has a getter and setter; both routes touch the same value.
     */
    public String sortLetters;
    private boolean remarkable;
    /**
     * isFocus is public and also returned by isFocus(); the other public flags below have no
     * accessors and are read and written as fields only.
     */
    public boolean isFocus;
    public boolean isExcellent;
    public boolean isStep;
    public boolean isZan;
    public boolean isSelect;
    private List<BrandDetailType> categoreis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCatiScore() {
        return catiScore;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCai() {
        return cai;
    }

    public String getDing() {
        return ding;
    }

    public String getDefaultCategoryName() {
        return defaultCategoryName;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isRemarkable() {
        return remarkable;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public List<BrandDetailType> getCategoreis() {
        return categoreis;
    }

    /**
     * Implements Serializable because it is held in categoreis; serializing a BrandBean whose list
     * holds non-serializable elements throws NotSerializableException.
     */
    public static class BrandDetailType implements Serializable {
        public String id;
        public String name;
        public String sort;
    }
}
