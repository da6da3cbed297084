/*
 * A mutable tree node whose children are of the same type, so menus can nest to any depth.
 */
package com.galbenia.activity.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand category menu of the old green-brand screen: id, name and its sub-menus.
 */
public class MyBrandMenu {
	private int id;
	private String name;
	/**
	 * Final and returned as is by getItems, so callers add sub-menus to this list directly; it is
	 * never null.
	 */
	private final List<MyBrandMenu> items = new ArrayList<MyBrandMenu>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<MyBrandMenu> getItems() {
		return items;
	}
}
