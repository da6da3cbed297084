/*
 * Collects a water observation. Photos arrive from a share intent or a picker, and their embedded
 * location is read, converted and reverse-geocoded into an address. The user then fills in a name,
 * three three-way ratings, a detail text and four optional numbers. Submitting validates the form,
 * uploads each photo in turn on a background chain, gathers the returned ids in uploadImages, and
 * only after the last photo posts the observation through ApiHCHUtils. Shared state is imageList
 * (paths kept in step with the thumbnail views), latLng and regeocodeAddress (location), and
 * tagSelectMap (ratings). A login screen opens first for a logged-out user, and the activity
 * closes if login is not completed.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.UploadImageApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.view.BaseDialog;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as click, radio group and check box listener for its own views, so this one instance
 * handles every control event on the screen.
 */
public class HCH_ObserveActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Photo limit, used in two places: it is the picker's maximum selection, and
     * setImageAddBtnVisible hides the add button once this many photos are listed.
     */
    private static final int DEFAULT_IMAGE_COUNT = 3;
    /** 上传最大限制，若图片超过该大小，进行压缩后上传 */
    private static final int MAX_IMAGE_SIZE = 350;

    ImageButton iBtnBack;
    ImageButton iBtnOk;
    TextView titleText;
    TextView textAddress;
    EditText textRiver;
    RadioGroup observe_satisfaction;
    RadioGroup observe_renovate;
    RadioGroup observe_change;
    RadioButton rb_ok;
    RadioButton rb_ordinary;
    RadioButton rb_no;
    RadioButton rb_have;
    RadioButton rb_had;
    RadioButton rb_dimness;
    RadioButton rb_obvious;
    RadioButton rb_no_see;
    RadioButton rb_some;
    LinearLayout ll_satisfaction;
    EditText editDetail;
    ImageView iv_down;
    EditText et_alpha;
    EditText et_o;
    EditText et_andan;
    EditText et_potential;
    LinearLayout reportImageLayout;
    ImageView imageAddBtn;
    private LinearLayout ll_down;
    private LinearLayout ll_examine;
    private TextView line1;
    private TextView line2;
    private TextView line3;
    private CheckBox cb_sina;
    private CheckBox cb_weixin;
    private CheckBox cb_weichat;
    private CheckBox cb_qqzone;

    /**
     * Set from the id that the observation post returns in callback.onSuccess.
     */
    private String waterId;
    // 返回的image列表
    private ArrayList<String> imageList;
    /**
     * Thumbnail options: the default image shows while loading and for empty or failed URIs,
     * caching is in memory only, and RGB_565 uses two bytes per pixel instead of four.
     */
    DisplayImageOptions displayOpts;
    // 从照片中读取的gps地理位置
    float latLng[] = new float[2];
    GeocodeSearch geocodeSearch;
    /**
     * Reverse-geocoding result; non-null means an address was found. It decides which message
     * follows a successful post, whether photo location is read again after picking, and which
     * region fields are sent.
     */
    RegeocodeAddress regeocodeAddress;
    /**
     * Assigned only inside uploadObserveMessage, where it falls back to the province when the
     * geocoder gives no city.
     */
    String city = "";

    // 选择标签标签
    public static final String TAG_SATISFACTION = "TAG_SATISFACTION";//满意度
    /**
     * Each tag key maps in tagSelectMap to 1, 2 or 3, the position of the chosen button in its
     * group. A missing key means that group has no choice yet, and uploadObserveData refuses to
     * submit.
     */
    public static final String TAG_RENOVATE = "TAG_RENOVATE";//装修
    public static final String TAG_CHANGE = "TAG_CHANGE";//变化
    private String currentTag;// 当前选择的标签
    private HashMap<String, Integer> tagSelectMap = new HashMap<>(); // 缓存已选中标签

    // 上传图片地址列表
    private ArrayList<String> uploadImages = new ArrayList<>();
    /**
     * True while the ll_examine section is shown; flipped by each ll_down click.
     */
    private boolean isOpen = false;


    /** 限制字数最大值 */
    private static final int LIMIT_LENGTH = 500;
    /**
     * Handles the final observation post. On success it stores the id, then either warns in a
     * dialog that no photo location was found or shows an accepted toast; both paths end in
     * shareToThirdPlatform. On failure it only hides progress and shows the server message.
     */
    BaseApi.INetCallback<String> callback = new BaseApi.INetCallback<String>() {
        @Override
        public void onSuccess(String msg, String waterId) {
            cancelProgress();
            HCH_ObserveActivity.this.waterId = waterId;
            if (regeocodeAddress == null) {
                BaseDialog dialog = new BaseDialog(HCH_ObserveActivity.this) {
                    @Override
                    public void onCommitClick() {
                        super.onCommitClick();
                        shareToThirdPlatform();
                    }
                };
                // Outside touch and back are both disabled, so the OK button is the only way out,
                // and it also runs shareToThirdPlatform.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitle("提醒");
                dialog.setContent("已提交，由于未能获得您拍照时的位置，本次观察有可能不被受理，建议您下次拍照时打开手机定位服务。");
                dialog.setOkBtnVisible(true);
                dialog.setCancelBtnVisible(false);
                dialog.show();
            } else {
                ToastUtils.showShort(HCH_ObserveActivity.this, "观察已受理，请耐心等待回复");
                shareToThirdPlatform();
            }
        }

        @Override
        public void onFail(String errorCode, String errorMsg) {
            cancelProgress();
            ToastUtils.showShort(HCH_ObserveActivity.this, errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hch_observe);
        // init needs the layout set above, since it looks up every view by id.
        init();
    }

    private void initView() {
        iBtnBack = (ImageButton) findViewById(R.id.ibtn_back);
        iBtnOk = (ImageButton) findViewById(R.id.ibtn_right);
        titleText = (TextView) findViewById(R.id.title);
        textAddress = (TextView) findViewById(R.id.report_address);
        textRiver = (EditText) findViewById(R.id.report_river);
        observe_satisfaction = (RadioGroup) findViewById(R.id.observe_satisfaction);
        observe_renovate = (RadioGroup) findViewById(R.id.observe_renovate);
        observe_change = (RadioGroup) findViewById(R.id.observe_change);
        rb_ok = (RadioButton) findViewById(R.id.rb_ok);
        rb_ordinary = (RadioButton) findViewById(R.id.rb_ordinary);
        rb_no = (RadioButton) findViewById(R.id.rb_no);
        rb_have = (RadioButton) findViewById(R.id.rb_have);
        rb_had = (RadioButton) findViewById(R.id.rb_had);
        rb_dimness = (RadioButton) findViewById(R.id.rb_dimness);
        rb_obvious = (RadioButton) findViewById(R.id.rb_obvious);
        rb_no_see = (RadioButton) findViewById(R.id.rb_no_see);
        rb_some = (RadioButton) findViewById(R.id.rb_some);
        ll_satisfaction = (LinearLayout) findViewById(R.id.ll_satisfaction);
        editDetail = (EditText) findViewById(R.id.report_detail);
        iv_down = (ImageView) findViewById(R.id.iv_down);
        et_alpha = (EditText) findViewById(R.id.et_alpha);
        et_o = (EditText) findViewById(R.id.et_o);
        et_andan = (EditText) findViewById(R.id.et_andan);
        et_potential = (EditText) findViewById(R.id.et_potential);
        reportImageLayout = (LinearLayout) findViewById(R.id.report_image_layout);
        imageAddBtn = (ImageView) findViewById(R.id.report_image_add);
        ll_down = (LinearLayout) findViewById(R.id.ll_down);
        ll_examine = (LinearLayout) findViewById(R.id.ll_examine);
        line1 = (TextView) findViewById(R.id.line1);
        line2 = (TextView) findViewById(R.id.line2);
        line3 = (TextView) findViewById(R.id.line3);
        cb_sina = (CheckBox) findViewById(R.id.share_sina);
        cb_weixin = (CheckBox) findViewById(R.id.share_weixin);
        cb_weichat = (CheckBox) findViewById(R.id.share_weichat);
        cb_qqzone = (CheckBox) findViewById(R.id.share_qqzone);

        // This box starts checked. The check box listeners are attached only further down, so this
        // call does not run the exclusive-selection logic.
        cb_sina.setChecked(true);

        iBtnBack.setOnClickListener(this);
        iBtnOk.setOnClickListener(this);
        observe_satisfaction.setOnCheckedChangeListener(this);
        observe_renovate.setOnCheckedChangeListener(this);
        observe_change.setOnCheckedChangeListener(this);
        imageAddBtn.setOnClickListener(this);
        ll_down.setOnClickListener(this);
        ll_satisfaction.setOnClickListener(this);
        // All four boxes share onCheckedChanged(CompoundButton, boolean), which keeps at most one
        // of them checked.
        cb_sina.setOnCheckedChangeListener(this);
        cb_weichat.setOnCheckedChangeListener(this);
        cb_weixin.setOnCheckedChangeListener(this);
        cb_qqzone.setOnCheckedChangeListener(this);
    }

    void init() {
        initView();
        displayOpts = new DisplayImageOptions.Builder().displayer(
                new SimpleBitmapDisplayer()).showImageOnLoading(
                R.mipmap.icon_default_image).showImageForEmptyUri(
                R.mipmap.icon_default_image).showImageOnFail(
                R.mipmap.icon_default_image).cacheInMemory(true)
                .cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
        titleText.setText(getResources().getString(R.string.edit_observe_info));
        iBtnOk.setVisibility(View.VISIBLE);
        iBtnOk.setImageResource(R.drawable.icon_confirm_white);
        // Reads the photos from the launching intent, starts the location lookup and builds the
        // thumbnails. This runs before the login check below, so photos are read even when login
        // is then required.
        matchImageList();


        // Copies the filters already on the detail field and appends one, so the existing filters
        // stay in force.
        InputFilter[] inputFilters = editDetail.getFilters();

        // 超过字数限制时提示
        inputFilters = Arrays.copyOf(inputFilters, inputFilters.length + 1);
        // Only warns with a toast when the text would exceed LIMIT_LENGTH; the returned text
        // always comes from AllCaps.filter. Example: with 498 characters present, pasting 5 more
        // gives 503 > 500, so the toast shows.
        inputFilters[inputFilters.length - 1] = new InputFilter.AllCaps() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // dstart < dend means a range of existing text is being replaced, so the length
                // warning is skipped for that edit.
                if (dstart < dend) {
                    return super.filter(source, start, end, dest, dstart, dend);
                }
                if (dest.length() == LIMIT_LENGTH
                        || dest.length() + source.length() > LIMIT_LENGTH) {
                    ToastUtils.showShort(HCH_ObserveActivity.this, "超过字数限制");
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        };
        editDetail.setFilters(inputFilters);

        // Request code 261 is matched in onActivityResult, which closes this screen if the user is
        // still logged out afterwards.
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivityForResult(new Intent(this, LoginActivity.class),
                    261);
        }
    }

    /**
     * Fills imageList from the launching intent. It takes a single shared stream, several shared
     * streams, or else a path list under select_result. Shared URIs that resolve to an empty or
     * null path are dropped.
     */
    private void matchImageList() {
        String action = getIntent().getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
            imageList = new ArrayList<>();
            if (uri != null) {
                String path = getFilePathUri(uri);
                if (!TextUtils.isEmpty(path)) {
                    imageList.add(path);
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM);
            imageList = new ArrayList<>();
            if (uris != null) {
                for (Uri uri : uris) {
                    String path = getFilePathUri(uri);
                    if (!TextUtils.isEmpty(path)) {
                        imageList.add(path);
                    }
                }
            }
        } else {
            imageList = getIntent().getStringArrayListExtra("select_result");
        }
        // Location is read before the thumbnails are built; both walk the same imageList.
        getLocationFromImages();
        updateImageList();
    }

    /**
     * Turns a shared URI into a path for thumbnails, EXIF reading and upload. A file URI loses its
     * scheme, and a content URI is resolved through the media DATA column. Paths inside this app's
     * own data directory become an empty string, which matchImageList drops. If the query throws
     * or finds no row, the URI string itself is returned, and so is any other scheme.
     */
    private String getFilePathUri(Uri uri) {
        if (uri == null) {
            return "";
        }
        String imagePath = uri.toString();

        if (imagePath.startsWith("file://")) {
            String path = imagePath.replace("file://", "");
            return isInAppDataDir(path) ? "" : path;
        }

        if (imagePath.startsWith("content://")) {

            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = null;
            try {
                actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                if (actualimagecursor != null && actualimagecursor.moveToFirst()) {
                    String path = actualimagecursor.getString(0);
                    // A null DATA value is returned as null, and TextUtils.isEmpty in
                    // matchImageList treats it like the empty string.
                    if (path != null && isInAppDataDir(path)) {
                        return "";
                    }
                    return path;
                }
            } catch (Exception e) {
                return imagePath;
            } finally {
                if (actualimagecursor != null) {
                    actualimagecursor.close();
                }
            }
        }
        return imagePath;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * With a data dir of /data/user/0/app, /data/user/0/app/files/a.jpg matches.
     * /data/user/0/app2/a.jpg does not, because the separator is added to the prefix. Any
     * IOException counts as inside, so the path is rejected.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Rebuilds the thumbnail row from imageList. Every child except the last is removed, then one
     * thumbnail per path is inserted at index i. Thumbnail positions therefore equal list
     * positions, and the last child stays at the end.
     */
    private void updateImageList() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        final int margin = getResources().getDimensionPixelOffset(R.dimen.dp_5);

        // Keeps only the last child; with one child or none there is nothing to remove.
        if (reportImageLayout.getChildCount() > 1) {
            reportImageLayout.removeViews(0, reportImageLayout.getChildCount() - 1);
        }

        for (int i = 0; i < imageList.size(); i++) {
            final View view = inflater.inflate(
                    R.layout.item_share_image_thumb, null);
            final ImageView thumb = (ImageView) view
                    .findViewById(R.id.image_view);
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumb
                    .getLayoutParams();
            params.height = getResources().getDimensionPixelSize(
                    R.dimen.share_marker_size);
            params.width = getResources().getDimensionPixelSize(
                    R.dimen.share_marker_size);
            thumb.setLayoutParams(params);

            view.findViewById(R.id.ibtn_delete).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // At least one photo must remain. The index is looked up at click time
                            // because earlier deletions shift positions. For example, deleting the
                            // middle of three thumbnails gives indexOfChild 1, so
                            // imageList.remove(1) drops the matching path.
                            if (imageList.size() > 1) {
                                // 缩略图与列表顺序一致，按当前位置删除
                                imageList.remove(reportImageLayout.indexOfChild(view));
                                reportImageLayout.removeView(view);
                                setImageAddBtnVisible();
                            } else {
                                ToastUtils.showShort(HCH_ObserveActivity.this, "不可删除，请至少提交一张照片");
                            }
                        }
                    });

            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            imgParams.gravity = Gravity.CENTER_VERTICAL;
            view.setPadding(margin, 0, 0, 0);
            view.setLayoutParams(imgParams);

            String uri = imageList.get(i);
            // Plain paths get a file scheme so the image loader can open them; content and file
            // URIs pass unchanged.
            if (uri.startsWith("/")) {
                uri = "file://" + uri;
            }
            ImageLoader.getInstance().displayImage(uri, thumb, displayOpts);

            reportImageLayout.addView(view, i);
        }
        setImageAddBtnVisible();
    }

    /**
     * Scans photos in order and stops at the first one that yields a location. For a content URI
     * it tries the media store latitude and longitude columns, then falls back to EXIF through the
     * DATA path. File URIs and plain paths are read by EXIF directly. The point is then converted
     * from GPS coordinates and either reverse-geocoded, or the address field is put into its error
     * state.
     */
    private void getLocationFromImages() {
        boolean getLocationGps = false;
        // imageUri is reassigned only as a local variable; imageList itself is never changed here.
        for (String imageUri : imageList) {
            if (imageUri.startsWith("content://")) {
                String[] proj = {MediaStore.Images.Media.LATITUDE,
                        MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.DATA};
                Cursor actualimagecursor = managedQuery(Uri.parse(imageUri), proj,
                        null, null, null);
                if (actualimagecursor != null) {
                    if (actualimagecursor.moveToFirst()) {
                        latLng[0] = actualimagecursor.getFloat(0);
                        latLng[1] = actualimagecursor.getFloat(1);
                        // A zero in either column counts as no stored location, and the code moves
                        // on to the EXIF read below.
                        if (latLng[0] != 0 && latLng[1] != 0) {
                            getLocationGps = true;
                            break;
                        }
                        String img_path = actualimagecursor
                                .getString(2);
                        // The local variable now holds the file path for ExifInterface. If the
                        // cursor was null or empty, it still holds the content URI.
                        imageUri = img_path;
                    }
                }
            } else if (imageUri.startsWith("file://")) {
                imageUri = imageUri.replace("file://", "");
            }
            try {
                // ExifInterface opens the string as a file path. One it cannot open throws
                // IOException, which is logged, and the loop moves on to the next photo.
                ExifInterface exifInterface = new ExifInterface(imageUri);
                getLocationGps = exifInterface.getLatLong(latLng);

                if (getLocationGps) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // The conversion runs whether or not a location was found. When it returns a point,
            // the converted values replace latLng.
            CoordinateConverter converter = new CoordinateConverter(getApplicationContext());
            // CoordType.GPS 待转换坐标类型
            converter.from(CoordinateConverter.CoordType.GPS);
            // sourceLatLng待转换坐标点
            converter.coord(new DPoint(latLng[0], latLng[1]));
            // 执行转换操作
            DPoint desLatLng = converter.convert();
            if (desLatLng != null) {
                latLng[0] = (float) desLatLng.getLatitude();
                latLng[1] = (float) desLatLng.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a location found in a photo leads to an address lookup; otherwise the address field
        // is put into its error state.
        if (!getLocationGps) {
            setGetAddressFaild();
        } else {
            getLocationAddress(latLng);
        }
    }

    /**
     * 获取地址失败
     */
    private void setGetAddressFaild() {
        // Tapping the error text opens a settings screen: a camera settings screen when the GPS
        // provider is on, otherwise the system location settings.
        textAddress.setText(getString(R.string.hch_image_location_error));
        textAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gps) {//为true则打开相机设置
                    // Tries each candidate component in order and stops at the first that starts.
                    // One that is absent or not permitted is logged and the next is tried; if none
                    // starts, nothing opens.
                    for (ComponentName cn : cameraSettings) {
                        try {
                            Intent intent = new Intent();
                            intent.setComponent(cn);
                            startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException anf) {
                            anf.printStackTrace();
                        } catch (SecurityException se) {
                            se.printStackTrace();
                        }
                    }
                } else {//为false则打开设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    // 可能的相机设置界面，用于开启拍照位置记录
    static List<ComponentName> cameraSettings = new ArrayList<>();

    static {
        // Candidates in the order the address error click handler tries them, each a package and
        // activity class pair.
        cameraSettings.add(new ComponentName("com.android.camera",
                "com.android.camera.CameraPreferenceActivity"));
        cameraSettings.add(new ComponentName("com.android.camera2",
                "com.android.camera.settings.CameraSettingsActivity"));
        cameraSettings.add(new ComponentName("com.android.settings", "com.android.settings.CameraSettingsActivity"));
    }


    /**
     * 坐标转换为地址
     */
    private void getLocationAddress(float[] location) {
        // The search object is created once and reused. Each call replaces its listener, so only
        // the latest listener receives results.
        if (geocodeSearch == null) {
            try {
            geocodeSearch = new GeocodeSearch(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        final LatLonPoint point = new LatLonPoint(location[0], location[1]);
        // Queries with a radius of 1000 and the coordinate type GeocodeSearch.AMAP, matching the
        // values converted in getLocationFromImages.
        RegeocodeQuery query = new RegeocodeQuery(point, 1000,
                GeocodeSearch.AMAP);
        geocodeSearch
                .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result,
                                                    int rCode) {
                        // Success needs the success code and a result. A successful result without
                        // an address is also treated as a failure.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                            RegeocodeAddress address = result
                                    .getRegeocodeAddress();
                            if (address == null) {
                                setGetAddressFaild();
                                return;
                            }
                            regeocodeAddress = result
                                    .getRegeocodeAddress();
                            // regeocodeAddress is assigned before the text update is posted to the
                            // UI thread, so any later submit already sees the address.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textAddress.setText(regeocodeAddress.getFormatAddress());
                                    textAddress.setOnClickListener(null);
                                }
                            });
                        } else {
                            setGetAddressFaild();
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult,
                                                  int rCode) {
                    }
                });
        // Asynchronous: the address arrives only through the listener set above.
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void setImageAddBtnVisible() {
        // A null list counts as empty, so the add button stays visible.
        if (imageList == null || imageList.size() < DEFAULT_IMAGE_COUNT) {
            imageAddBtn.setVisibility(View.VISIBLE);
        } else {
            imageAddBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast. The name must not be
     * empty, digits only, or a single character (so "7" and "123" fail, "ab" passes). Then each of
     * the three rating groups must have a choice. Only after that does it clear old ids and start
     * the upload chain off the UI thread.
     */
    private void uploadObserveData() {
        String reportRiver = textRiver.getText().toString();
        if (TextUtils.isEmpty(reportRiver)) {
            ToastUtils.showShort(this, getString(R.string.hch_input_report_name));
            return;
        } else if (TextUtils.isDigitsOnly(reportRiver) || reportRiver.length()<=1) {
            ToastUtils.showShort(this, getString(R.string.hch_input_report_name_error));
            return;
        }
        else if (!tagSelectMap.containsKey(TAG_SATISFACTION)) {
            ToastUtils.showShort(this, getString(R.string.hch_observe_select_water));
            return;
        } else if (!tagSelectMap.containsKey(TAG_RENOVATE)) {
            ToastUtils.showShort(this, getString(R.string.hch_observe_repair_water));
            return;
        } else if (!tagSelectMap.containsKey(TAG_CHANGE)) {
            ToastUtils.showShort(this, getString(R.string.hch_observe_change_water));
            return;
        } else {
            showProgress(getString(R.string.uploading_image));
            // Discards ids left by an earlier attempt that failed part way, so ids from that
            // attempt are not sent with this one.
            uploadImages.clear();
            new Thread() {
                @Override
                public void run() {
                    uploadImageList(0);
                }
            }.start();
        }
    }

    /**
     * 循环图片上传
     */
    private void uploadImageList(final int index) {
        // 图片全部上传完后发布观察信息
        if (index >= imageList.size()) {
            // The final post shows progress and reads views, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadObserveMessage();
                }
            });
            return;
        }
        // Each step uploads one image and starts the next only on success, so ids land in
        // uploadImages in imageList order. With two photos, index 0 adds the first id, index 1
        // adds the second, and index 2 reaches the end and posts the observation.
        String imagePath = imageList.get(index);
        if (imagePath.startsWith("file://")) {
            imagePath = imagePath.replace("file://", "");
        }
        String userId = PreferenceUserUtils.getUserId(this);
        // The image goes through BitmapUtils.scaleBitmapByByte with MAX_IMAGE_SIZE as its limit,
        // and the path returned is the one uploaded.
        final String scaledPath = BitmapUtils.scaleBitmapByByte(imagePath, null, MAX_IMAGE_SIZE);
        UploadImageApi putImageApi = new UploadImageApi(scaledPath, userId);
        putImageApi.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                // 将返回的图片id加入到上传图片列表
                uploadImages.add(data);
                uploadImageList(index + 1);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // A failure ends the chain. The observation is not posted, and the ids gathered so
                // far stay in uploadImages until the next submit clears them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(HCH_ObserveActivity.this, "图片上传失败，发布失败");
                        cancelProgress();
                    }
                });

            }
        });
        putImageApi.execute();
    }

    /**
     * 上传数据
     */
    private void uploadObserveMessage() {
        showProgress("正在发布观察信息...");
        String reportRiver = textRiver.getText().toString();
        // Unboxing relies on uploadObserveData, which only starts the chain once all three keys
        // are present.
        int select_satisfaction = tagSelectMap.get(TAG_SATISFACTION);
        int select_renovate = tagSelectMap.get(TAG_RENOVATE);
        int select_change = tagSelectMap.get(TAG_CHANGE);
        String detail = editDetail.getText().toString();

        float lat = latLng[0];
        float lng = latLng[1];
        String userId = PreferenceUserUtils.getUserId(this);
        String cityCode = "";
        String address = "";
        String province = "";
        String district = "";

        // Without an address the region fields stay empty strings, while the latLng values are
        // still sent.
        if (regeocodeAddress != null) {
            cityCode = regeocodeAddress.getAdCode();
            address = regeocodeAddress.getFormatAddress();
            province = regeocodeAddress.getProvince();
            city = regeocodeAddress.getCity();
            district = regeocodeAddress.getDistrict();
            // When the geocoder gives no city, the province name is sent as the city.
            if (TextUtils.isEmpty(city)) {
                city = province;
            }
        }

        String alpha = et_alpha.getText().toString().trim();
        String o = et_o.getText().toString().trim();
        String andan = et_andan.getText().toString().trim();
        String andan2 = et_potential.getText().toString().trim();

        // Empty numeric fields are sent as 0. A value that Float.parseFloat rejects aborts the
        // post after the images are already uploaded, and a new submit uploads them again.
        float alpha1 = 0;
        float o1 = 0;
        float andan3 = 0;
        float andan4 = 0;

        try {
            if (!TextUtils.isEmpty(alpha)) {
                alpha1 = Float.parseFloat(alpha);
            }
            if (!TextUtils.isEmpty(o)) {
                o1 = Float.parseFloat(o);
            }
            if (!TextUtils.isEmpty(andan)) {
                andan3 = Float.parseFloat(andan);
            }
            if (!TextUtils.isEmpty(andan2)) {
                andan4 = Float.parseFloat(andan2);
            }
        } catch (NumberFormatException e) {
            cancelProgress();
            ToastUtils.showShort(this, "请输入正确的数值");
            return;
        }

        // Longitude comes before latitude in this call, and the three ratings are sent as the
        // strings "1" to "3".
        ApiHCHUtils.UploadObserve(reportRiver, select_satisfaction + "", select_renovate + "", select_change + "", detail, lng, lat, cityCode, address,
                uploadImages, userId, province, city, district, alpha1, o1, andan3, andan4, callback);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.ibtn_right:
                // Captures the shown address and records an analytics event for each checked share
                // box before the upload starts.
                if (regeocodeAddress != null) {
                    addressShare = regeocodeAddress.getFormatAddress();
                }
                if (cb_sina.isChecked())
                {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEIBO");
                }
                if (cb_weixin.isChecked())
                {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEIXIN");
                }
                if (cb_weichat.isChecked())
                {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEICHAT");
                }
                if (cb_qqzone.isChecked())
                {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_QQZONE");
                }
                uploadObserveData();
                break;
            case R.id.ll_down:
                // isOpen is the state before this click: true means the section is open and is
                // being closed now.
                if (isOpen) {//关闭状态
                    iv_down.setImageResource(R.drawable.icon_down);
                    ll_examine.setVisibility(View.GONE);
                } else {//打开状态
                    iv_down.setImageResource(R.drawable.icon_up);
                    ll_examine.setVisibility(View.VISIBLE);
                }
                isOpen = !isOpen;
                break;
            case R.id.ll_satisfaction:
                // Reached through ll_satisfaction, which is shown only after the third
                // satisfaction choice. Confirming opens HCH_ReportActivity with the same photo
                // paths and leaves this screen open underneath.
                BaseDialog baseDialog = new BaseDialog(this) {
                    @Override
                    public void onCancelClick() {
                        this.dismiss();
                    }

                    @Override
                    public void onCommitClick() {
                        this.dismiss();
                        Intent intent = new Intent(HCH_ObserveActivity.this, HCH_ReportActivity.class);
                        intent.putStringArrayListExtra("select_result", imageList);
                        startActivity(intent);
                    }
                };
                baseDialog.setTitle(R.string.alert);
                baseDialog.setContent(getString(R.string.skip_report_remind));
                baseDialog.show();

                break;
            // 从相册选择图片，跳转到图片选择界面
            case R.id.report_image_add:
                addImage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back, including the title bar back button, asks for confirmation; only the commit button
        // finishes the activity.
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public void onCancelClick() {
                this.dismiss();
            }

            @Override
            public void onCommitClick() {
                this.dismiss();
                finish();
            }
        };
        baseDialog.setTitle(R.string.alert_system);
        baseDialog.setContent(getString(R.string.alert_exit_share));
        baseDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO_CODE) {
            if (resultCode == RESULT_OK) {
                // The picker was given the current list as default_list and returns the full
                // selection, so the list is replaced, not merged.
                imageList = data
                        .getStringArrayListExtra("select_result");
                updateImageList();
                // Photo location is read again only while no address is known, so an address
                // already found is kept.
                if (regeocodeAddress == null) {
                    getLocationFromImages();
                }
            }
        } else if (requestCode == 261) {
            // Returning from the login screen still logged out closes this screen.
            if (!PreferenceUtil.getLoginStatus(this)) {
                finish();
            }
        }
    }

    /**
     * Request code for the image picker started by addImage; 261 is used separately for login.
     */
    private static final int PICK_PHOTO_CODE = 259;
    /**
     * 标签选中逻辑选择
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Switches on the checked button id, not on the group, so ids must be unique across the
        // three groups. Each case highlights the chosen button, resets its two siblings, and
        // stores its position (1 to 3) under the group's tag.
        switch (i) {
            case R.id.rb_ok:
                ll_satisfaction.setVisibility(View.GONE);
                rb_ok.setBackgroundResource(R.drawable.icon_select_observe);
                rb_ordinary.setBackgroundResource(R.drawable.bg_report_tag);
                rb_no.setBackgroundResource(R.drawable.bg_report_tag);
                line1.setBackgroundColor(getResources().getColor(R.color.color_white));
                line2.setBackgroundColor(getResources().getColor(R.color.color_white));
                line3.setBackgroundColor(getResources().getColor(R.color.color_white));
                rb_ok.setTextColor(getResources().getColor(R.color.color_white));
                rb_ordinary.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_no.setTextColor(getResources().getColor(R.color.color_black_p60));
                tagSelectMap.put(TAG_SATISFACTION, 1);
                break;
            case R.id.rb_ordinary:
                ll_satisfaction.setVisibility(View.GONE);
                rb_ok.setBackgroundResource(R.drawable.bg_report_tag);
                rb_ordinary.setBackgroundResource(R.drawable.icon_select_observe);
                rb_no.setBackgroundResource(R.drawable.bg_report_tag);
                line1.setBackgroundColor(getResources().getColor(R.color.color_white));
                line2.setBackgroundColor(getResources().getColor(R.color.color_white));
                line3.setBackgroundColor(getResources().getColor(R.color.color_white));
                rb_ok.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_ordinary.setTextColor(getResources().getColor(R.color.color_white));
                rb_no.setTextColor(getResources().getColor(R.color.color_black_p60));
                tagSelectMap.put(TAG_SATISFACTION, 2);
                break;
            case R.id.rb_no:
                // Only the third satisfaction choice shows ll_satisfaction and colours line3; the
                // other two choices hide the section again.
                ll_satisfaction.setVisibility(View.VISIBLE);
                rb_ok.setBackgroundResource(R.drawable.bg_report_tag);
                rb_ordinary.setBackgroundResource(R.drawable.bg_report_tag);
                rb_no.setBackgroundResource(R.drawable.shape_lever_unselect);
                line1.setBackgroundColor(getResources().getColor(R.color.color_white));
                line2.setBackgroundColor(getResources().getColor(R.color.color_white));
                line3.setBackgroundColor(getResources().getColor(R.color.line_green_selector));
                rb_ok.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_ordinary.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_no.setTextColor(getResources().getColor(R.color.color_white));
                tagSelectMap.put(TAG_SATISFACTION, 3);
                break;

            case R.id.rb_have:
                rb_have.setBackgroundResource(R.drawable.icon_select_observe);
                rb_had.setBackgroundResource(R.drawable.bg_report_tag);
                rb_dimness.setBackgroundResource(R.drawable.bg_report_tag);
                rb_have.setTextColor(getResources().getColor(R.color.color_white));
                rb_had.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_dimness.setTextColor(getResources().getColor(R.color.color_black_p60));
                tagSelectMap.put(TAG_RENOVATE, 1);
                break;
            case R.id.rb_had:
                rb_have.setBackgroundResource(R.drawable.bg_report_tag);
                rb_had.setBackgroundResource(R.drawable.icon_select_observe);
                rb_dimness.setBackgroundResource(R.drawable.bg_report_tag);
                rb_have.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_had.setTextColor(getResources().getColor(R.color.color_white));
                rb_dimness.setTextColor(getResources().getColor(R.color.color_black_p60));
                tagSelectMap.put(TAG_RENOVATE, 2);
                break;
            case R.id.rb_dimness:
                rb_have.setBackgroundResource(R.drawable.bg_report_tag);
                rb_had.setBackgroundResource(R.drawable.bg_report_tag);
                rb_dimness.setBackgroundResource(R.drawable.icon_select_observe);
                rb_have.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_had.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_dimness.setTextColor(getResources().getColor(R.color.color_white));
                tagSelectMap.put(TAG_RENOVATE, 3);
                break;

            case R.id.rb_obvious:
                rb_obvious.setBackgroundResource(R.drawable.icon_select_observe);
                rb_some.setBackgroundResource(R.drawable.bg_report_tag);
                rb_no_see.setBackgroundResource(R.drawable.bg_report_tag);
                rb_obvious.setTextColor(getResources().getColor(R.color.color_white));
                rb_some.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_no_see.setTextColor(getResources().getColor(R.color.color_black_p60));
                tagSelectMap.put(TAG_CHANGE, 1);
                break;
            case R.id.rb_some:
                rb_obvious.setBackgroundResource(R.drawable.bg_report_tag);
                rb_some.setBackgroundResource(R.drawable.icon_select_observe);
                rb_no_see.setBackgroundResource(R.drawable.bg_report_tag);
                rb_obvious.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_some.setTextColor(getResources().getColor(R.color.color_white));
                rb_no_see.setTextColor(getResources().getColor(R.color.color_black_p60));
                tagSelectMap.put(TAG_CHANGE, 2);
                break;
            case R.id.rb_no_see:
                rb_obvious.setBackgroundResource(R.drawable.bg_report_tag);
                rb_some.setBackgroundResource(R.drawable.bg_report_tag);
                rb_no_see.setBackgroundResource(R.drawable.icon_select_observe);
                rb_obvious.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_some.setTextColor(getResources().getColor(R.color.color_black_p60));
                rb_no_see.setTextColor(getResources().getColor(R.color.color_white));
                tagSelectMap.put(TAG_CHANGE, 3);
                break;
        }
    }

    private void addImage() {
        // Opens the multi-image picker with a camera entry, a limit of DEFAULT_IMAGE_COUNT, and
        // the current list preselected. The result returns under PICK_PHOTO_CODE.
        Intent i = new Intent(this, MultiImageSelectorActivity.class);
        i.putExtra("show_camera", true);
        i.putExtra("max_select_count",
                DEFAULT_IMAGE_COUNT);
        i.putExtra("select_count_mode",
                1);
        i.putExtra("default_list", imageList);
        startActivityForResult(i, PICK_PHOTO_CODE);
    }


    /**
     * 分享平台单选
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // Unchecking is ignored, so all four boxes may end up unchecked. The setChecked(false)
        // calls below re-enter this method with isCheck false and return here, which ends the
        // recursion.
        if (!isCheck) {
            return;
        }
        if (compoundButton == cb_sina) {
            cb_weixin.setChecked(false);
            cb_qqzone.setChecked(false);
            cb_weichat.setChecked(false);
        } else if (compoundButton == cb_weixin) {
            cb_qqzone.setChecked(false);
            cb_weichat.setChecked(false);
            cb_sina.setChecked(false);
        } else if (compoundButton == cb_weichat) {
            cb_weixin.setChecked(false);
            cb_qqzone.setChecked(false);
            cb_sina.setChecked(false);
        } else if (compoundButton == cb_qqzone) {
            cb_weixin.setChecked(false);
            cb_weichat.setChecked(false);
            cb_sina.setChecked(false);
        }
    }


    /**
     * Set from the geocoded address when submit is pressed; stays empty if no address was found.
     */
    String addressShare = "";

    /**
     * 未选择分享平台时直接结束
     */
    private void shareToThirdPlatform() {
        // The result handed back to the caller is RESULT_OK. When any box is checked, the method
        // returns without closing the screen.
        if (!cb_sina.isChecked() && !cb_weixin.isChecked() && !cb_weichat.isChecked()
                && !cb_qqzone.isChecked()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
