package com.galbenia.activity.utils;

import com.bm.pollutionmap.view.citylist.CharacterParser;

/** Pinyin of Chinese names, for sorting and the index bar of the city list. */
public class StringHelper {

    /** The pinyin of the whole text, such as "beijing". */
    public static String getPingYin(String text) {
        return CharacterParser.getInstance().getSelling(text);
    }

    /** The upper-case first letter of each character's pinyin, such as "BJ". */
    public static String getPinYinHeadChar(String text) {
        StringBuilder head = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String pinyin = getPingYin(String.valueOf(text.charAt(i)));
            if (pinyin != null && !pinyin.isEmpty()) {
                head.append(Character.toUpperCase(pinyin.charAt(0)));
            }
        }
        return head.toString();
    }
}
