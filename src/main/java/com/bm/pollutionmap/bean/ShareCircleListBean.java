/*
 * Wraps a huancun string and a list of Quan entries, each describing one post with shareId,
 * userId, an int isfollow, author image and name, content and time. The outer class is filled
 * through its setters; a Quan exposes setters only for shareId, userId and isfollow.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class ShareCircleListBean {
    private String huancun;
    /**
     * The field's capitalized name GetList gives the accessor pair the names getGetList and
     * setGetList.
     */
    private List<Quan> GetList;

    public String getHuancun() {
        return huancun;
    }

    public void setHuancun(String huancun) {
        this.huancun = huancun;
    }

    public List<Quan> getGetList() {
        return GetList;
    }

    public void setGetList(List<Quan> GetList) {
        this.GetList = GetList;
    }

    public static class Quan {
        private String shareId;
        private String userId;
        /**
         * isfollow is an int, not a boolean, so callers compare it to a number.
         */
        private int isfollow;
        private String userImage;
        private String userName;
        private String content;
        private String time;

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
