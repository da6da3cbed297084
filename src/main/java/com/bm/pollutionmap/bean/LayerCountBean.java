/*
 * Wraps a message string and a list of CountBean entries. Each entry has an id, a province name,
 * total, exceeding and non-exceeding counts, a position and a public isPoint flag.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class LayerCountBean {
    public String message;
    public List<CountBean> list;

    public static class CountBean {
        private String id;
        private String provinceName;
        /**
         * The three counts are stored independently, and nothing checks that exceedCount plus
         * notExceedCount equals count; for example, 5, 3 and 1 are kept as given.
         */
        private int count;
        private int exceedCount;
        private int notExceedCount;
        /**
         * latitude and longitude default to 0.0 when not set, with no range check.
         */
        private double latitude;
        private double longitude;
        /**
         * isPoint is public, has no accessors and defaults to false, unlike the private fields
         * that are filled through setters.
         */
        public boolean isPoint;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getExceedCount() {
            return exceedCount;
        }

        public void setExceedCount(int exceedCount) {
            this.exceedCount = exceedCount;
        }

        public int getNotExceedCount() {
            return notExceedCount;
        }

        public void setNotExceedCount(int notExceedCount) {
            this.notExceedCount = notExceedCount;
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
    }
}
