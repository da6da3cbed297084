/*
 * Holds one submission detail: the poster's username and himg, plus time, xiaoqu, address, info,
 * tjjy, isgys, noPassReason and message strings, an int isfl, a list of image URLs and a list of
 * nested Describe entries. Each Describe wraps a single des string, so the description list holds
 * these objects rather than plain strings. All values are stored and returned as set, with lists
 * kept by reference.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class HousDetailsBean {
    private String username;
    private String himg;
    private String time;
    private String xiaoqu;
    private String address;
    private String info;
    private String tjjy;
    /**
     * isgys is kept as a String, not a boolean, so callers compare its text.
     */
    private String isgys;
    private String noPassReason;
    private String message;
    /**
     * An int that reads 0 when unset.
     */
    private int isfl;
    private List<String> imageUrls;
    private List<Describe> describes;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHimg() {
        return himg;
    }

    public void setHimg(String himg) {
        this.himg = himg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTjjy() {
        return tjjy;
    }

    public void setTjjy(String tjjy) {
        this.tjjy = tjjy;
    }

    public String getIsgys() {
        return isgys;
    }

    public void setIsgys(String isgys) {
        this.isgys = isgys;
    }

    public String getNoPassReason() {
        return noPassReason;
    }

    public void setNoPassReason(String noPassReason) {
        this.noPassReason = noPassReason;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsfl() {
        return isfl;
    }

    public void setIsfl(int isfl) {
        this.isfl = isfl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<Describe> getDescribes() {
        return describes;
    }

    public void setDescribes(List<Describe> describes) {
        this.describes = describes;
    }

    /**
     * Returns the message text as stored, or null before setMessage is called.
     */
    public String isMessage() {
        return message;
    }

    /**
     * Nested wrapper whose des string is null until setDes is called.
     */
    public static class Describe {
        private String des;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
