/*
 * Hosts a map view and a list view as two fragments in one container, switched by a title-bar
 * ToggleButton: checked shows the list and unchecked shows the map. Hidden fragments are kept by
 * tag and shown again, not recreated. Whichever fragment is current also serves as the IMapTarget
 * that receives space changes and supplies share content. As IMapController, the activity holds
 * the chosen Space and zoom level that fragments read and write. Sharing needs a login, then
 * captures the map or, when there is no map view, the whole root view, scales the image and opens
 * the share board.
 */
package com.bm.pollutionmap.activity.hch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.galbenia.activity.ui.map.SelectSpaceActivity;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HCH_MainActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
                                                              IMapController, HCH_ListHchFragment.HCH_IListMapSwitcher {

    /**
     * Its checked state picks the fragment in onCheckedChanged; other methods uncheck it to force
     * the map view.
     */
    ToggleButton iBtnToggle;
    TextView titleText;
    View rootView;
    private Space mSpace;

    /**
     * The fragment last passed through switchFragment; null until init runs.
     */
    private Fragment currentFragment;
    /**
     * The same object as currentFragment, typed as IMapTarget; every target call goes to whichever
     * fragment is currently shown.
     */
    private IMapTarget mMapTarget;

    /**
     * Written by setSyncMapLevel and read by getSyncMapLevel; it is 0 until a fragment sets it.
     */
    private float mapLevel;

    public static final String TAG_HCH_LIST = "TAG_HCH_LIST";
    public static final String TAG_HCH_MAP  = "TAG_HCH_MAP";
    public static final  String ACTION_SHOW_MAP = "com.bm.pollutionmap.activity.hch.handleAction.SHOW_MAP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this,R.color.weather_add_city);
        setContentView(R.layout.ac_hch_main);
        initView();
        init();
    }

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.title_btn_share).setOnClickListener(this);
        iBtnToggle = (ToggleButton) findViewById(R.id.title_btn_toggle);
        iBtnToggle.setOnCheckedChangeListener(this);
        titleText = (TextView) findViewById(R.id.title_area_text);
        titleText.setOnClickListener(this);
        rootView = findViewById(R.id.root_view);
    }

    void init() {
        String action = getIntent().getAction();
        Bundle  args  = null;

        // Only a launch with ACTION_SHOW_MAP hands the intent extras to the map fragment as
        // arguments; a normal launch gives it none.
        if (ACTION_SHOW_MAP.equals(action)) {
            args = getIntent().getExtras();
        }

        switchFragment(HCH_MapFragment.class.getName(), args, TAG_HCH_MAP);
    }


    /**
     * Read by onNewIntent; a missing extra yields 0.0.
     */
    public static final  String EXTRA_POS_LAT = "latitude";
    public static final  String EXTRA_POS_LNG = "longitude";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ACTION_SHOW_MAP.equals(intent.getAction())) {
            double lat = intent.getDoubleExtra(EXTRA_POS_LAT, 0.0);
            double lng = intent.getDoubleExtra(EXTRA_POS_LNG, 0.0);
            // Unchecking runs onCheckedChanged, which switches to the map fragment synchronously,
            // so the cast below holds. If the toggle is already unchecked, no switch happens, but
            // the map is then already current.
            iBtnToggle.setChecked(false);
            HCH_MapFragment fragment = (HCH_MapFragment) currentFragment;
            fragment.jumpToPosition(lat, lng);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Neither branch passes arguments, so a fragment first created here starts with no extras.
        if (isChecked) {
            switchFragment(HCH_ListFragment.class.getName(), null, TAG_HCH_LIST);
        }else {
            switchFragment(HCH_MapFragment.class.getName(), null, TAG_HCH_MAP);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_back) {
            onBackPressed();
        } else if (id == R.id.title_area_text) {
            // Request code 0 is matched in onActivityResult.
            Intent intent = new Intent(this,SelectSpaceActivity.class);
            intent.putExtra("iswater", true);
            startActivityForResult(intent, 0);
        } else if (id == R.id.title_btn_share) {
            // Without a login the user goes to the login screen and nothing is shared.
            if (PreferenceUtil.getLoginStatus(this)){
                mMapTarget.mapGetShareContent(new IMapTarget.OnMapShareContentAddedListener() {
                    @Override
                    public void onUrlComplete(String content,String url) {
                    }

                    @Override
                    public void onContentComplete(final String content) {
                        TextureMapView mapView = mMapTarget.getMapView();
                        // With no map view, the visible layout is captured instead; the raw
                        // capture is recycled right after it is passed to getScaleImagePath.
                        if (mapView == null) {
                            Bitmap viewBitmap = BitmapUtils.getViewBitmap(rootView);
                            Bitmap bitmap = UmengLoginShare.getScaleImagePath(HCH_MainActivity.this, viewBitmap);
                            BitmapUtils.recycleBitmap(viewBitmap);
                            showShare(bitmap, content);
                        }else {
                            AMap aMap = mapView.getMap();
                            // The screenshot arrives asynchronously, so the share board opens from
                            // the callback; only the one-argument callback acts.
                            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                @Override
                                public void onMapScreenShot(Bitmap bitmap) {
                                    bitmap = UmengLoginShare.getScaleImagePath(HCH_MainActivity.this, bitmap);
                                    showShare(bitmap, content);
                                }

                                @Override
                                public void onMapScreenShot(Bitmap bitmap, int i) {

                                }
                            });
                        }

                    }
                });
            }else {
                startActivity(new Intent(this, QuickLoginActivity.class));
            }
        }
    }

    /**
     * The bitmap is recycled once sharing ends with a result, an error or a cancel; onStart leaves
     * it alone.
     */
    public void showShare(final Bitmap bitmap,String content){
        UmengLoginShare.ShowShareBoard(this,bitmap,"","",content, 1, new UMShareListener() {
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

    //获得选择的城市返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 (the space picker) is handled.
        if (requestCode ==  0 && resultCode == Activity.RESULT_OK){
            mSpace = (Space) data.getSerializableExtra("space");
            titleText.setText(mSpace.getName());
            // The new space goes only to the fragment currently shown.
            if (mSpace != null && mMapTarget != null) {
                mMapTarget.mapChangeSpace(mSpace);
            }
        }
    }

    /**
     * Hides the current fragment unless it already has this tag, then shows the fragment found by
     * tag or creates one with args. For example, going from map to list the first time hides the
     * map and adds the list; going back hides the list and shows the existing map, and any args
     * are ignored on reuse.
     */
    private void switchFragment(String fname, Bundle args, String tag) {
        FragmentManager        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (currentFragment != null && !tag.equals(currentFragment.getTag())) {
            ft.hide(currentFragment);
        }

        Fragment newFragment = fm.findFragmentByTag(tag);
        if (newFragment != null) {
            ft.show(newFragment);
        }else {
            newFragment = Fragment.instantiate(this, fname, args);
            ft.add(R.id.container, newFragment, tag);
        }

        currentFragment = newFragment;
        // Every fragment switched in must implement IMapTarget, or this cast throws.
        mMapTarget = (IMapTarget) newFragment;
        ft.commit();
        // Running the transaction now makes the switch complete before return, which onNewIntent
        // and showPointInMapView rely on.
        fm.executePendingTransactions();
    }

    @Override
    public Space mapGetSpace() {
        return mSpace;
    }

    @Override
    public void mapSyncCity(Space space) {
        mSpace = space;
        boolean isEnglish = App.getInstance().isEnglishLanguage();
        String address = mSpace.getName();
        // Once the name ends with 市, replace removes every 市 in it, so 北京市 becomes 北京.
        if (address.endsWith("市")) {
            address = address.replace("市","");
        }
        if (isEnglish) {
            address = UIUtils.getEnglishCityName(address);
        }
        titleText.setText(address);
    }

    @Override
    public void setSyncMapLevel(float zoom) {
        mapLevel = zoom;
    }

    @Override
    public float getSyncMapLevel() {
        return mapLevel;
    }

    @Override
    public int mapType() {
        return 0;
    }

    @Override
    public void showPointInMapView(WaterPointBean.PointWaterBean bean) {
        // This switches to the map fragment, so the point is selected there; if the current
        // fragment is not a map fragment, nothing is selected.
        iBtnToggle.setChecked(false);

        Fragment fm = currentFragment;

        if (fm instanceof HCH_MapFragment) {
            HCH_MapFragment mapFragment = (HCH_MapFragment) fm;
            mapFragment.selectPoint(bean);
        }
    }
}
