/*
 * Gathers fifteen distinct string constants used as event keys, so senders and receivers can share
 * one spelling.
 */
package com.mibelix.common.config;

public class LiveEventKey {
    public static final String SHOP_ADDRESS = "shop_address";
    public static final String FEEDBACK_REFRESH = "feedback_refresh";
    public static final String RISK_EMPTY = "risk_empty";
    public static final String REFRESH_MINE = "refresh_mine";
    public static final String IS_LOCATION = "is_location";
    public static final String IMG_URL = "img_url";
    /**
     * The value is "tab_bar", so code that matches on the text must use that spelling rather than
     * the constant's name.
     */
    public static final String TBA_BAR = "tab_bar";
    public static final String GUIDE = "guide";
    /**
     * Unlike the others, this value is upper case, and since string comparison is case-sensitive,
     * "share" would not match it.
     */
    public static final String SHARE = "SHARE";
    public static final String SHARE_MESSAGE = "share_message";
    public static final String SWITCH_CITY = "switch_city";
    public static final String CARBON_COMPUTED = "carbon_computed";
    public static final String SHARE_REFRESH = "share_refresh";
    public static final String SEARCH_VIEW = "search_view";
    public static final String INDEX_PARAMS = "index_params";
}
