/*
 * Declares a two-method callback contract: one method takes a boolean, the other an index and a
 * type.
 */
package com.bm.pollutionmap.activity.share;

public interface IShareTarget {
	public void toggle(boolean current);
	
	public void reloadContent(int index,int type);
}
