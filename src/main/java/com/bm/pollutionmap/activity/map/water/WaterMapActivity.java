/*
 * Hosts the water map fragment under a titled bar and acts as its map controller, keeping the
 * current space and zoom level that the fragment reads and writes through the controller methods.
 * onCreate reads the intent extras, inflates the layout, then attaches the fragment with the same
 * extras and keeps it as mMapTarget for later calls. Tapping the title opens a space picker, and
 * its result (request code 0) updates the title and is forwarded to the fragment through
 * mapChangeSpace. The share button first checks login, asks the fragment for share text, then
 * captures either the map view or the whole window before opening the share board.
 */
package com.bm.pollutionmap.activity.map.water;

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
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.water.WaterMapFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WaterMapActivity extends BaseActivity implements View.OnClickListener, IMapController {

    /**
     * Shows the current space name; it is rewritten by mapSyncCity and by the picker result.
     */
    TextView title;
    Space mSpace;
    /**
     * Zoom level shared with the fragment through setSyncMapLevel and getSyncMapLevel; it stays 10
     * until a level is stored.
     */
    float mapLevel = 10;
    /**
     * Parsed from the "LatLng" extra that createIntent puts in.
     */
    LatLng mLatLng;
    /**
     * Taken from the "is" extra; when true, every onResume asks the fragment to reload.
     */
    boolean isALL = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only reads the intent, so it can run before any view exists.
        initIntentParams();

        setContentView(R.layout.activity_map_water);
        title = findViewById(com.mibelix.common.R.id.tv_title);
        title.setOnClickListener(this);
        if (mSpace != null){
            title.setText(mSpace.getName());
        }

        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ImageButton ibtn = findViewById(R.id.ibtn_right);
        ibtn.setOnClickListener(this);
        ibtn.setImageResource(R.drawable.icon_share_white);
        ibtn.setVisibility(View.VISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle args = getIntent().getExtras();
        // The fragment gets the activity's own extras, so it sees the same "LatLng" and "is"
        // values.
        BaseMapFragment fragment = (BaseMapFragment) Fragment.instantiate(this, WaterMapFragment.class.getName(), args);
        ft.replace(R.id.content_frame, fragment, null);
        // Registers this activity as the controller so the fragment can read and update space and
        // zoom here.
        if (fragment instanceof IMapTarget){
            fragment.setMapController(this);
        }
        mMapTarget = fragment;
        ft.commit();
        // Runs the commit immediately, so the fragment is attached before onResume casts
        // mMapTarget and calls handleAction on it.
        fm.executePendingTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isALL) {
            // The cast relies on mMapTarget being the WaterMapFragment created in onCreate.
            WaterMapFragment fragment = (WaterMapFragment) mMapTarget;
            // reload the map data for all types
            fragment.handleAction(4102, null);
        }
    }

    IMapTarget mMapTarget;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            onBackPressed();
        } else if (id == com.mibelix.common.R.id.tv_title) {
            MobclickAgent.onEvent(WaterMapActivity.this,"EVENT_COUNT_MAP_LOCATION");
            Intent intent = new Intent(this, SelectSpaceActivity.class);
            // Request code 0 is the one onActivityResult matches to read the chosen space.
            startActivityForResult(intent, 0);
        } else if (id == R.id.ibtn_right) {
            // Sharing needs a logged-in user; otherwise the login screen is opened instead.
            boolean loginStatus = PreferenceUtil.getLoginStatus(this);
            if (loginStatus){
                mMapTarget.mapGetShareContent(new IMapTarget.OnMapShareContentAddedListener() {
                    @Override
                    public void onContentComplete(final String shareContent) {

                        if (shareContent.contains("#"+getString(R.string.show_name_blue)+"#")) {
                        }

                        // Two capture paths: with no map view the whole window is drawn to a
                        // bitmap, scaled, the unscaled copy recycled, and showShare recycles the
                        // scaled one when sharing ends; with a map view the map screenshot arrives
                        // asynchronously below.
                        TextureMapView mMapView = mMapTarget.getMapView();
                        if (mMapView == null){
                            Bitmap viewBitmap = BitmapUtils.getViewBitmap(getWindow().getDecorView());
                            Bitmap bitmap = UmengLoginShare.getScaleImagePath(WaterMapActivity.this,viewBitmap);
                            BitmapUtils.recycleBitmap(viewBitmap);
                            showShare(bitmap, shareContent);
                        } else {
                            mMapView.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                @Override
                                public void onMapScreenShot(Bitmap bitmap) {
                                    // If adding the bottom strip throws, shareBitmap stays null
                                    // and the share board still opens with a null image, and the
                                    // screenshot is recycled only when the strip was added.
                                    Bitmap shareBitmap = null;
                                    try {
                                        shareBitmap = UmengLoginShare.addShareBottomBitmap(App.getContext(), bitmap);
                                        BitmapUtils.recycleBitmap(bitmap);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    UmengLoginShare.ShowShareBoard(WaterMapActivity.this, shareBitmap, "", "", shareContent, 1, null);
                                }

                                @Override
                                public void onMapScreenShot(Bitmap bitmap, int i) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onUrlComplete(String callback, String url) {
                    }
                });
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    /**
     * Opens the share board and recycles the bitmap once a result, error or cancel is reported;
     * onStart leaves it alone so the image is still usable while sharing runs.
     */
    public void showShare(final Bitmap bitmap, String shareContent) {
        UmengLoginShare.ShowShareBoard(this, bitmap, "", "", shareContent, 1, new UMShareListener() {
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

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
        });
    }

    @Override
    public int mapType() {
        return 2;
    }

    @Override
    public Space mapGetSpace() {
        return mSpace;
    }

    /**
     * Called with a space that must not be null, since its name is read at once for the title.
     */
    @Override
    public void mapSyncCity(Space space) {
        mSpace = space;
        title.setText(mSpace.getName());
    }

    @Override
    public void setSyncMapLevel(float level) {
        // Stored only so that a later getSyncMapLevel call returns it.
        mapLevel = level;
    }

    @Override
    public float getSyncMapLevel() {
        return mapLevel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 0 is handled; a cancelled picker leaves mSpace and
        // the map unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0){
                mSpace = (Space) data.getSerializableExtra("space");
                title.setText(mSpace.getName());
                if (mSpace != null && mMapTarget != null) {
                    // Passes the picked space to the fragment so the map follows the new
                    // selection.
                    mMapTarget.mapChangeSpace(mSpace);
                }
            }
        }
    }

    /**
     * The extra keys here must match the ones initIntentParams reads back.
     */
    public static Intent createIntent(Context context, LatLng latLng,boolean is){
        Intent intent = new Intent(context, WaterMapActivity.class);
        intent.putExtra("LatLng",latLng);
        intent.putExtra("is",is);
        return intent;
    }

    public void initIntentParams() {
        Intent intent = getIntent();
        mLatLng = intent.getParcelableExtra("LatLng");
        // When the "is" extra is missing the default is true, so an intent not built by
        // createIntent reloads on every resume.
        isALL = intent.getBooleanExtra("is",true);
    }

}
