/*
 * Holds a message and a list of per-city WaterCount entries. Each entry has a city name,
 * coordinates, totalCount and seven int counts named waterI to waterVII. Nothing here checks that
 * those seven add up to totalCount.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class WaterCountList {
    public String message;
    public List<WaterCount> list;

    public static class WaterCount {
        private int cityid;
        public String cityName;
        /**
         * Public fields that also have accessors, so they can be set either directly or through
         * the setters; the doubles default to 0.0.
         */
        public double latitude;
        public double longitude;
        /**
         * An int count, 0 when unset; setTotalCount stores it as given, negative values included.
         */
        public int totalCount;
        /**
         * Each of these seven holds one count as given. E.g. counts 2, 3 and 5 in three of them,
         * with the rest 0, sum to 10, and totalCount must be set to that separately.
         */
        private int waterI;
        private int waterII;
        private int waterIII;
        private int waterIV;
        private int waterV;
        private int waterVI;
        private int waterVII;

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setWaterI(int waterI) {
            this.waterI = waterI;
        }

        public void setWaterII(int waterII) {
            this.waterII = waterII;
        }

        public void setWaterIII(int waterIII) {
            this.waterIII = waterIII;
        }

        public void setWaterIV(int waterIV) {
            this.waterIV = waterIV;
        }

        public void setWaterV(int waterV) {
            this.waterV = waterV;
        }

        public void setWaterVI(int waterVI) {
            this.waterVI = waterVI;
        }

        public void setWaterVII(int waterVII) {
            this.waterVII = waterVII;
        }
    }
}
