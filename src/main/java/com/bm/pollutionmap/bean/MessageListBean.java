/*
 * Holds one message row with an id, a title, a publish time, content, a read flag, a type and
 * three further id strings, all through plain getters and setters.
 */
package com.bm.pollutionmap.bean;

public class MessageListBean {
    private String msgId;
    private String msgTitle;
    /**
     * publishTime is text, so sorting rows by it compares characters, not dates.
     */
    private String publishTime;
    private String msgContent;
    /**
     * read is the only primitive field and defaults to false; every other field is a String and
     * reads null until set.
     */
    private boolean read;
    /**
     * msgType, externalId, iconTypeId and keyId are strings, so any lookup on them is a text match
     * in which "01" and "1" differ.
     */
    private String msgType;
    private String externalId;
    private String iconTypeId;
    private String keyId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getIconTypeId() {
        return iconTypeId;
    }

    public void setIconTypeId(String iconTypeId) {
        this.iconTypeId = iconTypeId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
