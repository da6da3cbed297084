/*
 * Holds only one constant, a share platform name string.
 */
package com.galbenia.activity.onekeyshare;

/** The Laiwang share target registered with ShareSDK by the old launch screen. */
public class Laiwang {
    public static final String NAME = "Laiwang";
}
