/*
 * Collects a garbage-sorting snapshot report for a residential community: the user takes photos
 * with the system camera, answers nine questions, and the page submits everything together with
 * the device location. Each multiple-choice question keeps a running int in a countN field, where
 * each option owns one power of two, and every change is copied into the shared ReportBean;
 * single-choice questions store a small code instead. Location comes from the AMap location
 * manager, a nearby POI search or a PoiItem event, and fills the bean's address fields. Submitting
 * validates the bean, uploads the photos one by one on a worker thread and joins their returned
 * ids with "|", then posts the report with a generated summary text, optionally sharing that
 * summary and the photos to one social platform.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.mibelix.amap.location.LocationManager;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.rubbish.bean.ReportBean;
import com.bm.pollutionmap.activity.map.rubbish.view.CheckGroup;
import com.bm.pollutionmap.activity.map.rubbish.view.OptionWrapper;
import com.bm.pollutionmap.adapter.GridImageAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.http.ApiHousUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageApi;
import com.bm.pollutionmap.imageselector.utils.FileUtils;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.spannable.SimpleText;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.galbenia.activity.widget.item.GridSpacingItemDecoration;

/**
 * 垃圾分类随手拍上报页面
 */
@BindEventBus
public class SnapshotReportActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Size limit handed to BitmapUtils.scaleBitmapByByte before each photo upload in
     * uploadImageList; the scaled copy, not the camera original, is what goes to the server.
     */
    private static final int MAX_IMAGE_SIZE = 200;
    BTImageButton imgLeft, imgRight;
    TextView tvCenterTitle, tvHousAddress, tvDetailsAddress, tvQ1, tvQ2;
    RecyclerView recyclerView;
    GridImageAdapter gridImageAdapter;
    EditText etContent;
    LinearLayout lltChild;
    /**
     * Question one's options: checkBox1 with its two child choices checkBox1_a (with bag) and
     * checkBox1_b (without bag) inside lltChild, then checkBox2 to checkBox5, each adding its own
     * bit to count1.
     */
    com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox1_a, checkBox1_b, checkBox2, checkBox3, checkBox4, checkBox5;
    com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox1;
    /**
     * Option groups for questions two to nine; each is filled from an OptionWrapper and given a
     * change listener in its initOptionN method.
     */
    CheckGroup checkGroup2, checkGroup3, checkGroup4, checkGroup5, checkGroup6, checkGroup7, checkGroup8, checkGroup9;
    /**
     * Absolute paths of photos taken on this page, appended in onActivityResult and pushed to the
     * grid adapter; submit and share read the adapter's list, not this field.
     */
    private ArrayList<String> mImagePath = new ArrayList<>();
    /**
     * Single record of the whole report: question listeners, location callbacks and the POI event
     * all write into it, and updateReportData reads every field back out for the request.
     */
    ReportBean reportBean;
    /**
     * Becomes true after a location fix with both city and district; submitReportData refuses to
     * send while it is false, and a location error sets it back to false.
     */
    boolean isLocation = false;
    //GPS开启
    private int GPS_REQUEST_CODE = 10;
    /**
     * Last network state seen by connectionReceiver; it starts true, so a submit before any
     * connectivity broadcast arrives is not blocked by this check.
     */
    boolean isConnect = true;
    List<Integer> rubbishType;
    /**
     * Held in a field so the scanner client callbacks in scanMediaFile can call scanFile and
     * disconnect on the connection they belong to.
     */
    MediaScannerConnection conn;
    /**
     * Reacts to connectivity changes: with neither mobile nor Wi-Fi connected it blocks submit and
     * shows a toast; with either connected it allows submit again and starts a new location
     * attempt so address data can catch up after an outage.
     */
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // 移动网络连接状态
            NetworkInfo mobileInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Wi-Fi连接状态
            NetworkInfo wifiInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Null checks are needed because getNetworkInfo returns null for a network type the
            // device does not support.
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();
            boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
            if (!mobileConnected && !wifiConnected) {
                isConnect = false;
                ToastUtils.showShort(SnapshotReportActivity.this, getString(R.string.no_net));
            } else {
                isConnect = true;
                startLocation();
            }
        }
    };
    //第一道，厨余垃圾投放点情况
    int count1 = 0;
    /**
     * Flags used only by the two bag sub-choices, to tell a switch between checkBox1_a and
     * checkBox1_b apart from the user removing a choice; see their listeners.
     */
    boolean isSelect1 = false;
    boolean isSelect2 = false;
    //第二道，小区垃圾投放分类设施情况
    int count2 = 0;
    //第四道，附属设施完备情况
    int count4 = 0;
    //第五道，宣传引导情况
    int count5 = 0;
    //第七题，回收类型设施
    int count7 = 0;
    //第八题，标识设施情况
    int count8 = 0;
    /**
     * Collects the id strings returned by each photo upload, separated by "|"; cleared in
     * submitReportData before each new upload chain and copied into pics once every photo is sent.
     */
    private StringBuilder builder;


    /**
     * Called by the grid adapter's add tile: opens the camera directly when both camera and
     * storage permissions are already held, otherwise explains and requests them first through
     * requestPermission.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (AndPermission.hasPermissions(getApplicationContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showCameraAction();
            } else {
                requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.ipe_snapshot_report_layout);
        // initView has to run first, because initData, initCheckBox, initTitleBar and
        // initRecyclerView all use the views it looks up, and initData writes the two required
        // question titles.
        initView();
        initData();
        initTitleBar();
        initCheckBox();
        initRecyclerView();
        // Location starts right away so the address fields and isLocation can be ready before the
        // user finishes filling in the form.
        startLocation();
        initReceiver();
    }

    /**
     * Registers connectionReceiver for connectivity broadcasts; it is paired with the
     * unregisterReceiver call in onDestroy.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionReceiver, filter);
    }

    /**
     * Creates fresh report state for this page: an empty upload id buffer, a new bean tagged with
     * the stored user id, and the styled titles of the two required questions.
     */
    private void initData() {
        builder = new StringBuilder();
        reportBean = new ReportBean();
        rubbishType = new ArrayList<>();
        String userId = PreferenceUtil.getUserId(this);
        reportBean.setUserId(userId);
        // Marks the required-marker text inside each title bold and in the highlight color, so
        // questions one and two stand out as mandatory; submitReportData enforces both.
        SimpleText spanN = SimpleText.from(getString(R.string.q1));
        spanN.first(getString(R.string.required)).bold().textColor(R.color.bobao_30_35).bold();

        SimpleText spanNs = SimpleText.from(getString(R.string.q2));
        spanNs.first(getString(R.string.required)).bold().textColor(R.color.bobao_30_35).bold();
        tvQ1.setText(spanN);
        tvQ2.setText(spanNs);
    }

    private void initView() {
        imgLeft = findViewById(R.id.ibtn_back);
        imgRight = findViewById(R.id.ibtn_right);
        tvCenterTitle = findViewById(R.id.title);
        recyclerView = findViewById(R.id.rv_grid);
        tvHousAddress = findViewById(R.id.tv_hous_address);
        tvDetailsAddress = findViewById(R.id.tv_details_address);
        etContent = findViewById(R.id.et_explain);
        tvQ1 = findViewById(R.id.q1);
        tvQ2 = findViewById(R.id.q2);
        checkBox1 = findViewById(R.id.checkbox1);
        lltChild = findViewById(R.id.llt_child);
        checkBox1_a = findViewById(R.id.checkbox1_1);
        checkBox1_b = findViewById(R.id.checkbox1_2);
        checkBox2 = findViewById(R.id.checkbox2);
        checkBox3 = findViewById(R.id.checkbox3);
        checkBox4 = findViewById(R.id.checkbox4);
        checkBox5 = findViewById(R.id.checkbox5);
        checkGroup2 = findViewById(R.id.checkGroup2);
        checkGroup3 = findViewById(R.id.checkGroup3);
        checkGroup4 = findViewById(R.id.checkGroup4);
        checkGroup5 = findViewById(R.id.checkGroup5);
        checkGroup6 = findViewById(R.id.checkGroup6);
        checkGroup7 = findViewById(R.id.checkGroup7);
        checkGroup8 = findViewById(R.id.checkGroup8);
        checkGroup9 = findViewById(R.id.checkGroup9);
        cb_sina = findViewById(R.id.share_sina);
        cb_weixin = findViewById(R.id.share_weixin);
        cb_weichat = findViewById(R.id.share_weichat);
        cb_qqzone = findViewById(R.id.share_qqzone);
        // Submit and the "not my community" row share onClick; the four share boxes share
        // onCheckedChanged, which keeps at most one of them ticked.
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.llt_no_my_hous).setOnClickListener(this);
        cb_sina.setOnCheckedChangeListener(this);
        cb_weixin.setOnCheckedChangeListener(this);
        cb_weichat.setOnCheckedChangeListener(this);
        cb_qqzone.setOnCheckedChangeListener(this);
        // Sina Weibo starts ticked, so by default a successful report goes on to sharing instead
        // of closing the page at once.
        cb_sina.setChecked(true);
    }

    /**
     * Wires the listeners of the nine questions; each listener updates its own counter or code and
     * writes the result into reportBean immediately, so the bean always mirrors the form.
     */
    private void initCheckBox() {
        initOption1();
        initOption2();
        initOption3();
        initOption4();
        initOption5();
        initOption6();
        initOption7();
        initOption8();
        initOption9();
    }

    /**
     * Question one is a bit mask in count1: checkBox1 = 1, checkBox2 = 2, checkBox3 = 4, checkBox4
     * = 8, checkBox5 = 16, so ticking the first and third gives 1 + 4 = 5. Each listener adds its
     * bit on tick, subtracts it on untick and writes count1 to toufangdianqingkuang; getDescCotent
     * later splits the value back with bitwise AND.
     */
    private void initOption1() {
        checkBox1.setOnCheckedChangeListener(new com.bm.pollutionmap.activity.map.rubbish.view.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox, boolean isChecked) {
                // Ticking the first option reveals the bag sub-question; unticking it hides the
                // sub-question, unticks both children and resets issuliaodai, so a bag answer is
                // never sent for an option that is not ticked.
                if (isChecked) {
                    count1++;
                    lltChild.setVisibility(View.VISIBLE);
                } else {
                    lltChild.setVisibility(View.GONE);
                    count1--;
                    if (checkBox1_a.isChecked()) {
                        checkBox1_a.setChecked(false);
                    }
                    if (checkBox1_b.isChecked()) {
                        checkBox1_b.setChecked(false);
                    }
                    // Set after the children are unticked so the final value is 0 whatever their
                    // own untick branches left behind.
                    reportBean.setIssuliaodai(0);
                }
                reportBean.setToufangdianqingkuang(count1);
            }
        });
        //选择带塑料袋
        checkBox1_a.setOnCheckedChangeListener(new com.bm.pollutionmap.activity.map.rubbish.view.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox, boolean isChecked) {
                // The with-bag choice stores issuliaodai 1 and unticks the other child, which
                // keeps the two children mutually exclusive.
                if (isChecked) {
                    // Cleared before checkBox1_b is unticked, so the untick branch there leaves
                    // the 1 just stored in place.
                    isSelect2 = false;
                    reportBean.setIssuliaodai(1);
                    checkBox1_b.setChecked(false);
                } else {
                    // isSelect1 is true only right after checkBox1_b was chosen; this untick is
                    // then part of that switch, so the 2 stored by checkBox1_b is kept and the
                    // flag is consumed. Otherwise the user removed the choice and issuliaodai
                    // falls back to 0.
                    if (!isSelect1) {
                        reportBean.setIssuliaodai(0);
                    } else {
                        isSelect1 = false;
                    }
                }
                // Rewrites count1 unchanged; the bag answer is stored in issuliaodai and never
                // adds a bit to the question-one mask.
                reportBean.setToufangdianqingkuang(count1);
            }
        });

        //选择不带塑料袋
        checkBox1_b.setOnCheckedChangeListener(new com.bm.pollutionmap.activity.map.rubbish.view.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox, boolean isChecked) {
                // The without-bag choice stores issuliaodai 2; isSelect1 is raised before
                // checkBox1_a is unticked so that the untick branch of checkBox1_a keeps this 2
                // instead of resetting it.
                if (isChecked) {
                    reportBean.setIssuliaodai(2);
                    isSelect1 = true;
                    checkBox1_a.setChecked(false);
                } else {
                    if (isSelect2) {
                        reportBean.setIssuliaodai(0);
                    } else {
                        isSelect2 = false;
                    }
                }
                reportBean.setToufangdianqingkuang(count1);
            }
        });

        // Bits 2, 4, 8 and 16 for the remaining options follow the same add-on-tick,
        // subtract-on-untick pattern, so count1 equals the sum of the ticked bits as long as every
        // change passes through these listeners.
        checkBox2.setOnCheckedChangeListener(new com.bm.pollutionmap.activity.map.rubbish.view.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    count1 += 2;
                } else {
                    count1 -= 2;
                }
                reportBean.setToufangdianqingkuang(count1);
            }
        });
        checkBox3.setOnCheckedChangeListener(new com.bm.pollutionmap.activity.map.rubbish.view.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    count1 += 4;
                } else {
                    count1 -= 4;
                }
                reportBean.setToufangdianqingkuang(count1);
            }
        });
        checkBox4.setOnCheckedChangeListener(new com.bm.pollutionmap.activity.map.rubbish.view.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    count1 += 8;
                } else {
                    count1 -= 8;
                }
                reportBean.setToufangdianqingkuang(count1);
            }
        });
        checkBox5.setOnCheckedChangeListener(new com.bm.pollutionmap.activity.map.rubbish.view.CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    count1 += 16;
                } else {
                    count1 -= 16;
                }
                reportBean.setToufangdianqingkuang(count1);
            }
        });
    }

    /**
     * 小区垃圾分类设施情况
     */
    private void initOption2() {
        // Question two's bits by position: 0 gives 2, 1 gives 1, 2 gives 4, 3 gives 8, 4 gives 16,
        // and position 5 is the exclusive "none" answer worth 32. The values follow the option
        // order option_2_a, option_2_f, option_2_b..., and getDescCotent decodes 1 as option_2_f
        // and 2 as option_2_a to match.
        OptionWrapper optionWrapper2 = new OptionWrapper();
        optionWrapper2.setOptions(getString(R.string.option_2_a), getString(R.string.option_2_f), getString(R.string.option_2_b), getString(R.string.option_2_c), getString(R.string.option_2_d), getString(R.string.option_2_e));
        checkGroup2.setOptionWrapper(optionWrapper2);
        checkGroup2.setLeftPadding(5);
        checkGroup2.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                // position is the index of the tapped child, so getChildAt(position) is the option
                // just toggled and getChildAt(5) is the none option.
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_none = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(5);
                switch (position) {
                    case 0:
                        if (checkBox.isChecked()) {
                            // Picking a real option while none is ticked unticks none and removes
                            // its 32 from count2, so none and real options are never counted
                            // together; the same step repeats in cases 1 to 4.
                            if (checkBox_none.isChecked()) {
                                checkBox_none.setChecked(false);
                                count2 -= 32;
                            }
                            count2 += 2;
                        } else {
                            count2 -= 2;
                        }
                        break;
                    case 1:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                checkBox_none.setChecked(false);
                                count2 -= 32;
                            }
                            count2 += 1;
                        } else {
                            count2--;
                        }
                        break;
                    case 2:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                checkBox_none.setChecked(false);
                                count2 -= 32;
                            }
                            // 需要用户确认后才计入该项
                            BaseDialog dialog = new BaseDialog(SnapshotReportActivity.this) {
                                @Override
                                public void onCancelClick() {
                                    // Declining unticks the option again; since the 4 was never
                                    // added, count2 needs no change here.
                                    checkBox.setChecked(false);
                                    dismiss();
                                }

                                @Override
                                public void onCommitClick() {
                                    // The 4 is added only on confirm, and the bean is written here
                                    // because the setLajifenleichangshi call at the end of
                                    // onChange already ran before the dialog answer arrived.
                                    count2 += 4;
                                    dismiss();
                                    reportBean.setLajifenleichangshi(count2);
                                }
                            };
                            dialog.setTitle(R.string.alert);
                            dialog.setCancelBtnText(getString(R.string.no));
                            dialog.setContent(getString(R.string.affirm_supervisor));
                            dialog.setOkBtnText(getString(R.string.yes));
                            dialog.show();
                        } else {
                            count2 -= 4;
                        }
                        break;
                    case 3:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                checkBox_none.setChecked(false);
                                count2 -= 32;
                            }
                            count2 += 8;
                        } else {
                            count2 -= 8;
                        }
                        break;
                    case 4:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                checkBox_none.setChecked(false);
                                count2 -= 32;
                            }
                            count2 += 16;
                        } else {
                            count2 -= 16;
                        }
                        break;
                    case 5:
                        // Choosing none unticks positions 0 to 4 and restarts count2 at 0, then
                        // adds 32 only if none itself ended up ticked; unticking none therefore
                        // leaves count2 at 0.
                        for (int i = 0; i < position; i++) {
                            com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox1 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(i);
                            checkBox1.setChecked(false);
                        }
                        count2 = 0;
                        if (checkBox.isChecked()) {
                            count2 += 32;
                        }
                        break;
                    default:
                        break;
                }
                // Written after every tap so the bean mirrors the current mask; submitReportData
                // rejects the report while this value is 0.
                reportBean.setLajifenleichangshi(count2);
            }
        });
    }

    /**
     * 单选题，结果记入 weishengtype
     */
    private void initOption3() {
        // Single-choice question: only one option can be ticked and, with setSingleCancel, the
        // ticked one can also be withdrawn.
        OptionWrapper optionWrapper3 = new OptionWrapper(true);
        optionWrapper3.setOptions(getString(R.string.option_4_a), getString(R.string.option_4_b), getString(R.string.option_4_c));
        checkGroup3.setSingleCancel(true);
        checkGroup3.setOptionWrapper(optionWrapper3);
        checkGroup3.setLeftPadding(5);
        checkGroup3.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                // The stored code is position + 1, so positions 0, 1 and 2 give weishengtype 1, 2
                // and 3, and unticking stores 0; getDescCotent turns 1 to 3 into the ms4a to ms4c
                // sentences.
                if (position == 0) {
                    if (checkBox.isChecked()) {
                        reportBean.setWeishengtype(1);
                    } else {
                        reportBean.setWeishengtype(0);
                    }
                } else if (position == 1) {
                    if (checkBox.isChecked()) {
                        reportBean.setWeishengtype(2);
                    } else {
                        reportBean.setWeishengtype(0);
                    }
                } else if (position == 2) {
                    if (checkBox.isChecked()) {
                        reportBean.setWeishengtype(3);
                    } else {
                        reportBean.setWeishengtype(0);
                    }
                }


            }
        });
    }

    /**
     * 附属设施完备情况
     */
    private void initOption4() {
        // Question four's bits by position: 0 gives 1, 1 gives 2, 2 gives 8, 3 gives 4, 4 gives
        // 16, and position 5 behaves as the exclusive answer worth 32. Positions 2 and 3 swap 4
        // and 8 against display order; getDescCotent maps 8 to option_5_c and 4 to option_5_d
        // accordingly.
        OptionWrapper optionWrapper5 = new OptionWrapper();
        optionWrapper5.setOptions(getString(R.string.option_5_a), getString(R.string.option_5_b), getString(R.string.option_5_c), getString(R.string.option_5_d),
                getString(R.string.option_5_e), getString(R.string.option_5_f));
        checkGroup4.setOptionWrapper(optionWrapper5);
        checkGroup4.setLeftPadding(5);
        checkGroup4.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                // Child 5 is the option that excludes every other answer in this group.
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_other = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(5);
                switch (position) {
                    case 0:
                        if (checkBox.isChecked()) {
                            if (checkBox_other.isChecked()) {
                                // The 32 is subtracted before the box is unticked, so count4
                                // afterwards holds only the real options; cases 1 to 4 repeat this
                                // step.
                                count4 -= 32;
                                checkBox_other.setChecked(false);
                            }
                            count4++;
                        } else {
                            count4--;
                        }
                        break;
                    case 1:
                        if (checkBox.isChecked()) {
                            if (checkBox_other.isChecked()) {
                                count4 -= 32;
                                checkBox_other.setChecked(false);
                            }
                            count4 += 2;
                        } else {
                            count4 -= 2;
                        }
                        break;
                    case 2:
                        if (checkBox.isChecked()) {
                            if (checkBox_other.isChecked()) {
                                count4 -= 32;
                                checkBox_other.setChecked(false);
                            }
                            count4 += 8;
                        } else {
                            count4 -= 8;
                        }
                        break;
                    case 3:
                        if (checkBox.isChecked()) {
                            if (checkBox_other.isChecked()) {
                                count4 -= 32;
                                checkBox_other.setChecked(false);
                            }
                            count4 += 4;
                        } else {
                            count4 -= 4;
                        }
                        break;
                    case 4:
                        if (checkBox.isChecked()) {
                            if (checkBox_other.isChecked()) {
                                count4 -= 32;
                                checkBox_other.setChecked(false);
                            }
                            count4 += 16;
                        } else {
                            count4 -= 16;
                        }
                        break;
                    case 5:
                        // Choosing the last option unticks positions 0 to 4 and restarts count4 at
                        // 0, adding 32 back only if that option is now ticked.
                        for (int i = 0; i < position; i++) {
                            com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox1 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(i);
                            checkBox1.setChecked(false);
                        }
                        count4 = 0;
                        if (checkBox.isChecked()) {
                            count4 += 32;
                        }
                        break;
                    default:
                        break;
                }

                // Written after every tap; question four is optional, so 0 is a valid value at
                // submit time.
                reportBean.setFuzhusheshi(count4);
            }
        });
    }

    /**
     * 宣传引导情况
     */
    private void initOption5() {
        // Question five has eight options: positions 0 to 6 give 1, 2, 8, 4, 16, 32 and 64, and
        // position 7 is the exclusive none answer worth 128. For example, ticking positions 0 and
        // 2 gives 1 + 8 = 9, which getDescCotent prints as option_6_a and option_6_c.
        OptionWrapper optionWrapper6 = new OptionWrapper();
        optionWrapper6.setOptions(getString(R.string.option_6_a), getString(R.string.option_6_b), getString(R.string.option_6_c), getString(R.string.option_6_d),
                getString(R.string.option_6_e), getString(R.string.option_6_f), getString(R.string.option_6_g), getString(R.string.option_6_h));
        checkGroup5.setOptionWrapper(optionWrapper6);
        checkGroup5.setLeftPadding(5);
        checkGroup5.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                final com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                // Child 7 is the none option; ticking any of positions 0 to 6 first removes its
                // 128 and unticks it.
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_none = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(7);
                switch (position) {
                    case 0:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count5 -= 128;
                                checkBox_none.setChecked(false);
                            }
                            count5++;
                        } else {
                            count5--;
                        }
                        break;
                    case 1:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count5 -= 128;
                                checkBox_none.setChecked(false);
                            }
                            count5 += 2;

                        } else {
                            count5 -= 2;
                        }
                        break;
                    case 2:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count5 -= 128;
                                checkBox_none.setChecked(false);
                            }
                            count5 += 8;
                        } else {
                            count5 -= 8;
                        }
                        break;
                    case 3:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count5 -= 128;
                                checkBox_none.setChecked(false);
                            }

                            count5 += 4;
                        } else {
                            count5 -= 4;
                        }
                        break;
                    case 4:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count5 -= 128;
                                checkBox_none.setChecked(false);
                            }
                            count5 += 16;
                        } else {
                            count5 -= 16;
                        }
                        break;
                    case 5:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count5 -= 128;
                                checkBox_none.setChecked(false);
                            }

                            count5 += 32;
                        } else {
                            count5 -= 32;
                        }
                        break;
                    case 6:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count5 -= 128;
                                checkBox_none.setChecked(false);
                            }

                            checkBox_none.setChecked(false);
                            count5 += 64;
                        } else {
                            count5 -= 64;
                        }
                        break;
                    case 7:
                        // Choosing none unticks positions 0 to 6 and restarts count5 at 0, adding
                        // 128 only if none is ticked after the tap.
                        for (int i = 0; i < position; i++) {
                            com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox1 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(i);
                            checkBox1.setChecked(false);
                        }
                        count5 = 0;
                        if (checkBox.isChecked()) {
                            count5 += 128;
                        }
                        break;
                }

                // Written after every tap; with only none ticked the bean holds 128, which the
                // summary prints as option_6_h.
                reportBean.setXuanchuancuoshi(count5);
            }
        });
    }

    /**
     * 有害垃圾定点情况（单选）
     */
    private void initOption6() {
        // Hazardous-waste answer, stored as a descending code: positions 0, 1, 2 and 3 give
        // youhaidingdian 6, 5, 4 and 3, and unticking gives 0. getDescCotent maps 6 to 3 back to
        // ms7a to ms7d, so the two tables have to change together.
        OptionWrapper optionWrapper7 = new OptionWrapper(true);
        optionWrapper7.setOptions(getString(R.string.option_7_a), getString(R.string.option_7_b), getString(R.string.option_7_c), getString(R.string.option_7_d));
        checkGroup6.setOptionWrapper(optionWrapper7);
        checkGroup6.setLeftPadding(5);
        checkGroup6.setSingleCancel(true);
        checkGroup6.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                if (position == 0) {
                    if (checkBox.isChecked()) {
                        reportBean.setYouhaidingdian(6);
                    } else {
                        reportBean.setYouhaidingdian(0);
                    }
                } else if (position == 1) {
                    if (checkBox.isChecked()) {
                        reportBean.setYouhaidingdian(5);

                    } else {
                        reportBean.setYouhaidingdian(0);
                    }
                } else if (position == 2) {
                    if (checkBox.isChecked()) {
                        reportBean.setYouhaidingdian(4);

                    } else {
                        reportBean.setYouhaidingdian(0);
                    }
                } else if (position == 3) {
                    if (checkBox.isChecked()) {
                        reportBean.setYouhaidingdian(3);

                    } else {
                        reportBean.setYouhaidingdian(0);
                    }

                }


            }
        });
    }

    /**
     * 回收类设施
     */
    private void initOption7() {
        // Question seven's bits by position: 0 gives 1, 1 gives 64, 2 gives 2, 3 gives 4, 4 gives
        // 8, 5 gives 32, and position 6 is the exclusive none answer worth 16. Positions 0 and 1
        // also exclude each other.
        OptionWrapper optionWrapper8 = new OptionWrapper();
        optionWrapper8.setOptions(getString(R.string.option_8_a), getString(R.string.option_8_b), getString(R.string.option_8_c), getString(R.string.option_8_d),
                getString(R.string.option_8_e), getString(R.string.option_8_f), getString(R.string.option_8_g));
        checkGroup7.setOptionWrapper(optionWrapper8);
        checkGroup7.setLeftPadding(5);
        checkGroup7.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                // Children 0 and 1 form an either-or pair, and child 6 excludes every other
                // option.
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_dry = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(0);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_wet = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(1);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_none = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(6);


                switch (position) {
                    case 0:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count7 -= 16;
                                checkBox_none.setChecked(false);
                            }
                            // Ticking position 0 removes position 1's 64 and unticks it, so count7
                            // never carries bits 1 and 64 together.
                            if (checkBox_wet.isChecked()) {
                                count7 -= 64;
                                checkBox_wet.setChecked(false);
                            }
                            count7++;
                        } else {
                            count7--;
                        }
                        break;
                    case 1:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count7 -= 16;
                                checkBox_none.setChecked(false);
                            }
                            // Mirror of the case above: ticking position 1 removes position 0's
                            // bit 1 and unticks it.
                            if (checkBox_dry.isChecked()) {
                                count7--;
                                checkBox_dry.setChecked(false);
                            }
                            count7 += 64;
                        } else {
                            count7 -= 64;
                        }
                        break;
                    case 2:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count7 -= 16;
                                checkBox_none.setChecked(false);
                            }
                            count7 += 2;
                        } else {
                            count7 -= 2;
                        }
                        break;
                    case 3:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count7 -= 16;
                                checkBox_none.setChecked(false);
                            }
                            count7 += 4;
                        } else {
                            count7 -= 4;
                        }
                        break;
                    case 4:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count7 -= 16;
                                checkBox_none.setChecked(false);
                            }
                            count7 += 8;
                        } else {
                            count7 -= 8;
                        }
                        break;
                    case 5:
                        if (checkBox.isChecked()) {
                            if (checkBox_none.isChecked()) {
                                count7 -= 16;
                                checkBox_none.setChecked(false);
                            }
                            count7 += 32;
                        } else {
                            count7 -= 32;
                        }
                        break;
                    case 6:
                        // Choosing none unticks positions 0 to 5 and restarts count7 at 0, adding
                        // 16 back only if none is ticked after the tap.
                        for (int i = 0; i < position; i++) {
                            com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox1 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(i);
                            checkBox1.setChecked(false);
                        }
                        count7 = 0;
                        if (checkBox.isChecked()) {
                            count7 += 16;
                        }
                        break;
                    default:
                        break;
                }
                // Written after every tap; getDescCotent decodes 16 as option_8_g, the none
                // answer.
                reportBean.setHuishoutype(count7);
            }
        });
    }

    /**
     * 标识设施情况
     */
    private void initOption8() {
        // Question eight has nine options with bits 1, 2, 4, 8, 16, 32, 64, 128 and 256 in display
        // order. Three pairs exclude each other: positions 2 and 3 (4 and 8), 4 and 5 (16 and 32),
        // 7 and 8 (128 and 256); positions 0, 1 and 6 combine freely. Example: ticking 0, 3 and 8
        // gives 1 + 8 + 256 = 265.
        OptionWrapper optionWrapper9 = new OptionWrapper();
        optionWrapper9.setOptions(getString(R.string.option_9_a), getString(R.string.option_9_b), getString(R.string.option_9_c), getString(R.string.option_9_d),
                getString(R.string.option_9_e), getString(R.string.option_9_f), getString(R.string.option_9_g), getString(R.string.option_9_h), getString(R.string.option_9_i));
        checkGroup8.setOptionWrapper(optionWrapper9);
        checkGroup8.setLeftPadding(5);
        checkGroup8.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                // References to the partners of each exclusive pair; the variable names describe
                // positions in the list.
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_3 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(2);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_4 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(3);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_5 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(4);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_6 = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(5);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_none_other = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(7);
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox_none = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(8);

                switch (position) {
                    case 0:
                        // Positions 0, 1 and 6 have no partner, so they only add or subtract their
                        // own bit.
                        if (checkBox.isChecked()) {
                            count8++;
                        } else {
                            count8--;
                        }
                        break;
                    case 1:
                        if (checkBox.isChecked()) {

                            count8 += 2;
                        } else {
                            count8 -= 2;
                        }
                        break;
                    case 2:
                        if (checkBox.isChecked()) {
                            // Ticking position 2 removes position 3's 8 and unticks it; the next
                            // case is the mirror, removing 4 when position 3 is ticked.
                            if (checkBox_4.isChecked()) {
                                count8 -= 8;
                                checkBox_4.setChecked(false);
                            }
                            count8 += 4;
                        } else {
                            count8 -= 4;
                        }
                        break;
                    case 3:
                        if (checkBox.isChecked()) {
                            if (checkBox_3.isChecked()) {
                                count8 -= 4;
                                checkBox_3.setChecked(false);
                            }
                            count8 += 8;
                        } else {
                            count8 -= 8;
                        }
                        break;
                    case 4:
                        if (checkBox.isChecked()) {
                            // Same pairing for positions 4 and 5, trading bits 16 and 32.
                            if (checkBox_6.isChecked()) {
                                count8 -= 32;
                                checkBox_6.setChecked(false);
                            }
                            count8 += 16;
                        } else {
                            count8 -= 16;
                        }
                        break;
                    case 5:
                        if (checkBox.isChecked()) {
                            if (checkBox_5.isChecked()) {
                                count8 -= 16;
                                checkBox_5.setChecked(false);
                            }
                            count8 += 32;
                        } else {
                            count8 -= 32;
                        }
                        break;
                    case 6:
                        if (checkBox.isChecked()) {
                            count8 += 64;
                        } else {
                            count8 -= 64;
                        }
                        break;
                    case 7:
                        if (checkBox.isChecked()) {
                            // Positions 7 and 8 are the last pair, 128 against 256; unlike the
                            // none answers of the other groups, neither of them clears the rest of
                            // the list.
                            if (checkBox_none.isChecked()) {
                                count8 -= 256;
                                checkBox_none.setChecked(false);
                            }
                            count8 += 128;
                        } else {
                            count8 -= 128;
                        }
                        break;
                    case 8:
                        if (checkBox.isChecked()) {
                            if (checkBox_none_other.isChecked()) {
                                count8 -= 128;
                                checkBox_none_other.setChecked(false);
                            }
                            count8 += 256;
                        } else {
                            count8 -= 256;
                        }
                        break;

                    default:
                        break;
                }

                // Written after every tap; the summary decodes this mask in plain display order.
                reportBean.setLajitongbuzhitype(count8);

            }
        });
    }

    /**
     * 投放分类怎么处理
     */
    private void initOption9() {
        // Stores position + 1, from 1 to 5, as howtype, or 0 when the answer is withdrawn; this
        // code is sent to the server but, unlike the other answers, is not written into the
        // summary text.
        OptionWrapper optionWrapper10 = new OptionWrapper(true);
        optionWrapper10.setOptions(getString(R.string.option_10_a), getString(R.string.option_10_b), getString(R.string.option_10_c), getString(R.string.option_10_d), getString(R.string.option_10_e));
        checkGroup9.setOptionWrapper(optionWrapper10);
        checkGroup9.setLeftPadding(5);
        checkGroup9.setSingleCancel(true);
        checkGroup9.setOnChangeListener(new CheckGroup.OnChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View selectedChild, int position) {
                com.bm.pollutionmap.activity.map.rubbish.view.CheckBox checkBox = (com.bm.pollutionmap.activity.map.rubbish.view.CheckBox) adapterView.getChildAt(position);
                if (position == 0) {
                    if (checkBox.isChecked()) {
                        reportBean.setHowtype(1);
                    } else {
                        reportBean.setHowtype(0);
                    }
                } else if (position == 1) {
                    if (checkBox.isChecked()) {
                        reportBean.setHowtype(2);

                    } else {
                        reportBean.setHowtype(0);
                    }
                } else if (position == 2) {
                    if (checkBox.isChecked()) {
                        reportBean.setHowtype(3);

                    } else {
                        reportBean.setHowtype(0);
                    }
                } else if (position == 3) {
                    if (checkBox.isChecked()) {
                        reportBean.setHowtype(4);

                    } else {
                        reportBean.setHowtype(0);
                    }

                } else if (position == 4) {
                    if (checkBox.isChecked()) {
                        reportBean.setHowtype(5);

                    } else {
                        reportBean.setHowtype(0);
                    }
                }

            }
        });
    }

    /**
     * The back arrow closes the page, the title shows the report caption and the right-hand button
     * is hidden.
     */
    private void initTitleBar() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCenterTitle.setText(getString(R.string.photograph_report));
        imgRight.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // Four-column photo grid with 8dp spacing; the adapter gets onAddPicClickListener so its
        // add tile starts the permission and camera flow.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8.0f), false));
        gridImageAdapter = new GridImageAdapter(getApplicationContext(), onAddPicClickListener);
        recyclerView.setAdapter(gridImageAdapter);
    }

    /**
     * 先说明权限用途，再申请相机和存储权限
     */
    private void requestPermission(final String... permissions) {
        // Shows an explanation dialog whose only button starts the runtime request. A grant opens
        // the camera right away; a denial only shows a toast, so the user can tap the add tile
        // again to retry.
        BaseDialog dialog = new BaseDialog(this) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();
                AndPermission.with(SnapshotReportActivity.this).runtime().permission(permissions)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                showCameraAction();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ToastUtils.showLong(getContext(), "没有相机权限，请在权限管理中心开启");
                            }
                        }).start();
            }

            @Override
            public void onCancelClick() {
                super.onCancelClick();
            }
        };
        dialog.setTitle(getString(R.string.need_competence_user));
        dialog.setOkBtnVisible(true);
        dialog.showTopIcon(true);
        dialog.setCancelBtnVisible(false);
        dialog.setContent(getString(R.string.camera_storage));
        // The explanation text is left-aligned inside the dialog.
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.setOkBtnText(getString(R.string.next_step));
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.show();
    }

    private File mTmpFile;

    /**
     * Starts the system camera with a temp file as output; the file is kept in mTmpFile so
     * onActivityResult can keep it as a photo or delete it.
     */
    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle the capture intent; the page then
        // shows a toast and goes back instead of staying open without a camera.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            mTmpFile = FileUtils.createTmpFile(this);
            // The content URI comes from FileProvider under this app's authority; the ClipData and
            // both grant flags let the camera app write to and read that URI.
            Uri uri = FileProvider.getUriForFile(this, "com.galbenia.activity.fileprovider", mTmpFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cameraIntent.setClipData(ClipData.newRawUri("path", uri));
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 273 is the request code onActivityResult checks for camera results.
            startActivityForResult(cameraIntent, 273);
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            this.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two sources feed this method: the camera (273) and the location settings screen
        // (GPS_REQUEST_CODE).
        if (requestCode == 273) {
            // On success the temp file becomes a report photo: it is registered with the media
            // scanner, appended to mImagePath and the whole list pushed to the adapter. Any other
            // result means no photo, so the temp file is deleted.
            if (resultCode == RESULT_OK) {
                if (mTmpFile != null) {
                    String filePath = mTmpFile.getAbsolutePath();
                    //通知更新系统图库
                    scanMediaFile(filePath);
                    mImagePath.add(filePath);
                    gridImageAdapter.setList(mImagePath);
                    gridImageAdapter.notifyDataSetChanged();
                }
            } else {
                // 删除拍照临时文件
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        } else if (requestCode == GPS_REQUEST_CODE) {
            // The settings screen returns no useful data, so location is simply retried; whether
            // GPS was turned on shows only in the new attempt.
            startLocation();
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<PoiItem> event) {
        // Delivered on the main thread, so the toast and labels can be touched directly. Only code
        // 1118481 is handled; its PoiItem replaces the community name in the bean and both address
        // labels, overriding the automatic POI search.
        switch (event.getCode()) {
            case 1118481:
                PoiItem item = event.getData();
                Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
                reportBean.setXiaoqu(item.getTitle());
                updataAddress(item);
                break;
        }
    }


    /**
     * 上报数据
     */
    private void submitReportData() {
        // Checks run in order: network, at least one photo, a successful location, nonzero answers
        // to questions one and two, and a bag answer when question one's first option is ticked.
        // The first failing check shows its toast and stops.
        if (!isConnect) {
            ToastUtils.showShort(this, getString(R.string.no_net));
            return;
        }
        // The description text is copied into the bean before the other checks, so it is stored
        // even when a later check fails.
        reportBean.setInfo(etContent.getText().toString());
        if (gridImageAdapter.getList().size() == 0) {
            ToastUtils.showShort(this, getString(R.string.select_img));
            return;
        }
        if (!isLocation) {
            ToastUtils.showShort(this, getString(R.string.p_open_gps));
            return;
        }
        // 0 means no option ticked for question one or two, because every ticked option adds a
        // positive bit.
        if (reportBean.getToufangdianqingkuang() == 0 || reportBean.getLajifenleichangshi() == 0) {
            ToastUtils.showShort(this, "请回答第一和第二两道必答题");
            return;
        }
        // issuliaodai 0 while the first option is ticked means neither bag child was chosen.
        if (reportBean.getIssuliaodai() == 0 && checkBox1.isChecked()) {
            ToastUtils.showShort(this, "第一题请选择：厨余垃圾是否带袋投放？");
            return;
        }
        // Progress stays visible until a success or failure path calls cancelProgress.
        showProgress(getString(R.string.in_the_report));
        MobclickAgent.onEvent(App.getContext(), "EVENT_COUNT_GARBAGE_COMMIT");
        // Emptying the id buffer makes a retry after a failed upload start with no ids left from
        // the earlier attempt.
        builder.setLength(0);
        // Image scaling and decoding run off the UI thread; the upload chain starts at index 0.
        new Thread() {
            @Override
            public void run() {
                super.run();
                uploadImageList(0);
            }
        }.start();
    }

    /**
     * 逐张上传图片，全部上传完成后提交上报数据
     *
     * @param index 当前上传的图片序号
     */
    private void uploadImageList(final int index) {
        // Recursion ends when index reaches the photo count; the else branch then submits the
        // report with the joined ids.
        if (index < gridImageAdapter.getList().size()) {
            String path = gridImageAdapter.getList().get(index);
            if (path.startsWith("file://")) {
                path = path.replace("file://", "");
            }
            final String userId = PreferenceUtil.getUserId(SnapshotReportActivity.this);
            // The photo is rescaled against MAX_IMAGE_SIZE and the returned path of the scaled
            // file is what gets uploaded.
            String scaleImage = BitmapUtils.scaleBitmapByByte(path, null, MAX_IMAGE_SIZE);
            File file = new File(scaleImage);
            // Decoding the scaled file acts as a check: a null bitmap shows the bad-image toast
            // and hides the progress.
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                showImageError();
            }
            if (bitmap != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Touching the bitmap on the UI thread reports the image as bad if
                            // that access throws.
                            bitmap.getWidth();
                        } catch (Exception e) {
                            showImageError();
                        }
                    }
                });

            }

            UploadImageApi api = new UploadImageApi(scaleImage, userId);
            api.setCallback(new BaseApi.INetCallback<String>() {
                @Override
                public void onSuccess(String status, String content) {
                    // Each success appends the returned content and, except after the last photo,
                    // a "|" separator; with three photos returning A, B and C the buffer ends as
                    // "A|B|C".
                    builder.append(content);
                    if (index < gridImageAdapter.getList().size() - 1) {
                        builder.append("|");
                    }
                    // The next upload starts from this callback, so photos go strictly one after
                    // another, in grid order, and a failure stops the chain.
                    uploadImageList(index + 1);
                }

                @Override
                public void onFail(String errCode, String msg) {
                    // A failed upload shows a toast and hides progress; the remaining photos are
                    // not sent and no report is posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(SnapshotReportActivity.this, getString(R.string.upload_failed));
                            cancelProgress();
                        }
                    });
                }
            });
            api.execute();
        } else {//如果循环上传完成，就直接请求接口
            // Posted to the UI thread because this branch can be reached on the worker thread
            // started by submitReportData; the report call and the following toasts run there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reportBean.setPics(builder.toString());
                    updateReportData();
                }
            });
        }
    }

    /**
     * Shared by both image checks in uploadImageList: it shows the bad-image toast and hides the
     * progress indicator.
     */
    private void showImageError() {
        ToastUtils.showShort(this, getString(R.string.img_bad));
        cancelProgress();
    }

    private void updateReportData() {
        // Builds the summary text first, then sends it together with every bean field and the
        // joined photo ids; the empty string argument is passed through unchanged.
        String desc = getDescCotent();
        ApiHousUtils.requestReportV4(reportBean.getUserId(), reportBean.getProvince(), reportBean.getCity(), reportBean.getArea(),
                reportBean.getLat(), reportBean.getLng(), reportBean.getXiaoqu(), reportBean.getAddress(), reportBean.getToufangdianqingkuang(),
                reportBean.getIssuliaodai(), reportBean.getLajifenleichangshi(), reportBean.getWeishengtype(), reportBean.getFuzhusheshi(),
                reportBean.getXuanchuancuoshi(), reportBean.getYouhaidingdian(), reportBean.getHuishoutype(), reportBean.getLajitongbuzhitype(),
                reportBean.getHowtype(), reportBean.getInfo(), reportBean.getPics(), "", desc, new BaseV2Api.INetCallback<String>() {
                    @Override
                    public void onSuccess(String responseCode, String data) {

                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(data);
                                // Status comes from the "S" field of the JSON body; only 1 counts
                                // as success, and a missing field reads as 0 through optInt.
                                int s = jsonObject.optInt("S");
                                if (s == 1) {
                                    Toast.makeText(SnapshotReportActivity.this, getString(R.string.appear_success), Toast.LENGTH_SHORT).show();
                                    cancelProgress();
                                    // On success the page closes at once only when no share box is
                                    // ticked; otherwise sharing runs and its listener closes the
                                    // page.
                                    boolean check = checkShare();
                                    if (!check) {
                                        finish();
                                    }
                                } else {
                                    cancelProgress();
                                    Toast.makeText(SnapshotReportActivity.this, getString(R.string.appear_failed), Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty body is treated like a rejected report: progress is hidden
                            // and the failure toast shown.
                            cancelProgress();
                            Toast.makeText(SnapshotReportActivity.this, getString(R.string.appear_failed), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFail(String status, String message) {
                        cancelProgress();
                        Toast.makeText(SnapshotReportActivity.this, getString(R.string.appear_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the POI title as the community and its snippet as the detailed address; callers set
     * xiaoqu in the bean themselves.
     */
    private void updataAddress(PoiItem item) {
        tvHousAddress.setText(item.getTitle());
        tvDetailsAddress.setText(item.getSnippet());
    }

    @Override
    public void onClick(View view) {
        // Submit starts validation and upload; the "not my community" row opens
        // AddressSelectActivity and passes the current bean as a Parcelable under the key "bean".
        switch (view.getId()) {
            case R.id.btn_submit:
                submitReportData();
                break;
            case R.id.llt_no_my_hous:
                Intent intent = new Intent(this, AddressSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", reportBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 手动通知媒体库扫描新拍摄的图片
     */
    private void scanMediaFile(final String path) {
        // The scan can only start once the connection is up, so scanFile runs in
        // onMediaScannerConnected and disconnect runs when the scan completes; the file is
        // announced as image/jpeg.
        conn = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                conn.scanFile(path, "image/jpeg");
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                conn.disconnect();
            }
        });
        conn.connect();
    }

    /**
     * 定位
     */
    private void startLocation() {
        // Each call creates its own LocationManager and adds it as a lifecycle observer of this
        // activity; calls come from onCreate, every reconnect broadcast and the return from
        // location settings.
        LocationManager locationManager = new LocationManager(this);
        locationManager.setOnLocationListener(new LocationManager.OnLocationListener() {
            @Override
            public void success(AMapLocation location) {
                // All location fields are stored before validation, so even a rejected fix leaves
                // its address and coordinates in the bean.
                reportBean.setAddress(location.getAddress());
                reportBean.setProvince(location.getProvince());
                reportBean.setCity(location.getCity());
                reportBean.setArea(location.getDistrict());
                reportBean.setLat(location.getLatitude());
                reportBean.setLng(location.getLongitude());
                // A fix without a city or without a district is rejected with a toast and
                // isLocation is left as it was, so submit stays blocked unless an earlier fix
                // succeeded.
                if (TextUtils.isEmpty(reportBean.getCity())) {
                    ToastUtils.showLong(mContext, getString(R.string.location_error_back));
                    return;
                }
                if (TextUtils.isEmpty(reportBean.getArea())) {
                    ToastUtils.showLong(mContext, getString(R.string.location_error_back));
                    return;
                }
                //开启搜素
                PoiSearchManager poiSearchManager = new PoiSearchManager(SnapshotReportActivity.this, "", location.getCityCode(), location.getLatitude(), location.getLongitude());
                poiSearchManager.setOnPoiSearchListener(new PoiSearchManager.OnPoiSearchListener() {
                    @Override
                    public void doSearch(PoiItem item) {
                        updataAddress(item);
                        reportBean.setXiaoqu(item.getTitle());
                    }
                });
                poiSearchManager.startPoiSearch();
                // isLocation turns true as soon as the search is started, before any POI result
                // arrives, so a report can be sent with only the address from the location fix.
                isLocation = true;
            }

            @Override
            public void error() {
                // Failure blocks submit and offers the system location settings; coming back from
                // there retries through onActivityResult, while cancel just closes the dialog.
                isLocation = false;
                BaseDialog baseDialog = new BaseDialog(SnapshotReportActivity.this) {
                    @Override
                    public void onCancelClick() {
                        dismiss();
                    }

                    @Override
                    public void onCommitClick() {
                        //开始GPS开关设置
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_REQUEST_CODE);
                        dismiss();
                    }
                };
                baseDialog.setTitle(R.string.alert);
                baseDialog.setOkBtnText(getString(R.string.open_gps));
                baseDialog.setContent(getString(R.string.dialog_location_tips));
                baseDialog.show();
            }
        });
        // Observing the lifecycle lets the manager follow this activity's start, stop and destroy
        // events without explicit calls here.
        getLifecycle().addObserver(locationManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initReceiver so the receiver does not outlive the activity.
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
        }
    }


    /**
     * Share target boxes; onCheckedChanged keeps at most one of them ticked, and checkShare and
     * shareToThirdPlatform read them after a successful report.
     */
    private CheckBox cb_sina, cb_weixin, cb_weichat, cb_qqzone;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box becoming ticked matters: it unticks the other three, giving radio-button
        // behavior while still letting the user untick all four. The unticks made here re-enter
        // this method with isChecked false and return at once.
        if (!isChecked) {
            return;
        }
        if (buttonView == cb_sina) {
            cb_weixin.setChecked(false);
            cb_qqzone.setChecked(false);
            cb_weichat.setChecked(false);
        } else if (buttonView == cb_weixin) {
            cb_qqzone.setChecked(false);
            cb_weichat.setChecked(false);
            cb_sina.setChecked(false);
        } else if (buttonView == cb_weichat) {
            cb_weixin.setChecked(false);
            cb_qqzone.setChecked(false);
            cb_sina.setChecked(false);
        } else if (buttonView == cb_qqzone) {
            cb_weixin.setChecked(false);
            cb_weichat.setChecked(false);
            cb_sina.setChecked(false);
        }
    }

    /**
     * Returns true and starts sharing when any box is ticked; the caller then leaves closing the
     * page to the share listener instead of calling finish.
     */
    private boolean checkShare() {
        if (cb_sina.isChecked() || cb_weixin.isChecked() || cb_weichat.isChecked() || cb_qqzone.isChecked()) {
            shareToThirdPlatform();
            return true;
        }
        return false;
    }

    private void shareToThirdPlatform() {
        // At most one box is ticked, so the first match picks the single platform; each helper
        // repeats its own check, shows which platform is used and calls share.
        if (cb_sina.isChecked()) {
            shareToSina();
        } else if (cb_weixin.isChecked()) {
            shareToWeiXin();
        } else if (cb_weichat.isChecked()) {
            shareToWeiChat();
        } else if (cb_qqzone.isChecked()) {
            shareToQQZone();
        }
    }

    private void shareToSina() {
        if (!cb_sina.isChecked()) {
            return;
        }
        // The toast names the target platform before the share flow opens.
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
        Toast.makeText(this, R.string.share_sync_to_wechat_timeline, Toast.LENGTH_SHORT)
                .show();
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareToQQZone() {
        if (!cb_qqzone.isChecked()) {
            return;
        }
        Toast.makeText(this, R.string.share_sync_to_qzone, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.QZONE);
    }

    private String getDescCotent(){
        // Builds the summary sent with the report and used for sharing: an opening naming city and
        // district, the free-text description, then one numbered line per answered question. Masks
        // are split with AND against ascending powers of two, so labels appear in bit order, not
        // tap order.
        StringBuilder mShareContent = new StringBuilder();
        mShareContent.append("我在");
        mShareContent.append("【"+reportBean.getCity()+"】");
        mShareContent.append("【"+reportBean.getArea()+"】");
        mShareContent.append("【一小区】");
        mShareContent.append("进行垃圾分类随手拍，该小区垃圾分类情况如下所示：\n\n");
        // The description is added even when empty, followed by a blank line.
        mShareContent.append(reportBean.getInfo()+"\n\n");
        List<String> descTextList = new ArrayList<>();
        //第一题
        StringBuilder mBuilderFirst = new StringBuilder();
        int count = reportBean.getToufangdianqingkuang();
        // Question one is skipped when 0; submit requires it nonzero, so it always appears in a
        // sent report.
        if (count != 0) {
            mBuilderFirst.append(getString(R.string.option_1_a_desc));
            // Example: count 5 gives typeList [1, 4], producing option_1_a, the bag sentence and
            // then option_1_c.
            int[] numArr = {1, 2, 4, 8, 16};
            List<Integer> typeList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                //按位取出选中项
                int type = count & numArr[i];
                if (type != 0) {
                    typeList.add(type);
                }
            }
            for (int type : typeList) {
                if (type == 1) {
                    mBuilderFirst.append(getString(R.string.option_1_a));
                    mBuilderFirst.append("，");
                    // Any issuliaodai other than 1 prints the without-bag text option_1_a_2.
                    if (reportBean.getIssuliaodai() == 1) {
                        mBuilderFirst.append(getString(R.string.option_1_a_1));
                        mBuilderFirst.append("，");
                    } else {
                        mBuilderFirst.append(getString(R.string.option_1_a_2));
                        mBuilderFirst.append("，");
                    }
                } else if (type == 2) {
                    mBuilderFirst.append(getString(R.string.option_1_b));
                    mBuilderFirst.append("、");
                }  else if (type == 4){
                    mBuilderFirst.append(getString(R.string.option_1_c));
                    mBuilderFirst.append("、");
                } else if (type == 8){
                    mBuilderFirst.append(getString(R.string.option_1_d));
                    mBuilderFirst.append("、");
                } else if (type == 16){
                    mBuilderFirst.append(getString(R.string.option_1_e));
                    mBuilderFirst.append("、");
                }

            }
            // Every label ends with a separator, so the last character is cut before "；\n" is
            // added; when option 1 is the last one, the cut removes the comma after the bag text.
            String str = mBuilderFirst.toString();
            descTextList.add(str.substring(0, str.length() - 1) + "；\n");
        }
        //第二题答案
        StringBuilder mBuilderSecond = new StringBuilder();
        int type2 = reportBean.getLajifenleichangshi();
        if (type2 != 0) {
            mBuilderSecond.append(getString(R.string.option_2_a_desc));
            // Bit 1 decodes as option_2_f and bit 2 as option_2_a, matching the values initOption2
            // gives positions 1 and 0; bit 32, the none answer, uses the text option_2_e2.
            int[] numArr = {1, 2, 4, 8, 16, 32};
            List<Integer> typeList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                //按位取出选中项
                int type = type2 & numArr[i];
                if (type != 0) {
                    typeList.add(type);
                }
            }
            for (int type : typeList) {
                if (type == 1) {
                    mBuilderSecond.append(getString(R.string.option_2_f));
                    mBuilderSecond.append("、");
                } else if (type == 2) {
                    mBuilderSecond.append(getString(R.string.option_2_a));
                    mBuilderSecond.append("、");
                } else if (type == 4) {
                    mBuilderSecond.append(getString(R.string.option_2_b));
                    mBuilderSecond.append("、");
                } else if (type == 8) {
                    mBuilderSecond.append(getString(R.string.option_2_c));
                    mBuilderSecond.append("、");
                } else if (type == 16) {
                    mBuilderSecond.append(getString(R.string.option_2_d));
                    mBuilderSecond.append("、");
                } else if (type == 32) {
                    mBuilderSecond.append(getString(R.string.option_2_e2));
                    mBuilderSecond.append("、");
                }

            }
            String str = mBuilderSecond.toString();
            descTextList.add(str.substring(0, str.length() - 1) + "；\n");
        }
        // Single-choice answers become a fixed sentence; 0 adds nothing and shifts the numbering
        // of later lines.
        if (reportBean.getWeishengtype() == 1) {
            descTextList.add(getString(R.string.ms4a)+"\n");
        } else if (reportBean.getWeishengtype() == 2) {
            descTextList.add(getString(R.string.ms4b)+"\n");
        } else if (reportBean.getWeishengtype() == 3) {
            descTextList.add(getString(R.string.ms4c)+"\n");
        }
        int type4 = reportBean.getFuzhusheshi();
        StringBuilder mBuilder4 = new StringBuilder();
        if (type4!=0){
            mBuilder4.append(getString(R.string.ms5));
            // The loop walks 1, 2, 4, 8..., so option_5_d (bit 4) is printed before option_5_c
            // (bit 8) even though it is shown after it in the form.
            int[] numArr = {1, 2, 4, 8, 16, 32};
            List<Integer> typeList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                //按位取出选中项
                int type = type4 & numArr[i];
                if (type != 0) {
                    typeList.add(type);
                }
            }
            for (int type : typeList) {
                if (type == 1) {
                    mBuilder4.append(getString(R.string.option_5_a));
                    mBuilder4.append("、");
                } else if (type == 2) {
                    mBuilder4.append(getString(R.string.option_5_b));
                    mBuilder4.append("、");
                } else if (type == 8) {
                    mBuilder4.append(getString(R.string.option_5_c));
                    mBuilder4.append("、");
                } else if (type == 4) {
                    mBuilder4.append(getString(R.string.option_5_d));
                    mBuilder4.append("、");
                } else if (type == 16) {
                    mBuilder4.append(getString(R.string.option_5_e));
                    mBuilder4.append("、");
                } else if (type == 32) {
                    mBuilder4.append(getString(R.string.option_5_f));
                    mBuilder4.append("、");
                }

            }
            String str = mBuilder4.toString();
            descTextList.add(str.substring(0, str.length() - 1) + "；\n");
        }
        int type5 = reportBean.getXuanchuancuoshi();
        StringBuilder mBuilder5 = new StringBuilder();
        if (type5!=0){
            mBuilder5.append(getString(R.string.ms6));
            // Same decoding for question five: option_6_d (bit 4) prints before option_6_c (bit
            // 8), and bit 128 prints the none answer option_6_h.
            int[] numArr = {1, 2, 4, 8, 16, 32, 64, 128};
            List<Integer> typeList = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                //按位取出选中项
                int type = type5 & numArr[i];
                if (type != 0) {
                    typeList.add(type);
                }
            }
            for (int type : typeList) {
                if (type == 1) {
                    mBuilder5.append(getString(R.string.option_6_a));
                    mBuilder5.append("、");
                } else if (type == 2) {
                    mBuilder5.append(getString(R.string.option_6_b));
                    mBuilder5.append("、");
                } else if (type == 8) {
                    mBuilder5.append(getString(R.string.option_6_c));
                    mBuilder5.append("、");
                } else if (type == 4) {
                    mBuilder5.append(getString(R.string.option_6_d));
                    mBuilder5.append("、");
                } else if (type == 16) {
                    mBuilder5.append(getString(R.string.option_6_e));
                    mBuilder5.append("、");
                } else if (type == 32) {
                    mBuilder5.append(getString(R.string.option_6_f));
                    mBuilder5.append("、");
                }else if (type == 64) {
                    mBuilder5.append(getString(R.string.option_6_g));
                    mBuilder5.append("、");
                }else if (type == 128) {
                    mBuilder5.append(getString(R.string.option_6_h));
                    mBuilder5.append("、");
                }

            }
            String str = mBuilder5.toString();
            descTextList.add(str.substring(0, str.length() - 1) + "；\n");
        }
        // Reverses the descending codes from initOption6: 6 to ms7a down to 3 to ms7d.
        if (reportBean.getYouhaidingdian() == 6){
            descTextList.add(getString(R.string.ms7a)+"\n");
        }else if (reportBean.getYouhaidingdian() == 5){
            descTextList.add(getString(R.string.ms7b)+"\n");
        }else if (reportBean.getYouhaidingdian() == 4){
            descTextList.add(getString(R.string.ms7c)+"\n");
        }else if (reportBean.getYouhaidingdian() == 3){
            descTextList.add(getString(R.string.ms7d)+"\n");
        }

        int type8 = reportBean.getHuishoutype();
        StringBuilder mBuilder8 = new StringBuilder();
        if (type8!=0){
            mBuilder8.append(getString(R.string.ms8));
            // Bit 64 is tested last, so option_8_b prints after every other choice, and bit 16
            // prints option_8_g, the none answer.
            int[] numArr = {1, 2, 4, 8, 16, 32, 64};
            List<Integer> typeList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                //按位取出选中项
                int type = type8 & numArr[i];
                if (type != 0) {
                    typeList.add(type);
                }
            }
            for (int type : typeList) {
                if (type == 1) {
                    mBuilder8.append(getString(R.string.option_8_a));
                    mBuilder8.append("、");
                } else if (type == 64) {
                    mBuilder8.append(getString(R.string.option_8_b));
                    mBuilder8.append("、");
                } else if (type == 2) {
                    mBuilder8.append(getString(R.string.option_8_c));
                    mBuilder8.append("、");
                } else if (type == 4) {
                    mBuilder8.append(getString(R.string.option_8_d));
                    mBuilder8.append("、");
                } else if (type == 8) {
                    mBuilder8.append(getString(R.string.option_8_e));
                    mBuilder8.append("、");
                } else if (type == 32) {
                    mBuilder8.append(getString(R.string.option_8_f));
                    mBuilder8.append("、");
                }else if (type == 16) {
                    mBuilder8.append(getString(R.string.option_8_g));
                    mBuilder8.append("、");
                }

            }
            String str = mBuilder8.toString();
            descTextList.add(str.substring(0, str.length() - 1) + "；\n");
        }

        int type9 = reportBean.getLajitongbuzhitype();
        StringBuilder mBuilder9 = new StringBuilder();
        if (type9!=0){
            mBuilder9.append(getString(R.string.ms9));
            // Question eight's bits follow display order, so its labels print in the same order as
            // on screen.
            int[] numArr = {1, 2, 4, 8, 16, 32, 64, 128, 256};
            List<Integer> typeList = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                //按位取出选中项
                int type = type9 & numArr[i];
                if (type != 0) {
                    typeList.add(type);
                }
            }

            for (int type : typeList) {
                if (type == 1) {
                    mBuilder9.append(getString(R.string.option_9_a));
                    mBuilder9.append("、");
                } else if (type == 2) {
                    mBuilder9.append(getString(R.string.option_9_b));
                    mBuilder9.append("、");
                } else if (type == 4) {
                    mBuilder9.append(getString(R.string.option_9_c));
                    mBuilder9.append("、");
                } else if (type == 8) {
                    mBuilder9.append(getString(R.string.option_9_d));
                    mBuilder9.append("、");
                } else if (type == 16) {
                    mBuilder9.append(getString(R.string.option_9_e));
                    mBuilder9.append("、");
                } else if (type == 32) {
                    mBuilder9.append(getString(R.string.option_9_f));
                    mBuilder9.append("、");
                }else if (type == 64) {
                    mBuilder9.append(getString(R.string.option_9_g));
                    mBuilder9.append("、");
                }else if (type == 128) {
                    mBuilder9.append(getString(R.string.option_9_h));
                    mBuilder9.append("、");
                }else if (type == 256) {
                    mBuilder9.append(getString(R.string.option_9_i));
                    mBuilder9.append("、");
                }

            }
            String str = mBuilder9.toString();
            descTextList.add(str.substring(0, str.length() - 1) + "；\n");
        }

        //生成摘要
        for (int i = 1; i <= descTextList.size(); i++) {
            mShareContent.append(i + "." + descTextList.get(i - 1));
        }
        // The last two characters are replaced with a full stop: with at least one answer they are
        // the final "；\n"; with none they are the blank line after the description.
        String descCotent = mShareContent.toString().substring(0,mShareContent.toString().length()-2)+"。";
        // Hashtags and a mention follow after a blank line; the same text is sent to the server
        // and used for sharing.
        String mShareText = descCotent+"\n\n#垃圾分类##随手拍点亮小区垃圾分类#@示例账号\n";
        return mShareText;
    }



    /**
     * Shares the summary text and every photo path from the adapter through UmengLoginShare;
     * result, error and cancel all call finishSelf, so the page closes however the share ends.
     */
    private void share(final SHARE_MEDIA type) {
        SHARE_MEDIA platform = type;
        // Rebuilt here from the bean, so it matches the text sent to the server as long as the
        // bean has not changed since.
        String descCotent = getDescCotent();
        final List<String> imagePath = gridImageAdapter.getList();
        UmengLoginShare.shareTextAndIamge(this, imagePath, descCotent, platform, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                finishSelf();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                finishSelf();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                finishSelf();
            }
        });

    }

}
