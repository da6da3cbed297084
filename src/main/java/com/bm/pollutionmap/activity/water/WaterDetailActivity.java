/*
 * Shows the detail screen for one water monitoring point (surface, ground, sea or drinking water,
 * picked by the "type" extra) as a list view whose header holds the point data, with comments
 * shown through the base comment screen. onCreate reads the point id, name and type, sets the
 * title, then getWaterDetail fires three requests together: the point detail, its history and its
 * listed problems. When the detail request returns, whether it succeeds or fails, the comment list
 * is loaded; on success the basic, monitoring and index sections are filled by inflating
 * label/value rows into header layouts. userId, the loaded WaterBean and the comment list are
 * shared state read by the focus, comment, delete and share actions, and a login round trip with
 * request code 0x105 rereads userId.
 */
package com.bm.pollutionmap.activity.water;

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
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.mapwater.WaterHistoryLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.enterprise.ErrorMessageActivity;
import com.galbenia.activity.ui.mine.about.FreeDeclareActivity;
import com.galbenia.activity.ui.mine.setting.FankuiActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 地表水,地下水,海水
 */
public class WaterDetailActivity extends BaseCommentActivity implements View.OnClickListener {

    private LinearLayout layoutWaterBasic,layoutWaterMonitor,layoutWaterIndex;
    private Button focusBtn;
    private TextView waterName;

    /**
     * Logged-in user id, read in onCreate and reread after any 0x105 result; sent with the detail,
     * focus, unfocus and comment add/delete requests.
     */
    private String userId;
    /**
     * Point id from the "Mid" extra; every request here and the share URL are keyed by it.
     */
    private String mid;
    private String name;
    private String riverName;
    private String liuyu;
    /**
     * Stays null until the detail request succeeds, so focusWater does nothing before then.
     */
    private WaterBean waterBean;
    private WaterTypeBean.WaterType type;
    private ViewGroup layoutHistory;//历史数据
    private WaterHistoryLayout waterHistoryView;
    private TextView water_detial_red, water_detial_blue;
    /**
     * Last comment list received; deleteComment looks up the comment id by list position in it, so
     * it must match what is shown.
     */
    private List<CommentBean> commentList;
    /**
     * Container that receives one WaterProblemListView per listed problem.
     */
    private LinearLayout water_detail_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = PreferenceUtil.getUserId(this);
        titleView.setRightVisible(true);
        Intent intent = getIntent();
        // The intent must carry a non-null "type" extra, because the switch below throws on a null
        // enum.
        mid = intent.getStringExtra("Mid");
        name = intent.getStringExtra("name");
        type = (WaterTypeBean.WaterType) intent.getSerializableExtra("type");

        switch (type) {
            case OFFSHARE:
                setTitle(R.string.sea_detail);
                break;
            case GROUND:
                setTitle(R.string.underground_detail);
                break;
            case DRINKING:
                setTitle(R.string.drink_detail);
                // water_detial_blue and water_detial_red are assigned only in initView, so this
                // branch relies on addHeader having run before this point.
                water_detial_blue.setVisibility(View.VISIBLE);
                water_detial_red.setVisibility(View.VISIBLE);
                break;
            default:
                setTitle(R.string.water_surface_detail);
                break;

        }

        // The type value is passed along, but the detail request itself is keyed only by userId
        // and mid.
        getWaterDetail(mid, type.getValue());
    }

    @Override
    protected void addHeader(ListView mListView) {
        super.addHeader(mListView);
        // The header is inflated without a parent, so its layout params come from the list view
        // when it is added as a header.
        View header = LayoutInflater.from(this).inflate(R.layout.ac_water_other_detial_header, null);
        refreshBlueListView = findViewById(R.id.list_view);
        refreshBlueListView.addHeaderView(header);
        water_detail_all = (LinearLayout) header.findViewById(R.id.water_problem_list_layout);
        initView(header);
    }

    private void initView(View header) {
        focusBtn = (Button) header.findViewById(R.id.btn_focus);
        focusBtn.setOnClickListener(this);

        waterName = (TextView) header.findViewById(R.id.tv_point_name);
        layoutWaterBasic = (LinearLayout) header.findViewById(R.id.water_basic_layout);
        layoutWaterMonitor = (LinearLayout) header.findViewById(R.id.water_monitor_layout);
        layoutWaterIndex = (LinearLayout) header.findViewById(R.id.water_index_layout);
        waterHistoryView = (WaterHistoryLayout) header.findViewById(R.id.water_history_view);
        layoutHistory = (ViewGroup) header.findViewById(R.id.water_history_layout);
        water_detial_blue = header.findViewById(R.id.water_detial_blue);
        water_detial_red = header.findViewById(R.id.water_detial_red);
    }

    /**
     * Sends three independent requests at once, so their callbacks can arrive in any order; only
     * the comment list waits for the detail result.
     */
    private void getWaterDetail(String mid, int type) {
        showProgress();
        ApiWaterUtils.GetWaterDetail(userId, mid, new BaseApi.INetCallback<WaterBean>() {
            @Override
            public void onSuccess(String sign, WaterBean data) {
                cancelProgress();
                // Basic, monitor and index rows are filled only on success; on failure those
                // sections stay as inflated.
                waterBean = data;
                // The river system and basin are kept in fields because addWaterBasicView and
                // onShare read them later.
                updateFocusBtn(waterBean.isFocus());

                riverName = waterBean.getRiverSystem();
                liuyu = waterBean.getBasin();

                // addWaterBasicView reads liuyu, so the two field assignments above must happen
                // first.
                addWaterBasicView(waterBean);
                addWaterMonitorView(waterBean);
                addWaterIndexView(waterBean);

                getWaterCommentList();
            }

            @Override
            public void onFail(String sign, String err) {
                cancelProgress();
                // Comments are still loaded when the detail fails, so the screen shows them even
                // without point data.
                getWaterCommentList();

            }
        });

        //历史数据
        ApiWaterUtils.getWaterHistoryData(mid, new BaseApi.INetCallback<ApiWaterUtils.WaterDetailBean>() {
            @Override
            public void onSuccess(String sign, ApiWaterUtils.WaterDetailBean waterDetailBean) {
                // The history section is shown only once data arrives and hidden on failure.
                waterHistoryView.setHistoryData(waterDetailBean);
                layoutHistory.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String sign, String err) {
                layoutHistory.setVisibility(View.GONE);
            }
        });
        ApiWaterUtils.getWaterProblemData(mid, new BaseApi.INetCallback<WaterProblemData>() {
            @Override
            public void onSuccess(String sign, WaterProblemData waterProblemData) {
                // A null result or an empty problem list adds no rows and leaves the container's
                // visibility unchanged.
                if (waterProblemData != null && waterProblemData.getWaterProblems().size() > 0) {
                    water_detail_all.setVisibility(View.VISIBLE);
                    for (int i = 0; i < waterProblemData.getWaterProblems().size(); i++) {
                        WaterProblemListView waterProblem=new WaterProblemListView(WaterDetailActivity.this);
                        waterProblem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                        waterProblem.setName(waterProblemData.getWaterProblems().get(i).title);
                        waterProblem.setTime(waterProblemData.getWaterProblems().get(i).time);
                        waterProblem.setConcrete(waterProblemData.getWaterProblems().get(i).concreteProblem);
                        waterProblem.setMeasures(waterProblemData.getWaterProblems().get(i).concreteMeasures);
                        // Only the string "1" counts as completed (green label); any other value,
                        // including null, shows as not completed in red.
                        if (TextUtils.equals("1",waterProblemData.getWaterProblems().get(i).isComplete)){
                            waterProblem.setIsComplete("已完成");
                            waterProblem.setIsCompleteGreenColor();
                        }else {
                            waterProblem.setIsComplete("未完成");
                            waterProblem.setIsCompleteRedColor();
                        }
                        // The first problem gets its arrow turned 180 degrees and keeps its
                        // content, while every later one is collapsed, so only the top item starts
                        // expanded.
                        if (i==0){
                            waterProblem.rotateArrowImage(180);
                        }
                        if (i>0){
                            waterProblem.closeContent();
                        }
                        LinearLayout.LayoutParams layoutParams;
                        // setLayoutParams was called above, so this branch is taken and the
                        // MATCH_PARENT width and WRAP_CONTENT height are copied into LinearLayout
                        // params.
                        if (waterProblem.getLayoutParams() != null){
                            layoutParams = new LinearLayout.LayoutParams(waterProblem.getLayoutParams());
                        }else {
                            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        waterProblem.setBackgroundColor(getResources().getColor(R.color.color_white));
                        // Ids start at 1, so three problems get ids 1, 2 and 3.
                        waterProblem.setId(i+1);
                        // The problem object is kept as the tag; onOpen in itemOperateListener
                        // reads it back and opens nothing if it is missing.
                        waterProblem.setTag(waterProblemData.getWaterProblems().get(i));
                        waterProblem.setOnOperateListener(itemOperateListener);
                        layoutParams.setMargins(0, 0, 0, 0);
                        waterProblem.setPadding(0, 0, 0, 0);
                        water_detail_all.addView(waterProblem, layoutParams);
                    }
                }
            }

            @Override
            public void onFail(String sign, String err) {
                water_detail_all.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called after the detail request and again after a comment is posted, so the list is always
     * refetched whole rather than patched.
     */
    private void getWaterCommentList() {
        //读取评论列表
        ApiWaterUtils.GetWaterCommentList(mid, new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String sign, List<CommentBean> data) {
                // Kept for deleteComment, which maps a list position back to a comment id.
                commentList = data;

                setCommentList(data);
            }

            @Override
            public void onFail(String sign, String err) {
                ToastUtils.show(err);
            }
        });
    }

    /**
     * Shows "cancel focus" with one background when focused and "focus" with the orange/gray
     * selector otherwise; called on load and after each focus toggle.
     */
    private void updateFocusBtn(boolean isFocus) {
        if (isFocus) {
            focusBtn.setText(R.string.focus_cancel);
            focusBtn.setBackgroundResource(R.drawable.selector_btn_focus);
        } else {
            focusBtn.setText(R.string.focus);
            focusBtn.setBackgroundResource(R.drawable.selector_btn_orange_gray);
        }
    }

    /**
     * Fills the index section from the first source only; if that first source has no index list
     * the whole section stays hidden.
     */
    private void addWaterIndexView(WaterBean model) {
        List<WaterBean.WaterIndexSource> sources = model.getWaterSources();
        if (sources == null || sources.size() == 0 || sources.get(0).indexList == null)
            return;
        layoutWaterIndex.setVisibility(View.VISIBLE);
        addIndexLabelView();
        // The break after the inner loop stops at the first source with a non-null index list, so
        // with sources [A with 3 indexes, B] the section shows the label and three rows.
        for (WaterBean.WaterIndexSource src : sources) {
            if (src == null || src.indexList == null)
                continue;
            for (WaterBean.WaterIndex index : src.indexList) {
                addItemView(index.name + "：", index.value, layoutWaterIndex);
            }
            break;
        }
    }

    /**
     * Adds a section title with a 30dp row height, followed by a 1px full-width divider line.
     */
    private void addIndexLabelView() {
        TextView v = new TextView(this);
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setText(R.string.detail_info);
        v.setTextColor(getResources().getColor(R.color.text_gray));
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDimen(R.dimen.dp_30));
        layoutWaterIndex.addView(v, params);

        View line = new View(this);
        line.setBackgroundColor(getResources().getColor(R.color.line_gray));
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutWaterIndex.addView(line, params);
    }

    private int getStatusColor(String status) {
        int id;
        if (status.equals("")) {
            return 0;
        } else if (status.equals("I类")) {
            id = R.color.water_1;
        } else if (status.equals("II类")) {
            id = R.color.water_2;
        } else if (status.equals("III类")) {
            id = R.color.water_3;
        } else if (status.equals("IV类")) {
            id = R.color.water_4;
        } else if (status.equals("V类")) {
            id = R.color.water_5;
        } else if (status.equals("劣V类")) {
            id = R.color.water_6;
        } else
            return 0;
        return getResources().getColor(id);
    }

    private void addWaterBasicView(WaterBean waterBean) {
        // The type-specific label is prefixed to the point name, with a generic label for any type
        // not listed in getNameLabelByType.
        String waterName = getString(getNameLabelByType(type)) + waterBean.getName();
        this.waterName.setText(waterName);
        // Only surface and sea points get a river row; the basin is preferred, the river system is
        // used when the basin is empty or "-", and if both are missing no row is added.
        if (type == WaterTypeBean.WaterType.SURFACE || type == WaterTypeBean.WaterType.OFFSHARE) {
            if (!TextUtils.isEmpty(liuyu) && !TextUtils.equals("-", liuyu)) {
                addItemView(R.string.water_label_rivers, liuyu, layoutWaterBasic);
            } else if (!TextUtils.isEmpty(waterBean.getRiverSystem()) && !TextUtils.equals("-", waterBean.getRiverSystem())) {
                addItemView(R.string.water_label_rivers, waterBean.getRiverSystem(), layoutWaterBasic);
            }
        }
        addItemView(R.string.city_involved, waterBean.getArea(), layoutWaterBasic);
        addItemView(R.string.monitor_object, waterBean.getObserveObject(), layoutWaterBasic);
        if (type == WaterTypeBean.WaterType.DRINKING) {
            addItemView(R.string.water_source_type, getString(waterBean.isUnderground() ? R.string.under_water : R.string.surface_water), layoutWaterBasic);
        }
        // A target level of "-" or empty is treated as absent, so no row is added.
        if (!TextUtils.isEmpty(waterBean.getTargetLevel()) && !TextUtils.equals("-", waterBean.getTargetLevel())) {
            View view = addItemView(R.string.water_target, waterBean.getTargetLevel(), layoutWaterBasic);
            // A fully transparent color string is non-empty, so setWaterLevelBg applies it as the
            // background and the text turns white with no visible fill.
            setWaterLevelBg(view, waterBean.getTargetLevel(), "#00000000");
        }
    }

    private int getNameLabelByType(WaterTypeBean.WaterType type) {
        switch (type) {
            case SURFACE:
                return R.string.water_surface_label;
            case OFFSHARE:
                return R.string.water_offshare_label;
            case GROUND:
                return R.string.water_ground_label;
            case DRINKING:
                return R.string.water_drinking_label;
            default:
                return R.string.water_name_label;
        }
    }

    /**
     * Builds the list of over-standard indexes from every source (unlike the index section, which
     * uses only the first), then adds rows for time, source and level of the first source.
     */
    private void addWaterMonitorView(WaterBean waterBean) {
        StringBuilder sb = new StringBuilder();
        WaterBean.WaterIndexSource firstSrc = null;
        List<WaterBean.WaterIndexSource> sources = waterBean.getWaterSources();
        if (sources != null && sources.size() > 0) {
            firstSrc = sources.get(0);

            // A null entry in sources is not skipped here and would throw.
            for (WaterBean.WaterIndexSource src : sources) {//循环所有来源
                if (src.indexList == null || src.indexList.size() == 0)
                    continue;
                for (WaterBean.WaterIndex index : src.indexList) { //循环所有来源的指标
                    // An index with no standard or no value (dissolved oxygen has none) is not
                    // compared.
                    if (TextUtils.isEmpty(index.standard) || TextUtils.isEmpty(index.value))
                        continue;
                    // A standard containing "-" is a range: with standard "6-9", a value of 5.5 is
                    // below 6 and appended as "name(5.5)   "; a value of 7 is inside and skipped.
                    if (index.standard.contains("-")) {
                        String[] ary = index.standard.split("-");
                        // split drops trailing empty strings, so a standard like "5-" yields one
                        // element and is skipped here.
                        if (ary == null || ary.length <= 1)
                            continue;
                        // Value and both bounds must parse as numbers; a non-numeric string throws
                        // NumberFormatException inside the callback.
                        double in = Double.parseDouble(index.value);
                        double min = Double.parseDouble(ary[0]);
                        double max = Double.parseDouble(ary[ary.length - 1]);
                        if (in < min || in > max) {
                            sb.append(index.name)
                                    .append("(").append(index.value).append(")")
                                    .append("   ");
                        }
                    } else {
                        // A plain standard is an upper limit: standard "0.5" with value "0.8" is
                        // appended, while a value equal to the limit is not.
                        if (Double.parseDouble(index.value) > Double.parseDouble(index.standard)) {
                            sb.append(index.name)
                                    .append("(").append(index.value).append(")")
                                    .append("   ");
                        }
                    }
                }
            }
        }
        // The time, source and level rows come from the first source even when it had no indexes.
        if (firstSrc != null) {
            addItemView(getString(R.string.data_time) + "：", firstSrc.time, layoutWaterMonitor);
            addItemView(getString(R.string.data_from) + "：", firstSrc.from, layoutWaterMonitor);
            View view = addItemView(R.string.level_water, firstSrc.level, layoutWaterMonitor);
            // The level row uses the color string sent with the source as its background.
            setWaterLevelBg(view, firstSrc.level, firstSrc.color);
        }
        if (type == WaterTypeBean.WaterType.DRINKING) {
            addItemView(R.string.is_standard, getString(waterBean.isReachStandard() ? R.string.reach_standard : R.string.no_reach_standard),
                    layoutWaterMonitor);
        }
        // Each flagged index ends with three spaces, so the row reads as a space-separated list;
        // with nothing flagged it shows "-".
        addItemView(R.string.out_project, TextUtils.isEmpty(sb.toString()) ? "-" : sb.toString(), layoutWaterMonitor);
    }

    /**
     * Styles the value of an inflated row as a tag: width shrinks to the text with 5dp side
     * padding; an empty color gives gray text and no background, otherwise white text on that
     * color, and a color string that Color.parseColor cannot read throws.
     */
    private void setWaterLevelBg(View view, String text, String color) {
        TextView content = (TextView) view.findViewById(R.id.item_content);
        // The cast assumes item_content sits directly inside a LinearLayout in the row layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        content.setTextColor(Color.WHITE);
        int paddingLeft = getDimen(com.lihang.R.dimen.dp_5);
        int left = paddingLeft, right = paddingLeft;
        content.setPadding(left, 0, right, 0);
        if (TextUtils.isEmpty(color)) {
            content.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        } else {
            content.setBackgroundColor(Color.parseColor(color));
        }
        content.setLayoutParams(params);
    }

    private View addItemView(int titleId, CharSequence value, ViewGroup parent) {
        return addItemView(getString(titleId), value, parent);
    }

    /**
     * Inflates one label/value row, adds it at full width to the given parent and returns it so
     * callers can restyle the value, as setWaterLevelBg does.
     */
    private View addItemView(String title, CharSequence value, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.ac_water_other_item, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.item_label);
        TextView tvValue = (TextView) view.findViewById(R.id.item_content);
        tvTitle.setText(title);
        tvValue.setText(value);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first; only the four ids below are handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_focus:
                if (PreferenceUtil.getLoginStatus(this)) {
                    focusWater();
                } else {
                    // Logging in from here uses request code 0x105, so onActivityResult rereads
                    // userId afterwards.
                    LoginActivity.start(WaterDetailActivity.this, 0x105);
                }
                break;
            case R.id.tv_explain:
                startActivity(new Intent(this, FreeDeclareActivity.class));
                break;
            case R.id.tv_call:
                if (PreferenceUtil.getLoginStatus(this)) {
                    Intent intent = new Intent(WaterDetailActivity.this, FankuiActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Same login request code as the focus button, so both paths refresh userId on
                    // return.
                    startActivityForResult(intent, 0x105);
                }
                break;
            case R.id.tv_error:
                startActivity(new Intent(this, ErrorMessageActivity.class));
                break;
        }
    }

    /**
     * Only onOpen acts: it expands a problem row when that row carries its problem as a tag;
     * button and close events are ignored.
     */
    private final WaterProblemListView.OnOperateListener itemOperateListener = new WaterProblemListView.OnOperateListener() {
        @Override
        public void onButtonClick(WaterProblemListView itemView) {

        }

        @Override
        public void onOpen(final WaterProblemListView problemView) {
            final WaterProblemData.WaterProblem problem = (WaterProblemData.WaterProblem) problemView.getTag();
            if (problem == null) {
                return;
            }
            problemView.openContent();

        }

        @Override
        public void onClose(WaterProblemListView itemView) {

        }
    };

    /**
     * Sends unfocus when the loaded point is focused and focus otherwise; the local flag and
     * button flip only after the server confirms, so a failed call leaves both unchanged.
     */
    private void focusWater() {
        if (waterBean == null) {
            return;
        }
        BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                // The new state is derived by negating the local flag rather than read from the
                // response.
                waterBean.setFocus(!waterBean.isFocus());
                updateFocusBtn(waterBean.isFocus());
            }

            @Override
            public void onFail(String sign, String err) {
                ToastUtils.show(err);
            }
        };
        if (waterBean.isFocus()) {
            ApiWaterUtils.WaterUnFocus(userId, mid, callback);
        } else {
            ApiWaterUtils.WaterFocus(userId, mid, callback);
        }
    }

    @Override
    protected boolean needCommentTitle() {
        return true;
    }

    @Override
    protected void sendComment(String content, String attaches) {
        // Empty content is rejected with a hint before any request; attachments alone are not
        // enough.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        showProgress("正在发布评论");
        ApiWaterUtils.WaterAddComment(userId, mid, attaches, content, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_success);
                // After posting, the whole list is reloaded so the new comment appears and
                // commentList stays aligned with the displayed rows.
                getWaterCommentList();
            }

            @Override
            public void onFail(String sign, String err) {
                cancelProgress();
                ToastUtils.show(err);
            }
        });
    }

    @Override
    protected void deleteComment(final int position) {
        // position must be a valid index into commentList; it is assumed to match the order of the
        // rows the base class displays.
        final CommentBean comment = commentList.get(position);
        ApiWaterUtils.WaterDeleteComment(userId, mid, comment.id, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                // The local row is removed only after the server confirms the delete.
                deleteCommentSuccess(position);
                ToastUtils.show(R.string.delete_success);
            }

            @Override
            public void onFail(String sign, String err) {
                ToastUtils.show(err);
            }
        });
    }

    @Override
    protected void onShare() {
        if (PreferenceUtil.getLoginStatus(this)) {
            // The share text joins river system, basin and point name: riverName "X", liuyu "Y"
            // and name "Z" give "<time>，X水系YZ水质信息。#蔚蓝地图#"; a missing part is left out.
            String riverStr = Tools.isNull(riverName) ? "" : (riverName + "水系");
            String basinStr = Tools.isNull(liuyu) ? "" : liuyu;
            String where = riverStr + basinStr;
            // The current time is formatted down to the hour and followed by a full-width comma.
            String area = (Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，");
            String content = area + where + name + "水质信息。#蔚蓝地图#";
            String url = String.format("http://share.example/waterDetail.html?Mid=%1s", mid);
            // A snapshot of the whole root view is used as the share image; it is recycled in the
            // result, error and cancel callbacks but not in onStart.
            final Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
            UmengLoginShare.ShowShareBoard(this, bitmap, url, "蔚蓝地图", content, 2, new UMShareListener() {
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
        } else {
            // Sharing needs a login. Request code 0x105 reloads userId on return.
            startActivityForResult(new Intent(this, LoginActivity.class), 0x105);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 0x105 is handled, and userId is reread whatever the result code, so a cancelled
        // login leaves it as before; the focus state is not reloaded.
        switch (requestCode) {
            case 0x105:
                userId = PreferenceUtil.getUserId(this);
                break;
        }
    }
}
