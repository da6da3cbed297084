/*
 * Contract for scene builders used by EngineController: take the controller, return engine options
 * for a view size, load resources, create the scene.
 */
package com.bm.pollutionmap.engine;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface ISceneInitializer {

    void setEngineController(EngineController engineController);

    /**
     * 初始化引擎时的配置项
     *
     * @param sCameraW controller宽
     * @param sCameraH controller高
     */
    EngineOptions onCreateEngineOptions(final int sCameraW, final int sCameraH);

    void onCreateResources();

    Scene onCreateScene();


}
