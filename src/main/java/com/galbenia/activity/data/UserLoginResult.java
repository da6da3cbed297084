/*
 * Holds a user's profile and followed cities from a login response. The profile is either parsed
 * from JSON by the second constructor or assembled through setters after the no-argument
 * constructor. The parsing constructor reads keys in a fixed order and derives IdentityLevel from
 * SunValue rather than reading it. A missing key stops parsing and leaves the remaining fields
 * null; unlike the other result types in this package, it never sets BaseResult's success flag.
 */
package com.galbenia.activity.data;

import com.galbenia.activity.bean.GuanzhuCityInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginResult extends BaseResult {

	private static final long serialVersionUID = 2334181039085223337L;
	// 积分数
	private String SunValue;

	public String getSunValue() {
		return SunValue;
	}

	public void setSunValue(String sunValue) {
		SunValue = sunValue;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getCityId() {
		return CityId;
	}

	public void setCityId(String cityId) {
		CityId = cityId;
	}

	public String getPictureurl() {
		return pictureurl;
	}

	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
	}

	public String getIdentityLevel() {
		return IdentityLevel;
	}

	public void setIdentityLevel(String identityLevel) {
		IdentityLevel = identityLevel;
	}

	public String getShareNum() {
		return ShareNum;
	}

	public void setShareNum(String shareNum) {
		ShareNum = shareNum;
	}

	public String getShareTotalScore() {
		return ShareTotalScore;
	}

	public void setShareTotalScore(String shareTotalScore) {
		ShareTotalScore = shareTotalScore;
	}

	public String getBindThirdAccout() {
		return BindThirdAccout;
	}

	public void setBindThirdAccout(String bindThirdAccout) {
		BindThirdAccout = bindThirdAccout;
	}

	public String getChengJiuChaoYueBaiFenBi() {
		return ChengJiuChaoYueBaiFenBi;
	}

	public void setChengJiuChaoYueBaiFenBi(String chengJiuChaoYueBaiFenBi) {
		ChengJiuChaoYueBaiFenBi = chengJiuChaoYueBaiFenBi;
	}

	// 性别
	private String Sex;
	// 城市ID
	private String CityId;
	// 头像链接网址
	private String pictureurl;
	// 等级id 1，2，3 由积分判断
	private String IdentityLevel;
	// 积分类型数量
	private String ShareNum;
	// 积分类型总数
	private String ShareTotalScore;
	// 是否绑定第三方
	private String BindThirdAccout;
	/**
	 * Stored exactly as the string received under the same JSON key.
	 */
	private String ChengJiuChaoYueBaiFenBi;
	private String returnid;

	public UserLoginResult() {
	}

	private ArrayList<GuanzhuCityInfo> list;

	/**
	 * Keys are read one by one, so a JSONException at any key leaves every later field null,
	 * including list.
	 */
	public UserLoginResult(JSONObject jo) {
		try {
			this.setReturnid(jo.getString("returnid"));
			this.SunValue = jo.getString("SunValue");
			// UserName and Email are set through their setters, which assign the fields declared
			// further down.
			this.setUserName(jo.getString("UserName"));
			this.Sex = jo.getString("Sex");
			this.CityId = jo.getString("CityId");
			this.pictureurl = jo.getString("pictureurl");
			// SunValue must be an integer string. A non-numeric value throws
			// NumberFormatException, which the JSONException catch does not handle, so
			// construction fails. Values below 300 give "1" (299 gives "1"), 300 to 4999 give "2",
			// and 5000 or more give "3". Negative values fall into "1".
			int sunvalueint = Integer.valueOf(this.SunValue);
			if (sunvalueint < 300) {
				this.IdentityLevel = "1";
			} else if (sunvalueint < 5000) {
				this.IdentityLevel = "2";
			} else {
				this.IdentityLevel = "3";
			}
			this.ShareNum = jo.getString("ShareNum");
			this.ShareTotalScore = jo.getString("ShareTotalScore");
			this.BindThirdAccout = jo.getString("BindThirdAccout");
			this.ChengJiuChaoYueBaiFenBi = jo.getString("ChengJiuChaoYueBaiFenBi");
			this.setEmail(jo.getString("Email"));
			// The list is created only after every scalar field has been read. An empty "list"
			// array yields an empty list, not null.
			list = new ArrayList<GuanzhuCityInfo>();
			JSONArray ja = jo.getJSONArray("list");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo1 = ja.getJSONObject(i);
				GuanzhuCityInfo cityinfo = new GuanzhuCityInfo();
				cityinfo.setCityId(jo1.getString("CityId"));
				cityinfo.setCityName(jo1.getString("CityName"));
				list.add(cityinfo);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getReturnid() {
		return returnid;
	}

	public void setReturnid(String returnid) {
		this.returnid = returnid;
	}

	private String UserName;

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	private String Email;

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public ArrayList<GuanzhuCityInfo> getList() {
		return list;
	}

	/**
	 * Replaces the stored reference with the caller's list without copying it.
	 */
	public void setList(ArrayList<GuanzhuCityInfo> list) {
		this.list = list;
	}

}
