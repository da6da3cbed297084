/*
 * Shows the detail screen for one water monitoring point, taken from the Mid, name and type
 * extras, as a header above the comment list that the base comment activity manages. addHeader
 * inflates the header and binds its views. onCreate then reads the extras, sets the title by type
 * and calls getWaterDetail. That method starts three independent requests: detail, history and
 * current problems. The detail callback stores the WaterBean and its river and basin names, fills
 * the basic, monitor and index sections, then loads comments. Follow, feedback and share need
 * login; otherwise they open the login screen with request code 261, and onActivityResult rereads
 * userId.
 */
package com.galbenia.activity.ui.map.water;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.BaseCommentActivity;
import com.bm.pollutionmap.activity.map.view.WaterProblemListView;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.WaterBean;
import com.bm.pollutionmap.bean.WaterProblemData;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.bean.WaterTypeBean.WaterType;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseApi.INetCallback;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.mapwater.WaterHistoryLayout;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.enterprise.ErrorMessageActivity;
import com.galbenia.activity.ui.mine.about.FreeDeclareActivity;
import com.galbenia.activity.ui.mine.setting.FankuiActivity;
import com.galbenia.activity.utils.StatusBarManager;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

/**
 * 水质详情
 *
 */
public class WaterDetailActivity extends BaseCommentActivity implements View.OnClickListener {

    private LinearLayout layoutWaterBasic;  // 基本信息
    private LinearLayout layoutWaterMonitor;  // 监测信息
    private LinearLayout layoutWaterIndex;  // 监测指标
    private WaterTypeBean.WaterType type;
    private TextView waterName;
    private String name;

    private LinearLayout water_detail_all;  // 当前问题布局
    private TextView water_detial_blue;
    private TextView water_detial_red;

    private ViewGroup layoutHistory;  // 历史容器
    private WaterHistoryLayout waterHistoryView;  // 历史

    private String mid;
    private String userId;
    private Button focusBtn;

    private WaterBean waterBean;  // 水质对象
    private List<CommentBean> commentList;
    private String riverName;  // 水系
    private String liuyu;  // 流域


    /**
     * Only onOpen acts. Close and button clicks are ignored here.
     */
    private final WaterProblemListView.OnOperateListener itemOperateListener = new WaterProblemListView.OnOperateListener() {

        /**
         * 打开当前问题
         */
        @Override
        public void onOpen(WaterProblemListView m) {
            // The tag is the WaterProblem attached when the row was built in the problems
            // callback, so a row without data is not expanded.
            WaterProblemData.WaterProblem p = (WaterProblemData.WaterProblem) m.getTag();
            if (p != null) {
                m.openContent();
            }
        }

        @Override
        public void onClose(WaterProblemListView m) {

        }

        @Override
        public void onButtonClick(WaterProblemListView m) {
        }
    };

    /******************************************************* 基本信息 begin **************************************************************/
    /**
     * 添加 水质详情 基础信息
     */
    private void addWaterBasicView(WaterBean basic) {
        // The label comes from a string resource chosen by type, and the point name is appended
        // directly after it.
        int name = getNameLabelByType(type);                // 名称
        String waterInfo = getString(name) + basic.getName();
        waterName.setText(waterInfo);

        // Basin is preferred over river system. For example, liuyu "-" with river system "A" shows
        // "A", while liuyu "B" shows "B" whatever the river system is. liuyu must be set before
        // this runs, which the detail callback does.
        if (type == WaterType.SURFACE || type == WaterType.OFFSHARE) { // 值为空或'-'不显示
            if (!TextUtils.isEmpty(liuyu) && !TextUtils.equals("-", liuyu)) {
                addItemView(2131955089, liuyu, layoutWaterBasic);
            } else if (!TextUtils.isEmpty(basic.getRiverSystem()) && !TextUtils.equals("-", basic.getRiverSystem())) {
                addItemView(2131955089, basic.getRiverSystem(), layoutWaterBasic);
            }
        }
        // Area and observed object are always added, even when their values are empty.
        addItemView(2131952194, basic.getArea(), layoutWaterBasic);  // 行政区
        addItemView(2131953555, basic.getObserveObject(), layoutWaterBasic);  //　监测对象
        if (type == WaterType.DRINKING) {
            // isUnderground picks which of two string resources is shown as the value.
            addItemView(2131955108, getString(basic.isUnderground() ? 2131954902 : 2131954669), layoutWaterBasic);  // 饮用水只有 地表水 地下水
        }
        if (!TextUtils.isEmpty(basic.getTargetLevel()) && !TextUtils.equals("-", basic.getTargetLevel())) {
            // addItemView returns the inflated row so its content text can be restyled.
            // "#00000000" is not empty, so setWaterLevelBg applies a fully transparent background.
            View targetLevelView = addItemView(2131955113, basic.getTargetLevel(), layoutWaterBasic); // 水质目标
            setWaterLevelBg(targetLevelView, "#00000000");   // 水质标记----默认无颜色
        }
    }
    /******************************************************* 基本信息 end **************************************************************/

    /**
     * 添加水质监测指标
     */
    private void addWaterIndexView(WaterBean basic) {
        List<WaterBean.WaterIndexSource> indexSourceList = basic.getWaterSources();
        // Only the first source is checked. With no data the section keeps its layout's initial
        // visibility.
        if (indexSourceList == null || indexSourceList.isEmpty() || indexSourceList.get(0).indexList == null) {
            return;
        }

        layoutWaterIndex.setVisibility(View.VISIBLE);
        addIndexLabelView();    // 监测指标标题及分割线
        // Only the first source's indices are listed, while addWaterMonitorView scans every source
        // for exceedances.
        WaterBean.WaterIndexSource source = indexSourceList.get(0);
        if (source != null && source.indexList != null) {
            for (WaterBean.WaterIndex line : source.indexList) {  // 监测指标
                addItemView(line.name + "：", line.value, layoutWaterIndex);
            }
        }
    }

    /*****************************************************  监测信息； 饮水达标； 超标指标 ****************************************************************/
    /**
     * 添加水质监测信息
     */
    private void addWaterMonitorView(WaterBean monitor) {
        // Collects one "name(value)   " entry for each index whose value falls outside its
        // standard.
        StringBuilder builder = new StringBuilder();
        WaterBean.WaterIndexSource monitorInfo = null;
        // The first source supplies the time, origin and level rows below.
        List<WaterBean.WaterIndexSource> monitorInfoList = monitor.getWaterSources();     /**  监测信息数据 **/
        if (monitorInfoList != null && !monitorInfoList.isEmpty()) {
            monitorInfo = monitorInfoList.get(0);
        }
        if (monitorInfoList != null && !monitorInfoList.isEmpty()) {                                  /**  超标指标数据**/
            for (WaterBean.WaterIndexSource source : monitorInfoList) {
                if (source.indexList != null && !source.indexList.isEmpty()) {
                    for (WaterBean.WaterIndex index : source.indexList) {
                        // An index missing either its value or its standard cannot be compared, so
                        // it is skipped.
                        if (index.standard == null || index.value == null) {
                            continue;
                        }
                        try {
                            // A ranged standard is compared using its first and last pieces. For
                            // "6-9", a value of 5.5 is below 6 and gets appended, 7 passes, and
                            // 9.5 is appended.
                            if (index.standard.contains("-")) {                      /** 标准值 **/
                                String[] standards = index.standard.split("-");
                                // A split with fewer than two pieces, such as "5-" giving ["5"],
                                // is not checked.
                                if (standards.length > 1) {
                                    double value = Double.parseDouble(index.value);
                                    double standard1 = Double.parseDouble(standards[0]);
                                    double standard2 = Double.parseDouble(standards[standards.length - 1]);
                                    if (value < standard1 || value > standard2) {  // 监测值超出标准范围
                                        builder.append(index.name).append("(").append(index.value).append(")   ");
                                    }
                                }
                            } else {                                                 /**** 标准值不包含 - *******/
                                // A single standard is treated as an upper limit. With standard
                                // 0.5, the value 0.6 is appended, while 0.5 itself is not.
                                if (Double.parseDouble(index.value) > Double.parseDouble(index.standard)) {
                                    builder.append(index.name).append("(").append(index.value).append(")   ");
                                }
                            }
                        } catch (NumberFormatException e) {
                            // 非数值的监测值不参与超标判断
                        }
                    }
                }
            }
        }

        // Without any source, the time, origin and level rows are omitted.
        if (monitorInfo != null) {
            addItemView(getString(2131952542) + "：", monitorInfo.time, layoutWaterMonitor);
            addItemView(getString(2131952520) + "：", monitorInfo.from, layoutWaterMonitor);
            View levelView = addItemView(2131953289, monitorInfo.level, layoutWaterMonitor);
            // The level row's background is set from the source's color string.
            setWaterLevelBg(levelView, monitorInfo.color);
        }
        if (type == WaterType.DRINKING) {
            // The reach-standard row appears only for drinking water, and the flag picks between
            // two string resources.
            addItemView(2131953145, getString(monitor.isReachStandard() ? 2131954149 : 2131953746), layoutWaterMonitor);   // 饮用水
        }

        // The row is always added and shows "-" when nothing exceeded its standard. Otherwise it
        // shows the entries, e.g. "pH(5.5)   ".
        String overproof = "-";
        if (!TextUtils.isEmpty(builder.toString())) {
            overproof = builder.toString();
        }
        addItemView(2131953837, overproof, layoutWaterMonitor);
    }

    /******************************************************* 水质状态 end **************************************************************/

    /**
     * 添加头部布局
     */
    @Override
    public void addHeader(ListView view) {
        // The base class prepares the list first, then the header is added to it.
        super.addHeader(view);
        // The header is inflated without a parent, so the ListView supplies its layout params when
        // it is added.
        View header = LayoutInflater.from(this).inflate(2131492953, null);
        //评论列表
        refreshBlueListView = (ListView) this.findViewById(2131298329);
        refreshBlueListView.addHeaderView(header);
        water_detail_all = (LinearLayout) header.findViewById(2131300342);
        // Binds every header field. onCreate uses water_detial_blue and water_detial_red right
        // after super.onCreate, so this binding must already have happened by then.
        initView(header);
    }

    private void initView(View root) {
        // The same id is handled in onClick as the follow action.
        focusBtn = (Button) root.findViewById(2131296589);
        focusBtn.setOnClickListener(this);

        waterName = (TextView) root.findViewById(2131299843);
        //基础信息
        layoutWaterBasic = (LinearLayout) root.findViewById(2131300319);
        //监测情况
        layoutWaterMonitor = (LinearLayout) root.findViewById(2131300341);
        //监测指标
        layoutWaterIndex = (LinearLayout) root.findViewById(2131300339);


        // 查看历史
        waterHistoryView = (WaterHistoryLayout) root.findViewById(2131300328);
        // The history container is hidden when the history request fails and shown when it
        // succeeds.
        layoutHistory = (ViewGroup) root.findViewById(2131300326);

        // These two labels are made visible only for drinking water, in onCreate.
        water_detial_blue = (TextView) root.findViewById(2131300321);
        water_detial_red = (TextView) root.findViewById(2131300322);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. The ids below are then matched here.
        super.onClick(v);
        int item = v.getId();
        if (item == 2131299601) {
            startActivity(new Intent(this, ErrorMessageActivity.class));
        } else if (item == 2131299459) {
            // Feedback needs login. Otherwise login opens with code 261 so userId is refreshed on
            // return.
            if (PreferenceUtil.getLoginStatus(this))
                startActivity(new Intent(this, FankuiActivity.class));
            else
                startActivityForResult(new Intent(this, QuickLoginActivity.class), 261);
        } else if (item == 2131299608) {
            startActivity(new Intent(this, FreeDeclareActivity.class));
        } else if (v.getId() == 2131296589) {
            // Following needs login. The same request code 261 leads onActivityResult to reread
            // userId.
            if (PreferenceUtil.getLoginStatus(this)) {
                focusWater();
            } else {
                QuickLoginActivity.start(this, 261);
            }
        }
    }

    @Override
    public boolean needCommentTitle() {
        return true;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        StatusBarManager.setStatusBarMode(this, false);
        // userId is read once here and reread only after a login result.
        userId = PreferenceUtil.getUserId(this);

        Intent it = getIntent();
        mid = it.getStringExtra("Mid");
        name = it.getStringExtra("name");
        // type chooses the title here, and later the name label and which rows appear.
        type = (WaterTypeBean.WaterType) it.getSerializableExtra("type");
        switch (type) {
            case DRINKING:
                setTitle(2131952637); // 饮用水
                water_detial_blue.setVisibility(View.VISIBLE);
                water_detial_red.setVisibility(View.VISIBLE);
                break;
            case GROUND:
                setTitle(2131954903);    //地下水
                break;
            case OFFSHARE:
                setTitle(2131954338);    // 近海海域
                break;
            // SURFACE and any other type not listed get the inland water title.
            default:
                setTitle(2131955111);    // 内陆水体
                break;
        }

        // mid is also reused by the follow, share, delete and comment requests.
        getWaterDetail(mid);
    }

    /**
     * 加载水质详情、历史数据及当前问题
     */
    private void getWaterDetail(String Mid) {
        // The progress dialog covers only the detail request. The history and problem requests do
        // not touch it.
        showProgress();
        ApiWaterUtils.getWaterDetail(userId, Mid, new BaseApi.INetCallback<WaterBean>() {
            @Override
            public void onFail(String code, String msg) {
                cancelProgress();
                // Comments are still loaded when the detail fails, so the list below the header
                // fills either way.
                getWaterCommentList();
            }

            @Override
            public void onSuccess(String code, WaterBean water) {
                cancelProgress();
                waterBean = water;
                // The follow button starts from the state the server reports.
                updateFocusBtn(waterBean.isFocus());
                // Both names are stored before the sections are built, because addWaterBasicView
                // reads liuyu and onShare reads both.
                riverName = waterBean.getRiverSystem();
                liuyu = waterBean.getBasin();
                addWaterBasicView(waterBean);   // 基本信息
                addWaterMonitorView(waterBean);   // 监测信息
                addWaterIndexView(waterBean);  //   监测指标
                // Comments load only after the header sections have been added.
                getWaterCommentList();
            }
        });

        // The history request runs in parallel with the detail request, and its result only drives
        // the history view.
        ApiWaterUtils.getWaterHistory(Mid, new BaseApi.INetCallback<ApiWaterUtils.WaterDetailBean>() {
            @Override
            public void onFail(String code, String msg) {
                layoutHistory.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String code, ApiWaterUtils.WaterDetailBean detailBean) {
                waterHistoryView.setHistoryData(detailBean);
                layoutHistory.setVisibility(View.VISIBLE);
            }
        });

        // Each problem becomes one expandable row in water_detail_all.
        ApiWaterUtils.getWaterProblems(Mid, new BaseApi.INetCallback<WaterProblemData>() {
            @Override
            public void onFail(String code, String msg) {
                water_detail_all.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s, WaterProblemData inner) {
                // With no problems the container keeps its layout's initial visibility.
                if (inner == null || inner.getWaterProblems().isEmpty()) {
                    return;
                }
                water_detail_all.setVisibility(View.VISIBLE);
                // 添加部分问题容器  ------  动态添加
                for (int i = 0; i < inner.getWaterProblems().size(); i++){
                    WaterProblemListView m = new WaterProblemListView(WaterDetailActivity.this);
                    m.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    m.setName(inner.getWaterProblems().get(i).title);
                    m.setTime(inner.getWaterProblems().get(i).time);
                    m.setConcrete(inner.getWaterProblems().get(i).concreteProblem);
                    m.setMeasures(inner.getWaterProblems().get(i).concreteMeasures);
                    // Only the string "1" counts as complete and gets the green label. Every other
                    // value gets the red one.
                    if (TextUtils.equals("1", inner.getWaterProblems().get(i).isComplete)) {
                        m.setIsComplete(getString(2131952435));
                        m.setIsCompleteGreenColor();
                    } else {
                        m.setIsComplete(getString(2131952438));
                        m.setIsCompleteRedColor();
                    }
                    // The first row gets its arrow rotated 180 degrees and stays open. Later rows
                    // are closed, so only one row is expanded at first.
                    if(i == 0){
                        m.rotateArrowImage(180);
                    }
                    if (i > 0) {
                        m.closeContent();
                    }
                    // The params are copied from the MATCH_PARENT/WRAP_CONTENT pair set above. The
                    // else branch covers rows without layout params.
                    LinearLayout.LayoutParams params = null;
                    if (m.getLayoutParams() != null) {
                        params = new LinearLayout.LayoutParams(m.getLayoutParams());
                    } else {
                        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    }
                    m.setBackgroundColor(ContextCompat.getColor(mContext, 2131099890));
                    // Ids run from 1 to n by position in the list.
                    m.setId(i + 1);
                    // onOpen reads this tag back to decide whether to expand the row.
                    m.setTag(inner.getWaterProblems().get(i));
                    m.setOnOperateListener(itemOperateListener);
                    params.setMargins(0, 0, 0, 0);  // 自定义 内容边距
                    m.setPadding(0, 0, 0, 0);   // 自定义内容边框  内边距
                    water_detail_all.addView(m, params);
                }
            }
        });
    }

    /**
     * The same method serves the initial state and every successful toggle.
     */
    private void updateFocusBtn(boolean isFocus) {
        if (isFocus) {
            focusBtn.setText(2131952756);
            focusBtn.setBackgroundResource(2131232637);
        } else {
            focusBtn.setText(2131952752);
            focusBtn.setBackgroundResource(2131232639);
        }
    }

    @Override
    public void deleteComment(final int position) {
        // position indexes commentList as it was last loaded by getWaterCommentList.
        // deleteCommentSuccess is called only after the server confirms.
        final CommentBean comment = commentList.get(position);
        ApiWaterUtils.deleteWaterComment(userId, mid, comment.id, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response resp) {
                deleteCommentSuccess(position);
                ToastUtils.show(2131952566);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 261:
                // Only userId is refreshed after login. The detail and follow state are not
                // reloaded.
                userId = PreferenceUtil.getUserId(this);
                break;

        }
    }

    /**
     * Restyles a row's content text to wrap its width, with white text and horizontal padding. An
     * empty color leaves no background and switches the text to a fixed color resource instead.
     */
    private void setWaterLevelBg(View v, String color) {
        TextView tv = (TextView) v.findViewById(2131298077);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        tv.setTextColor(Color.WHITE);
        int padding = getDimen(2131165685);
        tv.setPadding(padding, 0, padding, 0);
        if (TextUtils.isEmpty(color)) {
            tv.setTextColor(ContextCompat.getColor(mContext, 2131101068));
        } else {
            tv.setBackgroundColor(Color.parseColor(color));
        }
        tv.setLayoutParams(params);
    }

    /**
     * Resolves the label resource, then delegates to the String overload.
     */
    private View addItemView(int labels, CharSequence content, ViewGroup parent) {
        String label = getString(labels);
        return addItemView(label, content, parent);
    }

    private View addItemView(String label, CharSequence content, ViewGroup parent) {
        // Rows are inflated without a parent and then added with MATCH_PARENT width and
        // WRAP_CONTENT height.
        View v = getLayoutInflater().inflate(2131492955, null);
        TextView tvLable = (TextView) v.findViewById(2131298088);
        // This content id is the one setWaterLevelBg looks up to restyle the value.
        TextView tvContent = (TextView) v.findViewById(2131298077);
        tvLable.setText(label);
        tvContent.setText(content);

        parent.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    private int getNameLabelByType(WaterType type) {
        // Types not listed in the switch keep this default label.
        int labelRes = 2131955101;
        switch (type) {
            case SURFACE:
                labelRes = 2131955112;
                break;
            case OFFSHARE:
                labelRes = 2131955104;
                break;
            case GROUND:
                labelRes = 2131955083;
                break;
            case DRINKING:
                labelRes = 2131955081;
                break;
        }
        return labelRes;
    }

    /**
     * 对监测项（表头）进行定制
     */
    private void addIndexLabelView() {
        // Adds the section title and a divider ahead of the index rows, so it must run before
        // addWaterIndexView appends them.
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setText(2131952579);
        tv.setTextColor(ContextCompat.getColor(mContext, 2131101068));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getDimen(2131165595));
        layoutWaterIndex.addView(tv, params);

        View v = new View(this);
        v.setBackgroundColor(ContextCompat.getColor(mContext, 2131100094));
        // The divider height of 1 is in pixels.
        layoutWaterIndex.addView(v, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 关注
     */
    private void focusWater() {
        // Does nothing until the detail request has succeeded and set waterBean.
        if (waterBean == null) {
            return;
        }

        INetCallback<BaseApi.Response> netCallback = new INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response resp) {
                // The local flag flips only after the server succeeds, so the button never shows a
                // state the server rejected.
                waterBean.setFocus(!waterBean.isFocus());
                updateFocusBtn(waterBean.isFocus());
            }
        };
        // The current state picks the request: following again cancels, otherwise it follows.
        if (waterBean.isFocus()) {
            ApiWaterUtils.cancelFocusWater(userId, mid, netCallback);
        } else {
            ApiWaterUtils.focusWater(userId, mid, netCallback);
        }
    }

    @Override
    public void onShare() {
        // Sharing requires login. Otherwise the login screen opens with code 261 so the user id is
        // refreshed on return.
        if (PreferenceUtil.getLoginStatus(this)) {
            // 关联流域
            String river = Tools.isNull(riverName) ? "" : riverName + "水系";
            // With riverName "Y" and liuyu "Z", river becomes "Y水系Z". An empty value drops its
            // part.
            river += Tools.isNull(liuyu) ? "" : liuyu;
            // 当前时间
            String title = Tools.formatTime("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点");
            String description = title + "，";
            description += river + name + "水质信息。#示例应用#";
            // The shared link carries mid as its Mid query parameter.
            String link = String.format("http://api.example/waterDetail.html?Mid=%1s", mid);

            // Captures the screen into a bitmap and saves it to a cache file for the share board.
            // The bitmap is recycled on result, error or cancel, but not on start.
            final Bitmap bitmap = BitmapUtils.captureView(rootView);
            String pollutantPath = UmengLoginShare.saveBitmapToCache(mContext, bitmap);
            UmengLoginShare.ShowShareBoard(this, new File(pollutantPath), link, "示例应用", description, 2, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    BitmapUtils.recycle(bitmap);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    BitmapUtils.recycle(bitmap);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    BitmapUtils.recycle(bitmap);
                }
            });
        } else {
            // The same request code is used, so userId is reread after login.
            startActivityForResult(new Intent(this, QuickLoginActivity.class), 261);
        }
    }

    // 发布评论
    @Override
    public void sendComment(String content, String parentId) {
        // Empty content is rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(2131952242);
            return;
        }
        showProgress("正在发布评论");
        ApiWaterUtils.sendWaterComment(userId, mid, parentId, content, new INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response resp) {
                cancelProgress();
                ToastUtils.show(2131954163);
                // The comment list reloads so the new comment appears.
                getWaterCommentList();
            }
        });
    }

    /**
     * Replaces commentList, which deleteComment indexes by position, and hands the list to the
     * base class.
     */
    private void getWaterCommentList() { // 获取水质评论列表
        ApiWaterUtils.getWaterComments(mid, new INetCallback<List<CommentBean>>() {
            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String code, List<CommentBean> list) {
                commentList = list;
                setCommentList(list);
            }
        });
    }
}
