/*
 * Chooses the scene initializer subclass for the current weather state and passes both beans to
 * it. A null weather bean is replaced by a sunny one with a 06:00 sunrise and 18:00 sunset. A null
 * state on a given bean is set to sunny in place, which changes the caller's object. Any state not
 * listed in the switch leaves the result null.
 */
package com.galbenia.activity.engine;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;

/**
 * @ClassName: SceneFactory
 * @PackageName: com.galbenia.activity.engine
 * @Description: 根据天气状况创建场景
 */

public abstract class SceneFactory {

    public static BaseSceneInitializer create(WeatherBean weatherBean, AirBean airBean) {

        BaseSceneInitializer baseSceneInitializer = null;
        // The default bean only sets the state and the sunrise and sunset times; every other field
        // keeps its default.
        if (weatherBean == null) {
            weatherBean = new WeatherBean();
            weatherBean.weatherState = WeatherBean.WState.QING;
            weatherBean.sunRise = "06:00";
            weatherBean.sunSet = "18:00";
        }

        // This runs after the null-bean default, so the switch below never sees a null state.
        if (weatherBean.weatherState == null) {
            weatherBean.weatherState = WeatherBean.WState.QING;
        }

        // Many rain states, plus sleet and hail, map to the rain scene; the haze and fog states
        // share one scene, as do the four dust states.
        switch (weatherBean.weatherState) {
            case QING:
                baseSceneInitializer = new SunnySceneInitializer(weatherBean, airBean);
                break;
            case DUOYUN:
            case YIN:
                baseSceneInitializer = new CloudySceneInitializer(weatherBean, airBean);
                break;
            case YU://雨
            case YU_ZHEN://阵雨
            case YU_LEI_ZHEN://雷阵雨
            case YU_XIAO://小雨
            case YU_ZHONG://中雨
            case YU_DA://大雨
            case YU_BAO://暴雨
            case YU_DA_BAO://大暴雨
            case YU_TE_DA_BAO://特大暴雨
            case YU_DONG://冻雨
            case YU_XIAO_DAO_ZHONG://小到中雨
            case YU_ZHONG_DAO_DA://中到大雨
            case YU_DA_DAO_BAO://大到暴雨
            case YU_BAO_DAO_DABAO://暴雨到大暴雨
            case YU_DABAO_DAO_TEDA://大暴雨到特大暴雨
            case YU_JIA_XUE://雨夹雪
            case BING_BAO://冰雹
                baseSceneInitializer = new RainSceneInitializer(weatherBean, airBean);
                break;
            case XUE_ZHEN://阵雪
            case XUE_XIAO://小雪
            case XUE_ZHONG://中雪
            case XUE_DA://大雪
            case XUE_BAO://暴雪
            case XUE_XIAO_DAO_ZHONG://小到中雪
            case XUE_ZHONG_DAO_DA://中到大雪
            case XUE_DA_DAO_BAO://大到暴雪
            case XUE://雪暂无
                baseSceneInitializer = new SnowSceneInitializer(weatherBean, airBean);
                break;
            case WU://雾
            case MAI://霾
            case MAI_ZHONGDU://中度霾
            case MAI_ZHONG://重度霾
            case MAI_YANZHONG://严重霾
            case WU_DA://大雾
            case WU_TEQIANG://特强大雾
                baseSceneInitializer = new FogHazeSceneInitializer(weatherBean, airBean);
                break;
            case SHA_CHEN_BAO://沙尘暴
            case FU_CHEN://浮尘
            case YANG_SHA://扬沙
            case QIANG_SHA_CHEN_BAO://强沙尘暴
                baseSceneInitializer = new SandstormSceneInitializer(weatherBean, airBean);
                break;
        }

        // Null for any unlisted state, so callers must check before using the result.
        return baseSceneInitializer;

    }
}
