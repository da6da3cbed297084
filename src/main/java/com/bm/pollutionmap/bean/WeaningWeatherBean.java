package com.bm.pollutionmap.bean;

import java.util.List;

public class WeaningWeatherBean {
    private String name;
    private String lat;
    private String lon;
    private List<Weaning> weaning;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<Weaning> getWeaning() {
        return weaning;
    }

    public void setWeaning(List<Weaning> weaning) {
        this.weaning = weaning;
    }

    public static class Weaning {
        private String weaningId;
        private String qz;
        private String identify;

        public String getWeaningId() {
            return weaningId;
        }

        public void setWeaningId(String weaningId) {
            this.weaningId = weaningId;
        }

        public String getQz() {
            return qz;
        }

        public void setQz(String qz) {
            this.qz = qz;
        }

        public String getIdentify() {
            return identify;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }
    }
}
