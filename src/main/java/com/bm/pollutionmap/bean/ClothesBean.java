/*
 * Serializable holder pairing a String city id with an int clothes type; both are read and written
 * only through plain getters and setters, with no checks on their values.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;

public class ClothesBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String cityId;
	private int clothes_type;
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public int getClothes_type() {
		return clothes_type;
	}
	public void setClothes_type(int clothes_type) {
		this.clothes_type = clothes_type;
	}
	
	
}
