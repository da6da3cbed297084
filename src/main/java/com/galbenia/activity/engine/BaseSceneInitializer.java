/*
 * Supplies the helpers every weather scene builds on: the weather and air data given at
 * construction, density-based scaling, colour conversion, drawable lookup by pollutant, and
 * texture loading for each drawable. setEngineController must run before anything that reads the
 * context, the size or the texture manager, because all of these come from the controller it
 * stores. EngineController.setInitializer calls it ahead of loadResources and createScene.
 * Subclasses pick image ids, often through getWeatherDescription and findDrawableId, and pass them
 * to addWumaiEntity, which turns each id into its own loaded atlas.
 */
package com.galbenia.activity.engine;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

/**
 * Common state of the weather scenes: the weather and air they show, the controller and its size,
 * and the particle scale (half the screen density).
 */
public abstract class BaseSceneInitializer implements ISceneInitializer {

    protected final WeatherBean weatherBean;
    protected final AirBean airBean;
    protected EngineController controller;
    protected EngineController engineController;
    protected int width;
    protected int height;
    protected final float scale;
    protected final float particleScale;

    public BaseSceneInitializer(WeatherBean weatherBean, AirBean airBean) {
        this.weatherBean = weatherBean;
        this.airBean = airBean;
        // A density of 2.0 gives 1.0 and a density of 3.0 gives 1.5; particleScale gets the same
        // value.
        scale = App.getInstance().getResources().getDisplayMetrics().density / 2;
        particleScale = scale;
    }

    @Override
    public void setEngineController(EngineController controller) {
        this.controller = controller;
        this.engineController = controller;
        // The size is copied once here, so subclasses see a fixed width and height in
        // loadResources and createScene.
        width = controller.getWidth();
        height = controller.getHeight();
    }

    @Override
    public AirBean getAirBean() {
        return airBean;
    }

    @Override
    public WeatherBean.WState getWeatherState() {
        // Null weather data gives a null state instead of throwing.
        return weatherBean == null ? null : weatherBean.weatherState;
    }

    public Context getContext() {
        // Valid only after setEngineController; before that, controller is null and this throws
        // NullPointerException.
        return controller.context;
    }

    public boolean isDay() {
        return WeatherBean.isDayOn(weatherBean);
    }

    public boolean isNight() {
        return !isDay();
    }

    /** The colour of a colour resource. */
    public int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /** A packed ARGB int as AndEngine's 0..1 channels. */
    public Color toColor(int color) {
        // Each 0..255 channel is divided by 255, so 0x80FF0000 gives red 1, green 0, blue 0 and
        // alpha about 0.502.
        return new Color(android.graphics.Color.red(color) / 255f, android.graphics.Color.green(color) / 255f,
                android.graphics.Color.blue(color) / 255f, android.graphics.Color.alpha(color) / 255f);
    }

    /**
     * The major pollutant as drawable names spell it ("pm2_5" for any PM2.5), or "" when there is
     * no air data.
     */
    public String getWeatherDescription() {
        if (airBean == null || TextUtils.isEmpty(airBean.getMajorPollutant())) {
            return "";
        }
        // Lower-casing lets any capitalisation of PM2.5 match, including a value wrapped in other
        // text, and all of them map to "pm2_5".
        if (airBean.getMajorPollutant().toLowerCase(Locale.CHINA).contains("pm2.5")) {
            return "pm2_5";
        }
        // Other pollutants pass through unchanged, case included; findDrawableId lower-cases them
        // later.
        return airBean.getMajorPollutant();
    }

    public String getIconSuffix() {
        return getWeatherDescription();
    }

    /**
     * The drawable named prefix + ("night_" at night) + pollutant (without "颗粒物(" and ")"),
     * 0 for an empty pollutant, or the day/night default when no such drawable exists.
     */
    public int findDrawableId(String pre, String des, int defId, int defIdNight) {
        if (TextUtils.isEmpty(des)) {
            return 0;
        }
        // For example, "颗粒物(PM10)" becomes "PM10". With pre "icon_partical_yin_", the name is
        // "icon_partical_yin_pm10" by day and "icon_partical_yin_night_pm10" at night.
        des = des.replace("颗粒物(", "").replace(")", "");
        String name = (isDay() ? pre : pre + "night_") + des.toLowerCase(Locale.CHINA);
        // getIdentifier returns 0 when no drawable has that name, and that selects the fallback
        // below.
        int id = App.getInstance().getResources().getIdentifier(name, "drawable", App.getInstance().getPackageName());
        if (id != 0) {
            return id;
        }
        return isDay() ? defId : defIdNight;
    }

    /**
     * Loads the large, middle and small haze particles (one layer each; an id of 0 leaves its
     * layer empty) and the main pollutant particle into the entity.
     */
    protected void addWumaiEntity(WumaiEntity entity, int bigImage, int middleImage, int smallImage, int particleImage) {
        entity.setTextures(loadTexture(bigImage), loadTexture(middleImage), loadTexture(smallImage),
                particleImage > 0 ? loadTexture(particleImage).get(0) : null);
    }

    protected void loadParticleTextures(WumaiEntity entity, int bigImage, int middleImage, int smallImage, int particleImage) {
        addWumaiEntity(entity, bigImage, middleImage, smallImage, particleImage);
    }

    private List<ITextureRegion> loadTexture(int drawableId) {
        List<ITextureRegion> regions = new ArrayList<>();
        // Ids of 0 or less give an empty list rather than a texture.
        if (drawableId > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Decoding only the bounds reads the size without allocating pixels, so each atlas
            // matches its bitmap as decoded for this density.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getContext().getResources(), drawableId, bounds);
            // Math.max keeps the atlas at least 1x1 if the bounds come back unset.
            BitmapTextureAtlas atlas = new BitmapTextureAtlas(controller.getTextureManager(),
                    Math.max(bounds.outWidth, 1), Math.max(bounds.outHeight, 1));
            regions.add(BitmapTextureAtlasTextureRegionFactory.createFromResource(atlas, getContext(), drawableId, 0, 0));
            // The atlas is loaded at once, so the returned region can be drawn as soon as the
            // caller attaches it.
            controller.engine.getTextureManager().loadTexture(atlas);
        }
        return regions;
    }
}
