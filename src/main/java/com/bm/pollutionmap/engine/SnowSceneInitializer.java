/*
 * Builds the animated snow weather scene. onCreateResources loads three snowflake textures into
 * mTextureRegionList and prepares a WumaiEntity with day or night particle images for light or
 * heavy snow. onCreateScene then turns each loaded texture into a falling particle system over a
 * background coloured by snow intensity. onCreateResources must run first, because onCreateScene
 * reads the list and the entity it fills. When an AQI is present and its level is not
 * AirLevel.YOU, the WumaiEntity pollution layer is laid over the snow.
 */
package com.bm.pollutionmap.engine;

import android.opengl.GLES20;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.galbenia.activity.R;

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
 * 下雪场景
 */
public class SnowSceneInitializer extends BaseSceneInitializer {

    /**
     * Pollution overlay filled in onCreateResources; it is attached to the scene only when the AQI
     * level is not YOU.
     */
    private WumaiEntity mSandstorm;
    /**
     * Snowflake textures in insertion order; onCreateScene builds one particle system per entry,
     * so three systems.
     */
    private List<ITextureRegion> mTextureRegionList;
    public SnowSceneInitializer(WeatherBean bean, AirBean aBean) {
        super(bean, aBean);
    }

    @Override
    public void onCreateResources() {

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        mTextureRegionList = new ArrayList<ITextureRegion>();
        // Snowflakes images
        BitmapTextureAtlas bg = new BitmapTextureAtlas(mEngineController.getTextureManager(), 26, 26, TextureOptions.DEFAULT);
        TextureRegion bgRegion =  BitmapTextureAtlasTextureRegionFactory.createFromResource(bg, getContext(), R.drawable.icon_weather_xue_2, 0, 0);

        BitmapTextureAtlas bg2 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 38, 41, TextureOptions.DEFAULT);
        TextureRegion bg2Region =  BitmapTextureAtlasTextureRegionFactory.createFromResource(bg2, getContext(), R.drawable.icon_weather_xue_3, 0, 0);

        BitmapTextureAtlas backgroundTexture = new BitmapTextureAtlas(mEngineController.getTextureManager(), 650, 369, TextureOptions.DEFAULT);
        TextureRegion bgRegion0 =  BitmapTextureAtlasTextureRegionFactory.createFromResource(backgroundTexture, getContext(), R.drawable.icon_weather_xue_1, 0, 0);

        // Regions are collected here and their atlases loaded just below; both must be done before
        // onCreateScene, whose particle systems draw from these regions.
        mTextureRegionList.add(bgRegion);
        mTextureRegionList.add(bg2Region);
        mTextureRegionList.add(bgRegion0);

        mEngineController.mEngine.getTextureManager().loadTexture(bg);
        mEngineController.mEngine.getTextureManager().loadTexture(bg2);
        mEngineController.mEngine.getTextureManager().loadTexture(backgroundTexture);



        mSandstorm = new WumaiEntity(mParticalScale);
        // Weather states outside the two snow groups add no particle images to mSandstorm.
        switch (mWeather.weatherState){
            case XUE:case XUE_ZHEN:case XUE_XIAO:case XUE_ZHONG:case XUE_XIAO_DAO_ZHONG:case XUE_ZHONG_DAO_DA:
                //小雪
                int resId3 = isDay() ? R.drawable.icon_partical_snowsmall_large1 : R.drawable.icon_partical_snowsmall_large1_night;
                int resId4 = isDay() ? R.drawable.icon_partical_snowsmall_small : R.drawable.icon_partical_snowsmall_small_night;
                // The light and heavy cases differ only in the snowsmall versus snow image sets;
                // the PM2.5 day and night images are passed as the last two arguments.
                int mainParticalResId = getMainParticalResId("icon_partical_snowsmall_", getMajorPollutant(),
                        R.drawable.icon_partical_snowsmall_pm2_5,R.drawable.icon_partical_snowsmall_night_pm2_5);
                // The same middle-sized sunny particle image is used for both snow intensities, by
                // day and by night.
                addWumaiEntity(mSandstorm,resId3,R.drawable.icon_partical_sunny_middle,resId4,mainParticalResId);
                break;
            case XUE_DA:case XUE_DA_DAO_BAO:case XUE_BAO:
                //大雪
                int resId5 = isDay() ? R.drawable.icon_partical_snow_large1 : R.drawable.icon_partical_snow_large1_night;
                int resId6 = isDay() ? R.drawable.icon_partical_snow_small : R.drawable.icon_partical_snow_small_night;
                int mainParticalResId1 = getMainParticalResId("icon_partical_snow_", getMajorPollutant(),
                        R.drawable.icon_partical_snow_pm2_5,R.drawable.icon_partical_snow_night_pm2_5);
                addWumaiEntity(mSandstorm,resId5,R.drawable.icon_partical_sunny_middle,resId6,mainParticalResId1);
                break;
        }
    }



    @Override
    public Scene onCreateScene() {
        mEngineController.mEngine.registerUpdateHandler(new FPSLogger());
        Scene scene = new Scene();
        setSceneBg(scene);
        // Integer arithmetic: a 1280-pixel-high camera gives 1280*2/3 = 853, so the emitter below
        // is centred at y = 426 with a height of 853.
        int baseRecY = sCameraHeight*2/3;
        for (ITextureRegion region : mTextureRegionList){
            // Each system emits 2 to 5 particles per second, with at most 10 alive at once.
            SpriteParticleSystem particleSystem = new SpriteParticleSystem(new RectangleParticleEmitter(sCameraWidth/2, baseRecY/2, sCameraHeight, baseRecY),
                    2, 5, 10, region, mEngineController.getVertexBufferObjectManager());
            // Additive blending (source alpha, one) brightens the spots where flakes overlap.
            particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
            // Flakes drift sideways between -10 and 10 and move at a constant 40 on y. The
            // acceleration adds a small random x pull and a steady 5 on y.
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, 10, 40, 40));
            particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, 5, 5, 5));
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
            // The 6-second life matches the modifier timings below. Scale grows from 0 to
            // mParticalScale over the whole life, and alpha rises to 0.8 in the first 2 seconds
            // and falls back to 0 between 4 and 6. A flake therefore fades out just as it expires.
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6));
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(mParticalScale));
            particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 6, 0, mParticalScale));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 0, 0.8f));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(4, 6, 0.8f, 0));
            scene.attachChild(particleSystem);
        }
        if (mAQI != null && mAQI.findAItem() != AirLevel.YOU){
            // The overlay square is 2.1 times the screen diagonal. For example, 720x1280 gives a
            // diagonal of about 1468.6, size 3084 and halfSize 1542. size / 2 is integer division
            // before widening to float, so an odd size loses its half.
            double length = Math.sqrt(sCameraWidth*sCameraWidth+sCameraHeight*sCameraHeight)*2.1;
            int size = (int)length;
            float halfSize = size / 2;
            mSandstorm.addSandstorm(mEngineController,scene,size,size,halfSize,halfSize, mAQI,isDay());
            // sCameraHeight/2/2 is a quarter of the height, e.g. 320 for a 1280-pixel camera.
            mSandstorm.addMainPartical(mEngineController,scene,sCameraWidth/2,sCameraHeight/2/2,sCameraWidth,sCameraHeight/2);
        }
        return scene;
    }

    /**
     * Picks the background from the snow_small colours for light-snow states and the snow colours
     * for heavy states, each in a day or night variant chosen by isDay().
     */
    private void setSceneBg(Scene scene) {
        Color color = null;
        switch (mWeather.weatherState){
            case XUE:case XUE_ZHEN:case XUE_XIAO:case XUE_ZHONG:case XUE_XIAO_DAO_ZHONG:case XUE_ZHONG_DAO_DA:
                color = getColor(getResColor(isDay() ? R.color.engine_bg_snow_small : R.color.engine_bg_snow_small_night));
                break;
            case XUE_DA:case XUE_DA_DAO_BAO:case XUE_BAO:
                color = getColor(getResColor(isDay() ? R.color.engine_bg_snow : R.color.engine_bg_snow_night));
                break;
        }
        scene.setBackground(new Background(color));

    }
}
