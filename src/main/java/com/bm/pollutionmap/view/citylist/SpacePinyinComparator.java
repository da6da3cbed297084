/*
 * Sorts Space places by the same section-letter ranking that PinyinComparator applies to SortModel
 * entries.
 */
package com.bm.pollutionmap.view.citylist;

import com.bm.pollutionmap.bean.Space;

import java.util.Comparator;

/**
 * Orders places by their section letter: "@" first, then A to Z, then "#".
 */
public class SpacePinyinComparator implements Comparator<Space> {

    @Override
    public int compare(Space o1, Space o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
