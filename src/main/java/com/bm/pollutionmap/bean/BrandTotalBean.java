/*
 * Public-field holder for an hc string and a list of Items, each a brand's id, name, desc, time,
 * logo and image.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class BrandTotalBean {
    public List<Item> list;
    public String hc;

    public static class Item {
        public String brandId;
        public String name;
        public String desc;
        public String time;
        public String logo;
        public String image;
    }
}
