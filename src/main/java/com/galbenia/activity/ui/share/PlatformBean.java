/*
 * A plain mutable holder with two public string fields and no logic.
 */
package com.galbenia.activity.ui.share;

/**
 * The user a share-board login answered with: their id and name on the platform.
 */
public class PlatformBean {
    public String userId;
    public String userName;
}
