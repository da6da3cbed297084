package com.galbenia.activity.menu;

/**
 *
 *
 * 菜单列表点击事件整理类
 */
public class MenuItemSetting {
    /**
     * 设置
     */
    public static final String MENU_SETTINGS = "lineSet";
    /**
     * 导航到环保百科
     */
    public static final String MENU_HBBK = "lineNavigateHBBK";
    /**
     * 导航到空气质量
     */
    public static final String MENU_KQZL="lineNavigateKQZL";
    /**
     * 导航到历史排行
     */
    public static final String MENU_LSPP="lineNavigateLSPP";
    /**
     * 导航到污染地图
     */
    public static final String MENU_WRDT="lineNavigateWRDT";
    /**
     * 导航到用户中心
     */
    public static final String MENU_YHZX="lineNavigateYHZX";
    /**
     * 导航到关于
     */
    public static final String MENU_ABOUT="lineNavigateAbout";
    /**
     * 添加城市
     */
    public static final String MENU_ADD_CITY="lineAddCity";
    /**
     * 设置当前城市
     */
    public static final String MENU_CURRENT_CITY="lineCityCurrent";



}
