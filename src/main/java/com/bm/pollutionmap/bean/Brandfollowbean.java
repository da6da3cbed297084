/*
 * Holds a brand's id and logo; id is public yet also has a getter and setter, while logo is
 * private.
 */
package com.bm.pollutionmap.bean;

public class Brandfollowbean {
    public String id;
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
