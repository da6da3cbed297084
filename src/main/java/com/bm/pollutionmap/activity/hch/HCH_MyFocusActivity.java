/*
 * Hosts the user's followed hotspots as a list fragment and a map fragment, both created with
 * use_focus true, and switches between them with the title toggle: checked shows the list,
 * unchecked shows the map. Whichever fragment is shown is also the IMapTarget used for sharing, so
 * the share button and the map-controller callbacks act on that fragment.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;

/**
 * 消灭黑臭水update
 */

public class HCH_MyFocusActivity extends BaseActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        IMapController,
        HCH_ListHchFragment.HCH_IListMapSwitcher {
    /**
     * The tags are also lookup keys, so each fragment is created once and afterwards only hidden
     * or shown.
     */
    public static final String TAG_HCH_LIST = "TAG_HCH_LIST";
    public static final String TAG_HCH_MAP = "TAG_HCH_MAP";
    private Fragment currentFragment;


    ToggleButton iBtnToggle;
    TextView titleText;
    View rootView;


    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hch_main);
        initView();
    }

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.title_btn_share).setOnClickListener(this);
        iBtnToggle = (ToggleButton) findViewById(R.id.title_btn_toggle);
        iBtnToggle.setOnCheckedChangeListener(this);
        titleText = (TextView) findViewById(R.id.title_area_text);
        rootView = findViewById(R.id.root_view);
        init();
    }

    void init() {
        titleText.setText(R.string.focus_hch);
        titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        titleText.setTextColor(Color.WHITE);


        // One bundle is shared by both fragments and is only read the first time each of them is
        // instantiated.
        bundle = new Bundle();
        bundle.putBoolean("use_focus", true);
        switchFragment(HCH_ListFragment.class.getName(), bundle, TAG_HCH_LIST);
        // If the toggle was not already checked, this fires onCheckedChanged, which finds the list
        // by its tag and shows it again.
        iBtnToggle.setChecked(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switchFragment(HCH_ListFragment.class.getName(), bundle, TAG_HCH_LIST);
        } else {
            switchFragment(HCH_MapFragment.class.getName(), bundle, TAG_HCH_MAP);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.title_btn_share:
                // Sharing requires a login, and without one the login screen opens instead. When
                // logged in, the current fragment supplies the text, and the image is a scaled
                // capture of rootView.
                if (PreferenceUtil.getLoginStatus(this)) {
                    mMapTarget.mapGetShareContent(new IMapTarget.OnMapShareContentAddedListener() {
                        @Override
                        public void onContentComplete(String content) {
                            Bitmap bitmap = UmengLoginShare.getScaleBitmap(rootView, HCH_MyFocusActivity.this);
                            UmengLoginShare.ShowShareBoard(HCH_MyFocusActivity.this, bitmap, "", "", content, 1, null);
                        }

                        @Override
                        public void onUrlComplete(String content, String url) {

                        }
                    });
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    private void switchFragment(String fname, Bundle bundle, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        if (currentFragment != null && !tag.equals(currentFragment.getTag()))
            ft.hide(currentFragment);

        Fragment target = manager.findFragmentByTag(tag);

        if (target != null) {
            ft.show(target);
        } else {
            target = Fragment.instantiate(this, fname, bundle);
            ft.add(com.hjq.shape.R.id.container, target, tag);
        }

        currentFragment = target;
        // Every fragment passed to switchFragment must implement IMapTarget, because it is cast
        // here.
        mMapTarget = (IMapTarget) target;
        ft.commit();
        // Runs the commit immediately, so callers such as showPointInMapView see the new fragment
        // on their next line.
        manager.executePendingTransactions();
    }

    /////////////  地图API

    private IMapTarget mMapTarget;
    private Space mSpace;

    @Override
    public Space mapGetSpace() {
        return mSpace;
    }

    @Override
    public void mapSyncCity(Space synchCity) {

    }

    @Override
    public int mapType() {
        // Returns 1 while the list is shown and 2 for the map.
        return iBtnToggle.isChecked() ? 1 : 2;
    }

    @Override
    public float getSyncMapLevel() {
        return 0;
    }

    @Override
    public void setSyncMapLevel(float level) {

    }

    @Override
    public void showPointInMapView(WaterPointBean.PointWaterBean item) {
        // Unchecking the toggle switches to the map synchronously through onCheckedChanged, so
        // currentFragment is already the map fragment on the next line.
        iBtnToggle.setChecked(false);
        Fragment frag = currentFragment;
        if (frag instanceof HCH_MapFragment) {
            ((HCH_MapFragment) frag).selectPoint(item);
        }
    }
}
