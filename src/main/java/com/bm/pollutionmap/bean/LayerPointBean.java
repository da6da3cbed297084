/*
 * Wraps a message and a list of PointBean entries, each with an int id, a float value, two int
 * flags and a position.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class LayerPointBean {
    public String message;
    public List<PointBean> list;

    public static class PointBean {
        private int id;
        /**
         * value is a float, so it keeps only about seven significant digits, and a value such as
         * 0.1 is held approximately.
         */
        private float value;
        /**
         * hasOverproof and hasResponse are ints, not booleans, so any int is accepted; when unset
         * they read 0.
         */
        private int hasOverproof;
        private int hasResponse;
        /**
         * The coordinates are primitive doubles that default to 0.0.
         */
        private double latitude;
        private double longitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getHasOverproof() {
            return hasOverproof;
        }

        public void setHasOverproof(int hasOverproof) {
            this.hasOverproof = hasOverproof;
        }

        public int getHasResponse() {
            return hasResponse;
        }

        public void setHasResponse(int hasResponse) {
            this.hasResponse = hasResponse;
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
