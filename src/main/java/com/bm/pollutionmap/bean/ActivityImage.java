/*
 * Plain public string fields with no logic. Each instance describes one image.
 */
package com.bm.pollutionmap.bean;

/**
 * 活动图片实体类
 *
 */
public class ActivityImage {
    public String id;
    public String content; // 描述
    public String thumb;
}
