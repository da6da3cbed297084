/*
 * Maps each screen side to an int code and back; fromValue looks the code up in a table filled
 * once at class load and returns null for an unknown code.
 */
package com.galbenia.activity.view;

import android.util.SparseArray;

public enum Position {

	LEFT(0), TOP(1), RIGHT(2), BOTTOM(3);

	private static final SparseArray<Position> STRING_MAPPING = new SparseArray<Position>();

	static {
		for (Position via : Position.values()) {
			STRING_MAPPING.put(via.mValue, via);
		}
	}

	final int mValue;

	Position(int value) {
		this.mValue = value;
	}

	public static Position fromValue(int value) {
		return STRING_MAPPING.get(value);
	}

}
