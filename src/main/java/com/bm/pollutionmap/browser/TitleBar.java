/*
 * Holds the browser title bar's appearance settings (text, text color and size, height, image
 * resource ids and enable flags) and makes them Parcelable so they can travel inside an Intent.
 * writeToParcel and the Parcel constructor form a pair that must agree on field order: nine values
 * are written and read back in the same sequence. CREATOR calls that constructor when the object
 * is rebuilt. Every field also has a plain getter and setter.
 */
package com.bm.pollutionmap.browser;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleBar implements Parcelable {

    /**
     * Android's Parcelable mechanism uses this to rebuild single TitleBar objects and arrays of
     * them; single objects go through the Parcel constructor.
     */
    public static  Parcelable.Creator<TitleBar> CREATOR = new Creator<TitleBar>() {
        @Override
        public TitleBar createFromParcel(Parcel source) {
            return new TitleBar(source);
        }

        @Override
        public TitleBar[] newArray(int size) {
            return new TitleBar[size];
        }
    };

    /**
     * 标题栏字体颜色
     */
    private int mTitleTextColor;

    /**
     * 标题栏字体大小
     */
    private float mTitleTextSize;

    /**
     * 标题栏背景
     */
    private int mBackgroundRes;

    /**
     * 标题栏高度
     */
    private int mTitleHeight;

    /**
     * 标题栏文字
     */
    private String mTitleText;

    /**
     * 是否开启分享按钮
     */
    private int mEnableShareButton;

    /**
     * 是否开启标题栏的返回键
     */
    private int mEnableBackButton;

    /**
     * 标题栏返回键的图片资源
     */
    private int mBackButtonRes;

    /**
     * 分享按钮的图片资源
     */
    private int mShareButtonRes;


    private static final int DEFAULT_VALUE = -1;

    /**
     * Sets text color and size to -1 and the back button to 0 first. The share default of 1 is
     * then replaced by the enableShareButton argument, and the back-button image stays 0 until
     * setBackButtonRes is called.
     */
    public TitleBar(int backgroundRes, int titleHeight, String titleText,
                    int shareButtonRes, int enableShareButton){
        this.mTitleTextColor = -1;
        this.mTitleTextSize = -1;

        // 是否开启分享按钮
        this.mEnableShareButton = 1;

        this.mEnableBackButton = 0;

        this.mBackgroundRes = backgroundRes;
        this.mTitleHeight = titleHeight;
        this.mTitleText = titleText;
        this.mShareButtonRes = shareButtonRes;
        this.mEnableShareButton = enableShareButton;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: background, height, text, share
     * image, then text color, text size, share flag, back flag and back image. Each default
     * assigned above is overwritten by these reads.
     */
    public TitleBar(Parcel source) {
        final int defaultValue = -1;
        this.mTitleTextColor = defaultValue;
        this.mTitleTextSize = defaultValue;

        // 是否开启分享按钮
        this.mEnableShareButton = 1;

        this.mEnableBackButton = 0;

        this.mBackgroundRes = source.readInt();
        this.mTitleHeight = source.readInt();
        // A null title text written by writeString comes back as null here.
        this.mTitleText = source.readString();
        this.mShareButtonRes = source.readInt();

        this.mTitleTextColor = source.readInt();
        // Text size is the only float field and must be read with readFloat to match writeFloat in
        // writeToParcel.
        this.mTitleTextSize = source.readFloat();
        this.mEnableShareButton = source.readInt();
        this.mEnableBackButton = source.readInt();
        this.mBackButtonRes = source.readInt();
    }

    public int getTitleTextColor() {
        return mTitleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.mTitleTextColor = titleTextColor;
    }

    public float getTitleTextSize() {
        return mTitleTextSize;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.mTitleTextSize = titleTextSize;
    }

    public int getBackgroundRes() {
        return mBackgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.mBackgroundRes = backgroundRes;
    }

    public int getTitleHeight() {
        return mTitleHeight;
    }

    public void setTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }

    public int getEnableShareButton() {
        return mEnableShareButton;
    }

    public void setEnableShareButton(int enableShareButton) {
        this.mEnableShareButton = enableShareButton;
    }

    public int getShareButtonRes() {
        return mShareButtonRes;
    }

    public void setShareButtonRes(int shareButtonRes) {
        this.mShareButtonRes = shareButtonRes;
    }

    public int getEnableBackButton() {
        return mEnableBackButton;
    }

    public void setEnableBackButton(int enableBackButton) {
        this.mEnableBackButton = enableBackButton;
    }

    public int getBackButtonRes() {
        return mBackButtonRes;
    }

    public void setBackButtonRes(int buttonRes) {
        this.mBackButtonRes = buttonRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads back. Adding, removing or
        // reordering a field needs the same change there, or values land in the wrong fields.
        dest.writeInt(this.mBackgroundRes);
        dest.writeInt(this.mTitleHeight);
        dest.writeString(this.mTitleText);
        dest.writeInt(this.mShareButtonRes);

        dest.writeInt(this.mTitleTextColor);
        dest.writeFloat(this.mTitleTextSize);
        dest.writeInt(this.mEnableShareButton);
        dest.writeInt(this.mEnableBackButton);
        dest.writeInt(this.mBackButtonRes);

    }
}
