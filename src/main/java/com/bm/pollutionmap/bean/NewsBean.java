/*
 * A serializable public-field record of a news item, with text fields, three image URL fields,
 * count strings, a page index, an int isTopOrSun and two boolean flags.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;

public class NewsBean implements Serializable {
    public String id;
    public String type;
    public String title;
    public String content;
    public String time;
    public String source;
    public String url;
    public String isUrl;
    public String imageUrl;
    public String imageUrl2;
    public String imageUrl3;
    /**
     * commentCount, sumComment and sunZan are strings, so they need parsing before any arithmetic.
     */
    public String commentCount;
    public String sumComment;
    public String sunZan;
    public String hc;
    public int pageIndex;
    /**
     * isTopOrSun is an int that sits beside the boolean isTop, and nothing here keeps the two in
     * step.
     */
    public int isTopOrSun;
    public boolean isTop;
    public boolean isZan;
}
