/*
 * Holds a spacename, a score, a ziduan string and a list of EnergyItem rows, each a key, value and
 * color string. The items keep the order of the list as it was set, so a caller drawing them gets
 * that order.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class EnergyDetailBean {
    private String spacename;
    private String score;
    private String ziduan;
    private List<EnergyItem> datas;

    public String getSpacename() {
        return spacename;
    }

    public void setSpacename(String spacename) {
        this.spacename = spacename;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getZiduan() {
        return ziduan;
    }

    public void setZiduan(String ziduan) {
        this.ziduan = ziduan;
    }

    /**
     * Returned by reference and null until setDatas is called, so callers must check it before
     * iterating.
     */
    public List<EnergyItem> getDatas() {
        return datas;
    }

    public void setDatas(List<EnergyItem> datas) {
        this.datas = datas;
    }

    /**
     * Nested row. Both color and value are kept as text, so whoever draws the row parses them.
     */
    public static class EnergyItem {
        private String key;
        private String value;
        private String color;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
