/*
 * Holds relative endpoint paths for user-related server calls as string constants that start with
 * a slash; callers must prefix a base address, as the class supplies none. The constants fall into
 * groups by name prefix, such as email change, signing, messages, score figures and industry
 * lookups. None depends on another, so each can be edited alone.
 */
package com.galbenia.activity.config;

public final class User {
    /**
     * Sole instance; the private constructor stops any other, and it holds no state because every
     * field is static.
     */
    public static final User INSTANCE = new User();
    public static final int $stable = 0;

    public static final String ModifyUser_EmailSendCode = "/ModifyUser_EmailSendCode";
    public static final String ModifyUser_EmailValidateCode = "/ModifyUser_EmailValidateCode";
    public static final String UserSign = "/UserSign";
    public static final String UserSign_V_List = "/UserSign_V_List";
    public static final String User_Message_List_V1 = "/User_Message_List_V1";
    public static final String UserCenter_MessageSum_V1 = "/UserCenter_MessageSum_V1";
    /**
     * Delete and set-all-read are separate paths from the message list above, so each message
     * action needs its own constant.
     */
    public static final String User_Message_Delete = "/User_Message_Delete";
    public static final String User_Message_SetAllRead = "/User_Message_SetAllRead";
    public static final String UserCenter_ScoreList_Now = "/UserCenter_ScoreList_Now";
    public static final String UserCenter_ScoreSum = "/UserCenter_ScoreSum";
    public static final String YiJian_GetMiyao = "/YiJian_GetMiyao";
    public static final String YiJian_ValidToken = "/YiJian_ValidToken";
    public static final String GetIndustry_RecordYears_V = "/GetIndustry_RecordYears_V";
    public static final String GetIndustry_Industry_GZ_Industries_V3 = "/GetIndustry_Industry_GZ_Industries_V3";
    public static final String UserCenter_AddUsers = "/UserCenter_AddUsers";
    public static final String UserCenter_RemoveUsers = "/UserCenter_RemoveUsers";

    private User() { }
}
