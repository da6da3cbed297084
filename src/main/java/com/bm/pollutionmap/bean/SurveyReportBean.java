/*
 * Pairs a name with a time string in public fields, with no accessors or checks.
 */
package com.bm.pollutionmap.bean;

public class SurveyReportBean {
    public String name;
    public String time;
}
