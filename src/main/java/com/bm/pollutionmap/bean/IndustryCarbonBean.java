/*
 * Describes one point with an id, a name, type text, a year, an int icon type and a
 * latitude/longitude pair, all through plain getters and setters.
 */
package com.bm.pollutionmap.bean;

public class IndustryCarbonBean {
    private String id;
    private String industryName;
    private String type;
    private String typeContent;
    /**
     * year is stored as text, so no numeric range or format is enforced.
     */
    private String year;
    /**
     * iconType is a primitive int, so an instance whose icon type was never set reads 0.
     */
    private int iconType;
    /**
     * The coordinates are primitive doubles that default to 0.0, so an unset bean sits at 0,0
     * instead of failing; neither value is range-checked.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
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
}
