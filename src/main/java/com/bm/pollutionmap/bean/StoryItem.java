/*
 * Holds a title, type, score, detail and image list as read-only values; open is the only field
 * with a setter, so it alone can be changed through methods.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class StoryItem {
    private String title;
    private String type;
    private String score;
    private String detail;
    private List<String> images;
    private boolean open;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
