/*
 * A plain holder with a getter and setter per field; no field is checked or derived.
 */
package com.galbenia.activity.bean;

/**
 * The signed-in user of the old screens, as stored by UserDao: server uid, login name and
 * password, login type ("0" own account, other values third-party logins), nickname, email and
 * avatar URL.
 */
public class UserInfo {
	private String uid;
	private String username;
	/**
	 * Holds the password as plain text, exactly as it was set.
	 */
	private String password;
	/**
	 * A string code; "0" marks the app's own account.
	 */
	private String type;
	private String nickname;
	private String email;
	/**
	 * The avatar URL; null until it is set.
	 */
	private String pictureUrl;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
}
