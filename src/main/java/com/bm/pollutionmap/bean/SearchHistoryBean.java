/*
 * Wraps a message string with a list of SearchHistory entries, each holding id, name, location,
 * year, recordCount and url strings; the outer class uses public fields while entries use private
 * fields with accessors.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class SearchHistoryBean {
    public String message;
    /**
     * list starts null, so callers must check it before iterating.
     */
    public List<SearchHistory> list;

    public static class SearchHistory {
        private String id;
        private String name;
        private String location;
        private String year;
        /**
         * recordCount is a string, so it needs parsing before any arithmetic.
         */
        private String recordCount;
        private String url;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(String recordCount) {
            this.recordCount = recordCount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
