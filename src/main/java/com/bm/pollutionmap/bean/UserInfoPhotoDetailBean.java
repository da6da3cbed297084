/*
 * Groups photos under an id and a time rather than a year and month, otherwise shaped like
 * UserInfoPhotoBean, with its own nested Pics type. The two Pics classes are distinct types, so a
 * list of one cannot be assigned to the other without copying each entry.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class UserInfoPhotoDetailBean {
    private String id;
    private String time;
    /**
     * Independent of picsList; nothing updates it when the list changes.
     */
    private int num;
    private List<Pics> picsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<Pics> getPicsList() {
        return picsList;
    }

    public void setPicsList(List<Pics> picsList) {
        this.picsList = picsList;
    }

    public static class Pics {
        private String id;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
