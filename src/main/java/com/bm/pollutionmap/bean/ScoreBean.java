/*
 * Groups three public strings, from, score and time, with no accessors.
 */
package com.bm.pollutionmap.bean;

public class ScoreBean {
    public String from;
    public String score;
    public String time;
}
