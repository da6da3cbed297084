/*
 * Public mutable fields with no checks. activityType is an int, while every id here is a string.
 */
package com.bm.pollutionmap.bean;

/**
 * 活动问答提交bean
 * 
 */
public class AcSubmitBean {

    public String userId;
    public int activityType;
    public String activityId;
    public String answerid;
    public String message;
}
