/*
 * Holds full upload and recognition endpoint addresses rather than bare paths, so callers use them
 * as they are with no base prefix. Eight of the nine share one host and port, so moving that host
 * means editing each of those eight strings.
 */
package com.galbenia.activity.config;

public final class UploadImage {
    public static final UploadImage INSTANCE = new UploadImage();
    public static final int $stable = 0;

    public static final String CommonUpload = "https://upload.example:7778/app/CommonUpload_APP.ashx";
    /**
     * Differs from CommonUpload only in the handler file name, so the two are separate endpoints
     * and cannot be swapped.
     */
    public static final String CommonUpload_ai = "https://upload.example:7778/app/CommonUpload.ashx";
    public static final String GetAIResult_WithCar = "https://upload.example:7778/app/GetAIResult_WithCar.ashx";
    public static final String GetCarAIResult = "https://upload.example:7778/app/GetCarAIResult.ashx";
    /**
     * The only address on another host and on the default HTTPS port, so changing the shared
     * upload host leaves this one untouched.
     */
    public static final String aiResultGarbage = "https://gateway.example/app/GetAiResult_Garbage.ashx";
    public static final String ActivityUploadImage = "https://upload.example:7778/app/uploadcalenderimg.ashx";
    public static final String GetZhengShu = "https://upload.example:7778/app/GetZhengShu.ashx";
    public static final String uploadAvatar = "https://upload.example:7778/app/UploadHeader.ashx";
    public static final String APP_V3_Solve_APP = "https://upload.example:7778/app/APP_V3_Solve_APP.ashx";

    private UploadImage() { }
}
