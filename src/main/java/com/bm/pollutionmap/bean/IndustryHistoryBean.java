/*
 * Serializable holder of two public String fields, time and data, without methods.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;

public class IndustryHistoryBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String time;
	public String data;
}
