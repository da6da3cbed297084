package com.mibelix.common.utils;

/** Text checks. */
public class StringUtils {

    /** Whether the text holds no digit at all, i.e. it is a word rather than a number. */
    public static boolean isAllChar(String text) {
        // An empty string has no digits and so yields true; a null text throws
        // NullPointerException.
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) return false;
        }
        return true;
    }
}
