/*
 * Parses the JSON answer once in its constructor; uid cannot change afterward.
 */
package com.galbenia.activity.data;

import org.json.JSONObject;

/**
 * The old registration answer; uid is the new account's id ("returnid", empty when missing).
 */
public class UserRegisteResult extends BaseResult {
	private static final long serialVersionUID = 1L;
	private final String uid;

	public UserRegisteResult(JSONObject jo) {
		// optInt gives 0 when IsSuccess is absent or not a number, which reads as failure.
		setIsSuccess(jo.optInt("IsSuccess"));
		uid = jo.optString("returnid");
	}

	public String getUid() {
		return uid;
	}
}
