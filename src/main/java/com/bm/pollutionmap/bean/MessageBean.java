/*
 * Holds one message with ids, type and time text, a message body, two int codes, read and feedback
 * flags, and feedback text and time, each through plain accessors. Nothing relates the fields to
 * each other, so a feedback flag of true does not require feedbackContent to be set.
 */
package com.bm.pollutionmap.bean;

public class MessageBean {
    private String id;
    private String type;
    private String time;
    private String message;
    private String msgId;
    /**
     * msgOprate is an int that defaults to 0, and the class never checks its range.
     */
    private int msgOprate;
    /**
     * messageType has a getter but no setter, so code that uses setters cannot change it from 0.
     */
    private int messageType;
    /**
     * read and feedback are primitive booleans, so an unset message reads as unread and without
     * feedback.
     */
    private boolean read;
    private boolean feedback;
    /**
     * feedbackContent and feedbackTime stay null until set, even when feedback is true.
     */
    private String feedbackContent;
    private String feedbackTime;
    private String team;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgOprate() {
        return msgOprate;
    }

    public void setMsgOprate(int msgOprate) {
        this.msgOprate = msgOprate;
    }

    public int getMessageType() {
        return messageType;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isFeedback() {
        return feedback;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
