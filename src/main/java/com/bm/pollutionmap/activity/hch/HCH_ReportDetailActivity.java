/*
 * Shows one report, chosen by the id in the launching intent, as a list whose header holds the
 * report and whose rows hold its comments. Two requests start at once: the report detail fills the
 * header, the map marker, the issue rows and the photo strip, then starts a request for official
 * replies; the second loads the comment list. Comments are sent from a bottom panel. The shared
 * field replyCommentId decides whether a new comment is a reply, and it is set by replyComment and
 * cleared by cancelReplyComment. Following, commenting and sharing need a login. Sharing
 * reverse-geocodes the report point to a city, captures the map or the whole screen, and opens a
 * share board.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.BlackReportBean;
import com.bm.pollutionmap.bean.BlackReportReplyBean;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi;
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi;
import com.bm.pollutionmap.http.api.hch.GetHCHReplyContentApi;
import com.bm.pollutionmap.http.api.hch.GetHCHReportDetailApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.river.HCH_MainActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报详情界面
 *
 */
public class HCH_ReportDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Created in init and reused for the list header and for each official reply row.
     */
    private LayoutInflater mInflater;
    /**
     * Taken from the header's map view in initHeaderView, so it is null until the header is built;
     * addMapPoint and addShareContent both depend on it.
     */
    private AMap aMap;

    private ImageButton ibtn_right;
    private ListView listView;
    private TextureMapView mapView;

    private TextView titleText;
    private TextView emptyLabel;
    private TextView focusText;
    private TextView nameText;
    private TextView typeText;
    private TextView detailText;
    private TextView addressText;
    private TextView timeText;
    private TextView userNameText;
    private TextView stateText;
    private LinearLayout typeDetailLayout;
    private ImageView userImage;
    private HorizontalScrollView imageLayout;
    private LinearLayout imageContainer;
    private LinearLayout replyContainer;
    private EditText commentText;
    private LinearLayout commentLayout;

    private LinearLayout rootView;
    private CommentAdapter commentAdapter;
    /**
     * Stays null until the detail request succeeds; focusClick, the address click and the share
     * path all check for that.
     */
    BlackReportBean reportBean;
    /**
     * Read from the EXTRA_MID intent extra and used as the key for every request on this screen
     * and in the share link.
     */
    String reportWaterId;

    public static final String EXTRA_MID = "Mid";

    /**
     * Passed as the content-type argument to the comment list and add-comment APIs; only
     * TYPE_REPORT is used here.
     */
    public static final int TYPE_REPORT = 0;
    public static final int TYPE_GUANCHA = 1;

    /**
     * "0" means the next comment is top level. replyComment replaces it with the id of the comment
     * being answered, and cancelReplyComment resets it. sendComment sends whatever value it holds
     * at that moment.
     */
    String replyCommentId = "0";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The status bar colour is set before setContentView, so it is in place on the first
        // frame.
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.ac_hch_report_detial);
        // Must follow setContentView, because every findViewById in initView needs the inflated
        // layout.
        initView();
    }

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        ibtn_right = (ImageButton) findViewById(R.id.ibtn_right);
        ibtn_right.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        listView = findViewById(R.id.listview);
        focusText = findViewById(R.id.focus_text);
        commentLayout = findViewById(R.id.comment_layout);
        commentText = findViewById(R.id.comment_content);
        rootView = findViewById(R.id.root_view);
        findViewById(R.id.hch_focus).setOnClickListener(this);
        findViewById(R.id.hch_comment).setOnClickListener(this);
        findViewById(R.id.comment_close).setOnClickListener(this);
        findViewById(R.id.send_btn).setOnClickListener(this);
        // Runs last, because init uses the views that were just looked up.
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(this);
        ibtn_right.setVisibility(View.VISIBLE);
        ibtn_right.setImageResource(R.drawable.icon_share_white);

        focusText.setVisibility(View.VISIBLE);

        View header = mInflater.inflate(R.layout.ac_hch_report_detial_header, null);
        // The header takes list position 0, so item clicks must subtract getHeaderViewsCount to
        // get a comment index. It is added before setAdapter, which older ListView versions
        // require.
        listView.addHeaderView(header);
        listView.setHeaderDividersEnabled(false);

        // Binds the header views and the map before any request starts, because the detail
        // callback writes straight into them.
        initHeaderView(header);

        commentAdapter = new CommentAdapter(this, true);
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(this);

        reportWaterId = getIntent().getStringExtra(EXTRA_MID);

        // The detail and comment requests are independent, so the comment list may arrive before
        // the header is filled.
        getReportDetail(reportWaterId);

        getReportComments(reportWaterId);
        titleText.setText(R.string.report_detail);

        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A growing bottom edge is read as the keyboard closing, assuming the window
                // resizes with the keyboard; for example, oldBottom 1100 to bottom 1800 triggers
                // the reset. oldBottom > 0 skips the first layout pass, where the old bounds are
                // all zero, and a shrinking root (keyboard opening) is ignored.
                if (oldBottom > 0 && oldBottom < bottom) {
                    // 键盘收起
                    cancelReplyComment();
                }
            }
        });
    }

    private void initHeaderView(View header) {
        emptyLabel = header.findViewById(R.id.comment_empty_label);
        userImage = header.findViewById(R.id.hch_report_user_image);
        userNameText = header.findViewById(R.id.hch_report_user_name);
        timeText = header.findViewById(R.id.hch_report_time);
        addressText = header.findViewById(R.id.hch_report_address);
        nameText = header.findViewById(R.id.hch_report_name);
        typeText = header.findViewById(R.id.hch_report_type);
        typeDetailLayout = header.findViewById(R.id.hch_report_type_detail);
        detailText = header.findViewById(R.id.hch_report_detail);
        stateText = header.findViewById(R.id.hch_report_state);
        imageLayout = header.findViewById(R.id.hch_report_image_layout);
        imageContainer = header.findViewById(R.id.hch_report_image_container);
        replyContainer = header.findViewById(R.id.hch_report_reply_layout);
        mapView = header.findViewById(R.id.map_view);
        // A map view must get onCreate before getMap returns a usable map. Passing null means no
        // saved map state is restored.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        // Rotation, zoom buttons and scale bar are turned off, so the small header map is only a
        // location preview; the map language follows the app setting.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setMapLanguage(App.getInstance().getLanguage());
    }

    private void getReportDetail(String mid) {
        // The progress dialog opened here is closed in both onSuccess and onFail.
        showProgress();
        // The current user id goes with the detail request, and the follow state read later comes
        // from this same response.
        String userId = PreferenceUtil.getUserId(HCH_ReportDetailActivity.this);
        GetHCHReportDetailApi api = new GetHCHReportDetailApi(mid, userId);
        api.setCallback(new BaseApi.INetCallback<BlackReportBean>() {
            @Override
            public void onSuccess(String code, BlackReportBean data) {
                reportBean = data;

                ImageLoadManager.getInstance().displayHeadImage(mContext, reportBean.getUserImage(), userImage);
                userNameText.setText(reportBean.getUserName());
                timeText.setText(reportBean.getTime());
                // An empty street is treated as an unknown location: an error label is shown and
                // the map stays hidden. Otherwise the street is shown and addMapPoint centres the
                // map and makes it visible.
                if (TextUtils.isEmpty(data.getStreet())) {
                    addressText.setText(R.string.hch_report_location_error);
                    mapView.setVisibility(View.GONE);
                } else {
                    addressText.setText(data.getStreet());
                    addMapPoint();
                }
                nameText.setText(data.getRiverName());

                // 拼接事件描述
                StringBuilder builder = new StringBuilder();
                // Every type row shares these params,
                // including the same top margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = getDimen(R.dimen.dp_15);
                // Each non-zero flag adds a labelled level row, and only the first four issue
                // types also go into the summary text. The ", " separator is added only when the
                // builder already has text, so smell and rubbish give "smell, rubbish" with no
                // leading comma.
                if (data.getSmell() != 0) {
                    builder.append(getString(R.string.hch_type_qiwei));
                    View view = createTypeItemView(getString(R.string.hch_type_qiwei), data.getSmellLevel());
                    typeDetailLayout.addView(view, params);
                }
                if (data.getColor() != 0) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(getString(R.string.hch_type_yanse));
                    View view = createTypeItemView(getString(R.string.hch_type_yanse), data.getColorLevel());
                    typeDetailLayout.addView(view, params);
                }
                if (data.getRubbish() != 0) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(getString(R.string.hch_type_laji));
                    View view = createTypeItemView(getString(R.string.hch_type_laji), data.getRubbishLevel());
                    typeDetailLayout.addView(view, params);
                }
                if (data.getSewage() != 0) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(getString(R.string.hch_type_wushui));
                    View view = createTypeItemView(getString(R.string.hch_type_wushui), data.getSewageLevel());
                    typeDetailLayout.addView(view, params);
                }
                // The next four flags only add rows, built without the trailing label colon, and
                // never appear in the summary line.
                if (data.getSewageStream() != 0) {
                    View view = createTypeItemView(getString(R.string.hch_level_sewage_yes), data.getSewageStreamLevel(), false);
                    typeDetailLayout.addView(view, params);
                }

                if (data.getIsSatisfied() != 0) {
                    View view = createTypeItemView(getString(R.string.satisfaction), data.getSatisfactionLevel(), false);
                    typeDetailLayout.addView(view, params);
                }

                if (data.getIsConstruction() != 0) {
                    View view = createTypeItemView(getString(R.string.renovate), data.getRenovateLevel(), false);
                    typeDetailLayout.addView(view, params);
                }

                if (data.getIsChange() != 0) {
                    View view = createTypeItemView(getString(R.string.renovateChange), data.getChangeLevel(), false);
                    typeDetailLayout.addView(view, params);
                }

                // If all four summary flags are zero, the summary shows an empty string while the
                // extra rows may still appear.
                typeText.setText(builder.toString());
                // Free-text opinions are shown only when present, so an empty value leaves no
                // blank gap.
                if (!TextUtils.isEmpty(data.getOtherOpinions())) {
                    detailText.setText(data.getOtherOpinions());
                    detailText.setVisibility(View.VISIBLE);
                } else {
                    detailText.setVisibility(View.GONE);
                }

                // 设置已关注
                getReplyContent(reportWaterId);
                // The reply request above starts only after the detail succeeds. The follow button
                // shows the server's flag for this user.
                updateFocusBtn(reportBean != null && reportBean.isFocused());
                updateImages(data.getImages());
                cancelProgress();
            }

            @Override
            public void onFail(String code, String errmsg) {
                // On failure only the dialog closes; the header stays unfilled and reportBean
                // stays null, so follow does nothing and share falls back to an empty city.
                cancelProgress();
            }
        });
        api.execute();
    }

    private void addMapPoint() {
        // Centres the map at zoom 15 on the report's coordinates; the marker icon is an ImageView
        // of at least 35dp square turned into a descriptor with fromView.
        LatLng latLng = new LatLng(reportBean.getLatitude(), reportBean.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        aMap.animateCamera(cameraUpdate);
        ImageView cameraMarker = new ImageView(this);
        cameraMarker.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
        cameraMarker.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
        cameraMarker.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cameraMarker.setImageResource(R.drawable.icon_hch_camera_report);
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromView(cameraMarker));
        options.position(latLng);
        aMap.addMarker(options);
        // Makes the map visible again after the empty-street branch or the layout default may have
        // hidden it.
        mapView.setVisibility(View.VISIBLE);
    }

    private View createTypeItemView(String typeName, String typeDesc) {
        // The short form always appends the label colon; rows with a full sentence as the label
        // use the three-argument form with false.
        return createTypeItemView(typeName, typeDesc, true);
    }

    private View createTypeItemView(String typeName, String typeDesc, boolean paddingColon) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_hch_report_type, null);
        TextView typeNameText = view.findViewById(R.id.hch_report_type_desc_label);
        TextView typeDescText = view.findViewById(R.id.hch_report_type_desc);
        // With paddingColon true, the desc_label string is appended to the type name; with false
        // the name is shown as is.
        typeNameText.setText(typeName + (paddingColon ? getString(R.string.desc_label) : ""));
        typeDescText.setText(typeDesc);
        return view;
    }

    private void getReplyContent(String mid) {
        GetHCHReplyContentApi api = new GetHCHReplyContentApi(mid);
        api.setCallback(new BaseApi.INetCallback<List<BlackReportReplyBean>>() {
            @Override
            public void onSuccess(String code, List<BlackReportReplyBean> data) {
                // removeAllViews keeps repeated calls from duplicating rows. A non-empty list
                // marks the report as replied and adds one row per reply in server order; an empty
                // list shows the waiting state with an empty container.
                replyContainer.setVisibility(View.VISIBLE);
                replyContainer.removeAllViews();
                if (data != null && data.size() > 0) {
                    stateText.setText(R.string.hch_report_reply);
                    for (BlackReportReplyBean replyBean : data) {
                        View replyView = mInflater.inflate(R.layout.hch_item_report_reply, null);
                        TextView contentText = replyView.findViewById(R.id.hch_reply_content);
                        TextView timeText = replyView.findViewById(R.id.hch_reply_time);
                        contentText.setText(replyBean.getContent());
                        timeText.setText(replyBean.getTime());
                        replyContainer.addView(replyView);
                    }
                } else {
                    stateText.setText(R.string.hch_report_wait_reply);
                }
            }

            @Override
            public void onFail(String code, String errmsg) {
                // On failure the reply area is hidden and the report is shown as still waiting for
                // a reply.
                replyContainer.setVisibility(View.GONE);
                stateText.setText(R.string.hch_report_wait_reply);
            }
        });
        api.execute();
    }

    private void updateImages(final List<String> array) {
        // A null or empty list hides the whole photo strip, so no empty scroller is shown.
        if (array == null || array.size() == 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        // Thumbnails are dp_75 squares, and every one except the first gets a dp_10 left margin;
        // three photos give margins of 0, 10 and 10dp.
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int size = getResources().getDimensionPixelOffset(R.dimen.dp_75);
        imageContainer.removeAllViews();
        int i = 0;
        for (String url : array) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i != 0) {
                params.leftMargin = margin;
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.icon_default_image);
            // The loop counter changes on each pass, so each click listener keeps its own final
            // copy of the index.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HCH_ReportDetailActivity.this, PhotoViewActivity.class);
                    // The cast needs the list from the bean to be an ArrayList at runtime. The
                    // whole list and the tapped index go to the viewer, so it opens on that photo
                    // and can page through the rest.
                    intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) array);
                    intent.putExtra("EXTRA_POSITION", position);
                    startActivity(intent);
                }
            });
            // The placeholder set above stays until this asynchronous load replaces it.
            ImageLoadManager.getInstance().displaySmallImage2(mContext, url, imageView);
            imageContainer.addView(imageView);
            i++;
        }
    }

    private void updateFocusBtn(boolean focused) {
        // When already followed, the button offers to cancel and shows the unfollow icon;
        // otherwise it offers to follow.
        if (focused) {
            focusText.setText(R.string.focus_cancel);
            focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_unfocus_p, 0, 0, 0);
        } else {
            focusText.setText(R.string.focus);
            focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_focus_p, 0, 0, 0);
        }
    }

    /**
     * 获取评论
     */
    private void getReportComments(String mid) {
        // Each call replaces the whole adapter list. It runs at start and again after a comment is
        // sent.
        GetHCHCommentListApi api = new GetHCHCommentListApi(mid, TYPE_REPORT);
        api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String code, List<CommentBean> data) {
                commentAdapter.setList(data);
                // The empty label is shown only when the list has no comments; on failure it is
                // shown and the existing rows stay.
                emptyLabel.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(String code, String errmsg) {
                emptyLabel.setVisibility(View.VISIBLE);
            }
        });
        api.execute();
    }

    private void sendComment() {
        String content = commentText.getText().toString();
        // Blank input shows the hint as a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        showProgress(getString(R.string.comment_sending));
        // replyCommentId turns this into a reply when it holds a comment id, or a top-level
        // comment when it is "0".
        AddHCHCommentApi api = new AddHCHCommentApi(reportWaterId, PreferenceUtil.getUserId(this), TYPE_REPORT, replyCommentId, content);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String code, BaseApi.Response data) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_success);
                commentText.setText("");
                // Clearing the text before hiding the keyboard matters: when the root then grows,
                // cancelReplyComment sees an empty field and resets the reply target. The list is
                // then reloaded from the server, not patched locally.
                hideSoftInputMethod(commentText);
                // 评论成功
                getReportComments(reportWaterId);
            }

            @Override
            public void onFail(String code, String errmsg) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_failed);
            }
        });
        api.execute();
    }


    private void focusClick() {
        // Nothing happens until the detail has loaded, because the current follow state comes from
        // the report.
        if (reportBean == null) {
            return;
        }
        // 是否已关注
        boolean isFocused = reportBean != null && reportBean.isFocused();
        // 取消关注/关注
        showProgress();
        // isFocused is captured before the request and used by both callbacks. The unfollow or
        // follow API is chosen from it, and the button changes before the response arrives.
        String userId = PreferenceUtil.getUserId(this);
        BaseApi api;
        if (isFocused) {
            // 取消关注
            api = new GetReportListOthUnFollowAPI(userId, reportWaterId, "0");
            // When unfollowing, the button already shows the unfollowed state while the request
            // runs.
            updateFocusBtn(!isFocused);
        } else {
            // 关注
            api = new GetReportListOthFollowAPI(userId, reportWaterId, "0");
            updateFocusBtn(isFocused);
        }
        api.setCallback(new BaseApi.INetCallback() {
            @Override
            public void onSuccess(String code, Object data) {
                cancelProgress();
                ToastUtils.show(isFocused ? R.string.focus_cancel_success : R.string.focus_success);
                // On success the bean flag and the button both flip, so the next tap sends the
                // opposite request.
                reportBean.setFocused(!isFocused);
                updateFocusBtn(!isFocused);
            }

            @Override
            public void onFail(String code, String errmsg) {
                cancelProgress();
                ToastUtils.show(errmsg);
                // On failure the button returns to the captured state and the server's message is
                // shown.
                updateFocusBtn(isFocused);
            }
        });
        api.execute();
    }

    @Override
    public void onClick(View v) {
        // Follow, send and share check the login state first. Without a login, the login screen
        // opens and the tapped action is not run again afterwards.
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.hch_focus:
                if (PreferenceUtil.getLoginStatus(HCH_ReportDetailActivity.this)) {
                    focusClick();
                } else {
                    startActivity(new Intent(HCH_ReportDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.hch_comment:
                showCommentLayout();
                break;
            case R.id.hch_report_address:
                // The map screen opens only when a report is loaded and neither coordinate is
                // exactly zero.
                if (reportBean != null && reportBean.getLongitude() != 0 && reportBean.getLatitude() != 0) {
                    // 显示地图页
                    Intent intent = new Intent(this, HCH_MainActivity.class);
                    intent.setAction("com.bm.pollutionmap.activity.hch.handleAction.SHOW_MAP");
                    // CLEAR_TOP makes the main screen, if it is already in the task, come to the
                    // front with the screens above it closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("latitude", reportBean.getLatitude());
                    intent.putExtra("longitude", reportBean.getLongitude());
                    startActivity(intent);
                }
                break;
            case R.id.send_btn:
                if (PreferenceUtil.getLoginStatus(HCH_ReportDetailActivity.this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    sendComment();
                } else {
                    startActivity(new Intent(HCH_ReportDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.ibtn_right:
                if (PreferenceUtil.getLoginStatus(HCH_ReportDetailActivity.this)) {
                    getLocalCity();
                } else {
                    startActivity(new Intent(HCH_ReportDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.comment_close:
                hideCommentLayout();
                break;
        }
    }

    private void getLocalCity() {
        // A missing report, or a longitude or latitude that is zero or negative, skips geocoding
        // and shares with an empty city.
        if (reportBean == null || reportBean.getLongitude() <= 0 || reportBean.getLatitude() <= 0) {
            addShareContent("");
            return;
        }
        showProgress();
        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (geocoderSearch != null) {
            // Reverse-geocodes the report point within a 1000 m radius, with the coordinate type
            // given as "autonavi".
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(reportBean.getLatitude(),
                    reportBean.getLongitude()), 1000f, "autonavi");
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // The dialog closes before checking the result. Any error code, null result or
                    // null address shares with an empty city.
                    cancelProgress();
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        if (regeocodeResult != null) {
                            if (regeocodeResult.getRegeocodeAddress() == null) {
                                addShareContent("");
                                return;
                            }
                            // Falls back to the province name when the city field is empty.
                            String city = regeocodeResult.getRegeocodeAddress().getCity();
                            if (TextUtils.isEmpty(city)) {
                                city = regeocodeResult.getRegeocodeAddress().getProvince();
                            }
                            addShareContent(city);
                        } else {
                            addShareContent("");
                        }
                    } else {
                        addShareContent("");
                    }

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    private void addShareContent(String city) {
        StringBuilder builder = new StringBuilder();
        // 时间+position+name 的文本+网页地址
        builder.append(Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点")).append("，");
        // The share text is the current time formatted to the hour, then a fixed sentence with the
        // city and street; a missing street adds nothing.
        String address = reportBean != null && !TextUtils.isEmpty(reportBean.getStreet()) ? reportBean.getStreet() : "";
        builder.append("分享#示例应用#上一条关于")
                .append(city).append(address)
                .append("的黑臭河的举报。");
        final String url = String.format("http://api.report-share.example/reportDetail.html?hchid=%1s&userid=0", reportWaterId);
        // mapLoc[1] is used as the map's top edge within rootView. The map counts as on screen
        // while the header row is still visible and the map's bottom edge is at or below the title
        // bar; for example, top -100 and height 300 give 200, which is past a 150 title bar. When
        // the map is on screen, the map's own screenshot is shared; otherwise the whole root view
        // is captured.
        int[] mapLoc = UIUtils.getChildPositionInParent(mapView, rootView);
        final String content = builder.toString();
        // 判断地图是否在显示区，如果完全不显示了，直接取根布局图片
        if (listView.getFirstVisiblePosition() < listView.getHeaderViewsCount() && (mapLoc[1] + mapView.getHeight() >= getDimen(R.dimen.title_bar_height))) {
            // 获取地图截屏
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    // A scaled copy is shared and the original is recycled at once; the copy is
                    // recycled later by showShare's listener.
                    Bitmap tempBitmap = UmengLoginShare.getScalerOiginalImagePath(HCH_ReportDetailActivity.this, bitmap);
                    // 回收原图
                    BitmapUtils.recycleBitmap(bitmap);
                    showShare(tempBitmap, content, url);
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int i) {
                }
            });
        } else {
            // 获取根布局截屏
            Bitmap originalBitmap = BitmapUtils.getViewBitmap(rootView);
            // Same order as the map path: scale, recycle the original capture, then share the
            // copy.
            Bitmap tempBitmap = UmengLoginShare.getScalerOiginalImagePath(this, originalBitmap);
            BitmapUtils.recycleBitmap(originalBitmap);
            showShare(tempBitmap, content, url);
        }
    }

    public void showShare(final Bitmap bitmap, String summary, String link) {
        // The bitmap handed to the share board is recycled once sharing ends with a result, an
        // error or a cancel; onStart keeps it alive.
        UmengLoginShare.ShowShareBoard(this, bitmap, link, "示例应用", summary, 2, new UMShareListener() {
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
    }

    /**
     * 取消回复评论
     */
    private boolean cancelReplyComment() {
        // Typed text keeps the reply target and returns false, so closing the keyboard does not
        // drop a half-written reply.
        if (commentText.getText().length() > 0) {
            return false;
        }
        // With an empty field the comment goes back to top level, and the hint returns to the
        // default prompt.
        replyCommentId = "0";
        commentText.setHint(R.string.comment_hint);
        return true;
    }

    private void showCommentLayout() {
        // Already visible means no second animation. Otherwise the panel slides in from one full
        // width to the right over 400 ms.
        if (commentLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        commentLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        commentLayout.startAnimation(animation);
    }

    private void hideCommentLayout() {
        // Returns when already gone. The panel slides out to the right over 400 ms and becomes
        // GONE only in onAnimationEnd, so it stays drawn while it moves.
        if (commentLayout.getVisibility() == View.GONE) {
            return;
        }
        commentLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                commentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        commentLayout.startAnimation(animation);
    }

    /**
     * 回复评论
     */
    public void replyComment(int pos) {
        // pos is an adapter index with the header already removed; a negative value does nothing.
        if (pos < 0) {
            return;
        }
        CommentBean comment = (CommentBean) commentAdapter.getItem(pos);
        // Records the comment being answered and shows its author's name in the hint.
        replyCommentId = comment.id;
        // 回复某人
        commentText.setHint(String.format(getString(R.string.reply_comment), comment.userName));
        // The field is cleared and focused before the panel and keyboard open, so typing goes
        // straight into the reply.
        commentText.setText("");
        commentText.requestFocus();
        showCommentLayout();
        showSoftInputMethod(commentText);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
        // Taps on the header row are ignored. Other positions drop the header count to get the
        // adapter index; with one header, list position 3 is comment 2.
        if (position < listView.getHeaderViewsCount()) {
            return;
        } else {
            final int pos = position - listView.getHeaderViewsCount();
            final CommentBean comment = (CommentBean) commentAdapter.getItem(pos);
            final String uid = PreferenceUtil.getUserId(this);
            final String cid = comment.id;
            String[] items;
            // Comments whose uid equals the current user id offer reply and delete; all others
            // offer reply only. The dialog's index 0 is always reply and index 1 is delete.
            if (comment.uid.equals(uid)) {
                // 删除/回复
                items = new String[]{getString(R.string.reply), getString(R.string.delete)};
            } else {
                // 回复
                items = new String[]{getString(R.string.reply)};
            }
            Bundle bundle = new Bundle();
            bundle.putStringArray("items", items);
            CustomListDialog customListDialog = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(), bundle);
            customListDialog.show(getSupportFragmentManager(), "CustomListDialog");
            customListDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        // The reply runs 100 ms later on the root view's queue, after the dialog's
                        // click handling has returned.
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                replyComment(pos);
                            }
                        }, 100);
                    } else if (position == 1) {
                        // 删除
                        DeleteCommentApi api = new DeleteCommentApi(cid, uid, "3");
                        // On success the comment is removed from the local list at the index
                        // captured when the dialog opened, the list is redrawn and the empty label
                        // updated, without a reload.
                        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                            @Override
                            public void onSuccess(String code, BaseApi.Response data) {
                                commentAdapter.getList().remove(pos);
                                commentAdapter.notifyDataSetChanged();
                                emptyLabel.setVisibility(commentAdapter.getList().size() > 0 ? View.GONE : View.VISIBLE);
                            }

                            @Override
                            public void onFail(String code, String errmsg) {
                                ToastUtils.show(errmsg);
                            }
                        });
                        api.execute();
                    }
                }
            });
            return;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view was created in init; its resume, pause and destroy are forwarded from this
        // activity so the map follows the screen's lifecycle.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Releases the share helper's resources tied to this activity when the screen is
        // destroyed.
        UmengLoginShare.release(this);
    }
}
