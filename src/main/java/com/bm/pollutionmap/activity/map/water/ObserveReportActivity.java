/*
 * Shows the detail page of one recorded track, whose id comes from the launching intent. It fills
 * the header statistics, draws the track lines and photo markers on an embedded map, and lists
 * comments below in pages. onCreate wires the views, the map, the comment adapter and the
 * listeners before loadData starts two requests at once: the detail request and the first comment
 * page. Comment, reply, delete and praise actions share the reply-target fields, pagerIndex,
 * praiseNum and isPraised, and each successful comment change resets paging to page 1 and reloads.
 * Tapping a photo marker opens a dialog filled by a second request, and sharing merges a map
 * screenshot with a capture of the page into one image.
 */
package com.bm.pollutionmap.activity.map.water;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mibelix.amap.GeocodeManager;
import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.map.rubbish.ReportCommentAdapter;
import com.bm.pollutionmap.activity.map.rubbish.ReportCommentBean;
import com.bm.pollutionmap.activity.map.rubbish.view.UIActionSheetDialog;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.TrailDetailBean;
import com.bm.pollutionmap.bean.WetBobao_Info;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.MyMapView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 污染地图->轨迹详情
 */

public class ObserveReportActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    /**
     * onShare sums the heights of this layout's children to size the shared image, and places the
     * map screenshot using the top of its child at index 2.
     */
    private ConsecutiveScrollerLayout mScrollerLayout;
    /**
     * Used here only for load-more. Every comment page request ends by finishing load-more or by
     * marking that there is no more data.
     */
    SmartRefreshLayout mRefreshLayout;
    private MyMapView mapView;
    private ImageView imgRight, imgLeft;
    /**
     * Stays null until initMap runs. Polylines, markers, camera moves and the share screenshot all
     * go through it, so initMap must run before loadData's callbacks arrive.
     */
    private AMap aMap;
    private TextView tvTopTitle;

    private TextView tvTitle;
    private TextView tvHot;
    private TextView tvPraise, tvTime, tvAddress, tvUserName;
    private TextView tvComment;
    private TextView tvLength, tvAnimalNum, tvCameraNum, tvBotanyNum, tvProblem;
    private TextView tvCommentNum, tvSend;
    private EditText mEditText;
    private RecyclerView mRecyclerView;
    private ReportCommentAdapter mCommentAdapter;
    private TextView tvTemperature, tvHumidity,tvWaterQuality;
    private ImageView imgHead;
    /**
     * Intent extra keys read by initData. A missing id leaves gjid at 0, and that 0 is then sent
     * to every request.
     */
    public static final String GUIJIID = "guijiid";
    public static final String TITLE_NAME = "title";
    /**
     * Sent as a string ("" + gjid) in the detail, comment, delete and praise requests.
     */
    private int gjid;
    private String title = "";
    /**
     * Shown as the praise count. It starts from the server value and is changed only after a
     * successful praise or un-praise reply.
     */
    private int praiseNum;
    /**
     * Decides whether the next tap on the praise view adds or removes a praise.
     */
    private boolean isPraised;
    /**
     * Read again in each onStart, so it picks up a login made on LoginActivity once this page
     * returns to view. Comment click handlers compare it with author ids to decide between the
     * delete/reply sheet and a direct reply.
     */
    private String currentUserId;
    /**
     * 评论分页
     */
    private int pagerIndex = 1;
    /**
     * When false, onSendComment sends "0" for the reply id, the reply user and the root id, which
     * makes a top-level comment. The reply paths set it to true, and a successful send clears it.
     */
    boolean isReply = false;
    private String replyID = "0"; //评论ID
    private String replyUserID = "0"; //回复该评论的用户ID
    private String replyRootID = "0"; //回复的根评论ID
    private String reportUserID = "0"; //根评论用户ID
    private String reportId;
    /**
     * True from creation until onDestroy. setCoverMarker returns at once when it is false, so no
     * marker image loads start after the page is destroyed.
     */
    boolean isLoading = true;
    /**
     * Created on the first marker tap and then reused. Each tap gives it a freshly inflated
     * content view.
     */
    private Dialog markerDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initMap, initRecyclerview and setListener, because they use the
        // views it looks up. loadData runs last because its callbacks write to those views and to
        // aMap.
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_observe_report_layout);
        initData(getIntent());
        initView();
        initTitle();
        initMap();
        initRecyclerview();
        setListener();
        loadData();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            // A missing extra gives 0. A missing title extra leaves title null.
            gjid = intent.getIntExtra(GUIJIID, 0);
            title = intent.getStringExtra(TITLE_NAME);
        }
    }

    private void initView() {
        mScrollerLayout = findViewById(R.id.consecutiveScrollerLayout);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mapView = this.findViewById(R.id.wet_map_view);

        imgRight = this.findViewById(R.id.ibtn_right);
        imgLeft = this.findViewById(R.id.ibtn_left);
        tvTopTitle = this.findViewById(R.id.tv_title);

        tvTitle = findViewById(R.id.tv_wet_title);
        tvHot = findViewById(R.id.tv_wet_hot);
        tvPraise = findViewById(R.id.tv_wet_praise);
        tvComment = findViewById(R.id.tv_wet_comment);
        imgHead = findViewById(R.id.img_head);
        tvUserName = findViewById(R.id.tv_wet_username);
        tvTime = findViewById(R.id.tv_wet_time);
        tvAddress = findViewById(R.id.tv_wet_address);

        tvTemperature = findViewById(R.id.tv_temperature);
        tvHumidity = findViewById(R.id.tv_humidity);
        tvWaterQuality=findViewById(R.id.tv_water_quality);

        tvLength = findViewById(R.id.tv_wet_lenght_value);
        tvAnimalNum = findViewById(R.id.tv_wet_anima_num);
        tvCameraNum = findViewById(R.id.tv_wet_camera_num);
        tvBotanyNum = findViewById(R.id.tv_wet_botany_num);
        tvProblem = findViewById(R.id.tv_wet_problem_num);

        tvCommentNum = findViewById(R.id.tv_comment_num);
        mEditText = findViewById(R.id.comment_text);
        tvSend = findViewById(R.id.tv_wet_send);
        mRecyclerView = findViewById(R.id.recyclerView);

    }

    private void initTitle() {
        imgRight.setImageResource(R.drawable.icon_share_white);
    }

    private void initMap() {
        if (aMap == null) {
            // The map view is created without saved state before the map object is fetched from
            // it. The aMap null check keeps this setup from running twice.
            mapView.onCreate(null);
            aMap = mapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏我的位置
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMapLanguage(App.getInstance().getLanguage());
            // Marker taps go to onMarkerClick below. Rotation, the my-location button, location
            // display and zoom controls are all turned off.
            aMap.setOnMarkerClickListener(this);
        }
    }

    private void initRecyclerview() {
        mCommentAdapter = new ReportCommentAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCommentAdapter);
        // The adapter shows this inflated empty layout while it holds no comments.
        mCommentAdapter.setEmptyView(getEmptyDataView());
    }

    private void setListener() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        imgRight.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        tvPraise.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        // The page number is raised before the request. If that page comes back empty,
        // loadCommentList lowers it again, so a later attempt asks for the same page.
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            pagerIndex++;
            loadCommentList();
        });

        // Click on a top-level comment's child view. A logged-out user is sent to login. isReply
        // is set before the branch. Your own comment opens the delete/reply sheet. Anyone else's
        // comment fills the reply fields and the hint at once and opens the keyboard.
        mCommentAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (!PreferenceUtil.getLoginStatus(mContext)) {
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            ReportCommentBean entity = (ReportCommentBean) adapter.getItem(i);
            isReply = true;
            if (currentUserId.equals(entity.getCommPerpId())) {
                showSheetView(entity);
            } else {
                showSoftInputMethod(mEditText);
                replyID = entity.getReplyId();
                replyUserID = entity.getCommPerpId();
                replyRootID = entity.getCommentId();
                // For a reply to someone else's top-level comment, the reply user is that
                // comment's author and the root is the comment's own id.
                reportUserID = reportId;
                mEditText.setHint(String.format("回复：%s", entity.getCommNickName()));
            }
        });

        // Click on a nested reply inside a comment. It has the same login gate and
        // own-versus-other split as above, but the target user id comes from the nested reply's
        // reply-to user.
        mCommentAdapter.setSubItemOnClickListener((bean, comment) -> {
            if (!PreferenceUtil.getLoginStatus(mContext)) {
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }

            isReply = true;
            if (currentUserId.equals(comment.getCommPerpId())) {
                showSubSheetView(bean, comment);
            } else {
                showSoftInputMethod(mEditText);
                replyID = comment.getReplyId();
                replyUserID = comment.getCommPerpId();
                replyRootID = comment.getCommentId();
                reportUserID = comment.getReplyPerpId();
                mEditText.setHint(String.format("回复：%s", comment.getReplyName()));
            }
        });
    }

    /**
     * 一级评论操作：删除或回复
     *
     * @param commentBean
     */
    private void showSheetView(final ReportCommentBean commentBean) {
        // Action sheet for your own top-level comment. Delete clears the input and sends the
        // delete request. Reply fills the reply fields with you as the target user and opens the
        // keyboard after a 1000 ms delay rather than at once.
        new UIActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.delete), UIActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            mEditText.setText("");
                            deleteComment(commentBean);
                        })
                .addSheetItem(getString(R.string.reply), UIActionSheetDialog.SheetItemColor.Blue, i -> {
                    isReply = true;
                    replyID = commentBean.getReplyId();
                    replyUserID = commentBean.getCommPerpId();
                    replyRootID = commentBean.getCommentId();
                    reportUserID = currentUserId;
                    mEditText.setHint(String.format(getString(R.string.reply) + "：%s", commentBean.getCommNickName()));
                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputMethod(mEditText);
                        }
                    }, 1000);
                }).show();

    }

    /**
     * 二级评论操作：删除或回复
     *
     * @param subComment
     */
    private void showSubSheetView(final ReportCommentBean reportCommentBean, final ReportCommentBean.SubComment subComment) {
        // Action sheet for your own nested reply. Reply uses the parent comment's id as both the
        // reply id and the root id, and the nested reply's comment id as reportUserID.
        new UIActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.delete), UIActionSheetDialog.SheetItemColor.Blue,
                        i -> {
                            mEditText.setText("");
                            deleteSubComment(subComment);
                        })
                .addSheetItem(getString(R.string.reply), UIActionSheetDialog.SheetItemColor.Blue, i -> {
                    isReply = true;
                    replyID = reportCommentBean.getCommentId();
                    replyUserID = subComment.getCommPerpId();
                    replyRootID = reportCommentBean.getCommentId();
                    reportUserID = subComment.getCommentId();
                    mEditText.setHint(String.format(getString(R.string.reply) + "：%s", subComment.getComName()));
                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputMethod(mEditText);
                        }
                    }, 1000);
                }).show();
    }

    /**
     * Sends the nested reply's comment id together with the user and track id. An "S" value of "1"
     * shows success, returns to page 1 and reloads. Any other value shows the failure toast. A
     * reply that is not JSON is only logged.
     */
    private void deleteSubComment(ReportCommentBean.SubComment subComment) {
        //删除轨迹的评论
        ApiMapUtils.Wet_GuiJi_DeleteComment(currentUserId, subComment.getCommentId(), "" + gjid, new BaseV2Api.INetCallback<String>() {

            @Override
            public void onSuccess(String sign, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("S").equals("1")) {
                        ToastUtils.show(getString(R.string.delete_success));
                        pagerIndex = 1;
                        loadCommentList();
                    } else {
                        ToastUtils.show(getString(R.string.deleta_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(getString(R.string.deleta_fail));
            }
        });
    }

    private void loadData() {
        String userId = PreferenceUtil.getUserId(mContext);
        // On success the header is filled first and then the map is drawn. A failure only
        // dismisses the progress indicator. The comment list is requested right away, without
        // waiting for this reply.
        ApiMapUtils.GetWet_GuiJi_Detail_V1("" + gjid, userId, new BaseV2Api.INetCallback<TrailDetailBean>() {

            @Override
            public void onSuccess(String sign, TrailDetailBean trailDetailBean) {
                updateBaseInfo(trailDetailBean);
                drawTrack(trailDetailBean);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        loadCommentList();
    }

    /**
     * The track string holds points split by ";". Each point is "lng|lat", segments are joined by
     * "#;", and the string may end with "#". Example: "116.1|39.9;116.2|39.8#;117.0|40.0#" loses
     * its final "#", splits into two segments, draws two polylines and centres the camera on
     * (39.9, 116.1).
     */
    private void drawTrack(TrailDetailBean trailDetailBean) {
        if (trailDetailBean != null) {
            String trails = trailDetailBean.getGuiji();
            if (TextUtils.isEmpty(trails)) {
                return;
            }
            // Only the single final "#" is removed, so the last segment does not carry a stray
            // marker into point parsing.
            if (trails.endsWith("#")) {
                trails = trails.substring(0, trails.lastIndexOf("#"));
            }
            if (trails.contains("#;")) {
                //如果当前是多条轨迹拼接，则每条轨迹都划线
                String[] areaList = trails.split("#;");
                for (int i = 0; i < areaList.length; i++) {
                    List<LatLng> list = getTrailList(areaList[i]);
                    moreLine(list);
                    if (list != null && list.size() > 0) {
                        // Only the first segment's first point moves the camera. A segment with no
                        // valid points still gets an empty polyline.
                        if (i == 0) {
                            setCenter(list.get(0));
                        }
                    }
                }
            } else {
                List<LatLng> list = getTrailList(trails);
                if (list != null && list.size() > 0) {
                    setCenter(list.get(0));
                }
                moreLine(list);
            }

            // Photo markers come from the item list. Items with an empty coordinate are skipped
            // before parsing.
            List<TrailDetailBean.Item> array = trailDetailBean.getList();
            if (array != null && array.size() > 0) {
                for (TrailDetailBean.Item temp : array) {
                    if (temp != null) {
                        String mLat = temp.getLat();
                        String mLng = temp.getLng();
                        if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                            continue;
                        }
                        // Only points whose latitude and longitude are both greater than zero get
                        // a marker, so a zero or negative value on either axis skips the item.
                        if (Double.parseDouble(mLat) > 0 && Double.parseDouble(mLng) > 0) {
                            setCoverMarker(temp);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only TrailDetailBean.Item supplies values. Any other object leaves url null, and the method
     * returns before loading anything.
     */
    private void setCoverMarker(final Object bean) {
        //避免页面退出，网络请求图片返回处理
        if (!isLoading) {
            return;
        }

        String url = null;
        String description = null;
        double lat = 0;
        double lon = 0;
        if (bean instanceof TrailDetailBean.Item) {
            url = ((TrailDetailBean.Item) bean).getImg();
            description = ((TrailDetailBean.Item) bean).getSec();
            lat = TextUtils.isEmpty(((TrailDetailBean.Item) bean).getLat()) ? 0 : Double.parseDouble(((TrailDetailBean.Item) bean).getLat());
            lon = TextUtils.isEmpty(((TrailDetailBean.Item) bean).getLng()) ? 0 : Double.parseDouble((((TrailDetailBean.Item) bean).getLng()));
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (lat == 0 || lon == 0) {
            return;
        }
        if (!url.contains("http")) {
            url = "file://" + url;
        }

        // Final copies let the anonymous Glide target below read these values.
        String finalDescription = description;
        double finalLat = lat;
        double finalLon = lon;
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource == null) return;
                        // The loaded image is cropped to a circle and placed in the inflated
                        // marker layout. fromView then renders that whole view as the marker icon.
                        resource = BitmapUtils.getCircleBitmap(resource);
                        View view = LayoutInflater.from(ObserveReportActivity.this).inflate(R.layout.bobao_map_marker_icon, null);
                        ImageView imageView = view.findViewById(R.id.id_bobao_map_icon);
                        TextView title = view.findViewById(R.id.id_title);
                        if (!TextUtils.isEmpty(finalDescription)) {
                            String shownDescription = finalDescription;
                            // Descriptions longer than six characters are cut and given an
                            // ellipsis, so "abcdefgh" becomes "abcdef...". An empty description
                            // leaves the title view at its layout visibility.
                            if (shownDescription.length() > 6) {
                                shownDescription = shownDescription.substring(0, 6) + "...";
                            }
                            title.setVisibility(View.VISIBLE);
                            title.setText(shownDescription);
                        }
                        imageView.setImageBitmap(resource);
                        MarkerOptions option = new MarkerOptions();
                        option.position(new LatLng(finalLat, finalLon));
                        option.icon(BitmapDescriptorFactory.fromView(view));
                        Marker marker2 = aMap.addMarker(option);
                        // Storing the item on the marker is what lets onMarkerClick recognise it
                        // and read its id.
                        marker2.setObject(bean);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Both info window methods return null, so no custom info window view is supplied.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker with no attached object returns false, leaving the tap to the map's default
        // handling. Any marker with an object consumes the tap, and only Item objects open the
        // dialog.
        Object obj = marker.getObject();
        if (obj == null) return false;
        if (obj instanceof TrailDetailBean.Item)
            setMarkerDialog(marker);
        return true;
    }

    /**
     * The dialog is shown at once with empty views. The fields are filled later, when the info
     * request returns. The close button is wired before the null check, so it works either way.
     */
    private void setMarkerDialog(Marker marker) {
        TrailDetailBean.Item item = (TrailDetailBean.Item) marker.getObject();
        if (markerDialog == null)
            markerDialog = new Dialog(ObserveReportActivity.this, R.style.dialog_base);
        View view = LayoutInflater.from(ObserveReportActivity.this).inflate(R.layout.layout_wet_marker_info, null);
        ImageView user_head_img = view.findViewById(R.id.id_user_head_img);
        TextView user_head_name = view.findViewById(R.id.id_user_head_name);
        TextView al_result = view.findViewById(R.id.id_alresult);
        ImageView iv = view.findViewById(R.id.img);
        TextView userdes = view.findViewById(R.id.content);
        TextView tv_label = view.findViewById(R.id.id_label_title);
        TextView tv_label_name = view.findViewById(R.id.label);
        TextView ideatime = view.findViewById(R.id.time);
        TextView id_temp = view.findViewById(R.id.id_temp);
        TextView id_wet = view.findViewById(R.id.id_wet);
        TextView id_aqi = view.findViewById(R.id.id_aqi);
        View close_btn = view.findViewById(R.id.close);
        close_btn.setOnClickListener(v -> markerDialog.dismiss());
        // A null item returns before both the request and show, so nothing appears.
        if (item == null) return;
        ApiMapUtils.wet_GuiJi_Map_InfoWindow(item.getId(), new BaseV2Api.INetCallback<WetBobao_Info>() {
            @Override
            public void onSuccess(String sign, WetBobao_Info bean) {
                if (bean != null) {
                    Glide.with(ObserveReportActivity.this).load(bean.getUrl()).into(iv);
                    ImageLoadManager.getInstance().displayHeadImage(App.getContext(), bean.getHeadimg(), user_head_img);
                    user_head_name.setText(bean.getUsername());
                    // An empty AI result puts a placeholder string into the same format string.
                    String Alresult;
                    if (!TextUtils.isEmpty(bean.getAiresult())) {
                        Alresult = String.format(getString(R.string.trail_al_result), bean.getAiresult());
                    } else {
                        Alresult = String.format(getString(R.string.trail_al_result), getString(R.string.al_no_add));
                    }
                    // These labels go through Html.fromHtml, so any markup in the format strings
                    // or in the server text is interpreted, not shown as plain text.
                    al_result.setText(Html.fromHtml(Alresult));
                    String content = String.format(getString(R.string.trail_content), bean.getDes());
                    userdes.setText(Html.fromHtml(content));
                    String lebel = String.format(getString(R.string.trail_lebel));
                    tv_label.setText(Html.fromHtml(lebel));
                    tv_label_name.setText(bean.getLabelname());
                    if (!TextUtils.isEmpty(bean.getTime())) {
                        String dataString = DateUtils.timeToLong3(bean.getTime());
                        String reportTime = String.format(getString(R.string.trail_time), dataString);
                        ideatime.setText(Html.fromHtml(reportTime));
                    } else {
                        String reportTime = String.format(getString(R.string.trail_time), "");
                        ideatime.setText(Html.fromHtml(reportTime));
                    }
                    id_temp.setText(bean.getTemperature() + "℃");
                    // Humidity is parsed as a float and formatted with the "#" pattern, which
                    // drops the decimals. For example, "56.7" becomes "57" and is shown after the
                    // label as "57%". An empty value shows "--".
                    if (!TextUtils.isEmpty(bean.getWet())) {
                        DecimalFormat df2;
                        df2 = new DecimalFormat("#");
                        String wesString = df2.format(Float.parseFloat(bean.getWet()));
                        String huimin = getString(R.string.air_detail_text_sd_2) + wesString + "%";
                        id_wet.setText(huimin);
                    } else {
                        String huimin = getString(R.string.air_detail_text_sd_2) + "--";
                        id_wet.setText(huimin);
                    }
                    id_aqi.setText("AQI：" + bean.getAqi());
                    // Tapping the head image sends a logged-out user to login for a result with
                    // request code 0. A logged-in user opens the user page, which is passed the
                    // id, name and head image.
                    user_head_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!PreferenceUtil.getLoginStatus(App.getContext())) {
                                Intent loginIntent = new Intent(ObserveReportActivity.this, LoginActivity.class);
                                startActivityForResult(loginIntent, 0);
                                return;
                            }
                            Intent intent = new Intent(ObserveReportActivity.this, UserInfoShaiShaiActivity.class);
                            intent.putExtra("userId", bean.getUserid());
                            intent.putExtra("name", bean.getUsername());
                            intent.putExtra("userImage", bean.getHeadimg());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        // These two lines run in the same pass, before the request's callback, so the dialog
        // appears straight away and fills in later.
        markerDialog.setContentView(view);
        markerDialog.show();
    }

    /**
     * Draws one opaque blue polyline 26 pixels wide through the list. An empty list still adds a
     * polyline object.
     */
    private void moreLine(List<LatLng> list) {
        PolylineOptions polylineOption = new PolylineOptions();
        polylineOption.addAll(list)
                .width(26)
                .color(Color.argb(255, 17, 129, 254));
        aMap.addPolyline(polylineOption);
    }

    /**
     * Jumps the camera to zoom level 18 on the point, with no animation.
     */
    private void setCenter(LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(18).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);//显示地图
    }

    /**
     * Each ";" entry "a|b" becomes LatLng(b, a), because the first part is longitude. For example,
     * "116.40|39.90" gives LatLng(39.90, 116.40). Entries with no "|" or with an empty part are
     * skipped, and any parts after the second are ignored.
     */
    private List<LatLng> getTrailList(String trailList) {
        List<LatLng> list = new ArrayList<>();
        if (list.size() > 0) list.clear();
        String[] areaList = trailList.split(";");
        for (int i = 0; i < areaList.length; i++) {
            String item = areaList[i];
            if (item.contains("|")) {
                String[] tempStrings = item.split("\\|");
                if (tempStrings.length < 2 || TextUtils.isEmpty(tempStrings[0]) || TextUtils.isEmpty(tempStrings[1])) {

                }else {
                    list.add(new LatLng(Double.valueOf(tempStrings[1]), Double.valueOf(tempStrings[0])));
                }
            }
        }
        return list;
    }

    private void loadCommentList() {
        // Requests the page in pagerIndex. Callers set that value first: 1 to reload, or one
        // higher for load-more.
        ApiMapUtils.Wet_GuiJi_CommentList("" + gjid, pagerIndex, new BaseV2Api.INetCallback<List<ReportCommentBean>>() {

            @Override
            public void onSuccess(String sign, List<ReportCommentBean> beans) {
                // The comment total is read from the first item of the page. An empty first page
                // shows zero, and an empty later page keeps the shown total.
                if (beans.size() > 0) {
                    if (!TextUtils.isEmpty(beans.get(0).getCommentNum())) {
                        int num = Integer.parseInt(beans.get(0).getCommentNum());
                        tvCommentNum.setText(String.format(getString(R.string.commetlabel), num));
                    } else {
                        tvCommentNum.setText(String.format(getString(R.string.commetlabel), 0));
                    }
                    // Page 1 replaces the adapter data, so deleted comments disappear after a
                    // reload. Later pages are appended.
                    if (pagerIndex == 1) {
                        mRefreshLayout.finishLoadMore();
                        mCommentAdapter.setNewData(beans);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        mCommentAdapter.addData(beans);
                    }
                } else {
                    // On an empty later page, pagerIndex goes back to the last page that loaded.
                    // finishLoadMoreWithNoMoreData then stops further load-more triggers.
                    if (pagerIndex == 1) {
                        tvCommentNum.setText(String.format(getString(R.string.commetlabel), 0));
                    } else {
                        pagerIndex--;
                    }
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // A failure only closes the load-more indicator. pagerIndex keeps the value that
                // was requested.
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    //删除轨迹的评论
    private void deleteComment(ReportCommentBean commentBean) {
        // Sends the top-level comment's id with the user and track id. An "S" of "1" toasts,
        // resets to page 1 and reloads. Any other "S" ends without a message.
        ApiMapUtils.Wet_GuiJi_DeleteComment(currentUserId, commentBean.getCommentId(), "" + gjid, new BaseV2Api.INetCallback<String>() {

            @Override
            public void onSuccess(String sign, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("S").equals("1")) {
                        ToastUtils.show(getString(R.string.delete_success));
                        pagerIndex = 1;
                        loadCommentList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(getString(R.string.deleta_fail));
            }
        });
    }

    /**
     * 匹配数据
     *
     * @param trailDetailBean
     */
    private void updateBaseInfo(final TrailDetailBean trailDetailBean) {
        // Runs from the detail success callback, so every view it sets stays at its layout default
        // until then. The track name goes to both the title bar and the header.
        tvTopTitle.setText(trailDetailBean.getName());
        tvTitle.setText(trailDetailBean.getName());
        ImageLoadManager.getInstance().displayHeadImage(mContext, trailDetailBean.getHeadimg(), imgHead);
        tvHot.setText(String.format(getString(R.string.wet_read), trailDetailBean.getSeecount()));
        if (!TextUtils.isEmpty(trailDetailBean.getPraisecount())) {
            // praiseNum starts from the server count. The praise and un-praise handlers raise or
            // lower praiseNum by one and display it.
            praiseNum = Integer.parseInt(trailDetailBean.getPraisecount());
            tvPraise.setText(praiseNum + "");
        } else {
            tvPraise.setText("0");
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first. Without that the heart would have empty bounds.
        Drawable drawable;
        if (trailDetailBean.isPraise()) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_wet_red_heart);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_wet_heart);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPraise.setCompoundDrawables(drawable, null, null, null);
        isPraised = trailDetailBean.isPraise();
        // This listener replaces the one from setListener. The toggle direction comes from
        // isPraised, which starts from the loaded value and follows each successful tap.
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceUtil.getLoginStatus(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                onPraise(!isPraised);
            }
        });
        tvComment.setText(trailDetailBean.getCommentcount());
        tvUserName.setText(trailDetailBean.getUsername());

        // The parse pattern "yyyy/MM/dd HH:mm:ss" must match the server's addTime. The value is
        // shown again as "yyyy-MM-dd HH:mm" followed by the upload label.
        if (!TextUtils.isEmpty(trailDetailBean.getAddTime())) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = formatter.parse(trailDetailBean.getAddTime(), pos);
            tvTime.setText(formatter2.format(strtodate) + getString(R.string.uploading));
        } else {
            tvTime.setText("");
        }

        // A server address wins. Otherwise the address is reverse-geocoded from the track's
        // lat/lng. If neither is present, the view keeps its layout text.
        if (!TextUtils.isEmpty(trailDetailBean.getAddress())) {
            tvAddress.setText(trailDetailBean.getAddress());
        } else {
            if ((!TextUtils.isEmpty(trailDetailBean.getLat())) && (!TextUtils.isEmpty(trailDetailBean.getLng()))) {
                initGeoCode(Double.parseDouble(trailDetailBean.getLat()), Double.parseDouble(trailDetailBean.getLng()));
            }
        }
        if (!TextUtils.isEmpty(trailDetailBean.getTemperature())) {
            tvTemperature.setText(String.format(getString(R.string.wet_temperature), trailDetailBean.getTemperature()));
        } else {
            tvTemperature.setText(String.format(getString(R.string.wet_temperature), "--"));
        }
        if (!TextUtils.isEmpty(trailDetailBean.getHumidity())) {
            tvHumidity.setText(String.format(getString(R.string.wet_humidty), trailDetailBean.getHumidity()));
        } else {
            tvHumidity.setText(String.format(getString(R.string.wet_humidty), "--"));
        }
        if (!TextUtils.isEmpty(trailDetailBean.getWaterLevel())) {
            tvWaterQuality.setText(String.format(getString(R.string.wet_warter), trailDetailBean.getWaterLevel()));
        } else {
            tvWaterQuality.setText(String.format(getString(R.string.wet_warter), "--"));
        }
        // The length is divided by 1000 and rounded to two places. For example, "12345" gives
        // 12.345f, and since that float is slightly above 12.345, the result is 12.35 shown with
        // the kilometre label. An empty value shows "0".
        if (!TextUtils.isEmpty(trailDetailBean.getLen())) {
            float distance = Float.parseFloat(trailDetailBean.getLen()) / 1000.0f;
            distance = floatFormat(distance);
            tvLength.setText(distance + getString(R.string.kilometre));
        } else {
            tvLength.setText("0" + getString(R.string.kilometre));
        }
        // Photo, issue, animal and plant counts are shown as the server gives them, each followed
        // by its unit string.
        tvCameraNum.setText(trailDetailBean.getImgcount() + getString(R.string.ci));
        tvProblem.setText(trailDetailBean.getHjcount() + getString(R.string.wet_item));
        tvAnimalNum.setText(trailDetailBean.getDongwucount() + getString(R.string.wet_seed));
        tvBotanyNum.setText(trailDetailBean.getZhiwucount() + getString(R.string.wet_seed));
    }

    /**
     * Looks up the address within a 1000 radius, with the point given as "gps" coordinates. The
     * result shows the city and district separated by a space. Errors leave the address view
     * unchanged.
     */
    private void initGeoCode(double lat, double lon) {
        GeocodeManager mapManager = new GeocodeManager(mContext);
        mapManager.onStartRegeocoding(new LatLonPoint(lat, lon), 1000, "gps", new GeocodeManager.OnReGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult) {
                tvAddress.setText(regeocodeResult.getRegeocodeAddress().getCity() + " " + regeocodeResult.getRegeocodeAddress().getDistrict());
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * new BigDecimal(float) keeps the float's exact binary value before rounding HALF_UP to two
     * places. So 1.005f, stored as 1.00499999..., rounds to 1.0, not 1.01.
     */
    public float floatFormat(float f) {
        BigDecimal bg = new BigDecimal(f);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Handles share, back and send. The praise view's first listener also lands here but matches
     * no branch; updateBaseInfo later gives it its own listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_right) {
            onShare();
        } else if (id == R.id.ibtn_left) {
            this.finish();
        } else if (id == R.id.tv_wet_send) {
            if (!PreferenceUtil.getLoginStatus(mContext)) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                return;
            }
            onSendComment();
        }
    }

    /**
     * 轨迹分享
     */
    private void onShare() {
        // All the work happens in the screenshot callback. The output bitmap is the scroll
        // layout's width by the summed height of its children, in RGB_565.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                int dp_360 = getDimen(R.dimen.dp_360);
                int scrollHeight = 0;
                for (int i = 0; i < mScrollerLayout.getChildCount(); i++) {
                    View view = mScrollerLayout.getChildAt(i);
                    scrollHeight += view.getHeight();
                }
                int height = scrollHeight;
                int width = mScrollerLayout.getWidth();
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

                // The whole scroll content is drawn at the origin first. The map screenshot is
                // then overlaid 20dp from the left, at the top of child 2 minus the dp_360
                // dimension minus 140 pixels. For example, with top 1400 and dp_360 at 1080, it is
                // drawn at y = 180.
                Bitmap bmp = BitmapUtils.getConsecutiveScrollerLayout(mScrollerLayout);
                Canvas canvas_img = new Canvas(b);
                Paint paint = new Paint();
                paint.setAntiAlias(true);// 设置画笔无锯齿
                canvas_img.drawBitmap(bmp, 0, 0, paint);

                View chartView = mScrollerLayout.getChildAt(2);
                int top = chartView.getTop();
                int margin = 140;
                int bitmapH = top - dp_360 - margin;
                int scrollX = DensityUtil.dip2px(20);
                canvas_img.drawBitmap(bitmap, scrollX, bitmapH, paint);

                // Both source bitmaps have already been drawn into b, so they are recycled here to
                // free their memory before the next capture.
                bmp.recycle();
                bitmap.recycle();

                try {
                    // A capture of the refresh layout at the same width and height is drawn over
                    // the result. Then a share footer is appended and the share board opens. Any
                    // throwable in this step is only logged, and nothing is shared.
                    Bitmap tempBmp = UmengLoginShare.captureView(mRefreshLayout, mScrollerLayout.getWidth(), height);
                    canvas_img.drawBitmap(tempBmp, 0, 0, paint);
                    tempBmp.recycle();

                    b = Tools.addShareBottomBitmap(App.getInstance(), b);
                    UmengLoginShare.ShowShareBoard(ObserveReportActivity.this, b, "", "蔚蓝地图", "", 1, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    /**
     * true sends a praise and false removes one, each stamped with the current time as "yyyy-MM-dd
     * HH:mm". Only an "S" of "1" switches the heart icon, flips isPraised and moves praiseNum by
     * one. Failures leave all of these as they were.
     */
    private void onPraise(boolean bool) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String currentTime = formatter.format(new Date());
        String userId = PreferenceUtil.getUserId(mContext);
        if (bool) {
            ApiMapUtils.Wet_GuiJi_Praise(userId, currentTime, "" + gjid, "", new BaseV2Api.INetCallback<String>() {

                @Override
                public void onSuccess(String sign, String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.optString("S").equals("1")) {
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_wet_red_heart);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvPraise.setCompoundDrawables(drawable, null, null, null);
                            isPraised = true;
                            praiseNum++;
                            tvPraise.setText(praiseNum + "");

                            ToastUtils.show(getString(R.string.focus_add_success));
                        } else {
                            ToastUtils.show(getString(R.string.focus_add_fail));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(getString(R.string.focus_add_fail));
                }
            });
        } else {
            ApiMapUtils.Wet_GuiJi_Praise_Remove(userId, currentTime, "" + gjid, "", new BaseV2Api.INetCallback<String>() {

                @Override
                public void onSuccess(String sign, String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The remove path first shows the server's "M" message and then its own
                        // success or failure toast, so the user sees two toasts.
                        ToastUtils.show(jsonObject.optString("M"));
                        if (jsonObject.optString("S").equals("1")) {
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_wet_heart);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvPraise.setCompoundDrawables(drawable, null, null, null);
                            isPraised = false;
                            praiseNum--;
                            tvPraise.setText(praiseNum + "");

                            ToastUtils.show(getString(R.string.focus_remove_success));
                        } else {
                            ToastUtils.show(getString(R.string.focus_remove_fail));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(getString(R.string.focus_remove_fail));
                }
            });
        }
    }

    /**
     * The three reply arguments are sent only while isReply is true; otherwise each is "0". The
     * edit text is sent as typed. A failed request changes nothing, so the text stays in the box
     * for another try.
     */
    private void onSendComment() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String currentTime = formatter.format(new Date());
        ApiMapUtils.Wet_GuiJi_AddComment(currentUserId, currentTime, "" + gjid, isReply ? replyID : "0", isReply ? replyUserID : "0", mEditText.getText().toString(), isReply ? replyRootID : "0", new BaseV2Api.INetCallback<String>() {

            @Override
            public void onSuccess(String sign, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("S").equals("1")) {
                        // The list reloads from the first page so the new comment is shown and
                        // earlier pages are replaced, not appended.
                        pagerIndex = 1;
                        loadCommentList();
                        mEditText.setText("");
                        hideSoftInputMethod(mEditText);
                        // Only isReply is cleared. The reply fields and hint keep their old values
                        // but are ignored until a reply path sets isReply again.
                        isReply = false;
                        ToastUtils.show(R.string.publish_success);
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

    @Override
    protected void onStart() {
        super.onStart();
        // Reading the id here rather than in onCreate means that returning from LoginActivity
        // updates the id used for sending and for ownership checks.
        currentUserId = PreferenceUtil.getUserId(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            // The map view is given the activity's resume and pause so that map rendering follows
            // the page's lifecycle.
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
        // Cleared before the map is destroyed, so no setCoverMarker call that runs after this can
        // start another image load.
        isLoading = false;
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    private View getEmptyDataView() {
        // The empty view is inflated with the RecyclerView as its parent, which gives it layout
        // params, but it is not attached to it; the adapter decides when to show it.
        View noDataView = getLayoutInflater().inflate(R.layout.ipe_empty_view, mRecyclerView, false);
        return noDataView;
    }
}
