package com.bm.pollutionmap.bean;

public class WaterRiversBean {

    public static class WaterRiversImg {
    }
}
