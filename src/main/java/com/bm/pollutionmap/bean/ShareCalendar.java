/*
 * Holds a calendar's time range, owner and ShareDay list; each day may carry a replacement
 * ShareImage, which decides the day's current URL and feeds the minimal ShareBean built by
 * getShareBean.
 */
package com.bm.pollutionmap.bean;

import android.text.TextUtils;
import java.util.List;

public class ShareCalendar {
    public String startTime;
    public String endTime;
    public String userId;
    public String userName;
    public String userImage;
    public String calendarId;
    public String desc;
    public String tempId;
    public boolean isEdit;
    public List<ShareDay> shareDayList;

    public static class ShareDay {
        public String date;
        public String weekNum;
        public String image;
        public int airLevel;
        public int imageLabel;
        public int imageCount;
        public String shareId;
        public List<ShareImage> imageList;
        public ShareImage shareImage;

        /**
         * TextUtils.equals treats two nulls as equal, so image "a" with shareImage.url "b" counts
         * as changed, while a null shareImage never does.
         */
        public boolean isImageChanged() {
            return shareImage != null && !TextUtils.equals(shareImage.url, image);
        }

        public String getImage() {
            return isImageChanged() ? shareImage.url : image;
        }

        /**
         * Integer.parseInt throws NumberFormatException if shareId is null or not a decimal
         * integer; every other ShareBean field keeps its default.
         */
        public ShareBean getShareBean() {
            ShareBean bean = new ShareBean();
            bean.id = Integer.parseInt(shareId);
            bean.coverImageUrl = getImage();
            bean.publishTime = date;
            return bean;
        }
    }

    public static class ShareImage {
        public int airLevel;
        public String url;
        public String shareId;
    }
}
