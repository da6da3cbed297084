/*
 * Holds a mid string and a list of Items whose monthId, imgId, time, img, airLevel and shareId are
 * all strings.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class Calendar_bulidBean {
    public String mid;
    public List<Item> list;

    public static class Item {
        public String monthId;
        public String imgId;
        public String time;
        public String img;
        public String airLevel;
        public String shareId;
    }
}
