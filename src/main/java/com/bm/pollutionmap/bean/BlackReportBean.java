/*
 * Carries one river report: place, author, time, coordinates, images, follow state, five integer
 * pollution ratings, three survey answers and free-text opinions. The instance level methods pass
 * the matching field to a static mapper: smell, colour and rubbish go through level, which picks
 * one of three string resources, sewage and sewage stream go through getSewageLevel, and the three
 * survey answers go to BlackObserveBean's fixed labels. Resource lookups go through
 * App.getInstance(), so those getters need the application instance available when called.
 */
package com.bm.pollutionmap.bean;

import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import java.util.List;

public class BlackReportBean implements IBlackReportBean {
    private String id;
    private String riverName;
    private String cityName;
    private String street;
    private String userName;
    private String userImage;
    private String time;
    private double latitude;
    private double longitude;
    private List<String> images;
    private int focusCount;
    private boolean focused;
    private int smell;
    private int color;
    private int rubbish;
    private int sewage;
    private int sewageStream;
    /**
     * These three survey answers use BlackObserveBean's 1-to-3 mapping, so out-of-range values
     * produce an empty string rather than resource text.
     */
    private int isSatisfied;
    private int isConstruction;
    private int isChange;
    private String otherOpinions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public int getSmell() {
        return smell;
    }

    public void setSmell(int smell) {
        this.smell = smell;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getRubbish() {
        return rubbish;
    }

    public void setRubbish(int rubbish) {
        this.rubbish = rubbish;
    }

    public int getSewage() {
        return sewage;
    }

    public void setSewage(int sewage) {
        this.sewage = sewage;
    }

    public int getSewageStream() {
        return sewageStream;
    }

    public void setSewageStream(int sewageStream) {
        this.sewageStream = sewageStream;
    }

    public int getIsSatisfied() {
        return isSatisfied;
    }

    public void setIsSatisfied(int isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    public int getIsConstruction() {
        return isConstruction;
    }

    public void setIsConstruction(int isConstruction) {
        this.isConstruction = isConstruction;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public String getOtherOpinions() {
        return otherOpinions;
    }

    public void setOtherOpinions(String otherOpinions) {
        this.otherOpinions = otherOpinions;
    }

    @Override
    public int getType() {
        // Always 0 here, against 1 from BlackObserveBean, so code holding an IBlackReportBean can
        // branch on the concrete kind.
        return 0;
    }

    public String getSmellLevel() {
        return getSmellLevel(smell);
    }

    public String getColorLevel() {
        return getColorLevel(color);
    }

    public String getRubbishLevel() {
        return getRubbishLevel(rubbish);
    }

    /**
     * The stream rating reuses the sewage mapper, so it only ever yields the yes or no text, never
     * a graded one.
     */
    public String getSewageStreamLevel() {
        return getSewageLevel(sewageStream);
    }

    /**
     * Unlike the smell, colour and rubbish getters, this returns a hard-coded label from
     * BlackObserveBean and reads no string resources.
     */
    public String getSatisfactionLevel() {
        return BlackObserveBean.getSatisfactionLevel(isSatisfied);
    }

    public String getRenovateLevel() {
        return BlackObserveBean.getRenovateLevel(isConstruction);
    }

    public String getChangeLevel() {
        return BlackObserveBean.getChangeLevel(isChange);
    }

    public String getSewageLevel() {
        return getSewageLevel(sewage);
    }

    public static String getSmellLevel(int level) {
        return level(level, R.string.hch_level_smell_little, R.string.hch_level_smell_more);
    }

    public static String getColorLevel(int level) {
        return level(level, R.string.hch_level_color_little, R.string.hch_level_color_more);
    }

    /**
     * Uses the generic little and more resources rather than rubbish-specific ones.
     */
    public static String getRubbishLevel(int level) {
        return level(level, R.string.hch_level_little, R.string.hch_level_more);
    }

    /**
     * Two-way split: 2 or higher picks hch_level_sewage_yes, anything else, including 0, 1 and
     * negatives, picks hch_level_sewage_no. Example: sewage 3 gives the yes text.
     */
    public static String getSewageLevel(int level) {
        return App.getInstance().getString(level >= 2 ? R.string.hch_level_sewage_yes : R.string.hch_level_sewage_no);
    }

    /**
     * Three-way split on the rating: exactly 2 picks the little resource, 3 or more picks the more
     * resource, and everything else, 0, 1 or negative, falls back to share_level_ok. Example:
     * getSmellLevel(2) returns the hch_level_smell_little text, getSmellLevel(5) the smell_more
     * text, getSmellLevel(0) the share_level_ok text.
     */
    private static String level(int level, int little, int more) {
        return App.getInstance().getString(level == 2 ? little : level >= 3 ? more : R.string.share_level_ok);
    }
}
