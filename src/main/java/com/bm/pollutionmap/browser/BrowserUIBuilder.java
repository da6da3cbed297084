/*
 * Collects browser title-bar and bottom-bar settings through setters, most of which return the
 * builder so calls can be chained. build() packs them into a TitleBar and a BottomBar and stores
 * both as extras on the Intent given to the constructor. No new Intent is created, so the caller
 * gets back the same object it passed in. Any setting left unset keeps its constructor default.
 */
package com.bm.pollutionmap.browser;

import android.content.Intent;

/**
 * 浏览器界面配置的构建类，build() 时把标题栏和底部栏的配置写入 Intent。
 */
public class BrowserUIBuilder {
    private int mTitleTextColor;
    private float mTitleTextSize;
    private int mTitleHeight;
    private int mTitleBackgroundRes;
    private String mTitleText;

    private int mEnableShareButton;
    private int mEnableTitleBackButton;

    private int mTitleBackButtonRes;
    private int mShareButtonRes;

    private int mBottomBackgroundRes;
    private int mBottomHeight;

    private int mBackwardNormalButtonRes;
    private int mBackwardSelectedButtonRes;
    private int mForwardNormalButtonRes;
    private int mForwardSelectedButtonRes;
    private int mRefreshButtonRes;
    /**
     * The one Intent this builder writes into; each build() call puts the same two keys on it
     * again, replacing what an earlier call stored.
     */
    private final Intent intent;

    /**
     * Only text color, text size and the two enable flags get explicit defaults here (-1, -1, 1
     * and 0). Every other int field starts at 0 and the title text at null, and those values go
     * unchanged into build() if no setter is called.
     */
    public BrowserUIBuilder(final Intent intent) {
        // {TitleBar-start
        mTitleTextColor = -1;
        mTitleTextSize = -1;

        // 是否开启分享按钮
        mEnableShareButton = 1;

        // 是否开启标题的返回键，默认是不开启
        mEnableTitleBackButton = 0;
        // TitleBar-end}

        this.intent = intent;
    }

    public BrowserUIBuilder setTitleTextColor(final int titleTextColor) {

        mTitleTextColor = titleTextColor;

        return this;
    }

    public BrowserUIBuilder setTitleTextSize(final float titleTextSize) {

        mTitleTextSize = titleTextSize;

        return this;
    }

    public BrowserUIBuilder setTitleBackgroundRes(final int backgroundRes) {

        mTitleBackgroundRes = backgroundRes;

        return this;
    }

    public BrowserUIBuilder setTitleHeight(final int titleHeight) {

        mTitleHeight = titleHeight;

        return this;
    }

    public BrowserUIBuilder setTitleText(final String titleText) {

        mTitleText = titleText;

        return this;
    }

    public BrowserUIBuilder setEnableShareButton(final int enableShareButton) {

        mEnableShareButton = enableShareButton;

        return this;
    }

    public int getEnableTitleBackButton() {
        return mEnableTitleBackButton;
    }

    /**
     * This setter and setTitleBackButtonRes return void rather than the builder, so neither can
     * sit inside a chain of calls.
     */
    public void setEnableTitleBackButton(final int enableBack) {
        mEnableTitleBackButton = enableBack;
    }

    public int getTitleBackButtonRes() {
        return mTitleBackButtonRes;
    }

    public void setTitleBackButtonRes(final int titleBackButtonRes) {
        mTitleBackButtonRes = titleBackButtonRes;
    }

    public BrowserUIBuilder setShareButtonRes(final int shareButtonRes) {

        mShareButtonRes = shareButtonRes;

        return this;
    }

    public BrowserUIBuilder setBottomBackgroundRes(final int bottomBackgroundRes) {

        mBottomBackgroundRes = bottomBackgroundRes;

        return this;
    }

    public BrowserUIBuilder setBottomHeight(final int bottomHeight) {

        mBottomHeight = bottomHeight;

        return this;
    }

    public BrowserUIBuilder setBackwardNormalButtonRes(final int backwardNormalButtonRes) {

        mBackwardNormalButtonRes = backwardNormalButtonRes;

        return this;
    }

    public BrowserUIBuilder setBackwardSelectedButtonRes(final int backwardSelectedButtonRes) {

        mBackwardSelectedButtonRes = backwardSelectedButtonRes;

        return this;
    }

    public BrowserUIBuilder setForwardNormalButtonRes(final int forwardNormalButtonRes) {

        mForwardNormalButtonRes = forwardNormalButtonRes;

        return this;
    }

    public BrowserUIBuilder setForwardSelectedButtonRes(final int forwardSelectedButtonRes) {

        mForwardSelectedButtonRes = forwardSelectedButtonRes;

        return this;
    }

    public BrowserUIBuilder setRefreshButtonRes(final int refreshButtonRes) {

        mRefreshButtonRes = refreshButtonRes;

        return this;
    }

    /**
     * Copies the current field values into a fresh TitleBar and BottomBar on each call, so builder
     * changes made afterwards do not alter objects already handed out.
     */
    public Intent build() {

        // 设置和封装标题栏参数
        TitleBar titleBar = new TitleBar(this.mTitleBackgroundRes, this.mTitleHeight, this.mTitleText,
                this.mShareButtonRes, this.mEnableShareButton);

        // Text color, text size, the back-button flag and the back-button image are not TitleBar
        // constructor parameters. They are applied through its setters after construction; without
        // these calls TitleBar would keep its own -1, -1, 0 and 0.
        titleBar.setTitleTextColor(this.mTitleTextColor);
        titleBar.setTitleTextSize(this.mTitleTextSize);
        titleBar.setEnableBackButton(this.mEnableTitleBackButton);
        titleBar.setBackButtonRes(this.mTitleBackButtonRes);

        // The title-bar settings travel under this key, and whatever reads them back must use the
        // same string.
        intent.putExtra("config_title", titleBar);

        // 设置和封装底部栏的参数
        BottomBar bottomBar = new BottomBar(this.mBottomBackgroundRes, this.mBottomHeight, this.mBackwardNormalButtonRes,
                this.mBackwardSelectedButtonRes, this.mForwardNormalButtonRes, this.mForwardSelectedButtonRes,
                this.mRefreshButtonRes);

        // The bottom-bar settings travel under this key.
        intent.putExtra("config_bottom", bottomBar);


        return intent;
    }

}
