/*
 * Builds the AndEngine scene for snow. loadResources loads three snowflake textures into regions
 * and creates and fills wumaiEntity; createScene reads both, so it must run afterwards. The scene
 * gets a background color chosen by snow intensity and by day or night, and one additive-blended
 * particle system per snowflake texture. When an air reading exists and is not level YOU, it also
 * adds wumaiEntity's centred entity and particles.
 */
package com.galbenia.activity.engine;

import android.opengl.GLES20;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.color.Color;

/**
 * @ClassName: SnowSceneInitializer
 * @PackageName: com.galbenia.activity.engine
 * @Description: 下雪引擎逻辑
 */

public class SnowSceneInitializer extends BaseSceneInitializer {

    /**
     * Three snowflake regions, each given its own particle system in createScene.
     */
    public List<ITextureRegion> regions;
    /**
     * Created in loadResources with particleScale and fed textures there only for the snow states
     * its switch lists.
     */
    public WumaiEntity wumaiEntity;

    public SnowSceneInitializer(WeatherBean weatherBean, AirBean airBean) {
        super(weatherBean, airBean);
    }

    @Override
    public Scene createScene() {

        // Each call of createScene registers another frame-rate logger on the engine.
        engineController.engine.registerUpdateHandler(new FPSLogger());

        final Scene scene = new Scene();
        addBackground(scene);

        //雪花部分
        int maxX = width;
        // Snow spawns only over the top two thirds of the screen height.
        int maxY = height * 2 / 3;

        for (ITextureRegion region : regions) {
            // The emitter is centred at (maxX/2, maxY/2) and spans height by maxY, e.g. 1080×1920
            // gives centre (540, 640) and a 1920×1280 area.
            final RectangleParticleEmitter rectangleParticleEmitter
                    = new RectangleParticleEmitter(maxX / 2, maxY / 2, height, maxY);
            // Two to five flakes per second, with at most ten alive for each texture.
            final SpriteParticleSystem particleSystem
                    = new SpriteParticleSystem(rectangleParticleEmitter, 2f, 5f, 10, region,
                    engineController.getVertexBufferObjectManager());
            // Additive blending (source alpha, one) adds each flake's color onto what lies behind
            // it, so overlapping flakes brighten instead of covering each other.
            particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
            // Horizontal speed is random between -10 and 10 px/s; vertical speed is fixed at 40
            // px/s.
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, 10, 40, 40));
            particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, 5, 5, 5));
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6));
            //雪花大小设定
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(particleScale));
            // Grows each flake from 0 to particleScale over its 6 s life, so flakes start at zero
            // size rather than at the initial scale.
            particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 6, 0, particleScale));
            // Peak alpha is 0.8: fading in during seconds 0–2, holding until 4, fading out by 6,
            // when the flake expires.
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 0, 0.8f));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(4, 6, 0.8f, 0));
            scene.attachChild(particleSystem);
        }

        //中央发射粒子部分
        if (airBean != null && airBean.findAItem() != AirLevel.YOU) {
            // 2.1 times the screen diagonal, e.g. 1080×1920 gives 2.1 * 2202.9 ≈ 4626; half of
            // that is passed as the position.
            int alienHalfWeith = (int) (2.1 * Math.sqrt(width * width + height * height));
            int alien_x = alienHalfWeith / 2;
            int alien_y = alienHalfWeith / 2;
            wumaiEntity.addCenteredEntity(engineController, scene, alienHalfWeith, alienHalfWeith, alien_x, alien_y,
                    airBean, isDay());
            // The particle area is the top half of the screen: centred at (width/2, height/4),
            // width wide and height/2 tall.
            wumaiEntity.addParticles(engineController, scene, width / 2, height / 2 / 2, width, height / 2);
        }
        return scene;
    }

    /**
     * Cuts each snowflake texture into its own atlas at (0, 0) and loads all three. It then picks
     * day or night texture ids and hands them to wumaiEntity according to snow intensity.
     */
    @Override
    public void loadResources() {

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        regions = new ArrayList<>();
        BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(
                engineController.getTextureManager(), 26, 26, TextureOptions.DEFAULT);
        TextureRegion particleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(
                textureAtlas, getContext(), 2131232123, 0, 0);
        BitmapTextureAtlas textureAtlas1 = new BitmapTextureAtlas(
                engineController.getTextureManager(), 38, 41, TextureOptions.DEFAULT);
        TextureRegion particleTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromResource(
                textureAtlas1, getContext(), 2131232124, 0, 0);
        BitmapTextureAtlas textureAtlas2 = new BitmapTextureAtlas(
                engineController.getTextureManager(), 650, 369, TextureOptions.DEFAULT);
        TextureRegion particleTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromResource(
                textureAtlas2, getContext(), 2131232122, 0, 0);
        regions.add(particleTextureRegion);
        regions.add(particleTextureRegion1);
        regions.add(particleTextureRegion2);
        engineController.engine.getTextureManager().loadTexture(textureAtlas);
        engineController.engine.getTextureManager().loadTexture(textureAtlas1);
        engineController.engine.getTextureManager().loadTexture(textureAtlas2);
        wumaiEntity = new WumaiEntity(particleScale);
        // Light and moderate snow states use the small-snow ids, heavy states the large-snow ids;
        // any other state adds nothing to wumaiEntity.
        switch (weatherBean.weatherState) {
            case XUE://雪暂无
            case XUE_XIAO://小雪
            case XUE_XIAO_DAO_ZHONG://小到中雪
            case XUE_ZHEN://阵雪
            case XUE_ZHONG:// 中雪
            case XUE_ZHONG_DAO_DA: {
                //白天与夜间的资源
                int drawbleSmall = isDay() ? 2131231913 :
                        2131231914;
                int squareSmall = isDay() ? 2131231925 :
                        2131231926;
                // Fallback ids for day and night when no drawable matches the weather description.
                int id = findDrawableId("icon_partical_snowsmall_",
                        getWeatherDescription(), 2131231924,
                        2131231919);
                addWumaiEntity(wumaiEntity, drawbleSmall, 2131231931,
                        squareSmall, id);
            }
            break;
            case XUE_DA://大雪
            case XUE_DA_DAO_BAO://大到暴雪
            case XUE_BAO://暴雪
                //白天与夜间的资源
                int drawble = isDay() ? 2131231896
                        : 2131231897;
                int square = isDay() ? 2131231909
                        : 2131231910;
                // Same lookup as the light-snow case, with a different name prefix and different
                // fallback ids.
                int id = findDrawableId("icon_partical_snow_", getWeatherDescription(),
                        2131231908, 2131231903);
                addWumaiEntity(wumaiEntity, drawble, 2131231931, square, id);
                break;
        }
    }

    /**
     * Groups the states the same way as loadResources, choosing a day or night color per group.
     * For a state outside both groups, color stays null and is still passed to Background.
     */
    public final void addBackground(Scene scene) {
        Color color = null;
        switch (weatherBean.weatherState) {
            case XUE://雪暂无
            case XUE_XIAO://小雪
            case XUE_XIAO_DAO_ZHONG://小到中雪
            case XUE_ZHEN://阵雪
            case XUE_ZHONG:// 中雪
            case XUE_ZHONG_DAO_DA:
                color = isDay() ? toColor(getColor(2131100019)) :
                        toColor(getColor(2131100020));
                break;
            case XUE_DA:// 大雪
            case XUE_DA_DAO_BAO://大到暴雪
            case XUE_BAO:// 暴雪
                color = isDay() ? toColor(getColor(2131100017)) :
                        toColor(getColor(2131100018));
                break;
        }
        //背景
        Background backGround = new Background(color);
        scene.setBackground(backGround);
    }

}
