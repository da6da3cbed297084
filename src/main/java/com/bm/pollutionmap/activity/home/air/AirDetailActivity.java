/*
 * Hosts a full-screen weather animation for the city passed in the intent, with the engine sized
 * to the screen minus the status bar. The engine is built paused in onCreate, runs between onStart
 * and onStop, and is destroyed in onDestroy. Through the weather engine interface, callers can
 * swap the scene when weather or air data changes, pause or resume the animation, or capture a
 * region of it to a file.
 */
package com.bm.pollutionmap.activity.home.air;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.engine.BaseSceneInitializer;
import com.bm.pollutionmap.engine.EngineController;
import com.bm.pollutionmap.engine.ISceneInitializer;
import com.bm.pollutionmap.engine.SceneFactory;
import com.bm.pollutionmap.engine.SunnySceneInitializer;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;

import org.andengine.entity.util.ScreenCapture;

public class AirDetailActivity extends BaseActivity implements BaseFragment.IWeatherEngineWrapper {
    private EngineController mEngineCtrl;
    private ViewGroup weatherContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ac_home_air);
        weatherContainer = findViewById(R.id.weather_container);
        // The intent must carry a CityBean under "city", because its weatherBean is read on the
        // next line to seed a sunny scene that has no air data.
        CityBean cityBean = (CityBean) getIntent().getSerializableExtra("city");
        SunnySceneInitializer sceneInitialize = new SunnySceneInitializer(cityBean.weatherBean,null);
        int topH = Tools.getStatusBarHeight(this);
        int screenH = UIUtils.getScreenSize(this)[1];
        int screenW = getResources().getDisplayMetrics().widthPixels;
        // The height leaves out the status bar. For example, a 2000 px screen with an 80 px bar
        // gives a 1920 px tall engine view.
        mEngineCtrl = new EngineController(this,sceneInitialize,screenW,screenH - topH);
        weatherContainer.addView(mEngineCtrl.getContentView());
        // The engine starts paused and onStart resumes it, so it animates only while the activity
        // is visible.
        mEngineCtrl.onPauseGame();
        mEngineCtrl.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mEngineCtrl.onResume();
        mEngineCtrl.onResumeGame();
    }


    @Override
    protected void onResume() {
        // Marks the activity as foreground before the base class and the analytics SDK see the
        // resume.
        isForeground = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mEngineCtrl.onPauseGame();
        mEngineCtrl.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEngineCtrl.onDestroy();
    }


    /**
     * Returns false when the current scene is kept or replaced, and returns true only when the
     * factory yields no scene. The scene is kept when its air data is the same object as airBean,
     * or when both give the same findAItem result and equal major pollutants, and the weather
     * state also matches. A null weather always goes on to the factory.
     */
    @Override
    public boolean updateWeatherEngine(WeatherBean weather, AirBean airBean) {
        ISceneInitializer si = mEngineCtrl.getSceneInitializer();
        if(si instanceof BaseSceneInitializer) {
            BaseSceneInitializer bsi = (BaseSceneInitializer) si;
            AirBean aqi = bsi.getAQI();
            // same air quality and weather state: keep the current scene
            if((aqi==airBean || (aqi!=null && airBean!=null && aqi.findAItem()==airBean.findAItem() && aqi.getMajorPollutant().equals(airBean.getMajorPollutant()))) && weather != null && bsi.getState() == weather.weatherState) {
                return false;
            }
        }

        BaseSceneInitializer newSi = SceneFactory.createSceneInitializer(weather,airBean);
        if(newSi != null) {
            mEngineCtrl.setSceneInitialize(newSi);
            return false;
        }
        return true;
    }



    @Override
    public void pauseEngine() {
        mEngineCtrl.onPauseGame();
    }
    @Override
    public void resumeEngine() {
        mEngineCtrl.onResumeGame();
    }

    /**
     * Forwards the capture of the w by h region at x,y to the engine, passing pCallback along.
     */
    @Override
    public void captureEngineScreen(int x, int y, int w, int h, String pathToSave, ScreenCapture.IScreenCaptureCallback pCallback) {
        mEngineCtrl.captureScreen(x,y,w,h,pathToSave,pCallback);
    }
}
