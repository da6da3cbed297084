package com.bm.pollutionmap.bean;

import java.util.List;

public class WetlandDetailBean {
    private String name;
    private String spacename;
    private String areaname;
    private String mj;
    private String info;
    private String prolevel;
    private String proobj;
    private String protype;
    private String sd_type;
    private String zr_type;
    public List<Animal> animals;

    public String getName() {
        return name;
    }

    public String getSpacename() {
        return spacename;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getMj() {
        return mj;
    }

    public String getInfo() {
        return info;
    }

    public String getProlevel() {
        return prolevel;
    }

    public String getProobj() {
        return proobj;
    }

    public String getProtype() {
        return protype;
    }

    public String getSd_type() {
        return sd_type;
    }

    public String getZr_type() {
        return zr_type;
    }

    public List<Animal> getAnimals() {
        return animals;
    }

    public void setAnimals(List<Animal> animals) {
        this.animals = animals;
    }

    public static class Animal {
        public String animName;
        public String animPic;
    }
}
