/*
 * Nests three levels: a PushBean holds a total string and PushItem entries, each PushItem holds a
 * title and SubListBean entries, and each SubListBean holds an id, a name and an isOn string.
 * Every level stores lists and values as given, with plain accessors.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class PushBean {
    /**
     * total is a string kept apart from data, and nothing checks that it matches data's size.
     */
    private String total;
    private List<PushItem> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PushItem> getData() {
        return data;
    }

    public void setData(List<PushItem> data) {
        this.data = data;
    }

    public static class PushItem {
        private String title;
        private List<SubListBean> subList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        /**
         * A static nested class, so a SubListBean can be created without any PushItem or PushBean
         * instance.
         */
        public static class SubListBean {
            private String id;
            private String name;
            /**
             * isOn is text rather than a boolean, so callers compare strings, and an unset value
             * reads null.
             */
            private String isOn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIsOn() {
                return isOn;
            }

            public void setIsOn(String isOn) {
                this.isOn = isOn;
            }
        }
    }
}
