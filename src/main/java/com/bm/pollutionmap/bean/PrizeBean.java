/*
 * Holds user name, prize name and time strings plus two boolean flags, changeState and score,
 * through plain accessors.
 */
package com.bm.pollutionmap.bean;

public class PrizeBean {
    private String userName;
    private String prizeName;
    private String time;
    /**
     * Both flags are primitive booleans, so an unset bean reads false for each; score is a boolean
     * here, not a number.
     */
    private boolean changeState;
    private boolean score;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChangeState() {
        return changeState;
    }

    public void setChangeState(boolean changeState) {
        this.changeState = changeState;
    }

    public boolean isScore() {
        return score;
    }

    public void setScore(boolean score) {
        this.score = score;
    }
}
