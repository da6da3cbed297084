/*
 * Callbacks that report a download's start URL, its progress counts, and its end as a file, a
 * throwable or a cancellation.
 */
package com.king.app.updater.listener;

import java.io.File;

public interface DownloadListener {
    /**
     * 下载开始
     */
    void onStart(String url);
    /**
     * 下载进度
     */
    void onProgress(int progress, int total);
    /**
     * 下载完成
     */
    void onSuccess(File file);
    /**
     * 下载失败
     */
    void onError(Throwable throwable);
    /**
     * 取消下载
     */
    void onCancel();
}
