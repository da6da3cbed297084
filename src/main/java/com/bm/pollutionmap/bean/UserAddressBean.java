/*
 * Holds a user's address record, contact details and region ids, as public strings with no
 * accessors or checks.
 */
package com.bm.pollutionmap.bean;

public class UserAddressBean {
    public String id;
    public String userName;
    public String phone;
    public String provinceId;
    public String cityId;
    public String quId;
    public String emailCode;
    public String addressDetail;
}
