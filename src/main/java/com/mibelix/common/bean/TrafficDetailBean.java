/*
 * Holds a list of per-year traffic items. Each item has a year label stored as a string and three
 * double amounts, with plain getters and setters that do no checks.
 */
package com.mibelix.common.bean;

import java.util.List;

public class TrafficDetailBean {

    /**
     * Stays null until setDatas is called, and the list passed in is stored as given.
     */
    private List<TrafficItem> datas;

    public List<TrafficItem> getDatas() {
        return datas;
    }

    public void setDatas(List<TrafficItem> datas) {
        this.datas = datas;
    }

    public static class TrafficItem {

        /**
         * The year is kept as text, while the three double fields read 0.0 until they are set.
         */
        private String xYear;
        private double yDischarge;
        private double yTakeOffEmission;
        private double yLandEmisson;

        public String getxYear() {
            return xYear;
        }

        public void setxYear(String xYear) {
            this.xYear = xYear;
        }

        public double getyDischarge() {
            return yDischarge;
        }

        public void setyDischarge(double yDischarge) {
            this.yDischarge = yDischarge;
        }

        public double getyTakeOffEmission() {
            return yTakeOffEmission;
        }

        public void setyTakeOffEmission(double yTakeOffEmission) {
            this.yTakeOffEmission = yTakeOffEmission;
        }

        public double getyLandEmisson() {
            return yLandEmisson;
        }

        public void setyLandEmisson(double yLandEmisson) {
            this.yLandEmisson = yLandEmisson;
        }
    }
}
