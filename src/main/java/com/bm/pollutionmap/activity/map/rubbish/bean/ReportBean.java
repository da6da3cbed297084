/*
 * Carries the answers of a rubbish-sorting report between screens as a Parcelable. The constructor
 * and writeToParcel list the same twenty-one fields in the same order, which is what lets a report
 * survive the trip through an intent intact. Apart from type, every field has a getter and a
 * setter.
 */
package com.bm.pollutionmap.activity.map.rubbish.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answers of a rubbish-sorting snapshot report: place, the bit masks of the questionnaire
 * options, the text and the uploaded picture paths. Passed to the address picker as a parcel.
 */
public class ReportBean implements Parcelable {

    private String userId;
    private String province;
    private String city;
    private String area;
    /**
     * The coordinates travel as doubles and unset ones default to 0.
     */
    private double lat;
    private double lng;
    private String xiaoqu;
    private String address;
    /**
     * These int fields hold the questionnaire choices as bit masks. Each is copied through the
     * parcel as a plain int.
     */
    private int toufangdianqingkuang;
    private int lajifenleichangshi;
    private int issuliaodai;
    private int weishengtype;
    private int fuzhusheshi;
    private int xuanchuancuoshi;
    private int youhaidingdian;
    private int huishoutype;
    private int lajitongbuzhitype;
    private int howtype;
    /**
     * Free text of the report; may be null.
     */
    private String info;
    /**
     * The picture paths travel in one string.
     */
    private String pics;
    /**
     * Has a getter but no setter, so it is set only when read from a parcel; a new report holds 0.
     */
    private int type;

    public ReportBean() {
    }

    /**
     * Must read exactly the order writeToParcel writes. Reading a string where an int was written,
     * or skipping a field, shifts every later value and corrupts the report.
     */
    protected ReportBean(Parcel in) {
        // Null strings round-trip, because writeString and readString both accept and return null.
        userId = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        // Latitude is read before longitude, as they are written.
        lat = in.readDouble();
        lng = in.readDouble();
        xiaoqu = in.readString();
        address = in.readString();
        // The ten int fields follow in the same order as they are written.
        toufangdianqingkuang = in.readInt();
        lajifenleichangshi = in.readInt();
        issuliaodai = in.readInt();
        weishengtype = in.readInt();
        fuzhusheshi = in.readInt();
        xuanchuancuoshi = in.readInt();
        youhaidingdian = in.readInt();
        huishoutype = in.readInt();
        lajitongbuzhitype = in.readInt();
        howtype = in.readInt();
        // The text and the pictures come after the ints, and type comes last.
        info = in.readString();
        pics = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        // Latitude before longitude, matching the read order.
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(xiaoqu);
        dest.writeString(address);
        // The questionnaire ints are written in field order, from the first to howtype.
        dest.writeInt(toufangdianqingkuang);
        dest.writeInt(lajifenleichangshi);
        dest.writeInt(issuliaodai);
        dest.writeInt(weishengtype);
        dest.writeInt(fuzhusheshi);
        dest.writeInt(xuanchuancuoshi);
        dest.writeInt(youhaidingdian);
        dest.writeInt(huishoutype);
        dest.writeInt(lajitongbuzhitype);
        dest.writeInt(howtype);
        dest.writeString(info);
        dest.writeString(pics);
        // Type is written last, so it is the last value read.
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild reports and arrays of them from
     * parcels.
     */
    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            // Delegates to the reading constructor, so the field order is defined in one place.
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            // Array creation used when reports are read as a list; the array elements start null.
            return new ReportBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getToufangdianqingkuang() {
        return toufangdianqingkuang;
    }

    public void setToufangdianqingkuang(int toufangdianqingkuang) {
        this.toufangdianqingkuang = toufangdianqingkuang;
    }

    public int getLajifenleichangshi() {
        return lajifenleichangshi;
    }

    public void setLajifenleichangshi(int lajifenleichangshi) {
        this.lajifenleichangshi = lajifenleichangshi;
    }

    public int getIssuliaodai() {
        return issuliaodai;
    }

    public void setIssuliaodai(int issuliaodai) {
        this.issuliaodai = issuliaodai;
    }

    public int getWeishengtype() {
        return weishengtype;
    }

    public void setWeishengtype(int weishengtype) {
        this.weishengtype = weishengtype;
    }

    public int getFuzhusheshi() {
        return fuzhusheshi;
    }

    public void setFuzhusheshi(int fuzhusheshi) {
        this.fuzhusheshi = fuzhusheshi;
    }

    public int getXuanchuancuoshi() {
        return xuanchuancuoshi;
    }

    public void setXuanchuancuoshi(int xuanchuancuoshi) {
        this.xuanchuancuoshi = xuanchuancuoshi;
    }

    public int getYouhaidingdian() {
        return youhaidingdian;
    }

    public void setYouhaidingdian(int youhaidingdian) {
        this.youhaidingdian = youhaidingdian;
    }

    public int getHuishoutype() {
        return huishoutype;
    }

    public void setHuishoutype(int huishoutype) {
        this.huishoutype = huishoutype;
    }

    public int getLajitongbuzhitype() {
        return lajitongbuzhitype;
    }

    public void setLajitongbuzhitype(int lajitongbuzhitype) {
        this.lajitongbuzhitype = lajitongbuzhitype;
    }

    public int getHowtype() {
        return howtype;
    }

    public void setHowtype(int howtype) {
        this.howtype = howtype;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    /**
     * The only accessor without a setter.
     */
    public int getType() {
        return type;
    }
}
