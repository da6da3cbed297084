/*
 * Shows the detail page for one water monitoring point, chosen by the "Mid" extra. It fills a list
 * header with basic facts, index readings, a history trend, problem records and a river-officer
 * log, and adds a footer above the comment list. onCreate reads the extras and calls
 * getWaterDetail, which starts four independent requests; each callback fills and reveals its own
 * card, and the detail callback then loads the comments. The header views are found in addHeader,
 * so that method must run before onCreate reaches its type switch. Clicks on built views, header
 * buttons and footer links all arrive at one onClick, which tells them apart by view id.
 */
package com.bm.pollutionmap.activity.water;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bm.pollutionmap.activity.BaseCommentActivity2;
import com.bm.pollutionmap.activity.map.view.WaterProblemListView;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.WaterBean;
import com.bm.pollutionmap.bean.WaterProblemData;
import com.bm.pollutionmap.bean.WaterRiversBean_v;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.mapwater.WaterHistoryLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.enterprise.ErrorMessageActivity;
import com.galbenia.activity.ui.mine.about.FreeDeclareActivity;
import com.galbenia.activity.ui.mine.setting.FankuiActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class WaterDetailActivity2 extends BaseCommentActivity2 {
    /**
     * Point id from the "Mid" extra. Every request, the share link and the river log page are
     * keyed by it.
     */
    private String mid;
    /**
     * Last detail returned by the server. It is null until that request succeeds, and focusWater
     * returns early while it is.
     */
    private WaterBean waterBean;
    /**
     * Water category from the "type" extra. It picks the title in onCreate, and when it is
     * SURFACE, addWaterBasicView shows the name on two lines with the basin.
     */
    private WaterTypeBean.WaterType type;
    /**
     * Name passed by the caller. It is used only in the share text; the name on screen comes from
     * the server bean.
     */
    private String name;
    private TextView waterName;
    private TextView water_Location;
    private Button focusBtn;
    /**
     * Current user id from preferences. It is read again after a login result with request code
     * 261, so focus and comment calls use the new account.
     */
    private String userId;
    private TextView water_type;//水类型
    private TextView water_level;//水质等级
    private TextView water_class;//等级分类
    private TextView water_project;//项目
    private TextView water_supply;//主要功能
    private LinearLayout water_class_linear;//等级分类布局容器
    private LinearLayout water_probject_linear;//项目布局容器
    private LinearLayout water_supply_linear;//主要功能布局容器
    private LinearLayout layoutWaterIndex;
    private WaterHistoryLayout waterHistoryView;//水质变化
    private ViewGroup layoutHistory;
    private LinearLayout water_problem_list_tv;//问题列表布局容器
    private LinearLayout water_problem_list;//问题图片容器
    private TextView water_detial_blue, water_detial_red;
    private TextView water_probrom_source;//数据来源
    private TextView water_problem_item;//问题类型
    private ImageView standard_img; //水体达标情况
    private LinearLayout water_problem_item_linear;//问题类型布局容器
    private CardView water_problem_list_layout_cardView, water_index_layout_cardView, water_history_layout_cardView, water_rivers_layout_cardView;
    private LinearLayout water_detail_all;
    private ImageView water_groud_img;
    private LinearLayout water_trend_linear;
    private LinearLayout water_rivers_layout;
    /**
     * riverName and liuyu are copied from the detail bean for the share text and the surface-water
     * subtitle; water holds the last level string with the "类" character removed.
     */
    private String riverName, water, liuyu;
    /**
     * Last comment list from the server. deleteComment indexes it by list position, so it has to
     * match what setCommentList displayed.
     */
    private List<CommentBean> commentList;
    /**
     * Every log photo that setWaterRivers added. onClick matches a tapped view id against each
     * entry's photoId.
     */
    private final List<WaterRiversBean_v.WaterRiversImg> waterRiversReImgList = new ArrayList<>(); //河长日志图片信息列表
    /**
     * Owners whose avatar was shown. goto_month searches this list to map a tapped avatar id back
     * to its user.
     */
    private final List<WaterRiversBean_v.WaterUserImg> waterUserImgs = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any request so the detail call can report whether this user follows the
        // point.
        userId = PreferenceUtil.getUserId(this);
        titleView.setRightVisible(true);
        Intent intent = getIntent();
        mid = intent.getStringExtra("Mid");
        name = intent.getStringExtra("name");
        type = (WaterTypeBean.WaterType) intent.getSerializableExtra("type");

        // GROUND, OFFSHARE and DRINKING get their own titles, and every other category falls to
        // the surface-water title. Only DRINKING reveals the two colored labels, which must
        // already have been found by addHeader.
        switch (type) {
            case GROUND:
                setTitle(R.string.underground_detail);
                break;
            default:
                setTitle(R.string.water_surface_detail);
                break;
            case OFFSHARE:
                setTitle(R.string.sea_detail);
                break;
            case DRINKING:
                setTitle(R.string.drink_detail);
                water_detial_blue.setVisibility(View.VISIBLE);
                water_detial_red.setVisibility(View.VISIBLE);
                break;
        }
        // Starts all loading for the page.
        getWaterDetail(mid, type.getValue());

    }

    /**
     * Inflates the header and footer layouts, attaches them to the list and caches every header
     * view that the loaders fill later.
     */
    @Override
    protected void addHeader(ListView listView) {
        super.addHeader(listView);

        View top_view = LayoutInflater.from(this).inflate(R.layout.ac_water_other_detial_header2, null);
        View bottom_view = LayoutInflater.from(this).inflate(R.layout.ac_water_other_detial_bottom2, null);
        // The list is looked up in the activity layout and kept in refreshBlueListView, which
        // onClick later scrolls.
        refreshBlueListView = findViewById(R.id.list_view);
        refreshBlueListView.addHeaderView(top_view);
        refreshBlueListView.addFooterView(bottom_view);
        water_detail_all = top_view.findViewById(R.id.water_problem_list_layout);
        water_rivers_layout = top_view.findViewById(R.id.water_rivers_layout);
        focusBtn = top_view.findViewById(R.id.btn_focus);
        // The focus button, the see-more link and the trend row all send their clicks to this
        // activity's onClick.
        focusBtn.setOnClickListener(this);
        //河长日志查看更多
        top_view.findViewById(R.id.see_more).setOnClickListener(this);
        // The name view is looked up in the activity layout, not in the header like the views
        // around it.
        waterName = findViewById(R.id.tv_point_name);
        water_Location = top_view.findViewById(R.id.id_water_location);
        water_type = top_view.findViewById(R.id.id_water_type);
        water_level = top_view.findViewById(R.id.id_drink_level);
        water_class = top_view.findViewById(R.id.id_water_class);
        water_project = top_view.findViewById(R.id.id_water_probject);
        water_probrom_source = top_view.findViewById(R.id.id_water_source);
        standard_img = top_view.findViewById(R.id.id_water_standard_img);
        water_class_linear = top_view.findViewById(R.id.id_water_class_linear);
        water_trend_linear = top_view.findViewById(R.id.id_water_trend_linear);
        water_trend_linear.setOnClickListener(this);
        water_probject_linear = top_view.findViewById(R.id.id_water_probject_linear);
        water_problem_list = top_view.findViewById(R.id.id_water_problem_list);
        water_supply_linear = top_view.findViewById(R.id.id_water_supply_linear);
        water_supply = top_view.findViewById(R.id.id_water_supply);
        water_problem_list_tv = top_view.findViewById(R.id.id_water_problem_list_tv);
        layoutWaterIndex = top_view.findViewById(R.id.water_index_layout);
        waterHistoryView = top_view.findViewById(R.id.water_history_view);
        layoutHistory = top_view.findViewById(R.id.water_history_layout);
        water_detial_blue = top_view.findViewById(R.id.water_detial_blue);
        water_detial_red = top_view.findViewById(R.id.water_detial_red);
        water_problem_item = top_view.findViewById(R.id.id_water_problem_item);
        water_groud_img = top_view.findViewById(R.id.id_water_groud_img);
        water_problem_item_linear = top_view.findViewById(R.id.id_water_problem_item_linear);
        water_problem_list_layout_cardView = top_view.findViewById(R.id.water_problem_list_layout_cardView);
        water_index_layout_cardView = top_view.findViewById(R.id.water_index_layout_cardView);
        water_history_layout_cardView = top_view.findViewById(R.id.water_history_layout_cardView);
        water_rivers_layout_cardView = top_view.findViewById(R.id.water_rivers_layout_cardView);
    }

    //获取详情
    private void getWaterDetail(String mid, int type) {
        // The four requests run in parallel. The progress dialog is dismissed by the river log
        // callback on either outcome, or by the detail failure, whichever comes first.
        showProgress();
        // Fetches the river log with the fixed arguments "3", "1" and "2". The card stays hidden
        // when the call fails or returns an empty list.
        ApiWaterUtils.getWaterRivers_V(mid, "3", "1", "2", new BaseApi.INetCallback<List<WaterRiversBean_v>>() {
            @Override
            public void onSuccess(String sign, List<WaterRiversBean_v> waterRiversBean_vs) {

                cancelProgress();
                if (waterRiversBean_vs != null && waterRiversBean_vs.size() > 0) {
                    water_rivers_layout_cardView.setVisibility(View.VISIBLE);
                    setWaterRivers(waterRiversBean_vs);
                }

            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();

            }
        });
        ApiWaterUtils.GetWaterDetail(userId, mid, new BaseApi.INetCallback<WaterBean>() {
            @Override
            public void onSuccess(String sign, WaterBean waterBean) {
                // The bean is stored before the focus button and the share fields read from it.
                WaterDetailActivity2.this.waterBean = waterBean;
                updateFocusBtn(WaterDetailActivity2.this.waterBean.isFocus());
                riverName = WaterDetailActivity2.this.waterBean.getName();
                // liuyu is assigned before addWaterBasicView because the surface-water subtitle is
                // built from it.
                liuyu = WaterDetailActivity2.this.waterBean.getBasin();
                addWaterBasicView(waterBean);
                addWaterIndexView(waterBean);
                // Comments are requested only after the detail call ends, on success here and on
                // failure below, so they load once per page.
                getWaterCommentList();

            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                getWaterCommentList();
            }
        });
        // On success the history card and the trend row become visible. On failure only the inner
        // history layout is hidden.
        ApiWaterUtils.getWaterHistoryData(mid, new BaseApi.INetCallback<ApiWaterUtils.WaterDetailBean>() {
            @Override
            public void onSuccess(String sign, ApiWaterUtils.WaterDetailBean historyData) {
                waterHistoryView.setHistoryData(historyData);
                water_history_layout_cardView.setVisibility(View.VISIBLE);
                water_trend_linear.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String sign, String message) {
                layoutHistory.setVisibility(View.GONE);
            }
        });

        // Each problem record becomes one expandable row appended to water_detail_all. The card
        // appears only when at least one record exists.
        ApiWaterUtils.getWaterProblemData(mid, new BaseApi.INetCallback<WaterProblemData>() {
            @Override
            public void onSuccess(String sign, WaterProblemData datas) {
                if (datas != null && datas.getWaterProblems().size() > 0) {
                    water_problem_list_layout_cardView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < datas.getWaterProblems().size(); i++) {
                        WaterProblemListView item = new WaterProblemListView(WaterDetailActivity2.this);
                        LinearLayout.LayoutParams params = null;
                        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        item.setName(datas.getWaterProblems().get(i).title);
                        item.setTime(datas.getWaterProblems().get(i).time);
                        // Each field gets a bold dark label before the server text, so these
                        // setters receive HTML markup.
                        item.setConcrete("<font color=#333333><b>" + getResources().getString(R.string.specific_problem) + "</b></font>" + datas.getWaterProblems().get(i).concreteProblem);
                        item.setMeasures("<font color=#333333><b>" + getResources().getString(R.string.specific_measures) + "</b></font>" + datas.getWaterProblems().get(i).concreteMeasures);
                        item.setProcess("<font color=#333333><b>" + getResources().getString(R.string.specific_process) + "</b></font>" + datas.getWaterProblems().get(i).tConcreprocess);
                        // The icon is chosen by getWaterProblemImgId from the record's problem
                        // type.
                        item.setHistory_problem_img(getWaterProblemImgId(datas.getWaterProblems().get(i).problemType));
                        // "1" means complete and shows the green completed label. Any other value,
                        // null included, shows the red not-completed label.
                        if (TextUtils.equals("1", datas.getWaterProblems().get(i).isComplete)) {
                            item.setIsComplete(getResources().getString(R.string.completed));
                            item.setIsCompleteGreenColor();
                        } else {
                            item.setIsComplete(getResources().getString(R.string.completedno));
                            item.setIsCompleteRedColor();
                        }
                        // Only the first row starts open, with its arrow turned 180 degrees; every
                        // later row is collapsed.
                        if (i == 0) {
                            item.rotateArrowImage(180.0f);
                        }
                        if (i > 0) {
                            item.closeContent();
                        }
                        if (item.getLayoutParams() != null) {
                            params = new LinearLayout.LayoutParams(item.getLayoutParams());
                        } else {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        item.setBackgroundColor(getResources().getColor(R.color.color_white));
                        // Ids start at 1. The record is kept as the tag so the open listener can
                        // read it back.
                        item.setId(i + 1);
                        item.setTag(datas.getWaterProblems().get(i));
                        item.setOnOperateListener(itemOperateListener);
                        params.setMargins(0, 0, 0, 0);
                        item.setPadding(0, 0, 0, 0);


                        water_detail_all.addView(item, params);
                    }

                }
            }

            @Override
            public void onFail(String sign, String message) {
                // On failure the whole problem container is hidden.
                water_detail_all.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shared by all problem rows. onOpen expands a row only when its tag holds a problem record;
     * close and button events do nothing here.
     */
    private final WaterProblemListView.OnOperateListener itemOperateListener = new WaterProblemListView.OnOperateListener() {
        @Override
        public void onOpen(final WaterProblemListView itemDetailView) {
            WaterProblemData.WaterProblem problem = (WaterProblemData.WaterProblem) itemDetailView.getTag();
            if (problem != null) {
                itemDetailView.openContent();
            }
        }

        @Override
        public void onClose(WaterProblemListView itemDetailView) {

        }

        @Override
        public void onButtonClick(WaterProblemListView itemDetailView) {
        }

    };

    //添加河长图片
    private void setWaterRivers(List<WaterRiversBean_v> riversBeans) {

        // For each month group this adds a "year年month月" heading and a divider. Then, for each
        // person, it adds an avatar with name and date, followed by a row of that person's photos
        // sharing the width equally.
        for (int index = 0; index < riversBeans.size(); index++) {
            WaterRiversBean_v waterRiversBean_v = riversBeans.get(index);
            TextView textView = new TextView(App.getInstance());
            textView.setText(waterRiversBean_v.getYear() + "年" + waterRiversBean_v.getMonth() + "月");
            textView.setTextColor(getResources().getColor(R.color.text_color_weight));
            textView.setTextSize(getDimen(R.dimen.dp_5));
            textView.setPadding(0, (int) getResources().getDimension(R.dimen.dp_15), 0, 0);
            water_rivers_layout.addView(textView);
            View line_view = new View(App.getInstance());
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getDimen(R.dimen.height_line));
            lineParams.setMargins(0, getDimen(R.dimen.dp_15), 0, 0);
            line_view.setLayoutParams(lineParams);
            line_view.setBackgroundResource(R.color.water_line);
            water_rivers_layout.addView(line_view);

            List<WaterRiversBean_v.WaterUserImg> waterUserImgList = riversBeans.get(index).getWaterUserImgList();

            for (int i = 0; i < waterUserImgList.size(); i++) {

                LinearLayout linearLayout = new LinearLayout(App.getInstance());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, getDimen(R.dimen.dp_10), 0, 0);
                linearLayout.setLayoutParams(layoutParams);
                ImageView taskImg = new ImageView(App.getInstance());
                taskImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                WaterRiversBean_v.WaterUserImg waterUserImg = waterUserImgList.get(i);
                String userUrl = waterUserImg.getUserUrl();
                String userId = waterUserImg.getUserId();
                // An avatar is added only when its URL is non-empty. Its view id becomes the
                // numeric user id, which goto_month uses to find the owner. A non-numeric id makes
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(userUrl)) {
                    ImageLoadManager.getInstance().displayHeadImage(App.getInstance(), userUrl, taskImg);
                    if (!TextUtils.isEmpty(userId)) {
                        taskImg.setId(Integer.parseInt(userId));
                    }
                    taskImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goto_month(v.getId());

                        }
                    });
                    linearLayout.addView(taskImg);
                    waterUserImgs.add(waterUserImg);
                }

                LinearLayout linearLayout2 = new LinearLayout(App.getInstance());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(getDimen(R.dimen.dp_5), 0, 0, 0);
                linearLayout2.setLayoutParams(layoutParams2);

                String userName = waterUserImg.getUserName();
                if (!TextUtils.isEmpty(userName)) {
                    TextView userNameTV = new TextView(App.getInstance());
                    userNameTV.setText(userName);
                    userNameTV.setTextColor(getResources().getColor(R.color.water_rivers_name));
                    userNameTV.setTextSize(getDimen(R.dimen.dp_5));
                    linearLayout2.addView(userNameTV);
                }
                String userTime = waterUserImg.getUserTime();
                // The date is split on dashes: an input "Y-M-D" shows M, the month suffix, D, the
                // day suffix. Only with at least three parts are the name/date column and the
                // avatar row attached to the log layout; with fewer, neither appears.
                String[] split = userTime.split("-");
                if (split.length > 2) {
                    TextView userTimeTV = new TextView(App.getInstance());
                    userTimeTV.setText(split[1] + getResources().getString(R.string.suffix_month3) + split[2] + getResources().getString(R.string.suffix_day3));
                    userTimeTV.setTextColor(getResources().getColor(R.color.text_color_light));
                    userTimeTV.setTextSize(getDimen(R.dimen.dp_4));
                    linearLayout2.addView(userTimeTV);
                    linearLayout.addView(linearLayout2);
                    water_rivers_layout.addView(linearLayout);
                }

                List<WaterRiversBean_v.WaterRiversImg> waterRiversImgList = waterUserImg.getWaterRiversImgList();
                LinearLayout linearLayout1 = new LinearLayout(App.getInstance());
                linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, getDimen(R.dimen.dp_10), 0, 0);
                linearLayout1.setLayoutParams(layoutParams1);
                for (int j = 0; j < waterRiversImgList.size(); j++) {
                    ImageView waterRiversImg = new ImageView(App.getInstance());
                    int screenWidth = App.getInstance().getScreenWidth();
                    int dimen = getDimen(R.dimen.dp_15);
                    int dimen1 = getDimen(R.dimen.dp_20);
                    // Width 0 with weight 1 shares the row evenly among the photos. Every photo
                    // except the last gets a right margin of dp_3.
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams3.weight = 1;
                    if (j != waterRiversImgList.size() - 1) {
                        layoutParams3.setMargins(0, 0, getDimen(R.dimen.dp_3), 0);
                    }
                    waterRiversImg.setLayoutParams(layoutParams3);
                    // Photo clicks reach onClick with the view id set to the numeric photoId. Each
                    // photo is also recorded in waterRiversReImgList for that lookup.
                    waterRiversImg.setOnClickListener(this);
                    WaterRiversBean_v.WaterRiversImg photoUrl = waterRiversImgList.get(j);
                    ImageLoadManager.getInstance().displayImage(App.getInstance(), photoUrl.photoUrl, waterRiversImg);
                    waterRiversImg.setId(Integer.parseInt(photoUrl.photoId));
                    linearLayout1.addView(waterRiversImg);
                    waterRiversReImgList.add(photoUrl);
                }
                water_rivers_layout.addView(linearLayout1);

            }
        }
    }

    /**
     * Finds each shown owner whose numeric id equals the tapped avatar id and opens that owner's
     * calendar in month mode. If the owner has photos, the first photo's share id, the owner id
     * and the date with dashes turned into slashes go along as a ShareBean. An owner listed under
     * several months matches once per entry, starting one screen each time.
     */
    private void goto_month(int id) {
        for (int i = 0; i < waterUserImgs.size(); i++) {
            if (!TextUtils.isEmpty(waterUserImgs.get(i).getUserId()) && id == Integer.parseInt(waterUserImgs.get(i).getUserId())) {
                Intent intent = new Intent(WaterDetailActivity2.this, OtherUserCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", waterUserImgs.get(i).getUserId());
                intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                if (waterUserImgs.get(i).getWaterRiversImgList().size() > 0) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.id = Integer.parseInt(waterUserImgs.get(i).getWaterRiversImgList().get(0).shaishaiId);
                    shareBean.uid = waterUserImgs.get(i).getUserId();
                    shareBean.publishTime = waterUserImgs.get(i).getUserTime().replace("-", "/");
                    intent.putExtra("EXTRA_SHARE", shareBean);
                }
                // The result for request code 263 is not acted on in onActivityResult.
                startActivityForResult(intent, 263);
            }
        }
    }

    //获取水质评论
    private void getWaterCommentList() {
        // The list is stored before it is handed to setCommentList, so positions passed to
        // deleteComment index the same list.
        ApiWaterUtils.GetWaterCommentList(mid, new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String sign, List<CommentBean> commentBeen) {
                commentList = commentBeen;
                setCommentList(commentBeen);
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Shows the cancel-follow label while the point is followed, and the follow label otherwise.
     */
    private void updateFocusBtn(boolean isFocus) {
        if (isFocus) {
            focusBtn.setText(R.string.focus_cancel);
        } else {
            focusBtn.setText(R.string.focus);
        }
    }

    /**
     * Returns without showing the card when there are no sources, or when the first source has no
     * index list. Otherwise every non-null index of every source becomes one row under
     * layoutWaterIndex. A later source without a list is skipped, and the card stays visible.
     */
    private void addWaterIndexView(WaterBean waterBean) {
        List<WaterBean.WaterIndexSource> list = waterBean.getWaterSources();
        if (list == null || list.size() == 0) {
            return;
        }
        if (list.get(0).indexList == null) {
            return;
        }
        water_index_layout_cardView.setVisibility(View.VISIBLE);
        for (WaterBean.WaterIndexSource indexSource : list) {
            if (indexSource == null) {
                continue;
            }

            if (indexSource.indexList == null) {
                continue;
            }

            for (WaterBean.WaterIndex waterIndex : indexSource.indexList) {
                if (waterIndex != null) {
                    String level = "";

                    // A level text is produced only for a non-empty level other than "0", mapped
                    // by UIUtils.getWaterLevel. A non-numeric level makes parseInt throw.
                    if (!TextUtils.isEmpty(waterIndex.level) && !TextUtils.equals("0", waterIndex.level)) {
                        level = UIUtils.getWaterLevel(Integer.parseInt(waterIndex.level));
                    }
                    // For an index named X, the label reads "X (mg/L):" and the value goes in the
                    // content column.
                    addItemView(waterIndex.name + " (mg/L):", waterIndex.value, level, layoutWaterIndex);
                }
            }

        }
    }

    private void addWaterBasicView(WaterBean bean) {
        String name = bean.getName();
        // For surface water the view shows the name, a newline, then the basin label plus liuyu.
        // Everything after the name is greyed and scaled to 0.8: for a 4-character name, both
        // spans run from index 4 to the end, covering the newline and the subtitle.
        if (type == WaterTypeBean.WaterType.SURFACE) {
            String liuyu1 = getString(R.string.water_label_rivers) + liuyu;
            String content = name + "\n" + liuyu1;
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), name.length(), style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new RelativeSizeSpan(0.8f), name.length(), style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            waterName.setText(style);
            waterName.setLineSpacing(1, 1.2f);
        } else {
            waterName.setText(name);
        }

        if (bean != null) {
            // Location text longer than 8 characters gets a smaller text size.
            if (bean.getArea().length() > 8) {
                water_Location.setTextSize(getDimen(R.dimen.dp_12));
            }
            water_Location.setText(bean.getArea());
            water_type.setText(bean.isUnderground() ? getResources().getString(R.string.under_water) : getResources().getString(R.string.surface_water));
            // The surface-water icon replaces the layout's image only for points that are not
            // underground.
            if (!bean.isUnderground()) {
                water_groud_img.setImageResource(R.drawable.surfacewater);
            }
        }

        // The current level shows only when it is neither "-" nor empty. "III类" becomes "III",
        // which sets the background color through UIUtils.getMapWaterColorByLevel and is followed
        // by the classes suffix.
        if (bean != null && !TextUtils.equals(bean.getCurrentLevel(), "-") && !TextUtils.isEmpty(bean.getCurrentLevel())) {
            water_level.setVisibility(View.VISIBLE);
            water = bean.getCurrentLevel().replace("类", "").trim();
            water_level.setBackgroundColor(UIUtils.getMapWaterColorByLevel(water));
            water_level.setText(water + getResources().getString(R.string.classes));
        } else {
            water_level.setVisibility(View.GONE);
        }
        // The target level uses the same test, without trimming. The level is colored by class and
        // the suffix is forced to black through HTML; otherwise the whole row is hidden.
        if (bean != null && !TextUtils.equals(bean.getTargetLevel(), "-") && !TextUtils.isEmpty(bean.getTargetLevel())) {
            water = bean.getTargetLevel().replace("类", "");
            water_class.setTextColor(UIUtils.getMapWaterColorByLevel(water));
            String yuan1 = water + "<font color=#000000>" + getResources().getString(R.string.classes) + "</font>";
            water_class.setText(Html.fromHtml(yuan1));
        } else {
            water_class_linear.setVisibility(View.GONE);
        }

        // The project row shows the first source's trimmed yinzi, unless it is empty or "无".
        if (bean != null && bean.getWaterSources().size() > 0) {
            String s = bean.getWaterSources().get(0).yinzi.trim();
            if (!TextUtils.isEmpty(s) && !TextUtils.equals("无", s)) {

                water_probject_linear.setVisibility(View.VISIBLE);
                water_project.setText(s);
            } else {
                water_probject_linear.setVisibility(View.GONE);
            }
        } else {
            water_probject_linear.setVisibility(View.GONE);

        }

        // The main-function row shows the gs value, unless it is "-" or empty.
        if (!TextUtils.equals(bean.getGs(), "-") && !TextUtils.isEmpty(bean.getGs())) {
            water_supply_linear.setVisibility(View.VISIBLE);
            water_supply.setText(bean.getGs());
        } else {
            water_supply_linear.setVisibility(View.GONE);
        }

        // Problem icons are built only when the bean lists at least one problem; otherwise both
        // the icon row and the label row are hidden.
        if (bean != null && bean.getWaterProblems().size() > 0) {
            water_problem_list_tv.setVisibility(View.VISIBLE);
            setWaterProblemList(bean);
        } else {
            water_problem_list_tv.setVisibility(View.GONE);
            water_problem_item.setVisibility(View.GONE);
        }
        // The source line is "数据来源:" plus the first source's from value and the first 9 characters
        // of its time, so a non-empty time needs at least 9 characters. With an empty time the
        // view becomes invisible, keeping its space, and its padding is cleared.
        if (bean != null && bean.getWaterSources().size() > 0) {
            if (bean.getWaterSources().get(0).time != null && !TextUtils.isEmpty(bean.getWaterSources().get(0).time)) {

                water_probrom_source.setVisibility(View.VISIBLE);

                water_probrom_source.setText("数据来源:" + bean.getWaterSources().get(0).from + " " + bean.getWaterSources().get(0).time.substring(0, 9));
            } else {
                water_probrom_source.setVisibility(View.INVISIBLE);
                water_probrom_source.setPadding(0, 0, 0, 0);
            }
        }

        // Standard 2 shows the not-meeting image and 1 shows the meeting image; any other value
        // hides the image.
        if (bean != null && bean.getStandard() == 2) {
            standard_img.setImageResource(R.drawable.water_nostandard);
        } else if (bean != null && bean.getStandard() == 1) {
            standard_img.setImageResource(R.drawable.water_standard);
        } else {
            standard_img.setVisibility(View.GONE);
        }

    }

    /**
     * Each problem gets an icon whose view id is its 0-based index i, plus a "name(count)" label
     * stored at the same index of tv_list. onClick pairs them through that shared index.
     */
    private void setWaterProblemList(WaterBean bean) {
        for (int i = 0; i < bean.getWaterProblems().size(); i++) {
            ImageView imageView = getImageView(bean.getWaterProblems().get(i).proId);
            imageView.setId(i);
            imageView.setOnClickListener(this);
            water_problem_list.addView(imageView);
            TextView textView = new TextView(this);
            textView.setText(bean.getWaterProblems().get(i).proName + "(" + bean.getWaterProblems().get(i).proNum + ")");
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.wether_list_item));
            textView.setPadding(0, 0, 0, 0);
            water_problem_item_linear.addView(textView);
            tv_list.add(textView);

        }
    }


    /**
     * Builds a drawable name "drinkk_" + n. Type 0 gives 12, 23 gives 10, and 24 and 25 give 12;
     * other types are unchanged, so type 7 looks up "drinkk_7". getIdentifier returns 0 when no
     * drawable has that name.
     */
    private int getWaterProblemImgId(int type) {
        int problemId = type == 0 ? 12 : type;
        switch (type) {
            case 23:
                problemId = 10;
                break;
            case 24:
            case 25:
                problemId = 12;
                break;
            default:
                break;
        }
        String problemImg = "drinkk_" + problemId;
        int resourceId = getResources().getIdentifier(problemImg, "drawable", getPackageName());
        return resourceId;
    }

    /**
     * Uses the same mapping as getWaterProblemImgId, except that 0 stays 0. The icon gets a top
     * and right margin of dp_12.
     */
    private ImageView getImageView(int problemId) {
        int proId = problemId;
        switch (problemId) {
            case 23:
                proId = 10;
                break;
            case 24:
            case 25:
                proId = 12;
                break;
        }
        ImageView imageView = new ImageView(App.getInstance());
        String prolemImg = "drinkk_" + proId;
        int resId = getResources().getIdentifier(prolemImg, "drawable", getPackageName());
        imageView.setImageResource(resId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) getResources().getDimension(R.dimen.dp_12), (int) getResources().getDimension(R.dimen.dp_12), 0);
        imageView.setLayoutParams(params);
        return imageView;

    }


    /**
     * Labels from setWaterProblemList, in the same order as the icon ids 0 to n-1.
     */
    private final List<TextView> tv_list = new ArrayList<>();

    /**
     * Inflates one label/value/level row and appends it at full width. An empty level leaves the
     * level view as the layout defines it.
     */
    private View addItemView(String label, CharSequence content, String level, ViewGroup parent) {
        View itemView = getLayoutInflater().inflate(R.layout.ac_water_other_item, null);
        TextView labelView = (TextView) itemView.findViewById(R.id.item_label);
        TextView tvContent = (TextView) itemView.findViewById(R.id.item_content);
        TextView tvLevel = (TextView) itemView.findViewById(R.id.item_level);
        labelView.setText(label);
        tvContent.setText(content);
        if (!TextUtils.isEmpty(level)) {
            tvLevel.setText(level);
        }

        parent.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The label whose index equals the clicked id is shown with a left padding of index ×
        // dp_50, placing it under its icon; clicking id 2 pads it by two dp_50. Every other label
        // is hidden.
        for (int i = 0; i < tv_list.size(); i++) {
            if (v.getId() == i) {
                water_problem_item_linear.setVisibility(View.VISIBLE);
                tv_list.get(i).setPadding(i * getDimen(R.dimen.dp_50), getDimen(R.dimen.dp_10), 0, 0);
                tv_list.get(i).setVisibility(View.VISIBLE);
            } else {
                tv_list.get(i).setVisibility(View.GONE);
            }
        }

        // A tapped photo is matched against every recorded photoId. A match opens its owner's
        // calendar with a ShareBean built from shaishaiId and uId.
        if (waterRiversReImgList != null && waterRiversReImgList.size() > 0) {
            for (int j = 0; j < waterRiversReImgList.size(); j++) {

                if (v.getId() == Integer.parseInt(waterRiversReImgList.get(j).photoId)) {
                    Intent intent = new Intent(WaterDetailActivity2.this, OtherUserCenterCalendar.class);
                    intent.putExtra("EXTRA_USERID", waterRiversReImgList.get(j).uId);
                    ShareBean shareBean = new ShareBean();
                    shareBean.id = Integer.parseInt(waterRiversReImgList.get(j).shaishaiId);
                    shareBean.uid = waterRiversReImgList.get(j).uId;
                    intent.putExtra("EXTRA_SHARE", shareBean);
                    startActivityForResult(intent, 263);
                }
            }
        }

        switch (v.getId()) {
            case R.id.tv_explain:
                startActivity(new Intent(WaterDetailActivity2.this, FreeDeclareActivity.class));
                break;
            case R.id.tv_error:
                Intent intent = new Intent(this, ErrorMessageActivity.class);
                startActivity(intent);
                break;
            // Feedback requires login. Otherwise the login screen opens with request code 261, so
            // userId is read again on return.
            case R.id.tv_call:
                if (PreferenceUtil.getLoginStatus(this)) {
                    startActivity(new Intent(this, FankuiActivity.class));
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 261);
                }
                break;
            case R.id.btn_focus:
                // Following needs a logged-in user; otherwise LoginActivity.start is called with
                // the same request code 261.
                if (PreferenceUtil.getLoginStatus(this)) {
                    focusWater();
                } else {
                    LoginActivity.start(this, 261);
                }

                break;
            case R.id.id_water_trend_linear:
                // Scrolls the list to position 2.
                refreshBlueListView.smoothScrollToPosition(2);

                break;
            case R.id.see_more:
                // Opens the full river log for this point, passing mid.
                Intent intent1 = new Intent(this, RiversActivity.class);
                intent1.putExtra("mid", mid);
                startActivity(intent1);
                break;
        }

    }

    //关注水质
    private void focusWater() {
        // Does nothing until the detail has loaded.
        if (waterBean == null) {
            return;
        }
        BaseApi.INetCallback callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                // The local flag is flipped only after the server accepts the change, and the
                // button is relabeled to match.
                WaterDetailActivity2.this.waterBean.setFocus(!WaterDetailActivity2.this.waterBean.isFocus());
                updateFocusBtn(WaterDetailActivity2.this.waterBean.isFocus());
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        };
        // The current flag picks the call: unfollow when the point is followed, follow otherwise.
        // Both share one callback.
        if (waterBean.isFocus()) {
            ApiWaterUtils.WaterUnFocus(userId, mid, callback);
        } else {
            ApiWaterUtils.WaterFocus(userId, mid, callback);
        }
    }

    //发布评论
    @Override
    protected void sendComment(String msg, String repiledId) {
        // An empty message only shows the hint. repiledId is passed through unchanged.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        showProgress("正在发布评论");
        ApiWaterUtils.WaterAddComment(userId, mid, repiledId, msg, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_success);
                // After a successful post the whole comment list is fetched again.
                getWaterCommentList();
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    protected void deleteComment(final int pos) {
        // pos indexes commentList, the list last shown. On success deleteCommentSuccess removes
        // that position.
        CommentBean comment = commentList.get(pos);
        ApiWaterUtils.WaterDeleteComment(userId, mid, comment.id, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                deleteCommentSuccess(pos);
                ToastUtils.show(R.string.delete_success);
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    protected void onShare() {
        // Sharing requires login; otherwise the login screen opens with request code 261.
        if (PreferenceUtil.getLoginStatus(this)) {
            String content = new StringBuilder()
                    .append(Tools.isNull(riverName) ? "" : riverName + "水系")
                    .append(Tools.isNull(liuyu) ? "" : liuyu).toString();
            // The text is the current time formatted "yyyy年MM月dd日HH点" plus a comma, then riverName
            // with "水系" when present, then liuyu, then name and a fixed tag.
            String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
            content = time + content + name + "水质信息。#蔚蓝地图#";
            // The share link carries mid as its query value.
            String url = String.format("http://api.waterinfo.example/waterDetail.html?Mid=%1s", mid);
            // The snapshot of rootView is recycled on result, error or cancel, but not on start.
            final Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
            UmengLoginShare.ShowShareBoard(this, bitmap, url, "蔚蓝地图", content, 2,
                    new UMShareListener() {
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
            startActivityForResult(new Intent(this, LoginActivity.class), 261);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 261 (login) is handled: userId is read again so later calls use the
        // signed-in account.
        if (requestCode == 261) {
            userId = PreferenceUtil.getUserId(this);
        }
    }

    @Override
    protected boolean needCommentTitle() {
        // Answers true to the needCommentTitle query.
        return true;
    }
}
