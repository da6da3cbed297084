package com.bm.pollutionmap.bean;

/**
 * 年累计返回 月/年 数据bean
 */
public class AirYearData {

    public String year;
    /**
     * A primitive double, so a missing value reads as 0 rather than null.
     */
    public double value;

}
