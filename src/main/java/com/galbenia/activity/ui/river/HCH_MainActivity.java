/*
 * Hosts a water-point screen that swaps between a map fragment and a list fragment under one title
 * bar and acts as their map controller. onCreate inflates the layout, applies window insets and
 * opens the map fragment, passing on the launch extras when the intent asks to show a position.
 * The toggle button drives switchFragment, which hides the current fragment and reuses or creates
 * the one for the requested tag, recording it as both currentFragment and mMapTarget. The selected
 * Space and a shared zoom level live here so fragments can read and update them. The action button
 * shares a screenshot of the map or the whole screen, and the title opens a space picker.
 */
package com.galbenia.activity.ui.river;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.IMapController;
import com.galbenia.activity.ui.map.IMapTarget;
import com.galbenia.activity.ui.map.SelectSpaceActivity;
import com.galbenia.activity.utils.StatusBarManager;
import com.mobile.auth.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class HCH_MainActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, IMapController, HCH_ListHchFragment.HCH_IListMapSwitcher {

    /**
     * Intent action that opens the map centered on a position; the coordinates travel in the
     * EXTRA_POS_LAT and EXTRA_POS_LNG extras.
     */
    public static final String ACTION_SHOW_MAP = "com.bm.pollutionmap.activity.hch.handleAction.SHOW_MAP";
    public static final String EXTRA_POS_LAT = "latitude";
    public static final String EXTRA_POS_LNG = "longitude";

    /**
     * Fragment tags passed to switchFragment; each tag identifies one fragment instance in the
     * manager so it can be reused instead of recreated.
     */
    public static final String TAG_HCH_MAP = "TAG_HCH_MAP";
    public static final String TAG_HCH_LIST = "TAG_HCH_LIST";

    TextView titleText;
    ToggleButton iBtnToggle;
    View rootView;//截图区域

    private Fragment currentFragment;
    private Space mSpace;
    /**
     * Always the fragment last shown by switchFragment, cast to IMapTarget; share, space changes
     * and getMapTarget all act through it.
     */
    private IMapTarget mMapTarget;
    /**
     * Zoom level kept here through setSyncMapLevel and getSyncMapLevel so it can be read back
     * after switching fragments.
     */
    private float mapLevel;


    private LinearLayout mLinearLayout;

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.ibtn_action).setOnClickListener(this);
        iBtnToggle = findViewById(R.id.ibtn_toggle);
        iBtnToggle.setOnCheckedChangeListener(this);
        titleText = findViewById(R.id.title_text);
        titleText.setOnClickListener(this);

        rootView = findViewById(R.id.rl_root);

        mLinearLayout =  findViewById(R.id.lly_title);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarManager.setStatusBarStyle(this, false);


        setContentView(R.layout.activity_hch_main_updated);
        initView();

        setupWindowInsets();
        init();
    }


    public void setupWindowInsets() {

        // The decor view takes the left, right and bottom system-bar insets, while the top inset
        // is applied to the title bar instead, so the title area extends under the status bar. The
        // insets are returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {

            // 获取安全区域（导航栏、状态栏等）
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemInsets.left, 0, systemInsets.right, systemInsets.bottom);


            mLinearLayout.setPadding(0,systemInsets.top,0,0);


            return insets;
        });
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ACTION_SHOW_MAP.equals(intent.getAction())) {
            // A missing extra defaults to 0.
            double srcLat = intent.getDoubleExtra(EXTRA_POS_LAT, 0);
            double srcLng = intent.getDoubleExtra(EXTRA_POS_LNG, 0);

            // When the toggle was checked, unchecking it fires onCheckedChanged, which switches to
            // the map fragment synchronously, so currentFragment is the map fragment by the next
            // line.
            iBtnToggle.setChecked(false);
            HCH_MapFragment nowMapFrag = (HCH_MapFragment) currentFragment;
            nowMapFrag.jumpToPosition(srcLat, srcLng);
        }
    }



    public void init() {
        Bundle args = null;
        // Launch extras are passed to the map fragment only for ACTION_SHOW_MAP; otherwise it is
        // created with null arguments.
        if (ACTION_SHOW_MAP.equals(getIntent().getAction())) {
            args = getIntent().getExtras();
        }

        switchFragment(HCH_MapFragment.class.getName(), args, TAG_HCH_MAP);


    }

    /**
     * Shows the fragment registered under tag, creating it from className with args only if the
     * manager has none yet, so args are ignored on later switches. Every class passed here must
     * implement IMapTarget because of the cast below.
     */
    private void switchFragment(String className, Bundle args, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null && !tag.equals(currentFragment.getTag())) {
            ft.hide(currentFragment);
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = Fragment.instantiate(this, className, args);
            ft.add(R.id.container, fragment, tag);
        }

        currentFragment = fragment;
        mMapTarget = ((IMapTarget) fragment);
        ft.commit();
        // Runs the commit immediately so callers can use currentFragment as an added, visible
        // fragment right after this returns.
        fm.executePendingTransactions();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean switchToList) {
        if (switchToList) {
            switchFragment(HCH_ListFragment.class.getName(), null, TAG_HCH_LIST);
        } else {
            switchFragment(HCH_MapFragment.class.getName(), null, TAG_HCH_MAP);
        }
    }

    @Override
    public void showPointInMapView(WaterPointBean.PointWaterBean pointWaterBean) {
        // Unchecking the toggle brings the map fragment forward before the point is selected.
        iBtnToggle.setChecked(false);
        if (currentFragment instanceof HCH_MapFragment) {
            ((HCH_MapFragment) currentFragment).selectPoint(pointWaterBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the space picker started from the title click.
        if (requestCode == 0 && Activity.RESULT_OK == resultCode) {
            Space space = (Space) data.getSerializableExtra("space");
            mSpace = space;
            titleText.setText(space.getName());
            if (mSpace != null && mMapTarget != null) {
                mMapTarget.mapChangeSpace(space);
            }

        }
    }

    /**
     * Saves the bitmap to the cache and opens the share board with it. The bitmap is recycled when
     * sharing finishes, fails or is cancelled, so callers must not use it afterwards.
     */
    public void showShare(final Bitmap bitmap, final String strPath) {
        String path = UmengLoginShare.saveBitmapToCache(mContext, bitmap);
        UmengLoginShare.ShowShareBoard(this, new File(path), "", "", strPath, 1, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                BitmapUtils.recycleBitmap(bitmap);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                BitmapUtils.recycleBitmap(bitmap);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                BitmapUtils.recycleBitmap(bitmap);
            }
        });
    }

    /**
     * Always 0.
     */
    public int mapType() {
        return 0;
    }

    @Override
    public Space mapGetSpace() {
        return mSpace;
    }

    @Override
    public void setSyncMapLevel(float mapLevel) {
        this.mapLevel = mapLevel;
    }

    @Override
    public float getSyncMapLevel() {
        return mapLevel;
    }

    /**
     * Records the space and shows its name in the title. For example, a name ending in 市 has that
     * character removed (replace removes every occurrence). In English mode the result is passed
     * through UIUtils.toEnglishName.
     */
    @Override
    public void mapSyncCity(Space space) {
        this.mSpace = space;
        String cityName = space.getName();
        if (cityName.endsWith("市")) {
            cityName = cityName.replace("市", "");
        }
        if (App.getInstance().isEnglishLanguage()) {
            cityName = UIUtils.toEnglishName(cityName);
        }
        titleText.setText(cityName);
    }

    public static IMapTarget getMapTarget(HCH_MainActivity activity) {
        return activity.mMapTarget;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.ibtn_action:


                // Sharing requires login; otherwise the quick login screen opens instead.
                if (PreferenceUtil.getLoginStatus(HCH_MainActivity.this)) {

                    mMapTarget.mapGetShareContent(new IMapTarget.OnMapShareContentAddedListener() {
                        @Override
                        public void onSuccess(final String shareText) {

                            final TextureMapView mapView = HCH_MainActivity.getMapTarget(HCH_MainActivity.this).getMapView();

                            // Fragments without a map view are shared as a capture of rootView.
                            // The full-size source is recycled once the scaled copy exists.
                            if (mapView == null) {
                                Bitmap source = BitmapUtils.createBitmapFromView(rootView);
                                Bitmap scaleBitmap = UmengLoginShare.getScaleImagePath(HCH_MainActivity.this, source);
                                //recycle Bitmap
                                BitmapUtils.recycleBitmap(source);

                                showShare(scaleBitmap, shareText);
                            } else {
                                // The AMap screenshot arrives asynchronously, so scaling and
                                // sharing happen inside its callback.
                                mapView.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                    @Override
                                    public void onMapScreenShot(Bitmap bitmap) {
                                        Bitmap scaleBitmap = UmengLoginShare.getScaleImagePath(HCH_MainActivity.this, bitmap);
                                        showShare(scaleBitmap, shareText);
                                    }

                                    @Override
                                    public void onMapScreenShot(Bitmap bitmap, int i) {

                                    }
                                });
                            }

                        }

                        @Override
                        public void onFailure(String failCode, String failMessage) {

                        }
                    });


                } else {
                    startActivity(new Intent(HCH_MainActivity.this, QuickLoginActivity.class));
                }

                break;
            case R.id.title_text:
                Intent intent = new Intent(HCH_MainActivity.this, SelectSpaceActivity.class);
                // Flag read by the space picker; its result comes back to onActivityResult under
                // request code 0.
                intent.putExtra("iswater", true);
                startActivityForResult(intent, 0);
                break;
        }
    }
}
