/*
 * Holds one page of company rows: an HC string plus a list of CompanyItem entries. Each item
 * carries identity, place, colour level, record year and count, score, a feedBack string and a
 * focus flag. The list is stored and returned by reference, so changes made by a caller show
 * through both.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class CompanyListBean {
    /**
     * The upper-case field name gives getHC and setHC as the accessor names.
     */
    private String HC;
    private List<CompanyItem> list;

    public String getHC() {
        return HC;
    }

    public void setHC(String HC) {
        this.HC = HC;
    }

    public List<CompanyItem> getList() {
        return list;
    }

    public void setList(List<CompanyItem> list) {
        this.list = list;
    }

    public static class CompanyItem {
        private String id;
        private String name;
        private String province;
        private String city;
        private String colorLevel;
        private String recordYear;
        /**
         * The underscored name carries into getRecord_num and setRecord_num, so callers must use
         * that spelling.
         */
        private String record_num;
        private String score;
        private String feedBack;
        /**
         * The only boolean field; it defaults to false, so an item never given a focus value reads
         * as not focused.
         */
        private boolean focus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getColorLevel() {
            return colorLevel;
        }

        public void setColorLevel(String colorLevel) {
            this.colorLevel = colorLevel;
        }

        public String getRecordYear() {
            return recordYear;
        }

        public void setRecordYear(String recordYear) {
            this.recordYear = recordYear;
        }

        public String getRecord_num() {
            return record_num;
        }

        public void setRecord_num(String record_num) {
            this.record_num = record_num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setFeedBack(String feedBack) {
            this.feedBack = feedBack;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        /**
         * Returns the feedBack text exactly as set, or null before setFeedBack is called.
         */
        public String isFeedBack() {
            return feedBack;
        }
    }
}
