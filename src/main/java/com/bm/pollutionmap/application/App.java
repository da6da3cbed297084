/*
 * Wraps the running base application as a single, lazily built context, so code can call
 * getInstance or getContext without holding a context of its own. City, province, district and
 * language queries go straight to the base application, except getCityByName, which reads the city
 * table from the database. Building the instance also sets up the universal image loader with
 * default settings if it is not set up yet. Both option getters return the same memory-and-disk
 * caching display options. The public static fields are plain process-wide values shared between
 * screens, with no locking.
 */
package com.bm.pollutionmap.application;

import android.content.Context;
import android.content.ContextWrapper;

import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The old screens' view of the application: a context over the running app's application, its
 * city look-ups and language, and the flags those screens share.
 */
public class App extends ContextWrapper {

    public static boolean message_unread;
    public static String myAqiData;
    public static WeatherBean weatherBean;
    public static boolean home_page_goto_water;
    public static boolean isOtherCity;
    public static boolean showAirStatus = true;

    /**
     * Built on the first getInstance call; that method is synchronized so two threads cannot each
     * build an instance.
     */
    private static App instance;

    private final com.galbenia.activity.base.App app;
    private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    private App(com.galbenia.activity.base.App app) {
        super(app);
        this.app = app;
        // Checked so an existing loader configuration is kept and only the first setup applies the
        // default one.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
    }

    public static synchronized App getInstance() {
        if (instance == null) {
            // The base context is the base application, so getContext returns an application-level
            // context.
            instance = new App(com.galbenia.activity.base.App.getInstance());
        }
        return instance;
    }

    public static Context getContext() {
        return getInstance();
    }

    public CityBean getDefaultCity() {
        return app.getDefaultCity();
    }

    public CityBean findCityByName(String name) {
        return app.findCityByName(name);
    }

    public CityBean findCityByCID(String cityId) {
        return app.findCityByCID(cityId);
    }

    public CityBean getCityByName(String name) {
        // Unlike findCityByName, this reads the city DAO directly instead of going through the
        // base application.
        return DatabaseInitialize.getDatabase().cityDao().getCityByName(name);
    }

    public ProvinceBean findProvinceByName(String name) {
        return app.findProvinceByName(name);
    }

    public DistrictBean findDistrictByName(String name, String cityId) {
        return app.findDistrictByName(name, cityId);
    }

    public String getLanguage() {
        return app.getLanguage();
    }

    public boolean isEnglishLanguage() {
        return app.isEnglishLanguage();
    }

    public DisplayImageOptions getDefaultDisplayOpts() {
        return displayOptions;
    }

    /**
     * Returns the same object as getDefaultDisplayOpts.
     */
    public DisplayImageOptions getImageOptions() {
        return displayOptions;
    }
}
