/*
 * Holds an id and typeName together with a list of GlobalItem entries, each pairing a year with an
 * image name. Only the image name is kept, so the caller builds any full image location from it.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class GlobalCarbonBean {
    private String id;
    private String typeName;
    private List<GlobalItem> imgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<GlobalItem> getImgList() {
        return imgList;
    }

    public void setImgList(List<GlobalItem> imgList) {
        this.imgList = imgList;
    }

    /**
     * Nested entry. Its year is a string, so ordering entries by year needs parsing by the caller.
     */
    public static class GlobalItem {
        private String year;
        private String imgName;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }
    }
}
