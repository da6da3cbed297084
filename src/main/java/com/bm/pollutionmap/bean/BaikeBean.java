/*
 * Describes one entry by id, title, summary, image, content and a related title, plus a flag for
 * whether it has a sub-category. Everything is filled through setters, while only title, image and
 * content have getters.
 */
package com.bm.pollutionmap.bean;

public class BaikeBean {
    private String id;
    private String title;
    private String summary;
    private String image;
    private String content;
    private String relation_title;
    /**
     * Primitive boolean, so it stays false until setHasSubCategory(true) is called.
     */
    private boolean hasSubCategory;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * setRelation_title keeps the underscore of its field name.
     */
    public void setRelation_title(String relation_title) {
        this.relation_title = relation_title;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public void setHasSubCategory(boolean hasSubCategory) {
        this.hasSubCategory = hasSubCategory;
    }
}
