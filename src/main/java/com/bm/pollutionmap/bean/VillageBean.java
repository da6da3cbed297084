/*
 * Wraps a list of village Item entries, each with public fields and read-only getters; since the
 * fields are public, callers can still change them directly.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class VillageBean {
    public String hc;
    public List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public static class Item {
        public int id;
        public String name;
        public String num;
        public String isfl;
        public String v_case;
        /**
         * Double coordinates default to 0.0, so an item never given a position reads as latitude
         * 0, longitude 0.
         */
        public double lat;
        public double lng;

        public int getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getV_case() {
            return v_case;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String isIsfl() {
            return isfl;
        }
    }
}
