/*
 * Callback contract for driving a status-bar notification through a download's life cycle. Each
 * call identifies the notification by its id, and every call except cancel also passes the
 * channel, icon and text to show.
 */
package com.king.app.updater.notification;

import android.content.Context;

import java.io.File;

/**
 * 通知栏处理接口
 */
public interface INotificationHandler {

    void onStart(Context context, int notificationId, String channelId,
                 String channelName, int iconRes, CharSequence contentTitle,
                 CharSequence contentText, boolean indeterminate, boolean ongoing,
                 boolean autoCancel);

    /**
     * maxProgress and progress give the bar's range and position, while indeterminate asks for a
     * bar without a measured position.
     */
    void onProgress(Context context, int notificationId, String channelId,
                    int iconRes, CharSequence contentTitle, CharSequence contentText,
                    int maxProgress, int progress, boolean indeterminate);

    /**
     * Besides the title and text, success receives the downloaded file to install and an authority
     * string that goes with it.
     */
    void onSuccess(Context context, int notificationId, String channelId,
                   int iconRes, CharSequence contentTitle, CharSequence contentText,
                   File installFile, String authority);

    void onError(Context context, int notificationId, String channelId,
                 int iconRes, CharSequence contentTitle,
                 CharSequence contentText, boolean autoCancel);

    void onCancel(Context context, int notificationId);

}
