package com.galbenia.activity.utils;

/** Values shared between the legacy air-quality screens. */
public class Constants {
    /** File name of the last main-page screenshot, under the app's picture folder. */
    public static String IMG_MAIN_PAGE = "";
}
