/*
 * Shows an enterprise map fragment under a title bar that names the current city, and serves as
 * that fragment's map controller. onCreate reads the "LatLng" extra and the locally saved city,
 * then builds the fragment by class name, hands it the activity's extras and keeps it as
 * mMapTarget. Tapping the title opens city selection, and the picked Space updates the title and
 * is passed to the map target. The share button asks the map target for share text, which comes
 * back through onContentComplete. That method captures a screenshot, shows the share board, and
 * recycles the image once sharing ends.
 */
package com.bm.pollutionmap.activity.map.pollution;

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
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SourceMapActivity extends BaseActivity implements IMapController, View.OnClickListener,
        IMapTarget.OnMapShareContentAddedListener {

    TextView title;
    LatLng latLng;
    IMapTarget mMapTarget;
    Space mSpace;
    /**
     * Camera zoom the map target stores and reads back through setSyncMapLevel/getSyncMapLevel; it
     * starts at 10 until the fragment reports one.
     */
    float mapLevel = 10;

    String currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentParams();
        // This may be null when no city has been saved, in which case the title keeps whatever
        // text the layout gives it.
        mSpace = PreferenceUtil.getLocalCity(this);
        //添加容器
        setContentView(R.layout.activity_map_source);
        title = findViewById(R.id.tv_title);
        title.setOnClickListener(this);
        if (mSpace != null) {
            title.setText(mSpace.getName());
        }
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ImageButton ibtn = findViewById(R.id.ibtn_right);
        ibtn.setOnClickListener(this);
        ibtn.setImageResource(R.drawable.icon_share_white);
        ibtn.setVisibility(View.VISIBLE);
        //根据需求添加地图
        final String tag = EnterpriseMapFragment.class.getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // The fragment gets the activity's extras as its arguments, so it sees the same "LatLng"
        // value that createIntent stored.
        BaseMapFragment mapFragment = (BaseMapFragment) Fragment.instantiate(this, tag, getIntent().getExtras());
        mFragmentTransaction.replace(R.id.content_frame, mapFragment, tag);
        if (mapFragment instanceof IMapTarget) {
            ((IMapTarget) mapFragment).setMapController(this);
        }
        mMapTarget = mapFragment;
        mFragmentTransaction.commit();
        // Runs the commit at once, so the fragment is added before onCreate returns instead of on
        // a later pass of the main loop.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public Space mapGetSpace() {
        return mSpace;
    }

    @Override
    public void mapSyncCity(Space space) {
        this.mSpace = space;
        title.setText(space.getName());
    }

    @Override
    public int mapType() {
        return 2;
    }


    @Override
    public void setSyncMapLevel(float cameraZoomLevel) {
        mapLevel = cameraZoomLevel;
    }

    @Override
    public float getSyncMapLevel() {
        return mapLevel;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.ibtn_right:
                // 分享
                if (PreferenceUtil.getLoginStatus(this)) {
                    // This activity is passed as the share-content listener, so the fragment's
                    // reply arrives in onContentComplete or onUrlComplete below.
                    mMapTarget.mapGetShareContent(this);
                } else {
                    // Sharing needs a login, so a logged-out user is sent to quick login and
                    // nothing is shared.
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
                break;
            case R.id.tv_title:
                MobclickAgent.onEvent(this, "EVENT_COUNT_MAP_LOCATION");
                Intent intent = new Intent(this, SelectSpaceActivity.class);
                // The "iswater" flag is added only when currentTab equals "TAG_WATER_SOURCE".
                if ("TAG_WATER_SOURCE".equals(currentTab)) {
                    intent.putExtra("iswater", true);
                }
                // Request code 0 is the one onActivityResult checks for the city picker's result.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick from the title's city picker is handled, and the new Space goes
        // into both the title and the map target.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Space space = (Space) data.getSerializableExtra("space");
            mSpace = space;
            title.setText(mSpace.getName());
            if (space != null && mMapTarget != null) {
                mMapTarget.mapChangeSpace(space);
            }
        }
    }

    @Override
    public void onContentComplete(String shareContent) {
        boolean isBlueShare = shareContent.contains("#" + getString(R.string.show_name_blue) + "#");
        TextureMapView mapView = mMapTarget.getMapView();
        // If there is no map view, the whole window is captured instead. The raw capture is
        // recycled once getScaleImagePath has returned, and the bitmap that call returns is what
        // gets shared.
        if (mapView == null) {
            Bitmap bitmap = BitmapUtils.getViewBitmap(getWindow().getDecorView());
            Bitmap shareBitmap = UmengLoginShare.getScaleImagePath(this, bitmap);
            BitmapUtils.recycleBitmap(bitmap);
            showShare(shareBitmap, shareContent);
            return;
        }
        // The map screenshot is delivered asynchronously, so showShare runs from the callback
        // rather than from this method.
        mapView.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                Bitmap shareBitmap = UmengLoginShare.getScaleImagePath(SourceMapActivity.this, bitmap);
                showShare(shareBitmap, shareContent);
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    @Override
    public void onUrlComplete(String shareContent, String fullWebUrl) {

    }

    public void showShare(Bitmap bitmap, String content) {
        // Each way sharing can end (result, error, cancel) recycles the shared bitmap, so it stays
        // alive only while the board is in use.
        UmengLoginShare.ShowShareBoard(this, bitmap, "", "", content, 1, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                BitmapUtils.recycleBitmap(bitmap);
                // Only a share that succeeds is counted for analytics, and only for the two tab
                // values checked here.
                if ("TAG_AIR_SOURCE".equals(currentTab)) {
                    MobclickAgent.onEvent(SourceMapActivity.this, "EVENT_COUNT_SHARE_AIR_EMISSIONS");
                } else if ("TAG_WATER_SOURCE".equals(currentTab)) {
                    MobclickAgent.onEvent(SourceMapActivity.this, "EVENT_COUNT_SHARE_WASTEWATER");
                }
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
     * The extra key "LatLng" must match the key that initIntentParams reads.
     */
    public static Intent createIntent(Context context, LatLng latLng) {
        Intent intent = new Intent(context, SourceMapActivity.class);
        intent.putExtra("LatLng", latLng);
        return intent;
    }

    public void initIntentParams() {
        latLng = getIntent().getParcelableExtra("LatLng");
    }
}
