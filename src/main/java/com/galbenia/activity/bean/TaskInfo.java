/*
 * Mutable holder for one task: id, name, value, completion flag, description and a state field,
 * all stored as strings. IsFinished is a string rather than a boolean, so callers compare its
 * text, and the setters store whatever they are given without checks.
 */
package com.galbenia.activity.bean;

public class TaskInfo {
	private String TaskId;
	private String TaskName;
	private String TaskVal;
	private String IsFinished;
	private String TaskDescribe; // 描述
	private String F_State;

	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public String getTaskName() {
		return TaskName;
	}

	public void setTaskName(String taskName) {
		TaskName = taskName;
	}

	public String getTaskVal() {
		return TaskVal;
	}

	public void setTaskVal(String taskVal) {
		TaskVal = taskVal;
	}

	public String getIsFinished() {
		return IsFinished;
	}

	public void setIsFinished(String isFinished) {
		IsFinished = isFinished;
	}

	public String getTaskDescribe() {
		return TaskDescribe;
	}

	public void setTaskDescribe(String taskDescribe) {
		TaskDescribe = taskDescribe;
	}

	public String getF_State() {
		return F_State;
	}

	public void setF_State(String f_State) {
		F_State = f_State;
	}


}
