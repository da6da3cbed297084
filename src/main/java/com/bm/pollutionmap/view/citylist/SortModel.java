/*
 * Abstract base that supplies the name and section letter read by the adapter and the comparators.
 */
package com.bm.pollutionmap.view.citylist;

/**
 * An entry of an alphabetical list: its name and the letter of the section it is sorted under.
 */
public abstract class SortModel {

    public abstract String getName();

    public abstract String getSortLetters();
}
