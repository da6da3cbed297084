/*
 * Holds a city's scores: parentId, cityId, cityName, averageScore, mechanismScore and finalScore
 * strings, a show flag, and a list of ItemData entries that each carry a districtId, districtName
 * and score. The city-level bean holds the list; ItemData is static, so entries are built
 * separately and attached with setItemDatas.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class RubbishIndexBean {
    private String parentId;
    private String cityId;
    private String cityName;
    /**
     * Scores are kept as text, so any arithmetic or comparison on them needs parsing, and a
     * non-numeric string would fail there rather than when it is set here.
     */
    private String averageScore;
    private String mechanismScore;
    private String finalScore;
    /**
     * show is a mutable boolean starting false; it is independent of the score fields and changes
     * only through setShow.
     */
    private boolean show;
    private List<ItemData> itemDatas;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public void setMechanismScore(String mechanismScore) {
        this.mechanismScore = mechanismScore;
    }

    public String getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ItemData> getItemDatas() {
        return itemDatas;
    }

    public void setItemDatas(List<ItemData> itemDatas) {
        this.itemDatas = itemDatas;
    }

    public static class ItemData {
        private String districtId;
        private String districtName;
        private String score;

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
