/*
 * Drives a form for reporting a polluted water body: the user attaches up to three photos, names
 * the river, rates smell, colour, rubbish and sewage, answers three observation questions,
 * optionally enters four measured readings, and submits. A location fix from the activity's
 * location helper fills the address and coordinates sent with the report. On submit the form is
 * validated, then each photo is scaled, stamped with GPS EXIF data and uploaded one after another,
 * and only after every upload succeeds is the report message sent with the collected image URLs.
 * Once the server accepts it, the report is shared to at most one checked social platform, and the
 * activity finishes with the coordinates as its result.
 */
package com.bm.pollutionmap.activity.hch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.DataService;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageV2Api;
import com.bm.pollutionmap.http.api.hch.UploadSupMessageApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three listener interfaces itself, for view clicks, the pollution category tag group
 * and the share check boxes; the level, discharge and observation groups use separate listener
 * fields declared further down.
 */
public class HCH_ReportActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Keys of tagSelectMap: the first four name the pollution categories picked from the tag
     * group, and the last three name the observation questions.
     */
    public static final String TAG_SMELL = "TAG_SMELL";
    public static final String TAG_COLOR = "TAG_COLOR";
    public static final String TAG_SEWAGE = "TAG_SEWAGE";
    public static final String TAG_RUBBISH = "TAG_RUBBISH";
    public static final String TAG_RENOVATE = "TAG_RENOVATE";
    public static final String TAG_SATISFACTION = "TAG_SATISFACTION";
    public static final String TAG_CHANGE = "TAG_CHANGE";
    /**
     * Character count at which the detail field's input filter starts showing an over-limit toast.
     */
    private static final int LIMIT_LENGTH = 500;
    /**
     * Selection state read at submit time. Pollution keys map to the id of the checked level
     * RadioButton, and observation keys map to a code from 1 to 3. A key stays absent until the
     * user answers, which is why every lookup falls back to a default.
     */
    private final HashMap<String, Integer> tagSelectMap = new HashMap<>();
    /**
     * Server URLs of uploaded photos, appended in the same order as imageList because uploads run
     * strictly one after another; cleared before each submit attempt.
     */
    private final ArrayList<String> uploadImages = new ArrayList<>();
    /**
     * Camera settings screens tried in this order when the address could not be determined and GPS
     * is on; the first one that starts without throwing ends the search.
     */
    static List<ComponentName> cameraSettings = new ArrayList<>();

    static {
        cameraSettings.add(new ComponentName("com.android.camera", "com.android.camera.CameraPreferenceActivity"));
        cameraSettings.add(new ComponentName("com.android.camera2", "com.android.camera.settings.CameraSettingsActivity"));
        cameraSettings.add(new ComponentName("com.android.settings", "com.android.settings.CameraSettingsActivity"));
    }

    @Override
    protected void onCreate(Bundle arg0) {
        // initView must run after setContentView because it looks up views from this layout.
        super.onCreate(arg0);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.ac_hch_report);

        initView();
    }

    ImageButton iBtnOk;
    EditText editDetail;
    ScrollView scrollView;

    /**
     * Binds every view and click listener. It must finish before init(), which dereferences the
     * fields assigned here.
     */
    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);

        iBtnOk = (ImageButton) findViewById(R.id.ibtn_right);
        iBtnOk.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.report_tag)).setOnCheckedChangeListener(this);
        findViewById(R.id.ll_down).setOnClickListener(this);
        imageAddBtn = (ImageView) findViewById(R.id.report_image_add);
        imageAddBtn.setOnClickListener(this);
        findViewById(R.id.tv_clean).setOnClickListener(this);
        findViewById(R.id.tv_chou).setOnClickListener(this);
        findViewById(R.id.tv_unusual).setOnClickListener(this);
        findViewById(R.id.tv_float).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        textAddress = (TextView) findViewById(R.id.report_address);
        textRiver = (EditText) findViewById(R.id.report_river);
        tagLevelGroup = (RadioGroup) findViewById(R.id.report_tag_level);
        tagLevelOk = (RadioButton) findViewById(R.id.report_level_ok);
        tagLevelLittle = (RadioButton) findViewById(R.id.report_level_little);
        tagLevelBad = (RadioButton) findViewById(R.id.report_level_bad);
        tagLevelSewage = (RadioButton) findViewById(R.id.report_level_sewage);
        imageLevel = (HCH_ReportImageView) findViewById(R.id.report_level_image);
        editDetail = (EditText) findViewById(R.id.report_detail);
        observe_satisfaction = (RadioGroup) findViewById(R.id.observe_satisfaction);
        observe_renovate = (RadioGroup) findViewById(R.id.observe_renovate);
        observe_change = (RadioGroup) findViewById(R.id.observe_change);
        ll_water_lever = (LinearLayout) findViewById(R.id.ll_water_lever);
        report_tag_smell = (RadioButton) findViewById(R.id.report_tag_smell);
        report_tag_color = (RadioButton) findViewById(R.id.report_tag_color);
        report_tag_rubbish = (RadioButton) findViewById(R.id.report_tag_rubbish);
        report_tag_sewage = (RadioButton) findViewById(R.id.report_tag_sewage);
        reportLineGroup = (RadioGroup) findViewById(R.id.report_tag_line_group);
        cb_sina = (CheckBox) findViewById(R.id.share_sina);
        cb_weixin = (CheckBox) findViewById(R.id.share_weixin);
        cb_weichat = (CheckBox) findViewById(R.id.share_weichat);
        cb_qqzone = (CheckBox) findViewById(R.id.share_qqzone);
        iv_down = (ImageView) findViewById(R.id.iv_down);
        et_alpha = (EditText) findViewById(R.id.et_alpha);
        et_o = (EditText) findViewById(R.id.et_o);
        et_andan = (EditText) findViewById(R.id.et_andan);
        et_potential = (EditText) findViewById(R.id.et_potential);
        ll_examine = (LinearLayout) findViewById(R.id.ll_examine);
        reportImageLayout = (LinearLayout) findViewById(R.id.report_image_layout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        reportWaterGroup = (RadioGroup) findViewById(R.id.report_water_level_group);
        init();
    }
    /**
     * Discharge type chosen in the water-level group, 1 to 4. 0 means nothing is chosen, and
     * submission is blocked while it is 0 if sewage was rated as present.
     */
    int wasteWaterDischarge = 0;

    EditText et_alpha, et_o, et_andan, et_potential;
    LinearLayout ll_examine, reportImageLayout;
    ImageView iv_down;
    RadioButton report_tag_sewage;
    RadioButton report_tag_rubbish;
    RadioButton report_tag_color;
    RadioButton report_tag_smell;
    RadioGroup reportWaterGroup ;
    RadioGroup observe_satisfaction, observe_renovate, observe_change;
    /**
     * Finishes setup. The sina box is checked before its listener is attached, so the
     * single-choice handler does not fire during setup. It then reads images from the launching
     * intent and starts locating, appends the detail length filter, and opens the quick login
     * screen with request code 261 when the user is not logged in.
     */
    public void init(){
        iBtnOk.setVisibility(View.GONE);
        cb_sina.setChecked(true);
        cb_sina.setOnCheckedChangeListener(this);
        cb_weixin.setOnCheckedChangeListener(this);
        cb_weichat.setOnCheckedChangeListener(this);
        cb_qqzone.setOnCheckedChangeListener(this);
        tagLevelGroup.setOnCheckedChangeListener(tagLevelListener);
        observe_satisfaction.setOnCheckedChangeListener(observeCheckListener);
        observe_renovate.setOnCheckedChangeListener(observeCheckListener);
        observe_change.setOnCheckedChangeListener(observeCheckListener);
        reportWaterGroup.setOnCheckedChangeListener(wastWaterCheckListener);
        titleText.setText(getResources().getString(R.string.edit_report_info));
        matchImageList();
        InputFilter[] filters = editDetail.getFilters();
        // Copies the existing filters and adds one slot, so filters defined in the layout keep
        // applying.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[newFilters.length - 1]= new InputFilter.AllCaps(){
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dstart < dend)
                    return super.filter(source, start, end, dest, dstart, dend);
                if (dest.length() == LIMIT_LENGTH || dest.length() + source.length() > LIMIT_LENGTH) {
                        ToastUtils.show("超过字数限制");
                }
                return super.filter(source, start, end, dest, dstart, dend);

            }
        };
        editDetail.setFilters(newFilters);
        if (!PreferenceUtil.getLoginStatus(this)) {
            Intent intent = new Intent(this, QuickLoginActivity.class);
            startActivityForResult(intent, 261);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the location request started by getLocationFromGPS, which otherwise keeps running
        // after non-GPS fixes.
        stopLocation();
    }

    TextView titleText;
    /**
     * Fills imageList from the launching intent: a single shared stream, several shared streams,
     * or an in-app "select_result" string list. Any other case starts empty, so later code can
     * assume a non-null list. It then starts locating and draws the thumbnails.
     */
    private void matchImageList() {
        String action = getIntent().getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
            imageList = new ArrayList<>();
            // A missing stream leaves the list empty instead of adding a blank path.
            if (null != uri) imageList.add(getFilePathUri(uri));
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            imageList = new ArrayList<>();
            if (null != uris) {
                for (Uri uri : uris) {
                    imageList.add(getFilePathUri(uri));
                }
            }
        } else {
            imageList = getIntent().getStringArrayListExtra("select_result");
            if (null == imageList) {
                imageList = new ArrayList<>();
            }
        }
        getLocationFromGPS();
        updateImageList();
    }

    private String getFilePathUri(Uri uri) {
        if (uri == null) {
            return "";
        }
        String uriString = uri.toString();
        if (uriString.startsWith("file://")) {
            return uriString.replace("file://", "");
        }
        if (uriString.startsWith("content://")) {
            Cursor cursor = null;
            String filePath = uriString;
            String[] filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            try {
                cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    filePath = cursor.getString(0);
                    return filePath;
                }
            } catch (Exception e) {

            } finally {
                // The cursor is closed on every path, including the early return from inside the
                // try.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return uriString;
        }
        return uriString;
    }

    private ArrayList<String> imageList;

    /**
     * Rebuilds the thumbnail row from imageList. Every child except the last is removed, then one
     * thumbnail per path is inserted at index i, so thumbnails stay in list order ahead of that
     * last child. Example: with two paths drawn the row has three children; children 0 and 1 are
     * removed and new thumbnails go back to indices 0 and 1.
     */
    private void updateImageList() {
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_5);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (reportImageLayout.getChildCount() > 1) {
            reportImageLayout.removeViews(0, reportImageLayout.getChildCount() - 1);
        }
        for (int i = 0; i < imageList.size(); i++) {
            View view = inflater.inflate(R.layout.item_share_image_thumb, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.thumnail_default_width);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.thumnail_default_width);
            imageView.setLayoutParams(layoutParams);
            // The captured index stays valid because the whole row is rebuilt after each delete,
            // which realigns indices with imageList.
            final int position = i;
            view.findViewById(R.id.ibtn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing by index and then rebuilding keeps every handler's position in step
                    // with the list.
                    imageList.remove(position);
                    reportImageLayout.removeView(view);
                    setImageAddBtnVisible();
                    updateImageList();
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            view.setPadding(margin, 0, 0, 0);
            view.setLayoutParams(params);
            String imgPath = imageList.get(i);
            // Absolute file paths get the file scheme before loading; content and file URIs pass
            // unchanged.
            if (imgPath.startsWith("/")) {
                imgPath = "file://" + imgPath;
            }
            ImageLoadManager.getInstance().displayBigImage(mContext, imgPath, imageView);
            reportImageLayout.addView(view, i);
        }
        // Hides the add button once DEFAULT_IMAGE_COUNT images are attached.
        setImageAddBtnVisible();
    }

    /**
     * Last successful location fix. Null at upload time means no fix arrived, which empties the
     * location fields and triggers the notice dialog.
     */
    AMapLocation mapLocation;
    /**
     * Starts the location request with a listener that fills the address. A successful fix stores
     * the AMapLocation, copies latitude and longitude into latLng and the address into
     * addressShare and the address text, and removes any retry click handler. Updates stop only
     * after a GPS-type fix, so later non-GPS fixes keep overwriting these values. A fix with a
     * nonzero error code puts the address line into its failure state.
     */
    private void getLocationFromGPS() {
        startLocation(false, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    mapLocation = aMapLocation;
                    latLng[0] = (float) aMapLocation.getLatitude();
                    latLng[1] = (float) aMapLocation.getLongitude();
                    addressShare = aMapLocation.getAddress();
                    textAddress.setText(aMapLocation.getAddress());
                    textAddress.setOnClickListener(null);
                    if (AMapLocation.LOCATION_TYPE_GPS == aMapLocation.getLocationType()) {
                        stopLocation();
                    }
                } else {
                    setGetAddressFaild();
                }
            }
        });
    }

    private void getLocationFromImages() {
        boolean hasLocation = false;
        for (String imagePath : imageList) {
            if (imagePath.startsWith("content://")) {
                String[] filePathColumn = {MediaStore.Images.ImageColumns.LATITUDE, MediaStore.Images.ImageColumns.LONGITUDE, MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(Uri.parse(imagePath), filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    latLng[0] = cursor.getFloat(0);
                    latLng[1] = cursor.getFloat(1);
                    if (latLng[0] != 0f && latLng[1] != 0f) {
                        hasLocation = true;
                        break;
                    }
                    imagePath = cursor.getString(2);
                }
            } else if (imagePath.startsWith("file://")) {
                imagePath = imagePath.replace("file://", "");
            }
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                hasLocation = exif.getLatLong(latLng);
                if (hasLocation) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            CoordinateConverter converter = new CoordinateConverter(this.getApplicationContext());
            converter.from(CoordinateConverter.CoordType.GPS); 
            converter.coord(new DPoint(latLng[0], latLng[1]));
            DPoint desLatLng = converter.convert();
            if (null != desLatLng) {
                latLng[0] = (float) desLatLng.getLatitude();
                latLng[1] = (float) desLatLng.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!hasLocation) {
            setGetAddressFaild();
            return;
        }
        getLocationAddress(latLng);
    }

    /**
     * Puts the address line into its failure state. Tapping it opens help for getting a location:
     * when the GPS provider is on, each camera settings component is tried in order and the loop
     * stops at the first startActivity that does not throw, while ActivityNotFoundException or
     * SecurityException moves on to the next. When GPS is off, the system location settings screen
     * opens instead.
     */
    private void setGetAddressFaild() {
        textAddress.setText(getString(R.string.hch_image_location_error));
        textAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gpsProviderEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gpsProviderEnabled) {
                    for (ComponentName name : cameraSettings) {
                        try {
                            Intent intent = new Intent();
                            intent.setComponent(name);
                            startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        } catch (SecurityException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }

            }
        });
    }

    RegeocodeAddress regeocodeAddress;
    GeocodeSearch geocodeSearch;
    private void getLocationAddress(float[] latLng) {
        try {
            geocodeSearch = new GeocodeSearch(this);
            LatLonPoint point = new LatLonPoint(latLng[0], latLng[1]);
            RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    if(rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                            regeocodeAddress = regeocodeResult.getRegeocodeAddress();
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
                    } else {
                        setGetAddressFaild();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            geocodeSearch.getFromLocationAsyn(query);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ImageView imageAddBtn;
    EditText textRiver;
    RadioGroup tagLevelGroup;
    RadioButton tagLevelOk, tagLevelLittle, tagLevelBad, tagLevelSewage;
    HCH_ReportImageView imageLevel;
    TextView textAddress;
    LinearLayout ll_water_lever;
    RadioGroup reportLineGroup;
    /**
     * Shows the add button while fewer than DEFAULT_IMAGE_COUNT images are attached; a null list
     * also shows it.
     */
    private void setImageAddBtnVisible() {
        if (null != imageList && imageList.size() >= DEFAULT_IMAGE_COUNT) {
            imageAddBtn.setVisibility(View.GONE);
        } else {
            imageAddBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. It needs at
     * least one image; a river name that is neither all digits nor a single character ("12" and
     * "a" fail, "ab" passes); at least one entry in tagSelectMap; a discharge type when sewage was
     * rated as present; and non-blank details. After that it starts the upload chain on a worker
     * thread.
     */
    private void uploadReportData() {
        if (null == imageList || imageList.size() == 0) {
            ToastUtils.show(R.string.hch_report_image);
            return;
        }

        String hchName = textRiver.getText().toString();
        if (TextUtils.isEmpty(hchName)) {
            ToastUtils.show(R.string.hch_input_report_name);
            return;
        } else if (TextUtils.isDigitsOnly(hchName) || hchName.length() <= 1) {
            ToastUtils.show(R.string.hch_input_report_name_error);
            return;
        }

        // Any key counts here, including observation answers, so a single observation answer also
        // passes this check.
        if (tagSelectMap.size() == 0) {
            ToastUtils.show(R.string.hch_report_select_wuran);
            return;
        }
        // Sewage present is recorded as the report_level_sewage id, and in that case a discharge
        // type from the water-level group is required.
        if (tagSelectMap.containsKey(TAG_SEWAGE) && tagSelectMap.get(TAG_SEWAGE) == R.id.report_level_sewage
                && wasteWaterDischarge == 0) {
            ToastUtils.show(R.string.hch_report_select_water_type);
            return;
        }
        if (TextUtils.isEmpty(editDetail.getText().toString().trim())) {
            ToastUtils.show(R.string.hch_input_report_effect);
            return;
        }

        showProgress(getString(R.string.uploading_image));
        // Drops URLs from an earlier attempt, so a retry does not send duplicates.
        uploadImages.clear();
        new Thread() {
            @Override
            public void run() {
                uploadImageList(0);
            }
        }.start();
    }

    /**
     * Uploads imageList[index] and, from its success callback, calls itself with index + 1. After
     * the last image it switches to the UI thread to send the report. With three images the order
     * is 0, 1, 2, then uploadReportMessage. A failure stops the chain at that image, shows a toast
     * and hides the progress; nothing is retried and the report is not sent.
     */
    private void uploadImageList(final int index) {
        if (index < imageList.size()) {
            String path = imageList.get(index);
            if (path.startsWith("file://")) {
                path = path.replace("file://", "");
            }
            String userId = PreferenceUtil.getUserId(this);
            // Each image is scaled with the MAX_IMAGE_SIZE limit, GPS tags are written into the
            // scaled copy, and that copy is what gets uploaded.
            String scaleImagePath = BitmapUtils.scaleBitmapByByte(path, null, MAX_IMAGE_SIZE);
            saveScaleImageGps(path, scaleImagePath);
            UploadImageV2Api api = new UploadImageV2Api(scaleImagePath, userId, false);
            api.setCallback(new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String flag, String imgUrl) {
                    uploadImages.add(imgUrl);
                    uploadImageList(index + 1);
                }

                @Override
                public void onFail(String code, String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("图片上传失败，发布失败");
                            cancelProgress();
                        }
                    });
                }
            });
            api.execute();
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadReportMessage();
                }
            });
        }
    }

    /**
     * Writes GPS EXIF tags into the scaled copy. If the original file has coordinates, its four
     * GPS latitude and longitude tags are copied as they are. Otherwise the current latLng is
     * written as degree, minute and second rationals. Returns whether the original had
     * coordinates; on IOException the trace is printed and the value reached so far is returned.
     */
    private boolean saveScaleImageGps(String imagePath, String scaleImagePath) {
        boolean hasLocation = false;
        try {
            float[] latLng = new float[2];
            ExifInterface exif = new ExifInterface(imagePath);
            hasLocation = exif.getLatLong(latLng);
            if (hasLocation) {
                String latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                String latitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                String longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                String longitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                exif = new ExifInterface(scaleImagePath);
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitude);
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitudeRef);
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitude);
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitudeRef);
                exif.saveAttributes();
            } else {
                // No GPS in the original image: write the current location as degree/minute/second rationals
                String latitudeRef;
                float lat = this.latLng[0];
                float lon = this.latLng[1];
                // The test is strict, so a latitude of exactly 0 gets ref "S". A negative latitude
                // is flipped positive before splitting.
                if (lat > 0.0f) {
                    latitudeRef = "N";
                } else {
                    latitudeRef = "S";
                    lat = -lat;
                }
                // Example for 39.9075: degree 39; 0.9075 × 60 = 54.45 gives min 54; 0.45 × 60 = 27
                // gives second of about 27000000, so the value is about
                // "39/1,54/1,27000000/1000000". Seconds are stored in millionths, and float
                // rounding can shift the last digits.
                int degree = (int) lat;
                lat = ((lat - degree) * 60.0f);
                int min = (int) (lat);
                lat = ((lat - min) * 60.0f);
                int second = (int) (lat * 1000000);
                StringBuilder sb = new StringBuilder();
                sb.append(degree).append("/1,").append(min).append("/1,").append(second).append("/1000000");
                String latitude = sb.toString();
                String longitudeRef;
                if (lon > 0.0f) {
                    longitudeRef = "E";
                } else {
                    longitudeRef = "W";
                }
                // Same split as for latitude: 116.5 gives degree 116, 0.5 × 60 = 30 gives min 30,
                // and 0 seconds, so the value is "116/1,30/1,0/1000000" with ref "E".
                degree = (int) lon;
                lon = ((lon - degree) * 60.0f);
                min = (int) (lon);
                lon = ((lon - min) * 60.0f);
                second = (int) (lon * 1000000);
                // Clears the builder so it can be reused for the longitude string.
                sb.setLength(0);
                sb.append(degree).append("/1,").append(min).append("/1,").append(second).append("/1000000");
                String longitude = sb.toString();
                exif = new ExifInterface(scaleImagePath);
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitude);
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitudeRef);
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitude);
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitudeRef);
                exif.saveAttributes();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hasLocation;
    }
    /**
     * City sent with the report. It is filled from the location fix and falls back to the province
     * when the fix has no city.
     */
    String city = "";
    /**
     * Report id returned by the server; getContent puts it into the shared text.
     */
    private String waterId;
    /**
     * Sends the report after all images are uploaded. Pollution levels become numbers through
     * getReportNumberByTagId and are kept in fields for getReportText. Location fields come from
     * mapLocation, or are empty strings when no fix arrived. Observation answers missing from
     * tagSelectMap are sent as 0. On success it shares, after first showing a non-cancelable
     * notice when there was no location fix; on failure it hides the progress and shows the server
     * message.
     */
    private void uploadReportMessage() {
        showProgress(getString(R.string.sharing));
        String hchName = textRiver.getText().toString();
        smell = getReportNumberByTagId(tagSelectMap.get(TAG_SMELL));
        color = getReportNumberByTagId(tagSelectMap.get(TAG_COLOR));
        rubbish = getReportNumberByTagId(tagSelectMap.get(TAG_RUBBISH));
        sewage = getReportNumberByTagId(tagSelectMap.get(TAG_SEWAGE));
        String detail = editDetail.getText().toString();
        float lat = latLng[0];
        float lng = latLng[1];
        String userId = PreferenceUtil.getUserId(this);
        String adCode;
        String address;
        String province;
        String district;
        if(mapLocation != null){
            adCode = mapLocation.getAdCode();
            address = mapLocation.getAddress();
            province = mapLocation.getProvince();
            city = mapLocation.getCity();
            district = mapLocation.getDistrict();
            if(TextUtils.isEmpty(city)){
                city = province;
            }
        } else {
            adCode = "";
            address = "";
            province = "";
            district = "";
        }
        String alpha = et_alpha.getText().toString().trim();
        String o = et_o.getText().toString().trim();
        String andan = et_andan.getText().toString().trim();
        String potential = et_potential.getText().toString().trim();
        // Empty or non-numeric readings send 0.
        float alphaF = parseReading(alpha);
        float oF = parseReading(o);
        float andanF = parseReading(andan);
        float potentialF = parseReading(potential);
        int satisfaction = tagSelectMap.containsKey(TAG_SATISFACTION)? tagSelectMap.get(TAG_SATISFACTION):0;
        int renovate = tagSelectMap.containsKey(TAG_RENOVATE)? tagSelectMap.get(TAG_RENOVATE):0;
        int change = tagSelectMap.containsKey(TAG_CHANGE)? tagSelectMap.get(TAG_CHANGE):0;
        UploadSupMessageApi api = new UploadSupMessageApi(hchName, smell, color, rubbish, sewage,
                satisfaction, renovate, change, detail,
                lat, lng, adCode, address, uploadImages, userId, province, city, district,
                wasteWaterDischarge,
                alphaF,
                oF,
                andanF,
                potentialF);
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String flag, String hchid) {
                waterId = hchid;
                cancelProgress();
                // Without a fix the report is still stored. The user must press OK on the notice
                // before sharing continues, and back or outside taps cannot dismiss it.
                if (mapLocation == null) {
                    BaseDialog dialog = new BaseDialog(HCH_ReportActivity.this) {
                        @Override
                        public void onCommitClick() {
                            super.onCommitClick();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    shareToThirdPlatform();
                                }
                            });
                        }
                    };
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setTitle(R.string.alert);
                    dialog.setContent(getString(R.string.hch_upload_success_location_error));
                    dialog.setOkBtnVisible(true);
                    dialog.setCancelBtnVisible(false);
                    dialog.show();
                }  else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareToThirdPlatform();
                        }
                    });

                }
            }

            @Override
            public void onFail(String code, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }
        });
        api.execute();
    }
    /**
     * Float.parseFloat throws NumberFormatException for such input, which maps to 0. For example,
     * "7.2" gives 7.2f and "7,2" gives 0.
     */
    private float parseReading(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Numeric levels from the last submit, read later by getReportText when the share text is
     * built.
     */
    int smell;
    int color;
    int rubbish;
    int sewage;
    /**
     * Maps a level RadioButton id to the number sent to the server: ok gives 1, little 2, bad 3
     * and sewage present 2. A null id (category never rated) and any other id give 1, so an
     * unrated category is sent the same as "ok".
     */
    private int getReportNumberByTagId(Integer tagName) {
        if (null == tagName) {
            return 1;
        }
        switch (tagName) {
            case R.id.report_level_ok:
                return 1;
            case R.id.report_level_little:
                return 2;
            case R.id.report_level_bad:
                return 3;
            case R.id.report_level_sewage:
                return 2;
            default:
        }
        return 1;
    }

    /**
     * Builds the level part of the share text, with one "label:value;" fragment per category
     * chosen by the number in smell, color, rubbish and sewage. Sewage uses only 1 and 2, matching
     * getReportNumberByTagId, and any other value adds nothing. Example: smell 2, color 1, rubbish
     * 1, sewage 2 gives four fragments in that order.
     */
    private String getReportText() {
        StringBuilder sb = new StringBuilder();
        switch (smell) {
            case 1:
                sb.append("气味:还行").append(";");
                break;
            case 2:
                sb.append("气味:有点臭").append(";");
                break;
            case 3:
                sb.append("气味:太臭了").append(";");
                break;
        }
        switch (color) {
            case 1:
                sb.append("颜色:还行").append(";");
                break;
            case 2:
                sb.append("颜色:有点黑").append(";");
                break;
            case 3:
                sb.append("颜色:太黑了").append(";");
                break;
        }
        switch (rubbish) {
            case 1:
                sb.append("垃圾:还行").append(";");
                break;
            case 2:
                sb.append("垃圾:有点").append(";");
                break;
            case 3:
                sb.append("垃圾:太多了").append(";");
                break;
        }
        switch (sewage) {
            case 1:
                sb.append("无污水乱排").append(";");
                break;
            case 2:
                sb.append("有污水乱排").append(";");
                break;
        }
        return sb.toString();
    }



    @Override
    public void onClick(View v) {
        // Handles back, the expandable readings panel, adding images and submit.
        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                return;
            case R.id.ll_down:
                // Toggles the readings panel and its arrow icon. isOpen starts false, so the first
                // tap opens the panel.
                if (isOpen){
                    iv_down.setImageResource(R.drawable.icon_down);
                    ll_examine.setVisibility(View.GONE);
                }else {
                    iv_down.setImageResource(R.drawable.icon_up);
                    ll_examine.setVisibility(View.VISIBLE);
                }
                isOpen = !isOpen;
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case R.id.report_image_add:
                addImage();
                break;
            case R.id.submit:
                // A reverse-geocoded address, when one exists, replaces the fix address in the
                // share text.
                if(regeocodeAddress != null){
                    addressShare = regeocodeAddress.getFormatAddress();
                }
                // Logs one analytics event per checked share box; because the boxes act as a
                // single choice, at most one fires.
                if (cb_sina.isChecked()) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEIBO");
                }
                if (cb_weixin.isChecked()) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEIXIN");
                }
                if (cb_weichat.isChecked()) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEICHAT");
                }
                if (cb_qqzone.isChecked()) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_QQZONE");
                }
                // Sharing happens only later, after the report has been stored.
                uploadReportData();

                break;
        }
    }

    private boolean isOpen;
    @Override
    public void onBackPressed() {
        BaseDialog dialog = new BaseDialog(this) {
            @Override
            public void onCancelClick() {
                dismiss();
            }

            @Override
            public void onCommitClick() {
                dismiss();
                finish();
            }
        };
        dialog.setTitle(R.string.alert_system);
        dialog.setContent(getString(R.string.alert_exit_share));
        dialog.show();
    }

    private ArrayList<String> getImage=new ArrayList<>();
    /**
     * Report coordinates, with latitude in [0] and longitude in [1]. The location listener writes
     * them, and upload, EXIF stamping and the activity result read them.
     */
    float[] latLng = new float[2];
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 259 is the image selector: on RESULT_OK its selected paths are appended and the
        // row is redrawn. Request 261 is the login screen opened from init; if the user is still
        // not logged in when it returns, this activity closes.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 259) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the result list of select image paths
                getImage = data.getStringArrayListExtra("select_result");
               imageList.addAll(getImage);
                updateImageList();
            }
        } else if (261 == requestCode) {
            if (!PreferenceUtil.getLoginStatus(this)) {
                finish();
            }
        }
    }

    /**
     * Opens the multi-image selector with the camera enabled. The selection is limited to the
     * slots left, for example 3 − 1 = 2 when one image is attached, and the current list is passed
     * as default_list. The result arrives in onActivityResult with request code 259.
     */
    private void addImage() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("take_camera", true);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", DEFAULT_IMAGE_COUNT - imageList.size());
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("default_list", imageList);
        startActivityForResult(intent, 259);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup also reports the button being unchecked; this guard keeps only the newly
        // checked one.
        if (findViewById(checkedId) != null && !((RadioButton)findViewById(checkedId)).isChecked()){
            return;
        }

        updateLevelUIByTag(checkedId);
        tagLevelGroup.setVisibility(View.VISIBLE);
        // currentTag still names the previous category here, because it is reassigned only in the
        // switch below, so this order matters.
        if (null != currentTag) {
            Integer tagId = tagSelectMap.get(currentTag);
            RadioButton tagButton = null;
            if (TAG_SMELL.equals(currentTag)) {
                tagButton = report_tag_smell;
            } else if (TAG_COLOR.equals(currentTag)) {
                tagButton = report_tag_color;
            } else if (TAG_RUBBISH.equals(currentTag)) {
                tagButton = report_tag_rubbish;
            } else if (TAG_SEWAGE.equals(currentTag)) {
                tagButton = report_tag_sewage;
            }
            if (null != tagButton) {
                if (null != tagId) {
                    tagButton.setSelected(true);
                    updateReportTabIcon(tagId, tagButton);
                } else {
                    tagButton.setSelected(false);
                }
            }
        }

        // The newly current tab is always unselected; only a tab left behind with a stored level
        // becomes selected above.
        findViewById(checkedId).setSelected(false);

        switch (checkedId) {
            case R.id.report_tag_smell:
                currentTag = TAG_SMELL;
                reportLineGroup.check(R.id.line1);
                break;
            case R.id.report_tag_color:
                currentTag = TAG_COLOR;
                reportLineGroup.check(R.id.line2);
                break;
            case R.id.report_tag_rubbish:
                reportLineGroup.check(R.id.line3);
                currentTag = TAG_RUBBISH;
                break;
            case R.id.report_tag_sewage:
                reportLineGroup.check(R.id.line4);
                currentTag = TAG_SEWAGE;
                break;
            default:
        }

        // Checks the level stored for the new category, or id 0 when none is stored. Checking a
        // stored level fires tagLevelListener, which records the same value again and resets the
        // tab icon.
        Integer tagId = tagSelectMap.get(currentTag);
        int levelId = 0;
        if (null != tagId) {
            levelId = tagId;
        }
        tagLevelGroup.check(levelId);
    }

    /**
     * Key of the category whose level the level group currently edits; null until a category is
     * first tapped.
     */
    private String currentTag;

    /**
     * Resets the level row to three visible choices and hides the water-level panel, then relabels
     * the row for the category. Sewage has two choices: "little" is removed, "bad" is made
     * invisible so it keeps its space, the sewage present button appears, and "ok" is relabeled as
     * no sewage.
     */
    private void updateLevelUIByTag(int checkedId) {
        tagLevelLittle.setVisibility(View.VISIBLE);
        tagLevelBad.setVisibility(View.VISIBLE);
        tagLevelSewage.setVisibility(View.GONE);
        ll_water_lever.setVisibility(View.GONE);

        switch (checkedId) {
            case R.id.report_tag_smell:
                tagLevelOk.setText(R.string.share_level_ok);
                tagLevelLittle.setText(R.string.hch_level_smell_little);
                tagLevelBad.setText(R.string.hch_level_smell_more);
                break;
            case R.id.report_tag_color:
                tagLevelOk.setText(R.string.share_level_ok);
                tagLevelLittle.setText(R.string.hch_level_color_little);
                tagLevelBad.setText(R.string.hch_level_color_more);
                break;
            case R.id.report_tag_rubbish:
                tagLevelOk.setText(R.string.share_level_ok);
                tagLevelLittle.setText(R.string.hch_level_little);
                tagLevelBad.setText(R.string.hch_level_more);
                break;
            case R.id.report_tag_sewage:
                tagLevelBad.setVisibility(View.INVISIBLE);
                tagLevelLittle.setVisibility(View.GONE);
                tagLevelSewage.setVisibility(View.VISIBLE);
                tagLevelOk.setText(R.string.hch_level_sewage_no);
                break;
            default:
        }
    }

    /**
     * Applies a checked level to the current category. It first hides the water-level panel and
     * clears the sewage button's highlight. For a known level it then sets the icon on the
     * category tab, stores the level id under currentTag and passes the whole map to the preview
     * image. Sewage present also shows the water-level panel and highlights its button. An id that
     * is not a level button leaves the map unchanged.
     */
    private void setTagLevelByLevel(int checkedId) {
        int icon = 0;
        ll_water_lever.setVisibility(View.GONE);
        tagLevelSewage.setBackground(null);
        switch (checkedId) {
            case R.id.report_level_ok:
                icon = R.drawable.icon_report_level_ok;
                break;

            case R.id.report_level_little:
                icon = R.drawable.icon_report_level_little;
                break;
            case R.id.report_level_bad:
                icon = R.drawable.icon_report_level_bad;
                break;
            case R.id.report_level_sewage:
                icon = R.drawable.icon_report_level_sewage;
                ll_water_lever.setVisibility(View.VISIBLE);
                tagLevelSewage.setBackground(getResources().getDrawable(R.drawable.shape_lever_select));

                break;
            default:
                break;
        }

        if (icon != 0) {
            ((RadioButton) findViewById(getTagIdByTagName(currentTag))).setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tagSelectMap.put(currentTag, checkedId);
            imageLevel.setImageTags(tagSelectMap);
        }
    }

    /**
     * Reverse of the category mapping in onCheckedChanged; an unknown or null tag gives 0.
     */
    private int getTagIdByTagName(String tag) {
        if (TAG_SMELL.equals(tag)) {
            return R.id.report_tag_smell;
        } else if (TAG_COLOR.equals(tag)) {
            return R.id.report_tag_color;
        } else if (TAG_RUBBISH.equals(tag)) {
            return R.id.report_tag_rubbish;
        } else if (TAG_SEWAGE.equals(tag)) {
            return R.id.report_tag_sewage;
        }
        return 0;
    }

    /**
     * Sets the tab's left drawable to match the stored level id. Null arguments or an unrecognised
     * id leave the tab unchanged.
     */
    private void updateReportTabIcon(Integer id, RadioButton reportTab) {
        if (null == id || null == reportTab) {
            return;
        }
        if (id == R.id.report_level_ok) {
            reportTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_level_ok, 0, 0, 0);
        } else if (id == R.id.report_level_little) {
            reportTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_level_little, 0, 0, 0);
        } else if (id == R.id.report_level_bad) {
            reportTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_level_bad, 0, 0, 0);
        } else if (id == R.id.report_level_sewage) {
            reportTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_level_sewage, 0, 0, 0);
        }
    }

    /**
     * Listener for the level group, with the same checked-state guard as the category group.
     */
    private final RadioGroup.OnCheckedChangeListener tagLevelListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (findViewById(checkedId) != null && !((RadioButton)findViewById(checkedId)).isChecked()){
                return;
            }
            setTagLevelByLevel(checkedId);
        }
    };
    private int selectNo =-1;
    /**
     * Maps the four discharge options to codes 1 to 4 in wasteWaterDischarge, which is sent with
     * the report.
     */
    private final RadioGroup.OnCheckedChangeListener wastWaterCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (findViewById(checkedId) != null && !((RadioButton)findViewById(checkedId)).isChecked()){
                return;
            }
            switch (checkedId) {
                case R.id.tv_clean:
                    selectNo=0;
                    wasteWaterDischarge= 1;
                    break;
                case R.id.tv_chou:
                    wasteWaterDischarge = 2;
                    selectNo=1;
                    break;
                case R.id.tv_unusual:
                    selectNo=2;
                    wasteWaterDischarge = 3;
                    break;
                case R.id.tv_float:
                    selectNo=3;
                    wasteWaterDischarge = 4;
                    break;
                default:
            }
        }
    };
    /**
     * Shared by the three observation groups. Each button writes a fixed code from 1 to 3 under
     * its own question's key; for example, rb_ordinary puts 2 under TAG_SATISFACTION. There is no
     * checked-state guard, so only the callback's checkedId counts.
     */
    private final RadioGroup.OnCheckedChangeListener observeCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_ok:
                    tagSelectMap.put(TAG_SATISFACTION, 1);
                    break;
                case R.id.rb_no:
                    tagSelectMap.put(TAG_SATISFACTION, 3);
                    break;
                case R.id.rb_ordinary:
                    tagSelectMap.put(TAG_SATISFACTION, 2);
                    break;
                case R.id.rb_have:
                    tagSelectMap.put(TAG_RENOVATE, 1);
                    break;
                case R.id.rb_had:
                    tagSelectMap.put(TAG_RENOVATE, 3);
                    break;
                case R.id.rb_dimness:
                    tagSelectMap.put(TAG_RENOVATE, 2);
                    break;
                case R.id.rb_obvious:
                    tagSelectMap.put(TAG_CHANGE, 1);
                    break;
                case R.id.rb_some:
                    tagSelectMap.put(TAG_CHANGE, 2);
                    break;
                case R.id.rb_no_see:
                    tagSelectMap.put(TAG_CHANGE, 3);
                    break;
            }
        }
    };

    /**
     * Size limit passed to BitmapUtils.scaleBitmapByByte for each upload.
     */
    private static final int MAX_IMAGE_SIZE = 350;
    /**
     * Maximum number of attached images. It controls both the add button's visibility and the
     * selector's remaining count.
     */
    private static final int DEFAULT_IMAGE_COUNT = 3;

    /**
     * Reports a scoring action for the current user through DataService; the share success path
     * calls it.
     */
    private static void ScoreAdd(Context mContext,final String ActionId){
        DataService.getInstance().scoreAdd(null, PreferenceUtil.getUserId(mContext), ActionId);
    }

    CheckBox cb_sina, cb_weixin, cb_weichat;
    private CheckBox cb_qqzone;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(!isChecked){
            return;
        }
        if (buttonView==cb_sina){
            cb_weixin.setChecked(false);
            cb_qqzone.setChecked(false);
            cb_weichat.setChecked(false);
        }else  if (buttonView==cb_weixin){
            cb_qqzone.setChecked(false);
            cb_weichat.setChecked(false);
            cb_sina.setChecked(false);
        }else if (buttonView==cb_weichat){
            cb_weixin.setChecked(false);
            cb_qqzone.setChecked(false);
            cb_sina.setChecked(false);
        }else if (buttonView==cb_qqzone){
            cb_weixin.setChecked(false);
            cb_weichat.setChecked(false);
            cb_sina.setChecked(false);
        }
    }

    /**
     * Shares to the first checked platform in the order sina, weixin, weichat, qqzone. With none
     * checked it finishes at once with RESULT_OK and the lat and lng extras.
     */
    private void shareToThirdPlatform() {
        if (cb_sina.isChecked()) {
            shareToSina();
        } else if (cb_weixin.isChecked()) {
            shareToWeiXin();
        } else if (cb_weichat.isChecked()) {
            shareToWeiChat();
        } else if (cb_qqzone.isChecked()) {
            shareToQQZone();
        } else {
            Intent intent = new Intent();
            intent.putExtra("lat", latLng[0]);
            intent.putExtra("lng", latLng[1]);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Builds the share text from a fixed lead-in, the current time formatted to the hour, the
     * address, the river name, the level fragments from getReportText, the details and a link
     * carrying waterId. It must run after a successful report upload, since waterId is only set
     * then.
     */
    private String getContent() {
        StringBuilder sb = new StringBuilder();
        sb.append("我在#蔚蓝地图#分享了一条黑臭水体,");
        String date = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        sb.append(date).append("，");
        sb.append(addressShare + ",");
        sb.append(textRiver.getText().toString() + ",");
        sb.append(getReportText());
        sb.append(editDetail.getText().toString()).append(" \n")
                .append(String.format("http://api.pollutionmap.example/reportDetail.html?hchid=%1s&userid=0", waterId)).append(" \n");
        return sb.toString();
    }

    /**
     * Address used in the share text. It is set from the location fix and replaced at submit by a
     * reverse-geocoded address when one exists.
     */
    private String addressShare = "";
    private void shareToSina() {
        // This helper, unlike the other three, does not check its box itself; shareToThirdPlatform
        // calls it only when the box is checked.
        Toast.makeText(this, R.string.share_sync_to_weibo, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.SINA);
    }

    private void shareToWeiXin() {
        if (!cb_weixin.isChecked()) {
            return;
        }
        Toast.makeText(this, R.string.share_sync_to_wechat, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWeiChat() {
        if (!cb_weichat.isChecked()) {
            return;
        }
        Toast.makeText(this, R.string.share_sync_to_wechat_timeline, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareToQQZone() {
        if (!cb_qqzone.isChecked()) {
            return;
        }
        Toast.makeText(this, R.string.share_sync_to_qzone, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.QZONE);
    }
    /**
     * Shares the text together with the first attached image, decoded as a bitmap, through the
     * Umeng helper. A successful share reports a score action and finishes with the coordinates as
     * extras. An error or cancel finishes with RESULT_OK and no extras.
     */
    public void share(SHARE_MEDIA media){
        String text = getContent();
        String imagePath = imageList.size()>0?imageList.get(0):"";
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            UmengLoginShare.shareTextAndImage(this,bitmap, text, media, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    ScoreAdd(HCH_ReportActivity.this,"31");
                    Intent intent = new Intent();
                    intent.putExtra("lat", latLng[0]);
                    intent.putExtra("lng", latLng[1]);
                    HCH_ReportActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    HCH_ReportActivity.this.setResult(RESULT_OK);
                    finishSelf();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    HCH_ReportActivity.this.setResult(RESULT_OK);
                    finishSelf();
                }
            });
        }
    }

}
