/*
 * Shows one water-observation report, found by the id in the "Mid" intent extra, together with its
 * comments. The report's details, photos and map point sit in a list header, and the comments are
 * the list rows below it. init binds the header, then starts two independent requests: the detail
 * callback fills the header and the follow button, and the comment request fills the adapter.
 * Tapping a comment offers reply, or also delete for the user's own comments. replyCommentId holds
 * the comment being answered until cancelReplyComment resets it to "0". Share, follow and send
 * need a login and otherwise open the login screen.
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
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.bubble.BubbleImageView;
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

public class HCH_ObserveDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LayoutInflater mInflater;
    private LinearLayout rootView;
    private TextureMapView mapView;
    private TextView titleText, userNameText, timeText;
    private TextView nameText, addressText;
    private FrameLayout hch_focus, hch_comment;
    private LinearLayout comment_layout;
    private TextView focus_text, comment_empty_label;
    private TextView satisfyText, renovateText, changeText, detailText;
    private TextView stateText;
    private LinearLayout imageContainer, replyContainer;
    private HorizontalScrollView imageLayout;
    private Button send_btn;
    private ListView lv_comment;
    private RelativeLayout rl_reply_container;
    private ImageButton ibtn_back, ibtn_right;
    private BubbleImageView comment_close;
    private ImageView iv_open;
    private EditText comment_content;
    private ImageView userImage;

    /**
     * Stays null until the detail request succeeds, so focusClick, realShare and the address click
     * each check it before use.
     */
    private ObserveDetailsBean observeBean;
    /**
     * Report id read from the intent extra; every detail, comment, follow and share request is
     * keyed by it.
     */
    private String reportWaterId;
    /**
     * "0" means a new top-level comment. replyComment sets it to a comment's id, and sendComment
     * sends it with the text.
     */
    private String replyCommentId = "0";
    /**
     * Tracks whether replyContainer is expanded. It starts false, so the first tap on
     * rl_reply_container expands the container.
     */
    private boolean isShownReply;

    /**
     * Intent extra key that callers use to pass the report id read in init.
     */
    public static final String EXTRA_MID = "Mid";
    private CommentAdapter commentAdapter;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and init, since both look views up in it.
        setContentView(R.layout.ac_hch_observe_detial);
        initView();
        init();

    }

    /**
     * Binds the back and share buttons. init looks them up again and sets the same listener on
     * each.
     */
    private void initView() {
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        ibtn_back.setOnClickListener(this);
        ibtn_right = (ImageButton) findViewById(R.id.ibtn_right);
        ibtn_right.setOnClickListener(this);


    }

    /**
     * Binds the screen, builds the list header and starts both requests. The header must be
     * inflated and bound before the requests start, because both callbacks write into header
     * views.
     */
    private void init() {
        mInflater = LayoutInflater.from(this);
        titleText = (TextView) findViewById(com.drake.net.R.id.title);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        ibtn_right = (ImageButton) findViewById(R.id.ibtn_right);
        lv_comment = (ListView) findViewById(R.id.lv_comment);
        comment_layout = (LinearLayout) findViewById(R.id.comment_layout);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        hch_focus = (FrameLayout) findViewById(R.id.hch_focus);
        focus_text = (TextView) findViewById(R.id.focus_text);
        hch_comment = (FrameLayout) findViewById(R.id.hch_comment);
        comment_close = (BubbleImageView) findViewById(R.id.comment_close);
        comment_content = (EditText) findViewById(R.id.comment_content);
        send_btn = (Button) findViewById(R.id.send_btn);
        ibtn_right.setVisibility(View.VISIBLE);
        ibtn_right.setImageResource((R.drawable.icon_share_white));
        titleText.setText(R.string.water_observe);

        // The header is added before setAdapter, which platform versions that need headers ahead
        // of the adapter require.
        View headerView = mInflater.inflate(R.layout.headview_observe_details, null);
        lv_comment.addHeaderView(headerView);
        lv_comment.setHeaderDividersEnabled(false);
        initHeaderView(headerView);
        commentAdapter = new CommentAdapter(this, true);
        lv_comment.setAdapter(commentAdapter);
        lv_comment.setOnItemClickListener(this);

        // The id is kept in a field so that later follow, comment and share actions reuse it.
        reportWaterId = getIntent().getStringExtra(EXTRA_MID);

        // The two requests run independently, so either one may finish first. Neither callback
        // relies on the other's data.
        getObserverDetail(reportWaterId);
        getReportComments(reportWaterId);

        ibtn_back.setOnClickListener(this);
        ibtn_right.setOnClickListener(this);

        // rl_reply_container lives in the header, so this line only works after initHeaderView has
        // run.
        rl_reply_container.setOnClickListener(this);
        hch_focus.setOnClickListener(this);
        hch_comment.setOnClickListener(this);
        comment_close.setOnClickListener(this);
        send_btn.setOnClickListener(this);
        // When the layout grows back (keyboard hidden), drop an empty reply target
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // oldBottom > 0 skips the first layout pass, where the old bounds are zero. A
                // grown bottom, for example 1200 to 1800, triggers the reset. cancelReplyComment
                // keeps the reply target if text has been typed.
                if (oldBottom > 0 && oldBottom < bottom) {
                    cancelReplyComment();
                }
            }
        });
    }

    /**
     * Binds the header's views and prepares the embedded map. The map view must receive onCreate
     * before getMap is called. It gets null because there is no saved map state to restore.
     */
    private void initHeaderView(View headerView) {
        userImage = (ImageView) headerView.findViewById(R.id.hch_report_user_image);
        userNameText = (TextView) headerView.findViewById(R.id.hch_report_user_name);
        timeText = (TextView) headerView.findViewById(R.id.hch_report_time);
        addressText = (TextView) headerView.findViewById(R.id.hch_report_address);
        nameText = (TextView) headerView.findViewById(R.id.hch_report_name);
        satisfyText = (TextView) headerView.findViewById(R.id.hch_report_satisfy);
        renovateText = (TextView) headerView.findViewById(R.id.hch_report_renovate);
        changeText = (TextView) headerView.findViewById(R.id.hch_report_change);
        detailText = (TextView) headerView.findViewById(R.id.hch_report_detail);
        stateText = (TextView) headerView.findViewById(R.id.hch_report_state);
        iv_open = (ImageView) headerView.findViewById(R.id.iv_open);
        imageLayout = (HorizontalScrollView) headerView.findViewById(R.id.hch_report_image_layout);
        rl_reply_container = (RelativeLayout) headerView.findViewById(R.id.rl_reply_container);
        imageContainer = (LinearLayout) headerView.findViewById(R.id.hch_report_image_container);
        replyContainer = (LinearLayout) headerView.findViewById(R.id.hch_report_reply_layout);
        comment_empty_label = (TextView) headerView.findViewById(R.id.comment_empty_label);
        mapView = (TextureMapView) headerView.findViewById(R.id.map_view);
        mapView.onCreate(null);
        aMap = mapView.getMap();
        // Disables rotate gestures, zoom buttons and the scale bar, and uses the app's language
        // for map labels.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setMapLanguage(App.getInstance().getLanguage());
    }

    private void getObserverDetail(String id) {
        // The progress dialog shown here is closed in both branches of detailsCallback.
        showProgress();
        ApiHCHUtils.GetObserveDetailsApi(id, PreferenceUtil.getUserId(this), detailsCallback);
    }

    /**
     * Fills the header from the fetched report and keeps the bean for later click handlers.
     */
    BaseApi.INetCallback<ObserveDetailsBean> detailsCallback = new BaseApi.INetCallback<ObserveDetailsBean>() {
        @Override
        public void onSuccess(String sign, ObserveDetailsBean response) {
            observeBean = response;
            ImageLoadManager.getInstance().displayBigImage(mContext, observeBean.getUserImage(), userImage);
            userNameText.setText(observeBean.getUserName());
            timeText.setText(observeBean.getTime());
            nameText.setText(observeBean.getRiverName());
            // An empty street shows the location-error text and hides the map. Otherwise
            // addMapPoint centres the map and reveals it.
            if (TextUtils.isEmpty(observeBean.getStreet())) {
                addressText.setText(R.string.hch_report_location_error);
                mapView.setVisibility(View.GONE);
            } else {
                addressText.setText(observeBean.getStreet());
                addMapPoint();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = getDimen(com.lihang.R.dimen.dp_15);
            // Each numeric rating is turned into display text by the matching BlackObserveBean
            // level method.
            satisfyText.setText(BlackObserveBean.getSatisfactionLevel(response.getSatisfaction()));
            renovateText.setText(BlackObserveBean.getRenovateLevel(response.getRenovate()));
            changeText.setText(BlackObserveBean.getChangeLevel(response.getRenovateChange()));
            // The free-text opinion row appears only when that text is non-empty.
            if (!TextUtils.isEmpty(response.getOtherOpinions())) {
                detailText.setText(response.getOtherOpinions());
                detailText.setVisibility(View.VISIBLE);
            } else {
                detailText.setVisibility(View.GONE);
            }
            updateImages(response.getImages());
            // Sets the follow button from the server's focused flag for this user.
            updateFocusBtn(response != null && response.isFocused());
            cancelProgress();
        }

        @Override
        public void onFail(String sign, String msg) {
            cancelProgress();
        }
    };

    /**
     * Centres the camera on the report's coordinates at zoom level 15. It then adds a marker drawn
     * from an ImageView at least 35 dp square and makes the map visible.
     */
    private void addMapPoint() {
        LatLng latLng = new LatLng(observeBean.getLatitude(), observeBean.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        aMap.animateCamera(cameraUpdate);
        ImageView imgView = new ImageView(this);
        imgView.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
        imgView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgView.setImageResource(R.drawable.icon_hch_camera_guancha);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromView(imgView));
        markerOption.position(latLng);
        aMap.addMarker(markerOption);
        mapView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the report's comments and replaces the adapter's whole list, so repeat calls do not
     * duplicate rows. sendComment calls it again to refresh after posting.
     */
    private void getReportComments(String wid) {
        GetHCHCommentListApi api = new GetHCHCommentListApi(wid, 2);
        api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String sign, List<CommentBean> response) {
                commentAdapter.setList(response);
                // An empty result shows the empty-comments label, and any non-empty result hides
                // it.
                comment_empty_label.setVisibility(response.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(String sign, String msg) {
                comment_empty_label.setVisibility(View.VISIBLE);
                // The "" + msg concatenation always yields a non-null string, turning a null
                // message into the text "null".
                Toast.makeText(HCH_ObserveDetailActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }
        });
        api.execute();
    }

    /**
     * Drops the reply target only when the input box is empty, restoring "0" and the default hint.
     * It returns true when it reset the target and false when typed text kept it.
     */
    private boolean cancelReplyComment() {
        if (comment_content.getText().length() > 0) {
            return false;
        }
        replyCommentId = "0";
        comment_content.setHint(R.string.comment_hint);
        return true;
    }

    /**
     * Builds one thumbnail per photo URL in the horizontal strip. A null or empty list hides the
     * strip instead.
     */
    private void updateImages(final List<String> array) {
        if (array == null || array.size() == 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        int i = 0;
        // Thumbnails are 75 dp squares, and every one after the first gets a 10 dp left gap. For
        // three photos the gaps are 0, 10 and 10 dp.
        int blank = getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10);
        int dimen = getResources().getDimensionPixelOffset(R.dimen.dp_75);
        // Old thumbnails are cleared first so that a repeated call does not append duplicates.
        imageContainer.removeAllViews();
        for (final String url : array) {
            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen, dimen);
            if (i != 0) {
                layoutParams.leftMargin = blank;
            }
            image.setLayoutParams(layoutParams);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A placeholder shows until the image loader replaces it.
            image.setImageResource(R.mipmap.icon_default_image);
            // A final copy of the loop index, because the click listener cannot capture the
            // changing i.
            final int position = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HCH_ObserveDetailActivity.this, PhotoViewActivity.class);
                    // The viewer receives the whole URL list plus the tapped index, so it can page
                    // through every photo.
                    intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) array);
                    intent.putExtra("EXTRA_POSITION", position);
                    startActivity(intent);
                }
            });
            ImageLoadManager.getInstance().displayBigImage(mContext, url, image);
            imageContainer.addView(image);
            i++;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view.
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.ibtn_right:
                // Sharing only runs when logged in; otherwise the login screen opens and nothing
                // is shared.
                if (PreferenceUtil.getLoginStatus(this)) {
                    realShare();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_reply_container:
                // Flips the reply section between shown and hidden, swapping the arrow icon to
                // match.
                if (isShownReply) {
                    replyContainer.setVisibility(View.GONE);
                    iv_open.setImageResource(R.drawable.icon_down);

                } else {
                    replyContainer.setVisibility(View.VISIBLE);
                    iv_open.setImageResource(R.drawable.icon_up);
                }
                isShownReply = !isShownReply;
                break;
            case R.id.send_btn:
                if (PreferenceUtil.getLoginStatus(this)) {
                    // The analytics event is counted before sendComment, so it is also counted
                    // when sendComment rejects empty text.
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    sendComment();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.hch_focus:
                if (PreferenceUtil.getLoginStatus(this)) {
                    focusClick();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.hch_comment:
                showCommentLayout();
                break;
            case R.id.comment_close:
                hideCommentLayout();
                break;
            case R.id.hch_report_address:
                // Opens the main map only when both coordinates are non-zero. It passes them as
                // extras, and FLAG_ACTIVITY_CLEAR_TOP clears the activities stacked above it.
                if (observeBean != null && observeBean.getLongitude() != 0.0 && observeBean.getLatitude() != 0) {
                    Intent intent = new Intent(this, HCH_MainActivity.class);
                    intent.setAction("com.bm.pollutionmap.activity.hch.handleAction.SHOW_MAP");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("latitude", observeBean.getLatitude());
                    intent.putExtra("longitude", observeBean.getLongitude());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the share caption from the current time, formatted to the hour, and the river name
     * when the report has loaded. It then shares either a map screenshot or a bitmap of the whole
     * screen, with a page address that embeds reportWaterId.
     */
    private void realShare() {
        StringBuilder sb = new StringBuilder();
        String time = Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点");
        sb.append(time).append("，");
        if (observeBean != null) {
            sb.append("分享#蔚蓝地图#上一条关于").append(observeBean.getRiverName()).append("的水体观察。");
        } else {
            sb.append("分享#蔚蓝地图#上一条水体观察。");
        }
        String url = String.format("http://api.share-host.example/observer.html?hchid=%1s&userid=0",reportWaterId);

        // The map's position is measured relative to rootView, so location[1] is its top offset
        // within the screen content.
        final int[] location = UIUtils.getChildPositionInParent(mapView, rootView);
        final String content = sb.toString();
        // Use a map screenshot while the map is on screen, otherwise capture the whole view
        if (lv_comment.getFirstVisiblePosition() < lv_comment.getHeaderViewsCount() && location[1] + mapView.getHeight() >= getDimen(R.dimen.title_bar_height)) {
            // The screenshot is delivered asynchronously, so the share board opens from this
            // callback rather than after the if.
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    Bitmap image = UmengLoginShare.getScalerOiginalImagePath(HCH_ObserveDetailActivity.this, bitmap);
                    // The raw capture is recycled once the scaled copy exists, and only the copy
                    // is shared.
                    BitmapUtils.recycleBitmap(bitmap);
                    showShare(image, content, url);
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int i) {

                }
            });
        } else {
            // This branch captures and shares synchronously.
            Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
            Bitmap image = UmengLoginShare.getScalerOiginalImagePath(this, bitmap);
            BitmapUtils.recycleBitmap(bitmap);
            showShare(image, content, url);
        }
    }

    /**
     * Opens the share board with the image, link and caption. It recycles the bitmap once the
     * share reports a result, an error or a cancel, but not when it starts.
     */
    public void showShare(final Bitmap bitmap, String content, String url) {
        UmengLoginShare.ShowShareBoard(this, bitmap, url, "蔚蓝地图", content, 2, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Forwards destroy to the map view before the activity itself is destroyed.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Opens a reply or delete dialog for a tapped comment row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions below the header count belong to the header. With one header, position 3
        // maps to comment index 2.
        if (position < lv_comment.getHeaderViewsCount()) return;
        final int pos = position - lv_comment.getHeaderViewsCount();
        CommentBean item = (CommentBean) commentAdapter.getItem(pos);
        final String uid = PreferenceUtil.getUserId(this);
        final String cid = item.id;
        String[] itemNames;
        // Delete is offered only when the comment's uid equals the current user id, so dialog
        // choice 1 exists only for the user's own comments.
        if (item.uid.equals(uid)) {
            itemNames = new String[]{getString(R.string.reply), getString(R.string.delete)};
        } else {
            itemNames = new String[]{getString(R.string.reply)};
        }
        Bundle args = new Bundle();
        args.putStringArray("items", itemNames);
        CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(), args);
        dialog.show(getSupportFragmentManager(), "CustomListDialog");
        dialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int positioin) {
                if (positioin == 0) {
                    // The reply runs on rootView's message queue 100 ms later, not directly inside
                    // the dialog callback.
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replyComment(pos);
                        }
                    }, 100);
                } else if (positioin == 1) {
                    DeleteCommentApi deleteComment = new DeleteCommentApi(cid, uid, "3");
                    deleteComment.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                        @Override
                        public void onSuccess(String sign, BaseApi.Response response) {
                            // On success the row is removed locally at the index captured at tap
                            // time, without reloading, and the empty label is updated.
                            commentAdapter.getList().remove(pos);
                            commentAdapter.notifyDataSetChanged();
                            comment_empty_label.setVisibility(commentAdapter.getList().size() > 0 ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onFail(String sign, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
                    deleteComment.execute();
                }
            }
        });
    }

    /**
     * Makes the comment at the given adapter index the reply target, and a negative index is
     * ignored. It sets replyCommentId, puts the author's name into the hint, clears the input,
     * slides in the panel and opens the keyboard.
     */
    public void replyComment(int position) {
        if (position < 0) return;
        CommentBean item = (CommentBean) commentAdapter.getItem(position);
        replyCommentId = item.id;
        comment_content.setHint(String.format(getString(R.string.reply_comment), item.userName));
        comment_content.setText("");
        comment_content.requestFocus();
        showCommentLayout();
        showSoftInputMethod(comment_content);
    }

    /**
     * Does nothing if the panel is already visible. Otherwise it slides the panel in from one of
     * its own widths to the right over 400 ms.
     */
    private void showCommentLayout() {
        if (comment_layout.getVisibility() == View.VISIBLE) return;
        comment_layout.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(400);
        comment_layout.startAnimation(anim);
    }

    /**
     * Calls the unfollow API when the report is currently followed, and the follow API otherwise.
     * A report that has not loaded counts as not followed.
     */
    private void focusClick() {
        final boolean isFocused = observeBean != null && observeBean.isFocused();
        showProgress();
        final String uid = PreferenceUtil.getUserId(this);
        BaseApi api;
        if (isFocused) {
            api = new GetReportListOthUnFollowAPI(uid, reportWaterId, "2");
            updateFocusBtn(!isFocused);
        } else {
            api = new GetReportListOthFollowAPI(uid, reportWaterId, "2");
            updateFocusBtn(isFocused);
        }
        api.setCallback(new BaseApi.INetCallback() {
            @Override
            public void onSuccess(String sign, Object response) {
                cancelProgress();
                // On success the bean's flag and the button both take the new state, and the toast
                // names the action just done.
                ToastUtils.show(isFocused ? R.string.focus_cancel_success : R.string.focus_success);
                if (observeBean != null) {
                    observeBean.setFocused(!isFocused);
                }
                updateFocusBtn(!isFocused);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
                // On failure the button is restored to the state it had before the tap.
                updateFocusBtn(isFocused);
            }
        });
        api.execute();
    }

    /**
     * A followed report shows the cancel-follow label and icon; otherwise the follow label and
     * icon are shown.
     */
    private void updateFocusBtn(boolean focused) {
        if (focused) {
            focus_text.setText(R.string.focus_cancel);
            focus_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_unfocus, 0, 0, 0);
        } else {
            focus_text.setText(R.string.focus);
            focus_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_focus, 0, 0, 0);
        }
    }

    /**
     * Does nothing if the panel is already gone. The panel slides right over 400 ms and becomes
     * GONE only when the animation ends, so it stays visible while it moves.
     */
    private void hideCommentLayout() {
        if (comment_layout.getVisibility() == View.GONE) return;
        comment_layout.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(400);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        comment_layout.startAnimation(anim);
    }

    private void sendComment() {
        String content = comment_content.getText().toString();
        // Empty text is rejected with the hint as a toast, and no request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        showProgress(getString(R.string.comment_sending));
        // replyCommentId goes with the text, so the post is either a reply or a top-level comment.
        AddHCHCommentApi api = new AddHCHCommentApi(reportWaterId, PreferenceUtil.getUserId(this), 2, replyCommentId, content);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_success);
                // replyCommentId is not reset here. Because the input is now empty, the next
                // cancelReplyComment call, for example from the root layout listener, resets it.
                comment_content.setText("");
                hideSoftInputMethod(comment_content);
                getReportComments(reportWaterId);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                // On failure the typed text stays in the box so it can be sent again.
                ToastUtils.show(R.string.recomment_failed);
            }
        });
        api.execute();
    }
}
