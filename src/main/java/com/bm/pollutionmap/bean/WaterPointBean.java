package com.bm.pollutionmap.bean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class WaterPointBean {
    public String message;
    public List<PointWaterBean> list;

    public static class PointWaterBean {
        private int pointId;
        private String pointName;
        public WaterTypeBean.WaterType waterType;
        public WaterTypeBean.WaterTypeLevel waterTypeLevel;
        public int level;
        public String levelName;
        public int extraLevel;
        private String blackLevel;
        private String dealStatus;
        private String time;
        public double latitude;
        public double longitude;
        private boolean focused;
        private int hasProblem;

        public int getPointId() {
            return pointId;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public WaterTypeBean.WaterType getWaterType() {
            return waterType;
        }

        public void setWaterType(WaterTypeBean.WaterType waterType) {
            this.waterType = waterType;
        }

        public WaterTypeBean.WaterTypeLevel getWaterTypeLevel() {
            return waterTypeLevel;
        }

        public void setWaterTypeLevel(WaterTypeBean.WaterTypeLevel waterTypeLevel) {
            this.waterTypeLevel = waterTypeLevel;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBlackLevel() {
            return blackLevel;
        }

        public void setBlackLevel(String blackLevel) {
            this.blackLevel = blackLevel;
        }

        public String getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(String dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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

        public boolean isFocused() {
            return focused;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }

        public void setHasProblem(int hasProblem) {
            this.hasProblem = hasProblem;
        }

        public int isHasProblem() {
            return hasProblem;
        }

        public int calculateTimeType(String time) {
            try {
                long left = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time.replace('/', '-')).getTime()
                        - System.currentTimeMillis();
                long month = 30L * 24 * 3600 * 1000;
                return left <= 0 ? 0 : left < 3 * month ? 1 : left < 6 * month ? 2 : left < 12 * month ? 3 : 4;
            } catch (Exception e) {
                return -1;
            }
        }
    }
}
