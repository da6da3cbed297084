/*
 * Hosts a feedback fragment over an animated weather scene built from the weather passed in the
 * intent and the AQI of the locally saved city. onCreate must find the container before
 * initWeatherEngine adds the engine view to it. The engine is then paused and resumed along with
 * the activity lifecycle. As an IWeatherEngineWrapper it lets fragments pause, resume or capture
 * the engine, while updateWeatherEngine reports false without touching the scene.
 */
package com.bm.pollutionmap.activity.home.weather;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.home.air.WeatherFeedBackFragment;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.engine.BaseSceneInitializer;
import com.bm.pollutionmap.engine.EngineController;
import com.bm.pollutionmap.engine.SceneFactory;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

import org.andengine.entity.util.ScreenCapture;

public class WeatherFeedBackActivity extends BaseActivity implements BaseFragment.IWeatherEngineWrapper {
    private CityBean mCity;
    private EngineController mEngineCtrl;
    private WeatherBean mWeather;
    private ViewGroup mWeatherLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipe_weather_feedback_layout);
        mCity = PreferenceUtil.getLocalCity(mContext);
        mWeather = (WeatherBean) getIntent().getSerializableExtra("weather");
        initView();
        initWeatherEngine();
        startFragment(R.id.content_container, WeatherFeedBackFragment.class.getName(), null);
    }

    private void initWeatherEngine() {
        // Take a non-translucent status bar of 60 px, a 1920 px screen, a 0 px navigation bar and
        // a 150 px tab height. viewHeight is then 1920 + 60 + 0 - 150 = 1830, and the engine gets
        // 1880 after the 50 px added below.
        float statusHeightOffset = isTranslateStatus ? 0 : Tools.getStatusBarHeight(this);
        int[] screenSize = UIUtils.getScreenSize(App.getInstance());
        int viewWidth = screenSize[0];
        int navHeight = Tools.getNavigationBarHeight(this);
        int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        int viewHeight = (int) (screenSize[1] + statusHeightOffset) + navHeight - tabHeight;
        // mCity comes from preferences and is dereferenced here, so a saved local city must exist.
        // mWeather is null when the launching intent carried no "weather" extra.
        BaseSceneInitializer sceneInit = SceneFactory.createSceneInitializer(mWeather, mCity.aqi);
        mEngineCtrl = new EngineController(this, sceneInit, viewWidth, viewHeight + 50);
        mWeatherLayout.addView(mEngineCtrl.getContentView());
        resumeEngine();
    }

    private void initView() {
        mWeatherLayout = findViewById(R.id.weather_container);
    }

    /**
     * Unlike the three-argument overload, this one does not hand the engine wrapper to the
     * fragment.
     */
    public Fragment startFragment(String fname, Bundle args) {
        return startFragment(R.id.content_container, fname, args, true);
    }

    public Fragment startFragment(String fname, Bundle args, boolean addToBackStack) {
        Fragment f = startFragment(R.id.content_container, fname, args, addToBackStack);
        if (f instanceof BaseFragment) {
            ((BaseFragment) f).setWeatherEngineWrapper(this);
        }
        return f;
    }

    @Override
    public void pauseEngine() {
        try {
            if (mEngineCtrl != null)
                mEngineCtrl.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeEngine() {
        try {
            // There is no null check, so this relies on initWeatherEngine having assigned the
            // controller. Exceptions are printed, not rethrown.
            mEngineCtrl.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void captureEngineScreen(int x, int y, int width, int height, String filePath, ScreenCapture.IScreenCaptureCallback callback) {
        mEngineCtrl.captureScreen(x, y, width, height, filePath, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The engine resumes 20 ms later through the layout's message queue rather than inside
        // onResume itself.
        mWeatherLayout.postDelayed(() -> {
            if (mEngineCtrl != null) mEngineCtrl.onResume();
        }, 20);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEngineCtrl != null) {
            mEngineCtrl.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEngineCtrl != null)
            mEngineCtrl.onDestroy();
    }

    @Override
    public boolean updateWeatherEngine(WeatherBean weather, AirBean aqi) {
        return false;
    }
}
