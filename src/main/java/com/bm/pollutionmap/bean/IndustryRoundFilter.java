/*
 * Holds four int filter settings with their defaults, plus constants for their values, and gives
 * filters equality by value, so two filters with the same settings compare equal and hash alike.
 * clone gives an independent copy because every field is a primitive.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;

/**
 * 工业圈-行业列表界面-过滤器
 *         
 */
public class IndustryRoundFilter implements Cloneable ,Serializable  {

	private static final long serialVersionUID = -6849794470754667710L;
	
	// qiyejibie
	public static final int QIYE_ALL  = 0x0000;
	/**
	 * Each nonzero QIYE_ value is a distinct single bit (0x0001, 0x0020, 0x0080, 0x0400), while
	 * QIYE_ALL is zero.
	 */
	public static final int QIYE_WSCLC  = 0x0001;
	public static final int QIYE_LJFSC  = 0x0020;
	public static final int QIYE_WFCLDW  = 0x0080;
	public static final int QIYE_JCZ  = 0x0400;
	
	// online
	public static final int FLITE_ALL  = 0x0000;
	/**
	 * Unlike the QIYE_ values, these are consecutive small numbers, with FLITE_ALL as the zero
	 * default for online.
	 */
	public static final int FLITE_HAVE  = 0x0001;
	public static final int FLITE_NO  = 0x0002;
	
	// dengjijibie
	public static final int LEVEL_PROVINCE  = 0x0001;
	public static final int LEVEL_CITY  = 0x0002;

    public int qiye = QIYE_ALL; // 企业级别
    public int weigui = 0; // 违规情况
    public int online = FLITE_ALL; // 在线情况
    public int shuoming = 0; // 说明情情况

    @Override
    public IndustryRoundFilter clone() throws CloneNotSupportedException {
        return (IndustryRoundFilter) super.clone();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        
        IndustryRoundFilter other = (IndustryRoundFilter) obj;
        // Compares the same four fields that hashCode mixes, so equal filters always get equal
        // hash codes.
        if (qiye != other.qiye)
            return false;
        if (weigui != other.weigui)
            return false;
        if (online != other.online)
            return false;
        if (shuoming != other.shuoming)
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting at 0, a filter with qiye 1 and the other fields 0 hashes through 1, 31 and 961
        // to 29791.
        int result = 0;
        result = prime * result + qiye;
        result = prime * result + weigui;
        result = prime * result + online;
        result = prime * result + shuoming;
        return result;
    }

	public int getQiye() {
		return qiye;
	}

	public void setQiye(int qiye) {
		this.qiye = qiye;
	}

	public int getWeigui() {
		return weigui;
	}

	public void setWeigui(int weigui) {
		this.weigui = weigui;
	}

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public int getShuoming() {
		return shuoming;
	}

	public void setShuoming(int shuoming) {
		this.shuoming = shuoming;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
