/*
 * Holds one city plus the state the pages attach to it. Space's id and name accessors are
 * overridden to read and write cityId and cityName, so code handling it as a Space sees the city's
 * values. getGroupId falls back to the city id, isFocus reads a string flag, and isForeignCity
 * tests the coordinates kept by Space.
 */
package com.bm.pollutionmap.db.entities;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WeatherBean;

/**
 * A city (or district) row of the local space table, together with the state the home pages keep
 * for it: its location fix, its current air and weather, and whether it is followed. As a Space
 * its id and name are the city's.
 */
public class CityBean extends Space {

    private static final long serialVersionUID = 1L;

    public long uid;
    /**
     * String fields start as "" rather than null, so reading one before it is set gives an empty
     * string. allIcon, the sun times, aqi and weatherBean start as null.
     */
    public String cityId = "";
    public String cityName = "";
    public String groupId = "";
    public String province = "";
    public String provinceId = "";
    public String district = "";
    public String districtId = "";
    public String street = "";
    public String address = "";
    public String adcode = "";
    public int monitoringPointId;
    public boolean local;
    /** "1" when the city is followed. */
    public String isFocus = "0";
    public String allIcon;
    public String sunRise;
    public String sunSet;
    public AirBean aqi;
    public WeatherBean weatherBean;

    public CityBean() {
    }

    /**
     * CityDao builds rows with this constructor. Coordinates and the other fields are set
     * afterwards.
     */
    public CityBean(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /**
     * The Space id and cityId are one field; setId and setCityId change the same value.
     */
    @Override
    public String getId() {
        return cityId;
    }

    @Override
    public void setId(String id) {
        cityId = id;
    }

    @Override
    public String getName() {
        return cityName;
    }

    @Override
    public void setName(String name) {
        cityName = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** The group a city's data comes from; a city with none is its own group. */
    public String getGroupId() {
        // Example: groupId "" and cityId "101" give "101". A null groupId also falls back, since
        // TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(groupId) ? cityId : groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    /** Weather is looked up by the city id. */
    public String getWeatherCId() {
        // Returns the same value as getId and getCityId.
        return cityId;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isFocus() {
        // Only the exact string "1" counts. "0", null or "true" give false, and calling equals on
        // the literal avoids a NullPointerException.
        return "1".equals(isFocus);
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getAllIcon() {
        return allIcon;
    }

    public void setAllIcon(String allIcon) {
        this.allIcon = allIcon;
    }

    /** A city whose position lies outside China's bounds (lat 3-54, lng 73-136). */
    public boolean isForeignCity() {
        // Position (0, 0) is treated as unknown, not foreign.
        if (getLatitude() == 0 && getLongitude() == 0) {
            return false;
        }
        double lat = getLatitude(), lng = getLongitude();
        // Bounds are inclusive. Example: lat 35, lng 139 gives true because 139 > 136, while lat
        // 54, lng 100 gives false.
        return lat < 3 || lat > 54 || lng < 73 || lng > 136;
    }
}
