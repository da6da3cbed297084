package com.bm.pollutionmap.bean;

import com.galbenia.activity.ui.map.ecology.WetBaseBean;

public class WetlandBean implements WetBaseBean<WetlandBean> {
    public int id;
    public int type;
    public int iconType;
    public double lat;
    public double lng;
    public String userId;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIconType() {
        return iconType;
    }

    public String getUserId() {
        return userId;
    }
}
