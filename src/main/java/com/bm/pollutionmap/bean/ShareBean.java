/*
 * Holds one share entry as public mutable fields covering author, timing, images, counts,
 * location, many boolean flags, links, label and comment data. It implements Serializable, so Java
 * serialization writes every non-transient field, including the lists, shareLabel and the nested
 * CommentBean entries.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;
import java.util.List;

public class ShareBean implements Serializable {
    public int id;
    public String uid;
    public String userName;
    public String userImage;
    public String publishTime;
    public String coverImageUrl;
    public String imageUrl;
    public String url_prefix;
    public int viewCount;
    public int zanCount;
    public int imageCount;
    public int commentCount;
    public String address;
    public double distance;
    public double latitude;
    public double longitude;
    public boolean isFocus;
    public boolean isFocused;
    public boolean isFollow;
    public boolean isPraise;
    public boolean isCountryRiver;
    public boolean isReply;
    public boolean is24Hour;
    public boolean isVote;
    public String linkUrl;
    public String riverUrl;
    public String calendarId;
    public String rId;
    public String calendarStartTime;
    public String calendarEndTime;
    public int timeSpan;
    public String desc;
    public String desc1;
    public String content;
    public String title;
    public String area;
    /**
     * Serializing a ShareBean also serializes these lists, so the list objects and their elements
     * must be serializable; CommentBean and ShareLabel both implement Serializable.
     */
    public List<String> imageList;
    public List<String> labelList;
    public List<CommentBean> commentList;
    /**
     * ShareLabel's superclass ShareLabelBean is not Serializable, so its fields are not written
     * with the share and come back at their defaults after deserialization.
     */
    public ShareLabel shareLabel;
    public String souceType;
    public String keyClear;
    public double imgWidth;
    public double imgHeight;
    public String imgType;
    public String wordNum;
    public String wordTemplate;
    public String aiCarName;
    public String aiResult;
    public String carName;
    public String carImage;
    public int cameraNum;
    public String actionId;
    public String provinceName;
    public String cityName;
    public String carbonCategory;
    public String carbonCoefficient;
    public String cacheStr;
    public String imgBlur;

    public static class CommentBean implements Serializable {
        public String commentName;
        public String commentImage;
        public String commentContent;
    }
}
