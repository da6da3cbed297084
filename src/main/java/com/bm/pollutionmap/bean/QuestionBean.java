/*
 * Pairs a question string with its answer string through plain getters and setters; both stay null
 * until set.
 */
package com.bm.pollutionmap.bean;

public class QuestionBean {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
