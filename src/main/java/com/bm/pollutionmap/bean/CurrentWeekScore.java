/*
 * Holds dr and qdcount strings plus a list of L entries, each pairing a date with a signState
 * string. The list is kept by reference as given.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class CurrentWeekScore {
    private String dr;
    private String qdcount;
    /**
     * Null until setList is called, so callers must handle a missing list as well as an empty one.
     */
    private List<L> list;

    public String getDr() {
        return dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public String getQdcount() {
        return qdcount;
    }

    public void setQdcount(String qdcount) {
        this.qdcount = qdcount;
    }

    public List<L> getList() {
        return list;
    }

    public void setList(List<L> list) {
        this.list = list;
    }

    /**
     * Nested entry for one date. Both fields are strings, so whoever reads the sign state compares
     * it as text.
     */
    public static class L {
        private String date;
        private String signState;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }
    }
}
