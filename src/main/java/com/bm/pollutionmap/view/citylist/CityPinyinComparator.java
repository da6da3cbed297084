/*
 * Orders city rows by comparing the strings that CharacterParser.getSelling returns for each row's
 * second element, so every row needs at least two entries.
 */
package com.bm.pollutionmap.view.citylist;

import java.util.ArrayList;
import java.util.Comparator;

public class CityPinyinComparator implements Comparator<ArrayList<String>> {

    private final CharacterParser characterParser = CharacterParser.getInstance();

    @Override
    public int compare(ArrayList<String> lhs, ArrayList<String> rhs) {
        String py1 = characterParser.getSelling(lhs.get(1));
        String py2 = characterParser.getSelling(rhs.get(1));
        return py1.compareTo(py2);
    }
}
