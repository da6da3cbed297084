/*
 * Lets different beans be handled alike by exposing an int type and a String time.
 */
package com.bm.pollutionmap.bean;

public interface IBlackReportBean {
    int getType();

    String getTime();
}
