/*
 * Holds the detail of one trail together with an ordered list of Item entries, each carrying its
 * own id, image, sec value and coordinates. Every accessor on both classes returns or replaces a
 * field as stored, with no parsing. Counts, coordinates, length and readings are all strings, and
 * the only boolean is praise. getList hands back the same List object that setList received, so
 * changes made through either reference are seen by both.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class TrailDetailBean {
    private String name;
    private String username;
    private String headimg;
    private String addTime;
    private String address;
    /**
     * Stored as one String; this class neither splits nor checks it.
     */
    private String guiji;
    private String len;
    private String temperature;
    private String humidity;
    private String waterLevel;
    private String seecount;
    /**
     * The counters from here through zhiwucount are strings, so a missing value is null rather
     * than 0. Arithmetic on them, e.g. turning "12" into 13, needs Integer.parseInt first, which
     * throws NumberFormatException on null or non-numeric text.
     */
    private String praisecount;
    private String commentcount;
    private String imgcount;
    private String hjcount;
    private String dongwucount;
    private String zhiwucount;
    /**
     * Primitive boolean, so it reads false until setPraise(true) is called; there is no separate
     * unknown state.
     */
    private boolean praise;
    /**
     * Trail-level coordinates as strings; each Item also keeps its own lat and lng, and nothing
     * here ties the two together.
     */
    private String lat;
    private String lng;
    /**
     * Null until setList is called; callers iterating it should check, since no empty list is
     * created here.
     */
    private List<Item> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGuiji() {
        return guiji;
    }

    public void setGuiji(String guiji) {
        this.guiji = guiji;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(String waterLevel) {
        this.waterLevel = waterLevel;
    }

    public String getSeecount() {
        return seecount;
    }

    public void setSeecount(String seecount) {
        this.seecount = seecount;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getImgcount() {
        return imgcount;
    }

    public void setImgcount(String imgcount) {
        this.imgcount = imgcount;
    }

    public String getHjcount() {
        return hjcount;
    }

    public void setHjcount(String hjcount) {
        this.hjcount = hjcount;
    }

    public String getDongwucount() {
        return dongwucount;
    }

    public void setDongwucount(String dongwucount) {
        this.dongwucount = dongwucount;
    }

    public String getZhiwucount() {
        return zhiwucount;
    }

    public void setZhiwucount(String zhiwucount) {
        this.zhiwucount = zhiwucount;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, not a copy.
     */
    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One entry of the trail's list, holding an id, img, sec and its own position, all as strings
     * that are set and read without checks.
     */
    public static class Item {
        private String id;
        private String img;
        private String sec;
        /**
         * Per-entry coordinates, independent of the outer trail's lat and lng.
         */
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
