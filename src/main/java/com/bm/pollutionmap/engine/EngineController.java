/*
 * Wraps an AndEngine Engine and the RenderSurfaceView it draws into. The constructor asks the
 * initializer for engine options sized width by height, makes the engine the view's renderer, and
 * then loads the initializer's resources and scene. onResume/onPause only show or hide the view,
 * while onResumeGame/onPauseGame start and stop the engine, so a host needs both pairs. onDestroy
 * stops the engine and detaches the view.
 */
package com.bm.pollutionmap.engine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.andengine.engine.Engine;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Runs a weather animation: an AndEngine engine configured by the scene initializer, the view
 * that shows it and the scene the initializer builds.
 */
public class EngineController {

    public final Activity mContext;
    public final Engine mEngine;
    private final RenderSurfaceView mView;
    private ISceneInitializer mSceneInitializer;

    public EngineController(Activity context, ISceneInitializer sceneInitializer, int width, int height) {
        mContext = context;
        // The controller is handed over before onCreateEngineOptions runs, while mEngine is still
        // unassigned. The initializer therefore must not reach the engine from that method.
        sceneInitializer.setEngineController(this);
        mEngine = new Engine(sceneInitializer.onCreateEngineOptions(width, height));
        mView = new RenderSurfaceView(context);
        mView.setRenderer(mEngine);
        // This must come after setRenderer, because the scene is built with the engine's texture
        // and buffer managers.
        setSceneInitialize(sceneInitializer);
    }

    public View getContentView() {
        return mView;
    }

    public ISceneInitializer getSceneInitializer() {
        return mSceneInitializer;
    }

    /** Builds the initializer's scene and shows it in place of the current one. */
    public void setSceneInitialize(ISceneInitializer sceneInitializer) {
        mSceneInitializer = sceneInitializer;
        // Binding again lets a replacement initializer reach the controller before its resources
        // load.
        sceneInitializer.setEngineController(this);
        // Resources are created before the scene, so onCreateScene can use them.
        sceneInitializer.onCreateResources();
        // The new scene replaces the engine's current one.
        mEngine.setScene(sceneInitializer.onCreateScene());
        mView.invalidate();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public void onResume() {
        mView.setVisibility(View.VISIBLE);
    }

    public void onPause() {
        mView.setVisibility(View.INVISIBLE);
    }

    public void onResumeGame() {
        mEngine.start();
    }

    public void onPauseGame() {
        mEngine.stop();
    }

    public void onDestroy() {
        mEngine.stop();
        // A view without a parent is left alone.
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    /** Writes the given area of the scene to pathToSave and reports it to the callback. */
    public void captureScreen(int x, int y, int width, int height, String pathToSave, ScreenCapture.IScreenCaptureCallback callback) {
        ScreenCapture screenCapture = new ScreenCapture();
        // A new ScreenCapture child is attached to the current scene on every call, so a scene
        // must already be set.
        mEngine.getScene().attachChild(screenCapture);
        screenCapture.capture(x, y, width, height, pathToSave, callback);
    }
}
