/*
 * Holds one display entry: image URL, time, AQI text, a feels-like temperature, a vote value and a
 * level drawable id. It also carries a user id, user URL and share id, plus a like flag.
 */
package com.bm.pollutionmap.bean;

public class BoBao_detailBean {
    private String imgUrl;//图片地址
    private String time;//时间
    private String aqi;// aqi
    /**
     * Kept as an int while aqi is a string, so a temperature that was never set reads as 0.
     */
    private int tem;//体感温度
    private String tou;//投票
    private int aqiLevel;// 昨日环境质量对应的drawable 资源Id
    private String userId;
    private String shareId;
    private String userUrl;
    /**
     * Starts true, so a new bean reports isZan() as true until setZan(false) is called.
     */
    private boolean isZan = true;


    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public int getAqiLevel() {
        return aqiLevel;
    }

    public void setAqiLevel(int aqiLevel) {
        this.aqiLevel = aqiLevel;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public int getTem() {
        return tem;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public String getTou() {
        return tou;
    }

    public void setTou(String tou) {
        this.tou = tou;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public boolean isZan() {
        return isZan;
    }

    /**
     * Setter for the isZan field. Its name drops the "is" prefix, following the usual bean pattern
     * for boolean properties.
     */
    public void setZan(boolean zan) {
        isZan = zan;
    }
}
