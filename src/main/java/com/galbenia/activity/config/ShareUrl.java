/*
 * Holds relative paths for the sharing endpoints as string constants that start with a slash; the
 * class adds no base address, so callers must join each path to one.
 */
package com.galbenia.activity.config;

public final class ShareUrl {
    public static final ShareUrl INSTANCE = new ShareUrl();
    public static final int $stable = 0;

    public static final String AddShare_V6_3 = "/AddShare_V6_3";
    public static final String SharePictureList = "/SharePictureList";
    public static final String GetShareWallType_V4 = "/GetShareWallType_V4";
    public static final String GetCity_ForShareWall = "/GetCity_ForShareWall";
    public static final String GetShareWallHotUsers_V2 = "/GetShareWallHotUsers_V2";
    /**
     * The two ShareList entries differ only by the NP segment and are separate paths, so callers
     * must pick one by its exact name.
     */
    public static final String ShareList_V4_1_NP_Base64 = "/ShareList_V4_1_NP_Base64";
    public static final String ShareList_V4_1_Base64 = "/ShareList_V4_1_Base64";
    public static final String ShareCommentList = "/ShareCommentList";
    public static final String SharePraiseList_V3_1 = "/SharePraiseList_V3_1";
    public static final String ShareWall_See = "/ShareWall_See";
    public static final String ShareContent_V1_Base64 = "/ShareContent_V1_Base64";

    /**
     * Private so INSTANCE is the only object; it carries no state, as every field is static.
     */
    private ShareUrl() { }
}
