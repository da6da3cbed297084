package com.bm.pollutionmap.bean;

import com.galbenia.activity.ui.map.ecology.WetBaseBean;

public class WetClusterBean implements WetBaseBean<WetClusterBean> {
    private String provinceId;
    private String provinceName;
    private int count;
    private double latitude;
    private double longitude;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
