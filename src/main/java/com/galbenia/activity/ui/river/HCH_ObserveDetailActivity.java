/*
 * Shows one water observation report whose id arrives in the "Mid" extra. The report itself sits
 * in a header view inside the comment ListView, and the rows below it are comments. onCreate binds
 * the views, then starts two independent requests, one for the report details and one for the
 * comments, and their callbacks fill the header and the adapter. observeBean stays null until the
 * detail request succeeds, so the share, follow and address handlers all check it. replyCommentId
 * holds the comment being answered, with "0" meaning a top-level comment, and following,
 * commenting and sharing all send a logged-out user to QuickLoginActivity instead.
 */
package com.galbenia.activity.ui.river;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.BlackObserveBean;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ObserveDetailsBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi;
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.bubble.BubbleImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.common.PhotoViewActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.mobile.auth.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 污染报告来源于河长汇
 */
public class HCH_ObserveDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Intent extra key for the report id; init reads it into reportWaterId, which then feeds the
     * detail, comment, follow and comment-send requests and the share URL.
     */
    public static final String EXTRA_MID = "Mid";

    /**
     * 顶部栏
     */
    private TextView titleText;
    private ImageButton ibtn_back;
    private ImageButton ibtn_right;
    /**
     * 评论栏
     */
    private FrameLayout hch_focus;
    private TextView focus_text;
    private FrameLayout hch_comment;
    private LinearLayout comment_layout;
    private BubbleImageView comment_close;
    private EditText comment_content;
    private Button send_btn;

    private LayoutInflater mInflater;
    private ListView lv_comment;
    private CommentAdapter commentAdapter;
    private TextView comment_empty_label;

    /**
     * HeaderView控件
     */
    private LinearLayout rootView;
    private ImageView userImage;
    private TextView userNameText;
    private TextView timeText;
    private TextView addressText;
    private TextureMapView mapView;
    private AMap aMap;
    private TextView nameText;
    private TextView satisfyText;
    private TextView renovateText;
    private TextView changeText;
    private TextView detailText;
    private TextView stateText;
    private ImageView iv_open;
    private HorizontalScrollView imageLayout;
    private LinearLayout imageContainer;
    private RelativeLayout rl_reply_container;
    private LinearLayout replyContainer;
    /**
     * Tracks whether the reply section is expanded; it starts false, so the first tap on
     * rl_reply_container shows replyContainer and switches the arrow to ic_up.
     */
    private boolean isShownReply;
    /**
     * 数据源
     */
    private ObserveDetailsBean observeBean;
    /**
     * Taken as is from the intent, so it is null when the extra is absent; no request checks it
     * before sending.
     */
    private String reportWaterId;
    /**
     * "0" marks a new top-level comment; replyComment sets it to a comment's id, sendComment sends
     * it, and cancelReplyComment puts "0" back only when the input box is empty.
     */
    private String replyCommentId = "0";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hch_observe_detail);
        // initView binds only the two title buttons; init finds them again along with the rest of
        // the layout.
        initView();
        // init has to run after setContentView because every findViewById looks inside that
        // layout.
        init();
    }

    private void initView() {
        ibtn_back = findViewById(R.id.ibtn_back);
        ibtn_right = findViewById(R.id.ibtn_right);
        ibtn_back.setOnClickListener(this);
        ibtn_right.setOnClickListener(this);
    }

    private void init() {
        mInflater = LayoutInflater.from(this);

        titleText = findViewById(R.id.title);
        ibtn_back = findViewById(R.id.ibtn_back);
        ibtn_right = findViewById(R.id.ibtn_right);
        lv_comment = findViewById(R.id.lv_comment);
        comment_layout = findViewById(R.id.comment_layout);
        rootView = findViewById(R.id.lv_container);

        hch_focus = findViewById(R.id.hch_focus);
        focus_text = findViewById(R.id.focus_text);

        hch_comment = findViewById(R.id.hch_comment);
        comment_close = findViewById(R.id.comment_close);
        comment_content = findViewById(R.id.comment_content);
        send_btn = findViewById(R.id.send_btn);

        ibtn_right.setVisibility(View.VISIBLE);
        ibtn_right.setImageResource(R.drawable.ic_share);
        // 添加ListView的HeaderView，
        titleText.setText(R.string.observe_waterquality);

        // The header is inflated without a parent, so the ListView supplies its layout params when
        // it is added.
        View headView = mInflater.inflate(R.layout.layout_observe_detail_body, null);
        // The header takes adapter positions 0 up to getHeaderViewsCount() - 1, which onItemClick
        // subtracts before it indexes the adapter.
        lv_comment.addHeaderView(headView);
        lv_comment.setHeaderDividersEnabled(false);
        // This must run before the requests below and before rl_reply_container gets its listener,
        // because the callbacks and that line use fields this call assigns.
        initHeaderView(headView);

        commentAdapter = new CommentAdapter(this, true);
        lv_comment.setAdapter(commentAdapter);
        lv_comment.setOnItemClickListener(this);

        Intent intent = getIntent();
        reportWaterId = intent.getStringExtra(EXTRA_MID);
        // The two requests run in parallel and may finish in either order; each callback only
        // touches its own part of the screen.
        getObserverDetail(reportWaterId);
        getReportComments(reportWaterId);

        ibtn_back.setOnClickListener(this);
        ibtn_right.setOnClickListener(this);
        rl_reply_container.setOnClickListener(this);
        hch_focus.setOnClickListener(this);
        hch_comment.setOnClickListener(this);
        comment_close.setOnClickListener(this);
        send_btn.setOnClickListener(this);
        // Watches the root container for size changes such as the keyboard opening or closing.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // 布局变高时取消回复状态
                if (ob > 0 && ob < b) {
                    cancelReplyComment();
                }
            }
        });
    }

    /**
     * 初始化公共的HeaderView，以及实例化相应的控件
     *
     * @param headerView
     */
    private void initHeaderView(View headerView) {
        userImage = headerView.findViewById(R.id.user_img);
        userNameText = headerView.findViewById(R.id.user_name);
        timeText = headerView.findViewById(R.id.time);
        addressText = headerView.findViewById(R.id.address);
        nameText = headerView.findViewById(R.id.report_name);
        satisfyText = headerView.findViewById(R.id.satisfy_level);
        renovateText = headerView.findViewById(R.id.renovate_level);
        changeText = headerView.findViewById(R.id.renovate_changed);
        detailText = headerView.findViewById(R.id.detail_text);
        stateText = headerView.findViewById(R.id.state);
        iv_open = headerView.findViewById(R.id.iv_open);
        imageLayout = headerView.findViewById(R.id.image_layout);
        rl_reply_container = headerView.findViewById(R.id.rl_reply_container);
        imageContainer = headerView.findViewById(R.id.image_container);
        replyContainer = headerView.findViewById(R.id.ll_reply_container);
        comment_empty_label = headerView.findViewById(R.id.comment_empty);

        mapView = headerView.findViewById(R.id.address_detail);
        // The map view's lifecycle is driven by hand: onCreate here with no saved state, and
        // onDestroy in the activity's onDestroy.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        UiSettings set = aMap.getUiSettings();
        set.setRotateGesturesEnabled(false);
        set.setZoomControlsEnabled(false);
        set.setScaleControlsEnabled(false);
        // Map labels follow the language setting held by the App instance.
        aMap.setMapLanguage(App.getInstance().getLanguage());
    }

    private void getObserverDetail(String id) {
        showProgress();
        // The current user's id goes with the request, and the focus flag in the result sets the
        // follow button.
        ApiHCHUtils.getObserveDetails(id, PreferenceUtil.getUserId(this), detailsCallback);
    }

    /**
     * On failure only the progress indicator is dismissed, so the header stays blank and
     * observeBean stays null.
     */
    BaseApi.INetCallback<ObserveDetailsBean> detailsCallback = new BaseApi.INetCallback<ObserveDetailsBean>() {
        @Override
        public void onFail(String code, String message) {
            cancelProgress();
        }

        @Override
        public void onSuccess(String code, ObserveDetailsBean data) {
            observeBean = data;
            ImageLoadManager.getInstance()
                    .displayImage(mContext, observeBean.getUserImage(), userImage);
            userNameText.setText(observeBean.getUserName());
            timeText.setText(observeBean.getTime());
            nameText.setText(observeBean.getRiverName());
            // An empty street means the location is treated as unknown: the label shows
            // location_failed and the map is hidden. Otherwise addMapPoint centres the map and
            // makes it visible; the coordinates themselves are not checked here.
            if (TextUtils.isEmpty(observeBean.getStreet())) {
                addressText.setText(R.string.location_failed);
                mapView.setVisibility(View.GONE);
            } else {
                addressText.setText(observeBean.getStreet());
                addMapPoint();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int marginHorizontal = getDimen(R.dimen.margin_vertical_tiny_middle);
            layoutParams.topMargin = marginHorizontal;
            // Static helpers on BlackObserveBean turn the satisfaction, renovation and change
            // values into display text.
            satisfyText.setText(BlackObserveBean.getSatisfactionLevel(observeBean.getSatisfaction()));
            renovateText.setText(BlackObserveBean.getRenovateLevel(observeBean.getRenovate()));
            changeText.setText(BlackObserveBean.getChangeLevel(observeBean.getRenovateChange()));

            // The opinion text is hidden entirely when empty, so no blank line takes up space in
            // the header.
            if (!TextUtils.isEmpty(observeBean.getOtherOpinions())) {
                detailText.setText(observeBean.getOtherOpinions());
                detailText.setVisibility(View.VISIBLE);
            } else detailText.setVisibility(View.GONE);

            updateImages(observeBean.getImages());
            // The follow button is first set from the server's flag here; focusClick later keeps
            // the flag and the button in step.
            updateFocusBtn(observeBean.isFocused());

            cancelProgress();
        }
    };

    private void getReportComments(String id) {
        // The same constant 2 is also passed to AddHCHCommentApi and, as "2", to the follow and
        // unfollow APIs.
        GetHCHCommentListApi api = new GetHCHCommentListApi(id, 2);
        api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onFail(String code, String message) {
                // On failure the list keeps whatever it already showed, and the empty label is
                // shown anyway.
                comment_empty_label.setVisibility(View.VISIBLE);
                Toast.makeText(HCH_ObserveDetailActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String code, List<CommentBean> data) {
                // Replaces the whole list, so the reload after a successful send shows the new
                // comment without duplicating older ones.
                commentAdapter.setList(data);
                comment_empty_label.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        api.request();
    }

    private void showCommentLayout() {
        // The guard stops a second tap from restarting the slide-in while the bar is already
        // showing.
        if (comment_layout.getVisibility() == View.VISIBLE) {
            return;
        }
        comment_layout.setVisibility(View.VISIBLE);
        // Starts offset by one full width of the bar, so a 1080 px wide bar begins 1080 px to the
        // right and slides to 0 over 400 ms.
        Animation myAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        myAnimation.setDuration(400);
        comment_layout.startAnimation(myAnimation);
    }

    private void hideCommentLayout() {
        if (comment_layout.getVisibility() == View.GONE) {
            return;
        }
        comment_layout.setVisibility(View.VISIBLE);
        // Slides from its place out to the right by one full width; the view stays visible during
        // the animation and only becomes GONE in onAnimationEnd.
        Animation myAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        myAnimation.setDuration(400);
        myAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                comment_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        comment_layout.startAnimation(myAnimation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.ibtn_right:
                // Sharing needs a logged-in user; otherwise the quick login screen opens and
                // nothing is shared.
                if (PreferenceUtil.getLoginStatus(this)) {
                    realShare();
                } else {
                    Intent intent = new Intent(this, QuickLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_reply_container:
                // Flips the section's visibility and arrow icon, then flips the flag, so the two
                // always match.
                if (isShownReply) {
                    replyContainer.setVisibility(View.GONE);
                    iv_open.setImageResource(R.drawable.ic_down);
                } else {
                    replyContainer.setVisibility(View.VISIBLE);
                    iv_open.setImageResource(R.drawable.ic_up);
                }
                isShownReply = !isShownReply;
                break;
            case R.id.hch_focus:
                if (PreferenceUtil.getLoginStatus(this)) {
                    focusClick();
                } else {
                    Intent intent = new Intent(this, QuickLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.hch_comment:
                showCommentLayout();
                break;
            case R.id.comment_close:
                hideCommentLayout();
                break;
            case R.id.send_btn:
                if (PreferenceUtil.getLoginStatus(this)) {
                    // The analytics event is counted before sendComment checks for empty input, so
                    // an empty attempt is counted too.
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    sendComment();
                } else {
                    Intent intent = new Intent(this, QuickLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.address:
                // Needs a loaded report with non-zero latitude and longitude. CLEAR_TOP brings an
                // existing HCH_MainActivity forward and closes the activities above it, and the
                // SHOW_MAP action together with the coordinate extras tells it what to show.
                if (observeBean != null && observeBean.getLongitude() != 0 && observeBean.getLatitude() != 0) {
                    Intent intent = new Intent(this, HCH_MainActivity.class);
                    intent.setAction("com.bm.pollutionmap.activity.hch.handleAction.SHOW_MAP");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("latitude", observeBean.getLatitude());
                    intent.putExtra("longitude", observeBean.getLongitude());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 真正的分享
     */
    private void realShare() {

        // The share text is the current time formatted as year-month-day-hour, then either the
        // river name or a generic phrase when the details never loaded.
        StringBuilder shareContent = new StringBuilder();
        String cubTitle = "" + System.currentTimeMillis();
        shareContent.append(Tools.formatTime(cubTitle, "yyyy年MM月dd日HH点"));
        shareContent.append("，");
        if (observeBean != null) {
            shareContent.append("分享#碧水通#上一条关于");
            shareContent.append(observeBean.getRiverName());
            shareContent.append("的水体观察。");
        } else {
            shareContent.append("分享#碧水通#上一条水体观察。");
        }

        // The share page URL carries the report id in hchid and a fixed userid of 0.
        String shareUrl = String.format("http://share.example/observer.html?hchid=%1s&userid=0", reportWaterId);//分享的H5地址

        // Gives the map's position inside rootView, which is used below to judge whether the map
        // is still on screen.
        int[] location = UIUtils.getLocationInView(mapView, rootView);// 获取mapView在ListView中的位置
        final String content = shareContent.toString();
        // A map screenshot is used only while the header is still among the visible rows and the
        // map's bottom edge (its y plus its height, for example 300 + 400 = 700) reaches at least
        // index_location_list_height. Otherwise the visible root view is captured instead.
        boolean screenShotable = ((lv_comment.getFirstVisiblePosition() < lv_comment.getHeaderViewsCount())
                && (location[1] + mapView.getHeight() >= getDimen(R.dimen.index_location_list_height)));
        if (screenShotable) {
            // The map SDK delivers the screenshot asynchronously, so sharing continues inside the
            // callback.
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    // The scaled copy is what gets shared; the full-size screenshot is recycled at
                    // once, and showShare recycles the copy when sharing ends.
                    Bitmap tempImage = UmengLoginShare.getScalerOiginalImagePath(HCH_ObserveDetailActivity.this, bitmap);
                    BitmapUtils.recycle(bitmap);
                    // 分享截屏地图
                    showShare(tempImage, content, shareUrl);
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int i) {

                }
            });
        }else{
            //截可见部分
            Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
            // Same scale-then-recycle order as the map branch, using a bitmap drawn from the root
            // view.
            Bitmap smallBitmap = UmengLoginShare.getScalerOiginalImagePath(this, bitmap);
            BitmapUtils.recycle(bitmap);
            showShare(smallBitmap, content, shareUrl);
        }
    }


    /**
     * 添加地图覆盖点
     */
    private void addMapPoint() {
        // Centres the camera on the report's coordinates at zoom level 15 with an animation.
        LatLng latLng = new LatLng(observeBean.getLatitude(), observeBean.getLongitude());
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15f);
        aMap.animateCamera(update);

        // The marker icon is built by rendering this ImageView, and the minimum width and height
        // set the icon's size.
        ImageView imageView = new ImageView(this);
        imageView.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.water_waring_zore));
        imageView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.water_waring_zore));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.drawable.ic_map_marker);
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromView(imageView));
        options.position(latLng);
        aMap.addMarker(options);
        // The map is shown only after the marker is placed; the detail callback hides it when the
        // street is empty.
        mapView.setVisibility(View.VISIBLE);
    }

    /**
     * 点击关注图标
     */
    private void focusClick() {
        // 关注请求
        boolean isSubscribed = (observeBean != null && observeBean.isFocused());
        showProgress();
        String uid = PreferenceUtil.getUserId(this);
        BaseApi<BaseApi.Response> api;
        // When unfollowing, the button switches to the unfollowed look before the request returns.
        // When following, it keeps the unfollowed look until success.
        if (isSubscribed) {
            api = new GetReportListOthUnFollowAPI(uid, reportWaterId, "2");
            updateFocusBtn(!isSubscribed);
        } else {
            api = new GetReportListOthFollowAPI(uid, reportWaterId, "2");
            updateFocusBtn(isSubscribed);
        }
        // The raw callback type lets this one anonymous class serve both the follow and unfollow
        // APIs.
        api.setCallback(new BaseApi.INetCallback() {
            @Override
            public void onFail(String code, String message) {
                cancelProgress();
                ToastUtils.show(message);
                // Failure puts the button back to the state captured before the request.
                updateFocusBtn(isSubscribed);
            }

            @Override
            public void onSuccess(String code, Object data) {
                cancelProgress();
                ToastUtils.show(
                        isSubscribed ? R.string.hch_report_cancel_focus : R.string.hch_report_focus_suc
                );
                if (observeBean != null) {
                    // Updating the bean makes the next tap choose the opposite API.
                    observeBean.setFocused(!isSubscribed);
                }
                updateFocusBtn(!isSubscribed);
            }
        });
        api.request();
    }

    /**
     * Sets both the label and its left icon, so the text and the icon never disagree.
     */
    private void updateFocusBtn(boolean hasFocused) {
        if (hasFocused) {
            focus_text.setText(R.string.hch_focused);
            focus_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_focused, 0, 0, 0);
        } else {
            focus_text.setText(R.string.hch_focus);
            focus_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_focus, 0, 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the activity's own teardown, keeping the manual lifecycle
        // started in initHeaderView.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void updateImages(final List<String> imageUrls) {
        // A null or empty list hides the whole horizontal strip and leaves any old thumbnails in
        // place.
        if (imageUrls == null || imageUrls.size() == 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        Resources resources = getResources();
        int margin = resources.getDimensionPixelOffset(R.dimen.content_horizontal_margin);
        int imageSize = resources.getDimensionPixelOffset(R.dimen.image_size_small);
        // Clearing first keeps repeated calls from stacking duplicate thumbnails.
        imageContainer.removeAllViews();
        int position = 0;
        for (String imageUrl : imageUrls) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            // Only the first image has no left margin, so three images get margins 0, m and m.
            if (position != 0) {
                params.leftMargin = margin;
            }
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder stays until the image loader replaces it.
            iv.setImageResource(R.drawable.img_default);
            // Each listener captures its own index, so tapping the third thumbnail opens
            // PhotoViewActivity at position 2 with the full list. The cast means imageUrls has to
            // be an ArrayList.
            final int finalPosition = position;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HCH_ObserveDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) imageUrls);
                    intent.putExtra("EXTRA_POSITION", finalPosition);
                    startActivity(intent);
                }
            });
            ImageLoadManager.getInstance().displayImage(mContext, imageUrl, iv);
            imageContainer.addView(iv);
            position++;
        }
    }

    /**
     * 隐藏键盘时调用
     *
     * @return 键盘隐藏后，如果已经是发布评论的状态，返回false； 否则，返回true
     */
    private boolean cancelReplyComment() {
        // Typed text counts as a reply in progress, so the reply target and hint are kept and
        // false is returned.
        Editable text = comment_content.getText();
        if (text.length() > 0) {
            return false;
        }
        replyCommentId = "0";
        comment_content.setHint(R.string.input_comment_content);
        return true;
    }

    private void sendComment() {
        String content = comment_content.getText().toString();
        // Only a zero-length input is rejected before a request is made; text made only of spaces
        // is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.input_comment_content);
            return;
        }
        showProgress(getString(R.string.is_sending_comment));

        // replyCommentId decides whether the server stores this as a reply or as a top-level
        // comment ("0").
        BaseApi<BaseApi.Response> api = new AddHCHCommentApi(reportWaterId
                , PreferenceUtil.getUserId(this), 2, replyCommentId, content);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String message) {
                cancelProgress();
                ToastUtils.show(R.string.comment_fail);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response data) {
                cancelProgress();
                ToastUtils.show(R.string.comment_suc);
                // Clearing the text first means that if hiding the keyboard makes rootView taller,
                // the layout listener finds the box empty and resets replyCommentId to "0".
                comment_content.setText("");
                hideSoftInputMethod(comment_content);
                // Reloads the whole comment list so the new entry shows up.
                getReportComments(reportWaterId);
            }
        });
        api.request();
    }

    // comment拦截ListView的点击事件，
    // 当position < mListView.getHeaderViewsCount()时为点击在HeaderView上，不然为点击评论
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the header row are ignored, because only comment rows have an adapter item.
        if (position < lv_comment.getHeaderViewsCount()) {
            return;
        }

        // With one header view, list position 3 maps to comment index 2.
        final int commentPosition = position - lv_comment.getHeaderViewsCount();
        CommentBean bean = (CommentBean) commentAdapter.getItem(commentPosition);
        String uid = PreferenceUtil.getUserId(HCH_ObserveDetailActivity.this);
        final String commentId = bean.id;
        String[] items;
        // The author of the comment is offered reply and delete; everyone else only gets reply.
        // The item order gives the menu listener its indices.
        if (bean.uid.equals(uid)) {
            items = new String[]{getString(R.string.reply_hint), getString(R.string.delete)};
        } else {
            items = new String[]{getString(R.string.reply_hint)};
        }
        Bundle args = new Bundle();
        args.putStringArray("items", items);
        // The dialog gets its item labels through the arguments Bundle, and the listener receives
        // the comment's index, id and the current user id.
        CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(), args);
        dialog.show(getSupportFragmentManager(), "CustomListDialog");
        dialog.setOnItemClickListener(new HCHObserveDetailActivityCommentMenuListener(this, commentPosition, commentId, uid));
    }

    /**
     * 回复评论
     *
     * @param commentPosition 列表的position（不包括HeadeView）
     */
    public void replyComment(int commentPosition) {
        // A negative index is ignored, so a bad position cannot reach getItem.
        if (commentPosition < 0) {
            return;
        }
        CommentBean bean = (CommentBean) commentAdapter.getItem(commentPosition);
        // The reply target is set and the hint names the commenter. The text is cleared so that a
        // half-typed message does not carry over to the new target.
        replyCommentId = bean.id;
        comment_content.setHint(String.format(getString(R.string.reply_someone), bean.userName));
        comment_content.setText("");
        comment_content.requestFocus();
        showCommentLayout();
        showSoftInputMethod(comment_content);
    }

    public void showShare(Bitmap bitmap, String content, String url) {
        // The bitmap is written to a cache file, and that file is what the share board sends.
        String filePath = UmengLoginShare.saveBitmapToCache(mContext, bitmap);
        File file = new File(filePath);
        UmengLoginShare.ShowShareBoard(this, file, url, "碧水通", content, 2, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The bitmap is recycled on result, error and cancel, so it stays usable while the
                // share board is open.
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
    }

    /**
     * Static accessors that give code outside this class the private root view, comment adapter
     * and empty label.
     */
    public static LinearLayout getRootView(HCH_ObserveDetailActivity activity) {
        return activity.rootView;
    }

    public static CommentAdapter getCommentAdapter(HCH_ObserveDetailActivity activity) {
        return activity.commentAdapter;
    }

    public static TextView getCommentEmptyLabel(HCH_ObserveDetailActivity activity) {
        return activity.comment_empty_label;
    }
}
