/*
 * Parses the "list" array of a JSON object into TaskInfo entries, each with id, name, description,
 * value, finished flag and state. Unlike MyAchievementListResult and MyBrandListResult, it does
 * not extend BaseResult and keeps the entries read before a JSON failure, so a failure leaves a
 * partial list rather than null. The no-argument constructor and setList let callers fill the list
 * directly.
 */
package com.galbenia.activity.data;

import com.galbenia.activity.bean.TaskInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的任务解析
 */
public class MyTaskListResult {

    private ArrayList<TaskInfo> list;

    public ArrayList<TaskInfo> getList() {
        return list;
    }

    public void setList(ArrayList<TaskInfo> list) {
        this.list = list;
    }

    public MyTaskListResult() {

    }

    public MyTaskListResult(JSONObject jo) {
        list = new ArrayList<TaskInfo>();
        try {
            JSONArray array = jo.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject job = array.getJSONObject(i);
                TaskInfo info = new TaskInfo();

                info.setTaskId(job.getString("TaskId"));
                info.setTaskName(job.getString("TaskName"));
                info.setTaskDescribe(job.getString("TaskDescribe"));
                info.setTaskVal(job.getString("TaskVal"));
                info.setIsFinished(job.getString("IsFinished"));
                info.setF_State(job.getString("F_State"));
                list.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
