/*
 * Sorts list entries into section-letter groups, using a rank that puts "@" before the letters and
 * "#" last.
 */
package com.bm.pollutionmap.view.citylist;

import java.util.Comparator;

/**
 * Orders entries by their section letter: "@" first, then A to Z, then "#".
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    static int compareLetters(String a, String b) {
        // Equal ranks fall back to plain string order. For example, "B" against "#" compares rank
        // 1 with rank 2, so "B" sorts first.
        return Integer.compare(rank(a), rank(b)) != 0 ? Integer.compare(rank(a), rank(b)) : a.compareTo(b);
    }

    private static int rank(String letter) {
        return "@".equals(letter) ? 0 : "#".equals(letter) ? 2 : 1;
    }
}
