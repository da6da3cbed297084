/*
 * Holds an app token and its secret as mutable static strings, so any code can reassign them.
 */
package com.galbenia.activity.utils;

public class Config {

    /**
     * 虾米AppToken
     */
    public static String sXiamiAppToken = "YOUR_XIAMI_APP_TOKEN";

    /**
     * 虾米AppKeySecret
     */
    public static String sXiamiAppTokenS = "YOUR_XIAMI_APP_SECRET";
}
