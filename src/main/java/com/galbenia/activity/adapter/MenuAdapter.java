package com.galbenia.activity.adapter;

import android.view.View;

/**
 * 菜单适配器 of the old drawer screens; they only use its listener, told which view the drawer
 * should mark active.
 */
public class MenuAdapter {

	public interface MenuListener {
		void onActiveViewChanged(View v);
	}
}
