/*
 * Contract for a weather scene builder: given the engine controller, it loads textures, builds the
 * AndEngine scene, and reports the air and weather data behind it.
 */
package com.galbenia.activity.engine;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;

import org.andengine.entity.scene.Scene;

/**
 * Builds one weather scene for an {@link EngineController}: the controller is set first, then the
 * textures are loaded, then the scene is created from them.
 */
public interface ISceneInitializer {

    void setEngineController(EngineController controller);

    void loadResources();

    Scene createScene();

    AirBean getAirBean();

    WeatherBean.WState getWeatherState();
}
