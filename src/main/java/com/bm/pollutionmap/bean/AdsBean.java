package com.bm.pollutionmap.bean;

import android.graphics.Bitmap;

/*
name	广告标题（发布，开机，点击网点时的广告使用）
id	广告id
imageUrl	广告图片地址（开机启动图的地址，发布广告的地址，点击网点的地址）
httpUrl	广告访问路径
isLink	是否链接（1需要访问其他页面，0不需要访问其他页面）
className	类名（处理自己的业务逻辑用，和isLink（1需要访问其他页面）一起使用）
params	方法名（处理自己的业务逻辑用，和isLink（1需要访问其他页面）一起使用）
openNum	开机启动图展示多少页（点击网点的时候不使用，发布的时候使用）
*/
public class AdsBean {
    public String name;//广告标题
    public String id;//广告id
    public String imageUrl;//广告图片地址
    public String httpUrl;//广告访问路径
    /**
     * isLink is text, so compare it with "1" rather than parsing it as a boolean.
     */
    public String isLink;//是否链接
    public String className;//类名
    public String params;//方法名
    public String openNum;//开机启动图展示多少页(点击网点的时候不使用，发布的时候使用)
    public String title;// 链接页面的title
    public Bitmap bitmap;
}
