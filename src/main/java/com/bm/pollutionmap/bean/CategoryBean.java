/*
 * Pairs a title with a list of city entries. The list reference is stored and returned as given,
 * so changes made through either side are seen by both.
 */
package com.bm.pollutionmap.bean;

import com.bm.pollutionmap.db.entities.CityBean;
import java.util.List;

public class CategoryBean {
    private String title;
    private List<CityBean> cityBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public void setCityBeans(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }
}
