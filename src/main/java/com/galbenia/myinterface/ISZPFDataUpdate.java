/*
 * Callback that receives SZPFData arrays through update, plus a finish signal.
 */
package com.galbenia.myinterface;

import com.galbenia.activity.data.SZPFData;

public interface ISZPFDataUpdate {
	public void update(SZPFData[] szpfData);
	public void onFinish();
}
