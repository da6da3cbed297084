/*
 * Holds one zan entry in public fields that are read and written directly; isZan is the only
 * non-string field and defaults to false.
 */
package com.bm.pollutionmap.bean;

public class UserZanBean {
    public String id;
    public String userId;
    public String userName;
    public String userImage;
    public String contentTime;
    public String logo;
    public String type;
    public String title;
    public String typeId;
    public String order;
    public String zanTime;
    public String hangYe;
    public boolean isZan;
}
