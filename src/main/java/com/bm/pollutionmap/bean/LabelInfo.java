/*
 * Pairs a type string with a list of LabelItem entries, each holding a name and an int level.
 */
package com.bm.pollutionmap.bean;

import java.util.ArrayList;
import java.util.List;

public class LabelInfo {
    public String type;
    /**
     * labels starts as an empty ArrayList, so items can be added at once without a null check,
     * although the public field can still be replaced.
     */
    public List<LabelItem> labels = new ArrayList<>();

    public static class LabelItem {
        public String name;
        public int level;

        public LabelItem(String name, int level) {
            this.name = name;
            this.level = level;
        }
    }
}
