/*
 * Holds filter settings keyed by an index id, can be copied with clone, and offers a static
 * mapping from index id to a type code.
 */
package com.bm.pollutionmap.bean;

public class IndustryFilter implements Cloneable {
    public int indexId;
    public int fliteHaveData;
    public int fliteOverproof;
    public int fliteReform;
    public String searchSpaceId;
    public String searchKey;

    public IndustryFilter(int indexId) {
        this.indexId = indexId;
    }

    @Override
    public IndustryFilter clone() throws CloneNotSupportedException {
        return (IndustryFilter) super.clone();
    }

    public static String getIndustryType(int indexId) {
        // Returns "1" only for ids 1, 3, 19 and 10000, and "2" for every other id; for example, 19
        // gives "1" and 2 gives "2".
        return indexId == 1 || indexId == 3 || indexId == 19 || indexId == 10000 ? "1" : "2";
    }

    public static String getNewIndustryType(int indexId) {
        // Delegates unchanged, so it always returns the same code as getIndustryType.
        return getIndustryType(indexId);
    }
}
