/*
 * Callback given the chart view's new y-axis labels, highest first.
 */
package com.galbenia.myinterface;

public interface IPM25DataChanged {
	// 通知view中yaxle text改变
	public void onYAxleTextChanged(String[] yaxleText);
}
