/*
 * Mutable holder for one brand: id, name, logo address, environmental rank and score, and a
 * description. Every field is a string, rank and score included, so callers must convert them
 * before comparing or sorting by number. The setters store values as given, null included.
 */
package com.galbenia.activity.bean;

public class BrandInfo {
	private String BrandId; // 品牌id
	private String BrandName; // 品牌名称
	private String IconUrl; // 品牌logo
	private String BrandPaiMing; // 环保排名
	private String HuanBaoFenShu; // 环保分数
	private String Info; // 介绍

	public String getBrandId() {
		return BrandId;
	}

	public void setBrandId(String brandId) {
		BrandId = brandId;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public String getIconUrl() {
		return IconUrl;
	}

	public void setIconUrl(String iconUrl) {
		IconUrl = iconUrl;
	}

	public String getBrandPaiMing() {
		return BrandPaiMing;
	}

	public void setBrandPaiMing(String brandPaiMing) {
		BrandPaiMing = brandPaiMing;
	}

	public String getHuanBaoFenShu() {
		return HuanBaoFenShu;
	}

	public void setHuanBaoFenShu(String huanBaoFenShu) {
		HuanBaoFenShu = huanBaoFenShu;
	}

	public String getInfo() {
		return Info;
	}

	public void setInfo(String info) {
		Info = info;
	}

	
	

}
