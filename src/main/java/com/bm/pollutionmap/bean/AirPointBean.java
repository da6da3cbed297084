/*
 * Groups a message string with a list of per-point readings. The outer class exposes both as
 * public fields, while each nested PointAQIBean keeps its reading private behind getters and
 * setters. A reading ties a point name, index name and value to a level, coordinates, point and
 * city identifiers and a time string.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class AirPointBean {
    public String message;
    /**
     * Left null until assigned, so check it before iterating.
     */
    public List<PointAQIBean> list;

    /**
     * Static nested, so readings can be created without an outer AirPointBean.
     */
    public static class PointAQIBean {
        private String pointName;
        private String indexName;
        /**
         * The value is kept as text, not a number, so any arithmetic or comparison needs parsing
         * by the caller.
         */
        private String value;
        private int level;
        /**
         * Latitude and longitude are primitives, so a point never given coordinates reports 0.0,
         * 0.0 rather than null.
         */
        private double latitude;
        private double longitude;
        /**
         * isPoint is an int, not a boolean, and reads 0 until set.
         */
        private int isPoint;
        private int pointId;
        private String time;
        private String cityId;
        private String cityName;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getIndexName() {
            return indexName;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getIsPoint() {
            return isPoint;
        }

        public void setIsPoint(int isPoint) {
            this.isPoint = isPoint;
        }

        public int getPointId() {
            return pointId;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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
    }
}
