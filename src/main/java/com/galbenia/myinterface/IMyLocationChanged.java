/*
 * Callback that receives an updated MyLocation for the user's position.
 */
package com.galbenia.myinterface;

import com.galbenia.activity.location.MyLocation;

public interface IMyLocationChanged {
	/**
	 * 更新我的位置信息
	 *
	 * @param myLocation
	 */
	public void updateMyLocation(MyLocation myLocation);
}
