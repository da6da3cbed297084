/*
 * Holds one story with id, title, description, type, score and an image list, all filled through
 * setters alone.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class BrandStoryBean {
    private String id;
    private String title;
    private String desc;
    private String type;
    private String score;
    private List<String> images;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * object.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
