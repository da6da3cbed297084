package com.bm.pollutionmap.bean;

import java.util.List;

public class WaterRiversBean_v {
    private String year;
    private String month;
    private List<WaterUserImg> waterUserImgList;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public List<WaterUserImg> getWaterUserImgList() {
        return waterUserImgList;
    }

    public static class WaterRiversImg {
        public String photoId;
        public String photoUrl;
        public String shaishaiId;
        public String uId;
    }

    public static class WaterUserImg {
        private String userId;
        private String userName;
        private String userTime;
        private String userUrl;
        private List<WaterRiversImg> waterRiversImgList;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserTime() {
            return userTime;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public List<WaterRiversImg> getWaterRiversImgList() {
            return waterRiversImgList;
        }
    }
}
