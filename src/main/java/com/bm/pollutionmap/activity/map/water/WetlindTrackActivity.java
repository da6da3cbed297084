/*
 * Hosts WetlindTrackFragment and shows the city name the fragment reports as the title. onCreate
 * reads the trail id, checks GPS and login, hides the share button when there is no id, then
 * creates the fragment or finds it by tag, passes the id as the "id" argument, registers itself as
 * the city callback and commits the fragment synchronously. The back button and the system back
 * key both go to the fragment's back(), and sharing needs a logged-in user. onActivityResult
 * forwards results to UMShareAPI.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.umeng.socialize.UMShareAPI;

public class WetlindTrackActivity extends BaseActivity implements View.OnClickListener, WetlindTrackFragment.CityBeanCallBack {

    WetlindTrackFragment trackFragment;
    private FragmentManager fragmentManager;
    private TextView title;
    private View share;
    /**
     * The fragment's tag, used to find the restored instance after the activity is recreated.
     */
    private final String wetTrack = "wetTrack";
    /**
     * The intent extra key for the trail id. An empty or missing id hides the share button.
     */
    public static final String TRAILID = "trailid";
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.activity_ipe_wetlind_track_layout);
        id = getIntent().getStringExtra(TRAILID);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        title = findViewById(R.id.title);
        // With GPS on, this starts LoginActivity if not logged in; with GPS off, it asks for GPS
        // to be turned on.
        isOpenGPS();
        share = findViewById(R.id.ibtn_right);
        if (TextUtils.isEmpty(id)) {
            share.setVisibility(View.GONE);
        }
        share.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment. Looking it up
        // by tag reuses that one instead of adding a second.
        if (savedInstanceState == null) {
            trackFragment = WetlindTrackFragment.newInstance();
        }else {
            trackFragment = (WetlindTrackFragment) fragmentManager.findFragmentByTag(wetTrack);
        }
        Bundle bundle =new Bundle();
        bundle.putString("id", id);
        trackFragment.setArguments(bundle);
        trackFragment.setCityBeanCallBack(this);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitNow attaches the fragment before onCreate returns, so it is in place before any
        // click can reach it.
        fragmentTransaction.replace(R.id.container, trackFragment, wetTrack).commitNow();
    }

    private void isOpenGPS() {
        if (Tools.isOPen(this)) {
            if (!PreferenceUtil.getLoginStatus(this)) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            Tools.openGPS(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_back) {
            if (trackFragment != null) {
                trackFragment.back();
            }
        } else if (id == R.id.ibtn_right) {
            // Only a logged-in user can share. Otherwise the login screen opens, and the share is
            // not tried again afterwards.
            if (PreferenceUtil.getLoginStatus(this)) {
                if (trackFragment != null) {
                    trackFragment.showShare();
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the results of the activities it started, such as third-party share
        // screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so leaving the screen depends only on the fragment's back().
        if (trackFragment != null) {
            trackFragment.back();
        }
    }

    @Override
    public void setCityBean(CityBean cityBean) {
        setTitle(cityBean);
    }

    public void setTitle(CityBean localCity) {
        // A null city falls back to the stored local city. If that is also null, the title is left
        // unchanged.
        if (localCity == null) {
            localCity = PreferenceUtil.getLocalCity(this);
        }
        if (localCity != null) {
            String cityName = localCity.getCityName();
            // Every "市" character is removed; for example "北京市" becomes "北京".
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            title.setText(cityName);
        }
    }
}
