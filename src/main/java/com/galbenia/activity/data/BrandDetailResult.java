/*
 * Holds one brand's detail record as strings, each field read from one JSON key, such as "Score"
 * into zongfen and "IsGz" into isguanzhu. Every field starts as an empty string except isguanzhu,
 * which starts as "0", so unparsed fields read as empty rather than null. The JSON constructor
 * passes each value through its setter, so the icon address rule in setBrandiconurl also applies
 * to parsed data.
 */
package com.galbenia.activity.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌详情
 */
public class BrandDetailResult extends BaseResult {

	private static final long serialVersionUID = 7784629097207909548L;

	/**
	 * These defaults remain for any field the constructor does not reach, so callers can test for
	 * empty text instead of null.
	 */
	private String brandname = "", brandinfo = "", brandtype = "",
			brandiconurl = "", brandsametypepercent = "",
			brandalltypepercent = "", zongfen = "", tongleipaiming = "",
			zongpaiming = "", moshiwuran = "", chujiguanli = "",
			zhenggaishenhe = "", lvsegongyinglian = "", shujupilou = "",
			jienengjianpai = "", huishoutixi = "", isguanzhu = "0";

	public BrandDetailResult() {

	}

	public BrandDetailResult(JSONObject jo) {
		// Keys are read in the order below and a missing key throws at that point, so fields set
		// before it keep their parsed values while every later one keeps its default. For example,
		// if "Score" is absent, the name, icon and both percentages are set, but zongfen and
		// everything after it stay empty and isguanzhu stays "0". The object is still built and no
		// success flag is changed here.
		try {
			this.setBrandname(jo.getString("BrandName"));
				// Going through the setter rather than assigning the field means a relative icon
				// path from the server is prefixed here as well.
				this.setBrandiconurl(jo.getString("BrandIconUrl"));
				this.setBrandsametypepercent(jo
						.getString("BrandSameTypePercent"));
				this.setBrandalltypepercent(jo.getString("BrandAllTypePercent"));
				this.setZongfen(jo.getString("Score"));
				this.setTongleipaiming(jo.getString("SameTypeRank"));
				this.setZongpaiming(jo.getString("AllRank"));
				this.setMoshiwuran(jo.getString("IgnorePollution"));
				this.setChujiguanli(jo.getString("JuniroManager"));
				this.setZhenggaishenhe(jo.getString("ReformAudit"));
				this.setLvsegongyinglian(jo.getString("GreenSupplyChain"));
				this.setShujupilou(jo.getString("DataReveal"));
				this.setJienengjianpai(jo.getString("EnergySaving"));
				this.setHuishoutixi(jo.getString("RecyleSystem"));
				this.setBrandinfo(jo.getString("Info"));
				this.setBrandtype(jo.getString("Type"));
				// Read last, so any earlier failure leaves the follow flag at its "0" default.
				this.setIsguanzhu(jo.getString("IsGz"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getBrandinfo() {
		return brandinfo;
	}

	public void setBrandinfo(String brandinfo) {
		this.brandinfo = brandinfo;
	}

	public String getBrandtype() {
		return brandtype;
	}

	public void setBrandtype(String brandtype) {
		this.brandtype = brandtype;
	}

	public String getBrandiconurl() {
		return brandiconurl;
	}

	public void setBrandiconurl(String brandiconurl) {
		// relative icon paths are prefixed with the server address
		if(!brandiconurl.equals("")&&!brandiconurl.contains("http:")){
			this.brandiconurl = "http://data.example" + brandiconurl;
		}else{
			this.brandiconurl = brandiconurl;
		}
	}

	public String getBrandsametypepercent() {
		return brandsametypepercent;
	}

	public void setBrandsametypepercent(String brandsametypepercent) {
		this.brandsametypepercent = brandsametypepercent;
	}

	public String getBrandalltypepercent() {
		return brandalltypepercent;
	}

	public void setBrandalltypepercent(String brandalltypepercent) {
		this.brandalltypepercent = brandalltypepercent;
	}

	public String getZongfen() {
		return zongfen;
	}

	public void setZongfen(String zongfen) {
		this.zongfen = zongfen;
	}

	public String getTongleipaiming() {
		return tongleipaiming;
	}

	public void setTongleipaiming(String tongleipaiming) {
		this.tongleipaiming = tongleipaiming;
	}

	public String getZongpaiming() {
		return zongpaiming;
	}

	public void setZongpaiming(String zongpaiming) {
		this.zongpaiming = zongpaiming;
	}

	public String getMoshiwuran() {
		return moshiwuran;
	}

	public void setMoshiwuran(String moshiwuran) {
		this.moshiwuran = moshiwuran;
	}

	public String getChujiguanli() {
		return chujiguanli;
	}

	public void setChujiguanli(String chujiguanli) {
		this.chujiguanli = chujiguanli;
	}

	public String getZhenggaishenhe() {
		return zhenggaishenhe;
	}

	public void setZhenggaishenhe(String zhenggaishenhe) {
		this.zhenggaishenhe = zhenggaishenhe;
	}

	public String getLvsegongyinglian() {
		return lvsegongyinglian;
	}

	public void setLvsegongyinglian(String lvsegongyinglian) {
		this.lvsegongyinglian = lvsegongyinglian;
	}

	public String getShujupilou() {
		return shujupilou;
	}

	public void setShujupilou(String shujupilou) {
		this.shujupilou = shujupilou;
	}

	public String getJienengjianpai() {
		return jienengjianpai;
	}

	public void setJienengjianpai(String jienengjianpai) {
		this.jienengjianpai = jienengjianpai;
	}

	public String getHuishoutixi() {
		return huishoutixi;
	}

	public void setHuishoutixi(String huishoutixi) {
		this.huishoutixi = huishoutixi;
	}

	public String getIsguanzhu() {
		return isguanzhu;
	}

	public void setIsguanzhu(String isguanzhu) {
		this.isguanzhu = isguanzhu;
	}

}
