/*
 * Shows one rubbish-sorting report with its photos, issue list and comment thread, and lets a
 * logged-in user share, comment, reply and delete their own comments. onCreate binds the views;
 * init then reads the ids from the launching Intent, sets up the title bar and both lists, starts
 * the detail and first-page comment requests, and attaches listeners. The detail response fills
 * the header and is kept in detailsBean so the share button can build its text. Comments are paged
 * through pagerIndex. The reply fields are written by the click handlers and action sheets and
 * read by sendComment.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelix.common.widget.shape.ShapeDrawable;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.rubbish.bean.IssueBean;
import com.bm.pollutionmap.activity.map.rubbish.view.UIActionSheetDialog;
import com.bm.pollutionmap.bean.HousDetailsBean;
import com.bm.pollutionmap.http.ApiHousUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.NetWorkUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.GridImageAdapter2;
import com.bm.pollutionmap.activity.map.rubbish.ReportCommentAdapter;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.galbenia.activity.widget.item.GridSpacingItemDecoration;

public class ReportDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching Intent in initData; cityName becomes the title, and reportId and
     * userId default to "0" when absent.
     */
    private String cityName;
    private String reportId,userId;

    RelativeLayout rootView;
    RefreshLayout mRefreshLayout;
    BTImageButton imgLeft;
    BTImageButton imgRight;
    TextView tvCenterTitle;
    ImageView imgeAvatar;
    TextView tvNickName;
    TextView tvReportTime;
    TextView tvAddressName;
    TextView tvLocationAddress;
    RecyclerView recyclerView;
    RelativeLayout rltView;
    TextView tvDes;
    RecyclerView mRecyclerView;
    EditText editText;
    TextView tv_send;

    private LinearLayout lltTips;
    TextView village_good_practice_flower;
    TextView village_good_practice;

    RecyclerView mIssUeRv;
    IssueAdapter issueAdapter;
    GridImageAdapter2 mAdapter;

    /**
     * A single list object, handed to the grid adapter in initRecyclerView and to the photo viewer
     * on tap; updateDetailsInfo appends the loaded URLs to it.
     */
    private final List<String> imageurls = new ArrayList<>();
    /**
     * One-based comment page. Load-more raises it, an empty or failed later page rolls it back,
     * and a successful send or delete resets it to 1.
     */
    private int pagerIndex = 1;
    ReportCommentAdapter commentAdapter;

    /**
     * Reply state, all starting at "0". When isReply is false, sendComment sends "0" in place of
     * replyID, replyUserID and replyRootID, but sends reportUserID as it stands.
     */
    String currentUserId,replyID = "0",replyUserID = "0",reportUserID = "0",replyRootID = "0";
    boolean isReply  = false;
    private HousDetailsBean detailsBean ;
    /**
     * Key passed to Garbage_Detail_Message. Its default is built from userId, e.g. userId "42"
     * gives "APP_V3_Garbage_List_UserCenter_42_1".
     */
    private String hc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.ipe_report_details_layout);
        // initView must run before init, because every step of init uses the bound views.
        initView();
        init();
    }

    private void initView() {
        rootView =  findViewById(R.id.rootView);
        mRefreshLayout =  findViewById(R.id.refreshLayout);
        imgLeft = (BTImageButton) findViewById(R.id.ibtn_back);
        imgRight = (BTImageButton) findViewById(R.id.ibtn_right);
        tvCenterTitle = (TextView) findViewById(R.id.title);

        imgeAvatar = (ImageView) findViewById(R.id.img_user_head);
        tvNickName = (TextView) findViewById(R.id.tv_user_nickname);
        tvReportTime = (TextView) findViewById(R.id.tv_user_report_time);
        tvAddressName = (TextView) findViewById(R.id.tv_hous_address_name);
        tvLocationAddress = (TextView) findViewById(R.id.tv_location_address);
        recyclerView = (RecyclerView) findViewById(R.id.nineGrid);
        rltView = (RelativeLayout) findViewById(R.id.rlt_des);
        tvDes = (TextView) findViewById(R.id.tv_des);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        editText = (EditText) findViewById(R.id.et_content);
        lltTips = findViewById(R.id.llt_tips);
        // The tips strip gets a tinted background built in code; the radius arguments alternate
        // 14dp and 0, so only some corners are rounded.
        ShapeDrawable bg = new ShapeDrawable()
                .setShape(GradientDrawable.RECTANGLE)
                .setSize(-1,-1)
                .setSolidColor(Color.parseColor("#19ff9c29"))
                .setRadius(DensityUtil.dip2px(14F),0,DensityUtil.dip2px(14F),0);
        lltTips.setBackground(bg);
        village_good_practice_flower = findViewById(R.id.id_village_good_practice_flower);
        village_good_practice = findViewById(R.id.id_village_good_practice);

        mIssUeRv = findViewById(R.id.rv_issue);
        tv_send=findViewById(R.id.tv_send);
        // The send button is the only view routed to this activity's onClick.
        tv_send.setOnClickListener(this);

    }

    private void init() {
        // initData runs first so cityName and reportId are set before the title is shown and the
        // requests go out. Both adapters are created before loadData because its callbacks fill
        // them. setListener comes last because it needs commentAdapter.
        initData(getIntent());
        initTitleBar();
        initRecyclerView();
        initCommentRV();
        loadData();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-read on every start, so returning from a login screen picks up the new id used by the
        // click handlers and by sendComment.
        currentUserId = PreferenceUtil.getUserId(this);
    }

    private void initCommentRV() {
        commentAdapter = new ReportCommentAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(commentAdapter);
        // The empty view appears whenever the adapter holds no items, e.g. after page 1 comes back
        // empty.
        commentAdapter.setEmptyView(getEmptyDataView());
    }
    private View getEmptyDataView() {
        return getLayoutInflater().inflate(R.layout.ipe_empty_view, mRecyclerView, false);
    }

    private void initData(Intent intent) {
        if (intent != null) {
            reportId = intent.getExtras().getString("reportId", "0");
            userId = intent.getExtras().getString("userId", "0");
            cityName = intent.getExtras().getString("cityName", "");
            // The default for hc uses userId, which is read just above, so the order of these
            // reads matters.
            hc=intent.getExtras().getString("hc","APP_V3_Garbage_List_UserCenter_"+userId+"_1");
        }

    }

    private void initTitleBar() {
        tvCenterTitle.setText(cityName);
        imgLeft.setOnClickListener(view -> finish());
        // Sharing requires a login; otherwise the quick login screen opens instead.
        imgRight.setOnClickListener(view -> {
            if (PreferenceUtil.getLoginStatus(this)) {
                shareTakePicture();
            } else {
                startActivity(new Intent(this, QuickLoginActivity.class));
            }
        });
    }


    //随手拍分享
    public void shareTakePicture() {
        // The share text starts with a fixed hashtag prefix. It then adds the formatted report
        // time, getXiaoqu(), and a sorted or unsorted label chosen by getIsfl() == 1, and ends
        // with a mention tag.
        StringBuilder stringBuilder = new StringBuilder("我在#蔚蓝地图##垃圾分类随手拍#,");
        // Nothing is shared until the detail request has succeeded and set detailsBean.
        if (null != detailsBean) {
            stringBuilder.append(DateUtils.timeToLong4(detailsBean.getTime()))
                    .append(detailsBean.getXiaoqu())
                    .append("垃圾")
            ;
            if (detailsBean.getIsfl() == 1) {
                stringBuilder.append("分类");
            } else {
                stringBuilder.append("未分类");
            }
            stringBuilder.append("@蔚蓝地图");
            // A screenshot of rootView is scaled and the full-size bitmap is recycled at once. The
            // scaled one is recycled in the result, error and cancel callbacks, since the share
            // board still needs it until then.
            Bitmap screenBitmap = BitmapUtils.getViewBitmap(rootView);
            Bitmap scaleImagePath = UmengLoginShare.getScaleImagePath(this, screenBitmap);
            BitmapUtils.recycleBitmap(screenBitmap);
            UmengLoginShare.ShowShareBoard(this, scaleImagePath, "", "",
                    stringBuilder.toString(), 1, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            BitmapUtils.recycleBitmap(scaleImagePath);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            BitmapUtils.recycleBitmap(scaleImagePath);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            BitmapUtils.recycleBitmap(scaleImagePath);
                        }
                    });
        }

    }

    private void loadData() {
        // When offline, only a toast is shown: neither request is made and the refresh layout is
        // not touched.
        if (NetWorkUtils.isConnected(this)) {
            showProgress();
            // The detail and comment requests are issued back to back; nothing orders their
            // responses.
            ApiHousUtils.Garbage_Detail_V3(reportId,userId, new BaseV2Api.INetCallback<HousDetailsBean>() {
                @Override
                public void onSuccess(String sign, HousDetailsBean data) {
                    cancelProgress();
                    // A null detail leaves detailsBean and the header views unchanged.
                    if (data != null) {
                        detailsBean = data;
                        updateDetailsInfo(data);
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    cancelProgress();
                    ToastUtils.show(msg);
                }
            });
            commentList();
        } else {
            ToastUtils.show(getString(R.string.alert_network));
        }
    }

    private void commentList() {
        ApiHousUtils.requestCommonList(reportId, pagerIndex,userId, new BaseV2Api.INetCallback<List<ReportCommentBean>>() {
            @Override
            public void onSuccess(String sign, List<ReportCommentBean> data) {
                // A non-empty first page replaces the list, and a non-empty later page is
                // appended. An empty result marks the end of the data. On a later page it also
                // steps pagerIndex back, e.g. an empty page 3 returns it to 2. On page 1 it clears
                // the adapter so the empty view shows.
                final int length = data.size();
                if (length > 0) {
                    if (pagerIndex == 1) {
                        mRefreshLayout.finishLoadMore();
                        commentAdapter.setNewInstance(data);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        commentAdapter.addData(data);
                    }
                } else {
                    if (pagerIndex > 1) {
                        pagerIndex--;
                    } else {
                        commentAdapter.setNewInstance(data);
                    }
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure a later page is rolled back, so the next load-more asks for the same
                // page again.
                if (pagerIndex > 1) {
                    pagerIndex--;
                }
                mRefreshLayout.finishLoadMore();
                ToastUtils.show(msg);
            }
        });
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request; commentList reads it when building the
            // call.
            pagerIndex++;
            commentList();
        });

        // Tapping your own comment opens the delete/reply sheet. Tapping someone else's comment
        // enters reply mode at once, with reportUserID set to reportId.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!PreferenceUtil.getLoginStatus(this)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                ReportCommentBean bean = (ReportCommentBean)adapter.getItem(position);
                if (currentUserId.equals(bean.getCommPerpId())) {
                    showSheetView(bean);
                } else {
                    isReply = true;
                    showSoftInputMethod(editText);
                    replyID = bean.getReplyId();
                    replyUserID = bean.getCommPerpId();
                    replyRootID = bean.getCommentId();
                    reportUserID = reportId;
                    editText.setHint(String.format("回复：%s",  bean.getCommNickName()));
                }


            }
        });

        //回复二级评论
        commentAdapter.setSubItemOnClickListener((reportCommentBean, subComment) -> {
            // For second-level comments, isReply is set before the branch, so it is true whether
            // the sheet opens or the keyboard does. Here reportUserID comes from the sub comment's
            // reply-person id.
            if (!PreferenceUtil.getLoginStatus(this)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                isReply = true;
                if (currentUserId.equals(subComment.getCommPerpId())) {
                    showSubSheetView(reportCommentBean, subComment);
                } else {
                    showSoftInputMethod(editText);
                    replyID = subComment.getReplyId();
                    replyUserID = subComment.getCommPerpId();
                    replyRootID = subComment.getCommentId();
                    reportUserID = subComment.getReplyPerpId();
                    editText.setHint(String.format("回复：%s", subComment.getReplyName()));
                }
            }
        });

        // Tapping the tips strip fetches a message. A dialog appears only when "S" is 1 and shows
        // the "Message" text. Its width is capped at 70% of the screen, e.g. 1080px gives 756px.
        lltTips.setOnClickListener(v -> ApiHousUtils.Garbage_Detail_Message(reportId,userId,hc, new BaseV2Api.INetCallback<String>(){

            @Override
            public void onSuccess(String sign, String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optInt("S")==1){
                        String s = jsonObject.optString("Message");
                        TextInfo textInfo = new TextInfo().setFontSize(15);
                        TextInfo textInfo1 = new TextInfo().setFontColor(Color.parseColor("#FF9529")).setFontSize(16);
                        MessageDialog.show(getString(R.string.alert),s,getString(R.string.I_know)).
                                setMaxWidth((int)(DensityUtil.getScreenWidth(mContext)*0.7)).
                                setOkTextInfo(textInfo1).setCancelTextInfo(textInfo1).setTitleTextInfo(textInfo).
                                setOkButtonClickListener((baseDialog, v1) -> {
                                    baseDialog.dismiss();
                                    return false;
                                });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);

            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            sendComment();
        }
    }
    private void sendComment() {

        // The comment timestamp is formatted to the minute in the "yyyy-MM-dd HH:mm" pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String date = sdf.format(new Date());
        // Arguments go in the order user, time, report, reply id, reply user, reportUserID, text,
        // root id. The three reply values fall back to "0" outside reply mode.
        ApiHousUtils.requestSendComment(currentUserId, date, reportId,
                isReply ? replyID : "0", isReply ? replyUserID : "0",
                reportUserID,
                editText.getText().toString(),
                isReply ? replyRootID : "0", new BaseV2Api.INetCallback<String>() {
                    @Override
                    public void onSuccess(String sign, String json) {
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // Only "S" equal to "1" counts as success. It reloads page 1,
                                // clears the input, hides the keyboard and leaves reply mode. Any
                                // other response keeps the typed text.
                                if (jsonObject.optString("S").equals("1")) {
                                    pagerIndex = 1;
                                    commentList();
                                    editText.setText("");
                                    hideSoftInputMethod(editText);
                                    isReply = false;
                                    ToastUtils.show(R.string.publish_success);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
    }

    /**
     * The sheet for your own top-level comment. Delete clears the input and removes the comment.
     * Reply fills the reply fields with reportUserID set to currentUserId, and opens the keyboard
     * 1000 ms later via postDelayed.
     */
    private void showSheetView(final ReportCommentBean beanComment) {
        new UIActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.delete),
                        UIActionSheetDialog.SheetItemColor.Blue,
                        position -> {
                            editText.setText("");
                            deleteComment(beanComment);
                        })
                .addSheetItem(getString(R.string.reply),
                        UIActionSheetDialog.SheetItemColor.Blue,
                        position -> {
                            isReply = true;
                            replyID = beanComment.getReplyId();
                            replyUserID = beanComment.getCommPerpId();
                            replyRootID = beanComment.getCommentId();
                            reportUserID = currentUserId;
                            editText.setHint(String.format(getString(R.string.reply) + "：%s", beanComment.getCommNickName()));
                            editText.postDelayed(() -> showSoftInputMethod(editText),1000);
                        })
                .show();

    }

    /**
     * 回复二级
     */
    private void showSubSheetView(final ReportCommentBean reportCommentBean,
                                  final ReportCommentBean.SubComment subComment) {
        // The sheet for your own second-level comment. Its reply option uses the parent comment id
        // for both replyID and replyRootID and the sub comment's author for replyUserID. It also
        // stores the sub comment's id in reportUserID.
        new UIActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.delete),
                        UIActionSheetDialog.SheetItemColor.Blue,
                        position -> {
                            editText.setText("");
                            deleteSubComment(subComment);
                        })
                .addSheetItem(getString(R.string.reply),
                        UIActionSheetDialog.SheetItemColor.Blue,
                        position -> {
                            isReply = true;
                            replyID = reportCommentBean.getCommentId();
                            replyUserID = subComment.getCommPerpId();
                            replyRootID = reportCommentBean.getCommentId();
                            reportUserID = subComment.getCommentId();
                            editText.setHint(String.format(getString(R.string.reply) + "：%s", subComment.getComName()));
                            editText.postDelayed(() -> showSoftInputMethod(editText),1000);
                        })
                .show();

    }

    private void deleteComment(ReportCommentBean beanComment) {
        // Deletion sends the comment's cache value and id. On "S" equal to "1" it toasts and
        // reloads from page 1; a failure is ignored.
        ApiHousUtils.requestDeleteComment(currentUserId, beanComment.getCommentCache(),
                beanComment.getCommentId(), new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("S").equals("1")) {
                        ToastUtils.show(getString(R.string.delete_success));
                        pagerIndex = 1;
                        commentList();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });

    }

    /**
     * 删除二级评论
     */
    private void deleteSubComment(ReportCommentBean.SubComment subComment) {
        // Same flow as deleteComment, but for a second-level comment, and a failure shows the
        // server message.
        ApiHousUtils.requestDeleteComment(currentUserId, subComment.getCommentCache(),
                subComment.getCommentId(), new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("S").equals("1")) {
                        ToastUtils.show(getString(R.string.delete_success));
                        pagerIndex = 1;
                        commentList();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });

    }

    private void updateDetailsInfo(HousDetailsBean data) {
        // The tips strip is shown only when isMessage() returns "1".
        if (data.isMessage().equals("1")){
            lltTips.setVisibility(View.VISIBLE);
        }else {
            lltTips.setVisibility(View.GONE);
        }
        // The default avatar is used both while loading and when the image fails to load.
        Glide.with(this).load(data.getHimg())
                .placeholder(R.mipmap.icon_default_user_image)
                .error(R.mipmap.icon_default_user_image)
                .into(imgeAvatar);
        tvNickName.setText(data.getUsername());

        // The time is reparsed from "yyyy/MM/dd HH:mm:ss" into "yyyy-MM-dd HH:mm", which drops the
        // seconds. If parsing fails, the report time text is left as it was.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            String dateStr = formatter.format(sdf.parse(data.getTime()));
            tvReportTime.setText(String.format(getString(R.string.report_time), dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvAddressName.setText(data.getXiaoqu());
        tvLocationAddress.setText(data.getAddress());
        // The good-practice views are only made visible here when getTjjy() has text; this method
        // never hides them.
        if (!TextUtils.isEmpty(data.getTjjy())){
            village_good_practice_flower.setVisibility(View.VISIBLE);
            village_good_practice.setVisibility(View.VISIBLE);
            village_good_practice.setText(data.getTjjy());
        }

        // The URLs are appended to the shared list and then handed to the adapter again so the
        // grid refreshes.
        if (data.getImageUrls() != null && data.getImageUrls().size() > 0) {
            imageurls.addAll(data.getImageUrls());
        }
        if (imageurls.size() > 0) {
            mAdapter.setList(imageurls);
        }

        // Each describe entry becomes an IssueBean with only its name set; the adapter also
        // receives the whole detail object.
        List<IssueBean> issueList = new ArrayList<>();
        for (int i = 0; i < data.getDescribes().size(); i++) {
            IssueBean bean = new IssueBean();
            bean.setName(data.getDescribes().get(i).getDes());
            issueList.add(bean);
        }
        issueAdapter = new IssueAdapter(issueList,data);
        mIssUeRv.setLayoutManager(new LinearLayoutManager(this));
        mIssUeRv.setAdapter(issueAdapter);

        // The description block is hidden entirely when getInfo() is empty.
        if (TextUtils.isEmpty(data.getInfo())) {
            rltView.setVisibility(View.GONE);
        } else {
            rltView.setVisibility(View.VISIBLE);
            tvDes.setText(data.getInfo());
        }

    }

    private void initRecyclerView() {
        // Photos are laid out in a four-column vertical grid with 8dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter2(getApplicationContext());
        mAdapter.setList(imageurls);
        recyclerView.setAdapter(mAdapter);

        // The photo viewer receives the whole URL list plus the tapped index, so it can open at
        // that image.
        mAdapter.setOnItemClickListener((position, v) -> {
            Intent intent = new Intent(this, PhotoViewActivity.class);
            intent.putExtra("EXTRA_SHARE_IMAGES", (Serializable) imageurls);
            intent.putExtra("EXTRA_POSITION", position);
            startActivity(intent);
        });
    }
}
