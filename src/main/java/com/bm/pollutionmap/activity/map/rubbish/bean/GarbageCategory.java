/*
 * Search result naming one rubbish item and the categories it falls into. There are no setters, so
 * whatever fills these objects writes the fields directly; both stay null until then.
 */
package com.bm.pollutionmap.activity.map.rubbish.bean;

import java.util.List;

/**
 * A searched rubbish item with the categories it belongs to.
 */
public class GarbageCategory {

    private String garbageName;
    /**
     * May be null when no categories came with the item.
     */
    private List<GarbageDes> garbageDes;

    public String getGarbageName() {
        return garbageName;
    }

    public List<GarbageDes> getGarbageDes() {
        return garbageDes;
    }

    /** One category of the item: its kind (key) and its name (values). */
    public static class GarbageDes {
        private String key;
        private String values;

        public String getKey() {
            return key;
        }

        public String getValues() {
            return values;
        }
    }
}
