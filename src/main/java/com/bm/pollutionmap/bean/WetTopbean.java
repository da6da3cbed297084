package com.bm.pollutionmap.bean;

public class WetTopbean {
    public String id;
    public String sort;
    public String name;
    public String userUrl;
    public String time;
    public String zanNum;

    public String getSort() {
        return sort;
    }

    public String getName() {
        return name;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getTime() {
        return time;
    }

    public String getZanNum() {
        return zanNum;
    }
}
