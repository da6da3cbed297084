/*
 * A serializable public-field record holding id, name, image, desc, summary and background
 * strings, plus an isFocus flag that defaults to false.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;

public class LivingBean implements Serializable {
    public String id;
    public String name;
    public String image;
    public String desc;
    public String summary;
    public String background;
    public boolean isFocus;
}
