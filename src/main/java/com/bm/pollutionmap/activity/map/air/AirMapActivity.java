/*
 * Hosts an air-quality map fragment full screen and acts as its map controller. It holds the
 * current Space and zoom level, which the fragment reads and updates through the IMapController
 * methods. Tapping the title opens a place picker, and the chosen Space is shown in the title and
 * passed to the fragment. The share button, for logged-in users, asks the fragment for share text,
 * takes a screenshot, shows a share board, and frees the bitmap when sharing ends. The start
 * position from the launching intent must be read before the fragment is built, so that it goes
 * into the fragment's arguments.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.galbenia.activity.ui.map.SelectSpaceActivity;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.air.AirMapFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AirMapActivity extends BaseActivity implements View.OnClickListener, IMapController {
    /**
     * Keys for the argument bundle handed to the fragment, not for this activity's own intent.
     */
    public static final String EXTRA_SHOW_MODE = "ShowMode";
    public static final String EXTRA_LATLNG = "LatLng";
    public static final String EXTRA_PATH = "path";
    /**
     * Current place: null until the fragment syncs a city or the picker returns one.
     */
    Space mSpace;
    TextView mTitle;

    /**
     * Zoom level shared with the fragment through setSyncMapLevel and getSyncMapLevel; it starts
     * at 10.
     */
    float mapLevel = 10;
    private LatLng mLatLng;
    /**
     * The hosted fragment seen as IMapTarget; used to get share text, get the map view and change
     * the space.
     */
    IMapTarget mMapTarget;

    @Override
    public int mapType() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fragment bundle is filled, or mLatLng would still be null when it is
        // copied in.
        initIntentParams();
        setContentView(R.layout.activity_air_map);
        mTitle = findViewById(com.mibelix.common.R.id.tv_title);
        mTitle.setOnClickListener(this);
        // On a fresh instance mSpace has not been set yet, so the title keeps its layout text
        // until a city is synced.
        if (mSpace != null) {
            mTitle.setText(mSpace.getName());
        }
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ImageButton ibtn_right = findViewById(R.id.ibtn_right);
        ibtn_right.setOnClickListener(this);
        ibtn_right.setImageResource(R.drawable.icon_share_white);
        ibtn_right.setVisibility(View.VISIBLE);


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SHOW_MODE, AirMapFragment.ShowMode.POINTS);
        bundle.putParcelable(EXTRA_LATLNG, mLatLng);
        bundle.putBoolean(EXTRA_PATH,true);
        BaseMapFragment fragment = (BaseMapFragment) Fragment.instantiate(this, AirMapFragment.class.getName(), bundle);
        fragmentTransaction.replace(R.id.content_frame, fragment, null);
        if (fragment instanceof IMapTarget) {
            // Registers this activity so the fragment can read and write mSpace and mapLevel.
            fragment.setMapController(this);
        }
        mMapTarget = (IMapTarget) fragment;
        fragmentTransaction.commit();
        // Runs the replace at once, so the fragment is attached before onCreate returns instead of
        // on a later frame.
        fragmentManager.executePendingTransactions();
    }

    public static Intent createIntent(Context context, LatLng latLng) {
        Intent intent = new Intent(context, AirMapActivity.class);
        // The key "mLatLng" is the one initIntentParams reads; it is separate from EXTRA_LATLNG,
        // which is used only in the fragment bundle.
        intent.putExtra("mLatLng", latLng);
        return intent;
    }
    public void initIntentParams() {
        // Null when the activity was started without this extra; that null is then passed on in
        // the fragment bundle.
        mLatLng = getIntent().getParcelableExtra("mLatLng");
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.mibelix.common.R.id.tv_title) {
            MobclickAgent.onEvent(this, "EVENT_COUNT_MAP_LOCATION");
            // Request code 0 is the case handled in onActivityResult.
            startActivityForResult(new Intent(this, SelectSpaceActivity.class), 0);
        } else if (id == R.id.ibtn_left) {
            onBackPressed();
        } else if (id == R.id.ibtn_right) {
            // Sharing needs a logged-in user; otherwise the login screen opens instead.
            if (PreferenceUtil.getLoginStatus(this)) {
                mMapTarget.mapGetShareContent(new IMapTarget.OnMapShareContentAddedListener() {
                    @Override
                    public void onContentComplete(final String content) {
                        boolean isLevelLegal = content.contains("#" + getString(R.string.show_name_blue) + "#");
                        final TextureMapView mapView = mMapTarget.getMapView();
                        // With no map view, the whole window is captured; the full-size bitmap is
                        // recycled once the scaled copy exists, because only the copy is shared.
                        if (mapView == null) {
                            Bitmap bm = BitmapUtils.getViewBitmap(getWindow().getDecorView());
                            Bitmap cBitmap = UmengLoginShare.getScaleImagePath(AirMapActivity.this, bm);
                            BitmapUtils.recycleBitmap(bm);
                            showShare(cBitmap,content);
                        } else {
                            // The screenshot arrives asynchronously, so sharing starts in the
                            // callback; only the one-argument callback acts.
                            mapView.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                @Override
                                public void onMapScreenShot(Bitmap bitmap) {
                                    Bitmap cBitmap = UmengLoginShare.getScaleImagePath(AirMapActivity.this, bitmap);
                                    showShare(cBitmap, content);
                                }

                                @Override
                                public void onMapScreenShot(Bitmap bmp, int status) {

                                }
                            });
                        }
                    }


                    @Override
                    public void onUrlComplete(String title, String url) {

                    }
                });
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    /**
     * The bitmap is recycled on result, error and cancel, so callers must not use it after passing
     * it here.
     */
    public void showShare(final Bitmap bitmap, String content) {
        UmengLoginShare.ShowShareBoard(this, bitmap, "", "", content, 1, new UMShareListener() {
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
    @Override
    public Space mapGetSpace() {
        return mSpace;
    }

    @Override
    public void mapSyncCity(Space city) {
        this.mSpace = city;
        // city must be non-null, since its name is read without a check.
        this.mTitle.setText(city.getName());
    }

    @Override
    public void setSyncMapLevel(float mapLevel) {
        this.mapLevel = mapLevel;
    }

    @Override
    public float getSyncMapLevel() {
        return mapLevel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; for the picker (code 0) the chosen place comes in
        // the "space" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    mSpace = (Space) data.getSerializableExtra("space");
                    if (mSpace != null) {
                        mTitle.setText(

                                 mSpace.getName()
                        );
                    }
                    // Moves the fragment's map to the newly picked place.
                    if (mSpace != null && mMapTarget != null) {
                        mMapTarget.mapChangeSpace(mSpace);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
