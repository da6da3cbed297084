/*
 * Holds one point for an air quality chart: a day label as text and an integer value for that day.
 * The no-argument constructor lets the fields be filled later through the setters.
 */
package com.galbenia.activity.data;

import java.io.Serializable;

/**
 * 空气质量画图实体类
 */
public class KqzlDrawData implements Serializable {

    private String day;
    private int wrData;

    public KqzlDrawData() {

    }

    public KqzlDrawData(String day, int wrData) {
        this.day = day;
        this.wrData = wrData;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getWrData() {
        return wrData;
    }

    public void setWrData(int wrData) {
        this.wrData = wrData;
    }
}
