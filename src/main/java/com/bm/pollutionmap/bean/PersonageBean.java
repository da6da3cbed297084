/*
 * Holds a personNumber string and two lists of PersonageItem, datas and oneselfData. Each item
 * carries a user id, a name, an image URL, a corporate name, a photo count and a sort value.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested PersonageItem implements Serializable; the outer bean does not.
 */
public class PersonageBean {
    public String personNumber;
    public List<PersonageItem> datas;
    public List<PersonageItem> oneselfData;

    public static class PersonageItem implements Serializable {
        public String userId;
        private String userName;
        private String imgUrl;
        public String corporateName;
        /**
         * photoNumber and sort are ints that default to 0, and nothing here orders the lists by
         * sort.
         */
        public int photoNumber;
        public int sort;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
