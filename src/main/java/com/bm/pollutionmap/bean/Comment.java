package com.bm.pollutionmap.bean;

public class Comment {
    public String id;
    public String uid;
    public String userName;
}
