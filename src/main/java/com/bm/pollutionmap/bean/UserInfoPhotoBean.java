/*
 * Groups a user's photos under a year and month, with num as a separate count and picsList holding
 * Pics entries of id and image URL. num is set independently of the list, so nothing here keeps it
 * equal to picsList.size(), and callers reading one should not assume the other matches.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class UserInfoPhotoBean {
    private String year;
    private String month;
    private int num;
    private List<Pics> picsList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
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

    /**
     * Stores the caller's list itself, not a copy.
     */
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
