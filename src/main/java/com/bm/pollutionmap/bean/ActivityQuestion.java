/*
 * Holds one question and its answer options. Answer is an inner, non-static class, so getAnswerIns
 * builds one that is tied to this question instance.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

/**
 * 活动问题实体类
 *
 */
public class ActivityQuestion {
    public String id;
    public String question;
    public List<Answer> answerList;

    public class Answer {
        public String percent;
        public String answerId;
        public String answerVal;
    }

    public Answer getAnswerIns() {
        return new Answer();
    }
}
