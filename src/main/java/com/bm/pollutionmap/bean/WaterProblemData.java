package com.bm.pollutionmap.bean;

import java.util.List;

public class WaterProblemData {
    private List<WaterProblem> waterProblems;

    public List<WaterProblem> getWaterProblems() {
        return waterProblems;
    }

    public static class WaterProblem {
        public String title;
        public String time;
        public String concreteProblem;
        public String concreteMeasures;
        public String tConcreprocess;
        public String isComplete;
        public int problemType;
        public int proId;
        public String proName;
        public String proNum;
    }
}
