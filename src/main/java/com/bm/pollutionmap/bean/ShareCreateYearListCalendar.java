/*
 * Nests three levels: a calendar with desc and riliId holds CalendarItem entries per month, and
 * each CalendarItem holds Item entries with an image, desc, an image list and a set of count
 * strings.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class ShareCreateYearListCalendar {
    private String desc;
    private String riliId;
    private List<CalendarItem> calendarItemList;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRiliId() {
        return riliId;
    }

    public void setRiliId(String riliId) {
        this.riliId = riliId;
    }

    public List<CalendarItem> getCalendarItemList() {
        return calendarItemList;
    }

    public void setCalendarItemList(List<CalendarItem> calendarItemList) {
        this.calendarItemList = calendarItemList;
    }

    public static class CalendarItem {
        public String month;
        /**
         * CalendarNum and the Item counts are strings, so totals or comparisons need parsing
         * first.
         */
        public String CalendarNum;
        /**
         * list starts null; a month with no items needs an explicit empty list if callers iterate
         * without a null check.
         */
        public List<Item> list;

        public static class Item {
            public String id;
            public String img;
            public String desc;
            public String youNum;
            public String liangNum;
            public String qingduNum;
            public String zhongduNum;
            public String chongduNum;
            public String yanzhongNum;
            public String baobiaoNum;
            public String noshujv;
            public List<String> imgList;
        }
    }
}
