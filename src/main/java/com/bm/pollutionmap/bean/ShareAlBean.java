/*
 * Holds a single package-private url String, with no methods.
 */
package com.bm.pollutionmap.bean;

public class ShareAlBean {
	
	String url;
}
