/*
 * A serializable holder for one int flag that subclasses set while parsing; it stays 0 until
 * setIsSuccess is called.
 */
package com.galbenia.activity.data;

import java.io.Serializable;

/**
 * Base of the old screens' parsed answers: 1 when the answer was read as a success, else 0.
 */
public class BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private int isSuccess;

	public int getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}
}
