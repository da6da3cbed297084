/*
 * Holds a set of summary counts (total, recordCount, cb, PRTR) as strings, together with one
 * nested L record of scores and ranks. The getter and setter pass the nested object by reference,
 * so a caller that edits the L returned by getL changes what this bean holds. L is a static nested
 * class, so it can be created without an outer instance.
 */
package com.bm.pollutionmap.bean;

public class CompanyFocusTongJiBean {
    private String total;
    private String recordCount;
    private String cb;
    private String PRTR;
    /**
     * Null until setL is called, so callers reading its scores must check for null first.
     */
    private L l;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    /**
     * The field keeps the upper-case name PRTR, so its accessors are getPRTR and setPRTR rather
     * than the usual camel case.
     */
    public String getPRTR() {
        return PRTR;
    }

    public void setPRTR(String PRTR) {
        this.PRTR = PRTR;
    }

    public L getL() {
        return l;
    }

    public void setL(L l) {
        this.l = l;
    }

    /**
     * Nested record with id, brand, industry, an image and two score-and-rank pairs (score with
     * rank, catiScore with catiRank). All are strings, so ranking or comparing them needs parsing
     * by the reader.
     */
    public static class L {
        private String id;
        private String brand;
        private String industry;
        private String score;
        private String rank;
        private String img;
        private String catiScore;
        private String catiRank;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCatiScore() {
            return catiScore;
        }

        public void setCatiScore(String catiScore) {
            this.catiScore = catiScore;
        }

        public String getCatiRank() {
            return catiRank;
        }

        public void setCatiRank(String catiRank) {
            this.catiRank = catiRank;
        }
    }
}
