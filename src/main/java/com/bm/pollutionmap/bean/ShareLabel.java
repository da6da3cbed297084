/*
 * Extends ShareLabelBean with an id, name, tabId, int type and a list of Label entries, and
 * declares two int constants, 1 and 2.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareLabel extends ShareLabelBean implements Serializable {
    public static final int TYPE_MEIJING = 1;
    public static final int TYPE_WURAN = 2;
    public String id;
    public String name;
    public String tabId;
    public int type;
    /**
     * labels starts as an empty ArrayList, so it is never null unless reassigned.
     */
    public List<Label> labels = new ArrayList<>();

    public static class Label implements Serializable {
        public int id;
        public String name;
        public int level;

        /**
         * Each constructor sets level plus either name or id; the other field stays null or 0.
         */
        public Label(String name, int level) {
            this.name = name;
            this.level = level;
        }

        public Label(int id, int level) {
            this.id = id;
            this.level = level;
        }
    }
}
