/*
 * Holds a DT string and a list of GarbagePaiHangBeanItem rows, each with id, name, image URL, num,
 * location and sort strings. The list is kept by reference, and the rows keep whatever order they
 * were set in; nothing here sorts them by the sort field.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class GarbagePaiHangBean {
    /**
     * The upper-case field name gives getDT and setDT as the accessor names.
     */
    private String DT;
    private List<GarbagePaiHangBeanItem> item;

    public String getDT() {
        return DT;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public List<GarbagePaiHangBeanItem> getItem() {
        return item;
    }

    public void setItem(List<GarbagePaiHangBeanItem> item) {
        this.item = item;
    }

    public static class GarbagePaiHangBeanItem {
        private String id;
        private String name;
        private String imgUrl;
        private String num;
        private String location;
        /**
         * A String, so ordering by it compares text: "10" sorts before "9" unless the caller
         * parses it to a number first.
         */
        private String sort;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
