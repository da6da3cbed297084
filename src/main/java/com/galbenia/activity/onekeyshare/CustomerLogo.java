/*
 * Holds the label, bitmap and click listener for one dynamically added icon.
 */
package com.galbenia.activity.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 动态添加的图标类
 * 
 *
 */
public class CustomerLogo {
	public String label;
	public Bitmap logo;
	public View.OnClickListener listener;
}
