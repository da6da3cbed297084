/*
 * Transliterates text to pinyin through one shared ICU Transliterator, held by a lazily created
 * singleton.
 */
package com.bm.pollutionmap.view.citylist;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into its pinyin, lower case and without tones or spaces ("北京" gives "beijing"); other
 * characters are kept. All the getters give the same result under the names the screens use.
 */
public class CharacterParser {

    private static CharacterParser instance;
    /**
     * The chain turns Han into Latin, strips the accents down to ASCII, then lower-cases the
     * result.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * Synchronized because every caller shares the single Transliterator. Null gives an empty
     * string, and the spaces between syllables are removed.
     */
    public synchronized String getSelling(String chs) {
        return chs == null ? "" : transliterator.transliterate(chs).replace(" ", "");
    }

    public String getSpelling(String chs) {
        return getSelling(chs);
    }

    public String getPinyin(String chs) {
        return getSelling(chs);
    }

    public String toPinyin(String chs) {
        return getSelling(chs);
    }
}
