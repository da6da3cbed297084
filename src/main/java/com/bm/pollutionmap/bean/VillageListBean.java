/*
 * Groups village Item entries under a country name and count, each item holding an id, name,
 * reportTime and isfl as strings. countryNum is set independently of the list, so nothing here
 * keeps it equal to list.size().
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class VillageListBean {
    private String countryName;
    private String countryNum;
    /**
     * Null until setList is called; setList stores the caller's list itself, so later changes to
     * that list show through getList.
     */
    private List<Item> list;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public void setCountryNum(String countryNum) {
        this.countryNum = countryNum;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public static class Item {
        private String villageId;
        private String villageName;
        private String reportTime;
        /**
         * A String, so a caller testing it compares text, and an unset value is null.
         */
        private String isfl;

        public String getVillageId() {
            return villageId;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getIsfl() {
            return isfl;
        }

        public void setIsfl(String isfl) {
            this.isfl = isfl;
        }
    }
}
