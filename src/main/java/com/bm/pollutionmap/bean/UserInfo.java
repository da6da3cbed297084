/*
 * Holds a user's account state as private fields behind plain accessors, plus isCompanyUser, which
 * derives a flag from userType. The flags use mixed types: focus is a boolean, isLocked an int,
 * and isNeedBind and isneedphone are strings. Each therefore needs its own kind of test, and their
 * unset defaults differ (false, 0, null).
 */
package com.bm.pollutionmap.bean;

public class UserInfo {
    /**
     * An int id, unlike the string ids on the other beans here; it defaults to 0 when unset.
     */
    private int id;
    private String userName;
    private String avatarUrl;
    private String sunValue;
    private boolean focus;
    private int userType;
    /**
     * An int, not a boolean; this class gives no meaning to its values, so callers decide which
     * numbers count as locked.
     */
    private int isLocked;
    /**
     * A String, so a check must compare text. An unset value is null, and calling equals on it
     * throws NullPointerException, so put the literal on the left when comparing.
     */
    private String isNeedBind;
    private String isneedphone;
    private String companyId;
    private String sd;
    private String mk;
    private String usermiyao;
    /**
     * Defaults to 0 when never set; no range is enforced.
     */
    private int userLevel;
    private String weekMsg;
    private String dayMsg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSunValue() {
        return sunValue;
    }

    public void setSunValue(String sunValue) {
        this.sunValue = sunValue;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public String getIsNeedBind() {
        return isNeedBind;
    }

    public void setIsNeedBind(String isNeedBind) {
        this.isNeedBind = isNeedBind;
    }

    public String getIsneedphone() {
        return isneedphone;
    }

    public void setIsneedphone(String isneedphone) {
        this.isneedphone = isneedphone;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public String getMk() {
        return mk;
    }

    public void setMk(String mk) {
        this.mk = mk;
    }

    public String getUsermiyao() {
        return usermiyao;
    }

    public void setUsermiyao(String usermiyao) {
        this.usermiyao = usermiyao;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getWeekMsg() {
        return weekMsg;
    }

    public void setWeekMsg(String weekMsg) {
        this.weekMsg = weekMsg;
    }

    public String getDayMsg() {
        return dayMsg;
    }

    public void setDayMsg(String dayMsg) {
        this.dayMsg = dayMsg;
    }

    public boolean isCompanyUser() {
        // True only for userType 1; e.g. a value of 0 or 2 yields false. Mirrors
        // UserCenterBean.isCompanyUser, which tests its usertype field the same way.
        return userType == 1;
    }
}
