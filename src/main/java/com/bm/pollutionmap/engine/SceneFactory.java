/*
 * Chooses the scene initializer for a weather state and passes the weather and AQI through. A null
 * weather becomes a QING weather with sunrise 06:00 and sunset 18:00, and a null state becomes
 * QING. Each state group maps to one initializer subclass.
 */
package com.bm.pollutionmap.engine;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;

public class SceneFactory {

	public static BaseSceneInitializer createSceneInitializer(WeatherBean weather, AirBean aqi) {
		BaseSceneInitializer scene = null;
			// The weather bean passed in is edited in place when its state is null; only a null
			// argument is replaced by a new bean.
			if(weather == null){
				weather = new WeatherBean();
				weather.weatherState = WeatherBean.WState.QING;
				weather.sunRise = "06:00";
				weather.sunSet = "18:00";
			}
			if(weather.weatherState == null){
				weather.weatherState = WeatherBean.WState.QING;
			}
			// The sand states FU_CHEN, YANG_SHA, SHA_CHEN_BAO and QIANG_SHA_CHEN_BAO all lead to
			// SandstormSceneInitializer.
			switch (weather.weatherState) {
			case QING:
				scene = new SunnySceneInitializer(weather,aqi);
				break;
			case MAI:
			case MAI_ZHONG:
			case MAI_ZHONGDU:
			case MAI_YANZHONG:
			case WU_DA:
			case WU_TEQIANG:
			case WU:
				scene = new FogHazeSceneInitializer(weather,aqi);
				break;
			case DUOYUN:
			case YIN:
				scene = new CloudySceneInitializer(weather,aqi);
				break;
			case YU:
			case YU_ZHEN:
			case YU_DONG:
			case YU_XIAO:
			case YU_ZHONG:
			case YU_DA:
			case YU_BAO:
			case YU_TE_DA_BAO:
			case YU_LEI_ZHEN:
			case BING_BAO:
			case YU_XIAO_DAO_ZHONG:
			case YU_ZHONG_DAO_DA:
			case YU_DA_DAO_BAO:
			case YU_BAO_DAO_DABAO:
			case YU_DA_BAO:
			case YU_DABAO_DAO_TEDA:
			case YU_JIA_XUE:
				scene = new RainSceneInitializer(weather,aqi);
				break;
			case XUE:
			case XUE_ZHEN:
			case XUE_XIAO:
			case XUE_ZHONG:
			case XUE_DA:
			case XUE_BAO:
			case XUE_XIAO_DAO_ZHONG:
			case XUE_ZHONG_DAO_DA:
			case XUE_DA_DAO_BAO:
				scene = new SnowSceneInitializer(weather,aqi);
				break;
			case FU_CHEN:
			case YANG_SHA:
			case SHA_CHEN_BAO:
				scene = new SandstormSceneInitializer(weather,aqi);
				break;
			case QIANG_SHA_CHEN_BAO:
				scene = new SandstormSceneInitializer(weather,aqi);
				break;
			// Any state not listed falls through here and the method returns null, so callers must
			// handle a null initializer.
			default:
			}
		return scene;
	}
}
