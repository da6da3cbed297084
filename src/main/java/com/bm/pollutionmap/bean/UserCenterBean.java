/*
 * Holds a user's profile as public fields and adds a few accessors over them.
 */
package com.bm.pollutionmap.bean;

public class UserCenterBean {
    public String userId;
    /**
     * UserName and name are separate fields; getUserName reads only this capitalised one.
     */
    public String UserName;
    public String name;
    public String Url;
    public String Sex;
    public String des;
    public String email;
    public String phone;
    public String phonecode;
    public String regTime;
    public String token;
    public String SunValue;
    public String wetscore;
    public int ispwd;
    /**
     * usertype drives isCompanyUser; usertype1 is a separate value that method ignores.
     */
    public int usertype;
    public int usertype1;
    public String in_id;
    public String company;
    public String companySpace;
    public String companySpaceId;
    public String industrycode;
    public String brandids;
    public String brandname;
    public String YingYeZhiZhao;
    public String CityId;
    public String CityName;
    public String ngoId;
    public String ngoname;
    public String ngotype;
    public String corporationId;
    public String corporationName;

    public String getUserName() {
        return UserName;
    }

    public boolean isCompanyUser() {
        // True only for usertype 1; 0 (the unset default), 2 or any other value gives false.
        return usertype == 1;
    }

    public String getDes() {
        return des;
    }

    /**
     * Returns company, not companySpace or corporationName.
     */
    public String getCompanyName() {
        return company;
    }
}
