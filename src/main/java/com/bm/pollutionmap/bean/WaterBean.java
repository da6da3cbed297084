/*
 * Describes one water body and its monitoring data: a list of sources, each holding WaterIndex
 * readings, plus a list of WaterProblemData.WaterProblem entries. Fields on the outer class are
 * read through its getters, and focus can also be changed with setFocus. The nested classes expose
 * public fields instead of accessors.
 */
package com.bm.pollutionmap.bean;

import java.util.List;

public class WaterBean {
    private String name;
    private String area;
    private String basin;
    private String observeObject;
    private String riverSystem;
    private String targetLevel;
    private String currentLevel;
    private String gs;
    /**
     * An int, unlike the string levels, so it defaults to 0 when unset; nothing here relates it to
     * reachStandard.
     */
    private int standard;
    private boolean focus;
    private boolean underground;
    private boolean reachStandard;
    private List<WaterIndexSource> waterSources;
    private List<WaterProblemData.WaterProblem> waterProblems;

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getBasin() {
        return basin;
    }

    public String getObserveObject() {
        return observeObject;
    }

    public String getRiverSystem() {
        return riverSystem;
    }

    public String getTargetLevel() {
        return targetLevel;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getGs() {
        return gs;
    }

    public int getStandard() {
        return standard;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isUnderground() {
        return underground;
    }

    public boolean isReachStandard() {
        return reachStandard;
    }

    public List<WaterIndexSource> getWaterSources() {
        return waterSources;
    }

    public List<WaterProblemData.WaterProblem> getWaterProblems() {
        return waterProblems;
    }

    /**
     * One source of readings; its level and color are strings, and indexList holds the WaterIndex
     * values it covers.
     */
    public static class WaterIndexSource {
        public String from;
        /** The main pollution factors, as text. */
        public String yinzi;
        public String time;
        public String level;
        public String color;
        public List<WaterIndex> indexList;
    }

    /**
     * One measured item; value and standard are both text, so checking value against standard
     * needs parsing first.
     */
    public static class WaterIndex {
        public String name;
        public String value;
        public String standard;
        public String level;
    }
}
