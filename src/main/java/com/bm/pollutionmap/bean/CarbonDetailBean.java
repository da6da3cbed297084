/*
 * Holds a space name, a score and a ziduan string together with a list of CarbonItem rows, each a
 * key, name, value and colour kept as strings. The outer bean and its nested rows have only
 * getters and setters, so any parsing of the score, values or colour happens in the caller.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class CarbonDetailBean {
    private String spaceName;
    private String score;
    private String ziduan;
    private List<CarbonItem> datas;

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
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

    public List<CarbonItem> getDatas() {
        return datas;
    }

    public void setDatas(List<CarbonItem> datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so rows can be built and listed without an enclosing CarbonDetailBean.
     */
    public static class CarbonItem {
        private String key;
        private String name;
        private String value;
        /**
         * Colour is kept as text, not a parsed int, so turning it into a colour value is left to
         * the caller.
         */
        private String color;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
