/*
 * Creates the engine and its render view once, then swaps scenes through setInitializer.
 * setInitializer attaches the initializer, has it load its textures and build its scene, and then
 * shows that scene. resume and pause start and stop the engine's update loop. release also
 * destroys the engine and takes the view out of its parent.
 */
package com.galbenia.activity.engine;

import android.app.Activity;
import android.view.ViewGroup;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Owns the weather animation: an AndEngine engine of the given size, the view that shows it and
 * the scene built by the current {@link ISceneInitializer}.
 */
public class EngineController {

    public final Activity context;
    public final Engine engine;
    public final RenderSurfaceView view;
    private final int width;
    private final int height;
    private ISceneInitializer initializer;

    public EngineController(Activity context, ISceneInitializer initializer, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        // false is the fullscreen flag. The camera spans 0..width and 0..height, so scenes lay out
        // in these units, and the ratio policy keeps that aspect ratio on screen.
        engine = new Engine(new EngineOptions(false, ScreenOrientation.PORTRAIT_FIXED,
                new RatioResolutionPolicy(width, height), new Camera(0, 0, width, height)));
        view = new RenderSurfaceView(context);
        view.setRenderer(engine);
        // Runs last because the initializer reads the size and the texture manager from this
        // controller.
        setInitializer(initializer);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TextureManager getTextureManager() {
        return engine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return engine.getVertexBufferObjectManager();
    }

    public ISceneInitializer getInitializer() {
        return initializer;
    }

    /** Builds the initializer's scene and shows it in place of the current one; null keeps it. */
    public void setInitializer(ISceneInitializer initializer) {
        if (initializer == null) {
            return;
        }
        this.initializer = initializer;
        // The order matters: the controller must be set before loadResources reads its size and
        // texture manager, and the textures must be loaded before createScene builds sprites from
        // them.
        initializer.setEngineController(this);
        initializer.loadResources();
        engine.setScene(initializer.createScene());
        // Asks the view to redraw so the new scene shows.
        view.invalidate();
    }

    public ISceneInitializer getSceneInitializer() {
        return getInitializer();
    }

    public void setSceneInitializer(ISceneInitializer initializer) {
        setInitializer(initializer);
    }

    public void resume() {
        engine.start();
    }

    public void pause() {
        engine.stop();
    }

    public void release() {
        engine.stop();
        engine.onDestroy();
        // Only a ViewGroup parent can remove the view; otherwise the view stays where it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Writes the given area of the scene to filePath and reports it to the callback. */
    public void captureScreen(int x, int y, int width, int height, String filePath, ScreenCapture.IScreenCaptureCallback callback) {
        ScreenCapture capture = new ScreenCapture();
        if (engine.getScene() != null) {
            // The capture entity is attached so it is drawn along with the scene. The x, y, width
            // and height here shadow the controller's own size fields.
            engine.getScene().attachChild(capture);
        }
        capture.capture(x, y, width, height, filePath, callback);
    }
}
