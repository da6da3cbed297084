/*
 * Garbage-sorting search screen. The user can supply a search term in four ways: typing it,
 * tapping a hot tag, holding the mic button to speak, or photographing an item. Each path writes
 * the term into the shared keyWord and the input box, then onStartSearchGarbageCategory queries
 * the server and fills the result list. On create it reads the user id, device token and city id,
 * then loads the hot tags and the category tabs. The tabs get one ContentFragment per category,
 * and selecting a tab swaps the visible fragment and reloads that category's common tags, whose
 * taps open a disposal-advice dialog. Camera images are compressed, uploaded, and then sent to an
 * image-recognition request whose first result becomes the search term.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelix.voice.helper.RecognizerHelper;
import com.mibelix.voice.listener.IRecognizerListener;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.rubbish.bean.GarbageCategory;
import com.bm.pollutionmap.adapter.GarbageTagAdapter;
import com.bm.pollutionmap.bean.ALIRubbishBean;
import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.bean.RBDialogBean;
import com.bm.pollutionmap.http.api.ApiCityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageV2Api;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.spannable.SimpleText;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.tag.FlowTagLayout;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.camera.CameraRecognitionActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * This activity is also the click listener for the title, clear, search and camera views, and the
 * speech recognizer's listener, so onClick and the IRecognizerListener callbacks below are invoked
 * on it.
 */
public class GarbageSearchActivity extends BaseActivity implements View.OnClickListener, IRecognizerListener {

    /**
     * 启动拍照识别页面
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);

    /**
     * Stays "0" only until getData replaces it with the stored user id. It is sent with the
     * hot-label, search and upload requests.
     */
    private String userId = "0";

    private String device = "";

    /**
     * Read from the "cityid" intent extra. It is null if that extra is absent and is passed as-is
     * to the search request.
     */
    private String cityId = "";

    GarbageCategoryAdapter mCategoryAdapter;
    RecyclerView mRecyclerView;
    FlowTagLayout flow_tag;
    GarbageTagAdapter mTagAdapter;
    TextView tvSearch;
    EditText etGarbageSearch;
    ImageView imgClear;
    ConstraintLayout cltResult, clt_camera;
    /**
     * Current search term shared by every input path. The text watcher also overwrites it after
     * each edit of the input box, so setText calls keep it in step.
     */
    private String keyWord = "";
    MagicIndicator magicIndicator;
    /**
     * One fragment per category tab, in the same order as the tab list, so a tab index is also a
     * fragment index for switchPages.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    FlowTagLayout flowCommonTag;
    GarbageTagAdapter mTagAdapter2;
    /**
     * Holds the delayed hot-label refreshes so onDestroy can cancel any that are still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    ImageView imgStartRecord;
    /**
     * Error dialog for speech recognition. showTipDialog creates it on first use and reuses it
     * afterwards.
     */
    BaseDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_garbage_search_layout);
        // getData must run before loadData because the hot-label request reads userId and device.
        // initView must run before loadData and setListener because their callbacks touch the
        // views it binds.
        getData(getIntent());
        initTitle();
        initView();
        loadData();
        setListener();
        // The recognizer is set up with the app's language and reports back to this activity
        // through onSpeak, onResult and onError.
        RecognizerHelper.getInstance().init(mContext, App.getInstance().getLanguage());
        RecognizerHelper.getInstance().setIRecognizerListener(this);
    }

    //获取生活垃圾列表标签
    private void getLabelByTypeId(int typeId) {
        // Loads the common item tags for one category id. Success makes the tag row visible and
        // replaces its contents; failure hides the row so tags from a previously selected category
        // are not left showing.
        ApiCityUtils.Garbage_KP_TypeContentList(typeId, new BaseV2Api.INetCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(String sign, List<LabelBean> rbLabelBeans) {
                flowCommonTag.setVisibility(View.VISIBLE);
                mTagAdapter2.clearAndAddAll(rbLabelBeans);
            }

            @Override
            public void onFail(String sign, String msg) {
                flowCommonTag.setVisibility(View.GONE);
            }
        });
    }

    private void getTitleCategory() {
        // Fetches the category list that drives the tabs. On failure nothing is built, so no tabs
        // or fragments appear.
        ApiCityUtils.Garbage_KP_Type(new BaseV2Api.INetCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(String sign, List<LabelBean> labelBeans) {
                initMagicIndicator(labelBeans);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void getData(Intent intent) {
        userId = PreferenceUtil.getUserId(mContext);
        device = PreferenceUtil.getDeviceToken(mContext);
        if (intent != null) {
            cityId = intent.getStringExtra("cityid");
        }
    }

    private void initView() {
        cltResult = findViewById(R.id.clt_result);
        tvSearch = findViewById(R.id.tv_garbage_search);
        clt_camera = findViewById(R.id.clt_camera);
        tvSearch.setOnClickListener(this);
        etGarbageSearch = findViewById(R.id.et_garbage_input);
        imgClear = findViewById(R.id.img_garbage_clear);
        imgStartRecord = this.findViewById(R.id.img_center);
        // Push-to-talk: a press starts recognition if RECORD_AUDIO is granted and otherwise shows
        // the explanation dialog, and a release stops recognition. Returning false leaves the
        // event unconsumed for the view's own handling.
        imgStartRecord.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (XXPermissions.isGranted(GarbageSearchActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    //按下的作用
                    start();

                } else {
                    requestPermission(Manifest.permission.RECORD_AUDIO);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //抬起的作用
                pause();

            }
            return false;
        });
        imgClear.setOnClickListener(this);
        clt_camera.setOnClickListener(this);

        flow_tag = findViewById(R.id.flow_tag);
        flowCommonTag = findViewById(R.id.flow_common_tag);
        mRecyclerView = findViewById(R.id.rv_garbage);
        initRecyclerView();

        initFlowTag();
        initFlowTag2();
    }

    /**
     * Requires a non-empty list, because the first category is selected and its tags are loaded at
     * the end.
     */
    private void initMagicIndicator(List<LabelBean> labelBeans) {
        initFragment(labelBeans);

        magicIndicator = findViewById(R.id.magic_indicator);
        //设置指示器整体背景色
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabController(labelBeans));
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Selects tab 0 without animation, shows its fragment and loads its common tags, so the
        // first screen matches the first tab.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);

        getLabelByTypeId(labelBeans.get(0).getId());
    }

    //根据分类，动态创建Fragment
    private void initFragment(List<LabelBean> labelBeans) {
        // Each fragment learns its category through the "type" argument, which holds the category
        // id.
        for (int i = 0; i < labelBeans.size(); i++) {
            ContentFragment contentFragment = new ContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", labelBeans.get(i).getId());
            contentFragment.setArguments(bundle);
            mFragments.add(contentFragment);
        }
    }

    /**
     * Hides every added fragment except the one at index, then shows that one, or adds it on its
     * first visit, so each fragment is added once and kept afterwards. For example, with three
     * tabs, switching to 2 hides fragments 0 and 1 if added, then adds or shows 2.
     */
    private void switchPages(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(com.mibelix.common.R.id.fragment_container, fragment);
        }
        // commitAllowingStateLoss lets the transaction go through even if it runs after the
        // activity has saved its state, as can happen when a network callback triggers it.
        ft.commitAllowingStateLoss();
    }

    private void initRecyclerView() {
        mCategoryAdapter = new GarbageCategoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCategoryAdapter);

    }

    private void initFlowTag() {
        mTagAdapter = new GarbageTagAdapter(this);
        // 单选模式
        flow_tag.setTagCheckedMode(1);
        flow_tag.setAdapter(mTagAdapter);

        // Tapping a hot tag copies its name into keyWord and the input box, runs the search, and a
        // second later reloads the hot tags.
        flow_tag.setOnTagSelectListener((parent, selectedList) -> {
            if (selectedList != null && !selectedList.isEmpty()) {
                for (int i = 0; i < selectedList.size(); i++) {
                    int index = selectedList.get(0);
                    keyWord = ((LabelBean) parent.getAdapter().getItem(index)).getName();
                    etGarbageSearch.setText(keyWord);
                    onStartSearchGarbageCategory();
                    // The one-second timer is added to compositeDisposable so it is cancelled if
                    // the activity is destroyed first. observeOn makes requestHotLabel run on the
                    // UI thread.
                    Disposable subscribe = Observable.timer(1L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> requestHotLabel());
                    compositeDisposable.add(subscribe);
                }
            }
        });
    }

    private void initFlowTag2() {
        mTagAdapter2 = new GarbageTagAdapter(this);
        // 单选模式
        flowCommonTag.setTagCheckedMode(1);
        flowCommonTag.setAdapter(mTagAdapter2);

        // A common tag opens the advice dialog for that item instead of running a search.
        flowCommonTag.setOnTagSelectListener((parent, selectedList) -> {
            if (selectedList != null && selectedList.size() > 0) {
                showCommonDialog((LabelBean) parent.getAdapter().getItem(selectedList.get(0)));
            }

        });
    }

    private void showCommonDialog(LabelBean labelBean) {

        CustomDialog customDialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.ipe_garbage_dialog_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                ImageView imgClose = v.findViewById(R.id.img_rb_close);
                ImageView imgIcon = v.findViewById(R.id.img_rb_icon);
                TextView tvSuggest = v.findViewById(R.id.tv_rb_suggest);
                TextView tvContent = v.findViewById(R.id.tv_rb_content);
                // The dialog content comes from getDialog for the tag's type code. The same codes
                // 1, 4, 8 and 2 choose which bracketed category name in the suggestion is bolded
                // at size 16.
                RBDialogBean bean = getDialog(labelBean.getType());
                SimpleText simpleText = SimpleText.from(bean.getSuggest());
                if (labelBean.getType() == 1) {
                    simpleText.first("【厨余垃圾】").bold().size(16);
                } else if (labelBean.getType() == 4) {
                    simpleText.first("【可回收物】").bold().size(16);
                } else if (labelBean.getType() == 8) {
                    simpleText.first("【有害垃圾】").bold().size(16);
                } else if (labelBean.getType() == 2) {
                    simpleText.first("【其他垃圾】").bold().size(16);
                }
                tvSuggest.setText(simpleText);
                tvContent.setText(bean.getContent());
                imgIcon.setImageResource(bean.getRedId());

                tvTitle.setText(labelBean.getName());
                // Here dialog is the onBind parameter, the CustomDialog itself, not the activity's
                // dialog field, so the close icon dismisses this popup.
                imgClose.setOnClickListener(v12 -> {
                    dialog.dismiss();
                });
            }

        });

        // #A6000000 is ARGB: black at alpha 0xA6, 166 of 255, about 65%. The width is 70% of the
        // screen, e.g. 756 px on a display 1080 px wide.
        customDialog.setMaskColor(Color.parseColor("#A6000000"))
                .setWidth((int) (DensityUtil.getScreenWidth(mContext) * 0.7));

    }

    /**
     * Maps a type code to an icon, a suggestion and a description: 1 is kitchen waste, 4
     * recyclables, 8 hazardous waste and 2 other waste. Any other code returns null.
     */
    private RBDialogBean getDialog(int level) {
        if (level == 1) {
            return new RBDialogBean(R.mipmap.icon_rb_1, "建议投放到【厨余垃圾】", getString(R.string.title_type1_content));
        } else if (level == 4) {
            return new RBDialogBean(R.mipmap.icon_rb_2, "建议投放到【可回收物】", getString(R.string.title_type2_content));
        } else if (level == 8) {
            return new RBDialogBean(R.mipmap.icon_rb_3, "建议投放到【有害垃圾】", getString(R.string.title_type3_content));
        } else if (level == 2) {
            return new RBDialogBean(R.mipmap.icon_rb_4, "建议投放到【其他垃圾】", getString(R.string.title_type4_content));
        }
        return null;
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.rb_category);
    }

    /**
     * The hot tags and the category tabs load independently, and either may arrive first.
     */
    private void loadData() {
        requestHotLabel();
        getTitleCategory();
    }

    /**
     * Replaces the hot tag row with the server's list. On failure the row keeps what it already
     * had.
     */
    private void requestHotLabel() {
        ApiCityUtils.requestGarbageHotLabelV1(userId, device, new BaseV2Api.INetCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(String sign, List<LabelBean> garbageLabels) {
                mTagAdapter.clearAndAddAll(garbageLabels);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.img_garbage_clear) {
            etGarbageSearch.setText("");
        } else if (id == R.id.tv_garbage_search) {
            // The keyboard is hidden before searching so it does not cover the results.
            hideSoftInputMethod(this);
            onStartSearchGarbageCategory();
        } else if (id == R.id.clt_camera) {

            // The camera needs both CAMERA and READ_MEDIA_IMAGES. If either is missing, the
            // explanation dialog runs first and the camera opens from its grant callback.
            if (XXPermissions.isGranted(mContext, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) {
                openCamera();
            } else {
                requestCameraPermission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
            }
        }
    }

    private void openCamera() {
        Intent intent = new Intent(mContext, CameraRecognitionActivity.class);
        // Only RESULT_OK with data continues; it takes the "clip_img" path, compresses it and
        // uploads it. A cancelled capture ends the flow here.
        startActivityLauncher.launch(intent, (resultCode, result) -> {
            if (resultCode == Activity.RESULT_OK && result != null) {
                String clip_img = result.getStringExtra("clip_img");
                List<String> list = new ArrayList<>();
                list.add(clip_img);
                // ignoreBy(100) leaves files under 100 KB uncompressed. With a one-item list,
                // onSuccess fires once, with index 0, and a compression error ends the flow
                // silently.
                Luban.with(mContext).load(list).ignoreBy(100).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(int index, File compressFile) {
                                upLoadImage(compressFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(int i, Throwable throwable) {
                            }
                        }
                ).launch();
            }
        });
    }

    /**
     * Shows a one-button explanation dialog, and only pressing it triggers the system permission
     * request. A grant opens the camera, and a denial shows a toast.
     */
    private void requestCameraPermission(String... permission) {
        BaseDialog baseDialog = new BaseDialog(mContext) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();
                XXPermissions.with(GarbageSearchActivity.this.mContext)
                        .permission(permission)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                openCamera();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils.show(R.string.no_camera_permission);
                            }
                        });

            }

            @Override
            public void onCancelClick() {
                super.onCancelClick();
            }
        };
        baseDialog.setTitle(getString(R.string.need_competence_user));
        baseDialog.setOkBtnVisible(true);
        baseDialog.showTopIcon(true);
        baseDialog.setCancelBtnVisible(false);

        baseDialog.setContent(getString(R.string.camera_storage));
        baseDialog.getContent().setGravity(Gravity.LEFT);
        baseDialog.setOkBtnText(getString(R.string.next_step));
        baseDialog.setOkBtnTextColor(R.color.title_blue);
        baseDialog.show();
    }

    /**
     * The upload's string result is passed straight to the recognition request. A failed upload
     * shows the server message and stops there.
     */
    private void upLoadImage(String filePath) {
        UploadImageV2Api uploadImageV2Api = new UploadImageV2Api(filePath, userId, false);
        uploadImageV2Api.setCallback(new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String s) {
                getALIAIResult(s);
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
        uploadImageV2Api.execute();


    }

    /**
     * A progress indicator covers the recognition call and is cancelled on both outcomes. Only the
     * first result is used: its rubbish name becomes the term and is searched, while an empty list
     * or a blank name shows the identification-failure toast.
     */
    private void getALIAIResult(String s) {
        showProgress(getString(R.string.identifying));
        ApiCityUtils.ALIAi(s, new BaseV2Api.INetCallback<List<ALIRubbishBean>>() {
            @Override
            public void onSuccess(String sign, List<ALIRubbishBean> aliRubbishBeans) {
                cancelProgress();
                if (aliRubbishBeans != null && aliRubbishBeans.size() > 0) {
                    ALIRubbishBean aliRubbishBean = aliRubbishBeans.get(0);
                    keyWord = aliRubbishBean.getRubbish();
                    if (!TextUtils.isEmpty(keyWord)) {
                        etGarbageSearch.setText(keyWord);
                        onStartSearchGarbageCategory();
                    } else {
                        ToastUtils.show(getString(R.string.identification_failure));
                    }

                } else {
                    ToastUtils.show(getString(R.string.identification_failure));
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Driven by the mic button's press; pause is driven by its release.
     */
    private void start() {
        RecognizerHelper.getInstance().startRecognizer();
    }

    private void pause() {
        RecognizerHelper.getInstance().stopRecognizer();
    }

    @Override
    public void onSpeak() {
        // Progress shown while speech is captured. onResult or onError cancels it.
        showProgress("语音识别中");

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onVolumeChanged(int i) {

    }

    @Override
    public void onResult(String text) {
        // Whitespace and line breaks are stripped from the recognized text before it is searched,
        // e.g. "塑料 瓶\n" becomes "塑料瓶".
        keyWord = replaceSpecialStr(text).trim();
        etGarbageSearch.setText(keyWord);
        cancelProgress();
        onStartSearchGarbageCategory();
    }

    @Override
    public void onError(String s) {
        // A recognition failure closes the progress and shows the reusable alert.
        cancelProgress();
        showTipDialog();
    }

    private void showTipDialog() {
        if (dialog == null) {
            dialog = new BaseDialog(this);
        }
        dialog.setOkBtnText(getString(R.string.confirm));
        dialog.setCancelBtnVisible(false);
        dialog.setTitle(getString(R.string.alert));
        dialog.setContent(getString(R.string.garbagesearch_error));
        dialog.show();
    }

    /**
     * Deletes every whitespace character as well as tabs, carriage returns and line feeds, and a
     * null input yields an empty string. The \s* branch can also match empty spans, which
     * replaceAll replaces with nothing, leaving the text unchanged at those points.
     */
    public static String replaceSpecialStr(String str) {
        String repl = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            repl = m.replaceAll("");
        }
        return repl;
    }

    @Override
    protected void onDestroy() {
        // Releases the shared recognizer and cancels pending hot-tag refresh timers, so neither
        // calls back into this destroyed activity.
        super.onDestroy();
        RecognizerHelper.getInstance().destory();
        compositeDisposable.dispose();
    }

    /**
     * Builds one tab title per category. Selection is shown by swapping the text colour and
     * background image rather than by an indicator line, which is why getIndicator returns null.
     */
    private class TabController extends CommonNavigatorAdapter {
        List<LabelBean> labelBeans;

        public TabController(List<LabelBean> labelBeans) {
            this.labelBeans = labelBeans;
        }

        @Override
        public int getCount() {
            return labelBeans.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            View view = LayoutInflater.from(context).inflate(R.layout.ipe_tab_layout, null);
            TextView textView = view.findViewById(R.id.tv_tab_title);
            textView.setText(labelBeans.get(index).getName());
            commonPagerTitleView.setContentView(view);
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int i, int i1) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    // The background is chosen by position: index 0 gets the left-end image, index
                    // 3 the right-end image, and every other index the centre image.
                    if (i == 0) {
                        textView.setBackgroundResource(R.mipmap.tab_left);
                    } else if (i == 3) {
                        textView.setBackgroundResource(R.mipmap.tab_right);

                    } else {
                        textView.setBackgroundResource(R.mipmap.tab_center);
                    }
                }

                @Override
                public void onDeselected(int i, int i1) {
                    textView.setTextColor(Color.parseColor("#000000"));
                    // Resource 0 clears the background, so only the selected tab is highlighted.
                    textView.setBackgroundResource(0);

                }

                @Override
                public void onLeave(int i, int i1, float v, boolean b) {

                }

                @Override
                public void onEnter(int i, int i1, float v, boolean b) {

                }
            });

            // A click updates the indicator's selected state, shows the matching fragment and
            // reloads the common tags for that category. These are the same three steps
            // initMagicIndicator performs for tab 0.
            commonPagerTitleView.setOnClickListener(v -> {
                mFragmentContainerHelper.handlePageSelected(index);
                switchPages(index);
                getLabelByTypeId(labelBeans.get(index).getId());

            });

            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    }

    /**
     * Same explain-then-request flow as for the camera, but for RECORD_AUDIO. A grant takes no
     * further action here, and a denial shows a toast.
     */
    private void requestPermission(String... permission) {
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();
                XXPermissions.with(getContext())
                        .permission(permission)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils.show(getString(R.string.no_recode_audio_permission));
                            }
                        });

            }

            @Override
            public void onCancelClick() {
                super.onCancelClick();
            }
        };
        baseDialog.setTitle(getString(R.string.need_competence_user));
        baseDialog.setOkBtnVisible(true);
        baseDialog.showTopIcon(true);
        baseDialog.setCancelBtnVisible(false);

        baseDialog.setContent(getString(R.string.recode_audio));
        baseDialog.getContent().setGravity(Gravity.START);
        baseDialog.setOkBtnText(getString(R.string.next_step));
        baseDialog.setOkBtnTextColor(R.color.title_blue);
        baseDialog.show();
    }

    /**
     * Searches keyWord within cityId for this user and device. Success shows the result panel and
     * replaces the list, while failure hides the panel and shows the no-result toast.
     */
    private void onStartSearchGarbageCategory() {
        ApiCityUtils.requestGarbageSearch(userId, device, keyWord, cityId,
                new BaseV2Api.INetCallback<List<GarbageCategory>>() {
                    @Override
                    public void onSuccess(String sign, List<GarbageCategory> garbageCategories) {
                        cltResult.setVisibility(View.VISIBLE);
                        mCategoryAdapter.setNewInstance(garbageCategories);
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        cltResult.setVisibility(View.GONE);
                        ToastUtils.show(getString(R.string.garbagesearch_no_result));
                    }
                });
    }

    private void setListener() {
        etGarbageSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the result panel and the clear icon, so clearing through the
                // icon also hides old results.
                if (TextUtils.isEmpty(s)) {
                    cltResult.setVisibility(View.GONE);
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyWord equal to the box contents after every change, including setText
                // calls from tags, voice and camera.
                keyWord = s.toString();
            }
        });
        // The keyboard's search action behaves like the search button. Returning true consumes it,
        // and other actions fall through.
        etGarbageSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputMethod(this);
                onStartSearchGarbageCategory();
                return true;
            }
            return false;
        });
    }

}
