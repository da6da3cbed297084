package com.bm.pollutionmap.bean;

public class ShareLabelBean {
    public String icon;
    public String cont;
    public String usageCount;
}
