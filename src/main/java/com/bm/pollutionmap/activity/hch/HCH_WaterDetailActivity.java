/*
 * Shows one water-body record: a detail header built into a comment list, a photo strip, a follow
 * button, and a comment thread with reply, delete and share actions. onCreate reads the record id
 * from the launching Intent, binds every view in initView, then starts two independent requests:
 * the detail fetch fills the header and the comment fetch fills the adapter. The id, the follow
 * flag and the reply target are fields shared by the click handlers and the network callbacks.
 * Comments are typed in EditCommentActivity and come back through onActivityResult, which posts
 * them with the current reply target.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi;
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi;
import com.bm.pollutionmap.http.api.hch.GetHCHWaterDeatailApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HCH_WaterDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    // 类型。0，举报详情；1，观察详情
    public static final int TYPE_REPORT = 0;
    public static final int TYPE_GUANCHA = 1;
    /**
     * Intent extra key for the record id; every request on this screen uses the value read from
     * it.
     */
    public static final String EXTRA_MID = "Mid";

    /**
     * Built from the location and name once the detail loads; empty until then.
     */
    private String shareContent = "";
    /**
     * Record id taken from EXTRA_MID; may be null if the Intent lacks it, and is passed as-is to
     * each API.
     */
    private String blackWaterId;
    /**
     * Follow state as last confirmed by the server (the IsGZ flag, then flipped on each successful
     * toggle); the button may briefly show the opposite while a request is pending.
     */
    private boolean isFocused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before the two requests, because their callbacks write straight into
        // the header views it binds.
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.ac_hch_water_detial);
        initView();
        blackWaterId = getIntent().getStringExtra(EXTRA_MID);
        getWaterDetial(blackWaterId);
        getBlackWaterComments(blackWaterId);
    }

    private RelativeLayout imageLayout;
    private LinearLayout imageContainer;
    private ListView listView;
    private CommentAdapter commentAdapter;
    private LayoutInflater mInflater;
    private ImageButton ibtn_back, ibtn_right, commitBtn;
    private View rootView;
    private TextView titleText, commentText, tv_cod, // 编码;
            tv_end_time, // 完成时间
            tv_level, // 黑臭级别
            tv_liable, // 负责人
            tv_observer, // 巡查人
            tv_location,// 所在街道
            tv_location_unit, // 所在单位
            tv_duty_job, // 职务
            tv_telephone, // 电话
            tv_start_point, // 起点
            tv_end_point, // 终点
            tv_length, // 长度
            tv_area, // 面积
            tv_other_index,// 其他指标
            tv_data_from, // 数据来源
            tv_name, // 河湖
            tv_plus_time, // 还剩时间
            tv_deal_state, // 当前治理进度
            emptyLabel;

    private Button btnFocus;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CODE_COMMENT is handled; the editor returns the typed text under the "result"
        // extra.
        switch (requestCode) {
            case CODE_COMMENT:
                if (resultCode == RESULT_OK) {
                    sendComment(data.getStringExtra("result"));
                }
                else {
                    // A cancelled edit drops any pending reply, so the next comment is top-level
                    // again.
                    replyCommentId = "0";
                    commentText.setHint(R.string.comment_hint);
                }
                break;

            default:
                break;
        }
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        rootView = findViewById(R.id.root_view);
        ibtn_back = findViewById(R.id.ibtn_back);
        ibtn_right = findViewById(R.id.ibtn_right);
        titleText = findViewById(R.id.title);
        listView = findViewById(R.id.listview);
        commentText = findViewById(R.id.comment_content);
        commitBtn = findViewById(R.id.btn_share);
        ibtn_back.setOnClickListener(this);
        ibtn_right.setOnClickListener(this);
        commentText.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        ibtn_right.setVisibility(View.VISIBLE);
        ibtn_right.setImageResource(R.drawable.icon_share_white);

        // The detail layout is a list header, so it scrolls with the comments, and list positions
        // in onItemClick are offset by the header count.
        View header = mInflater.inflate(R.layout.ac_black_water_detial_header, null);
        listView.addHeaderView(header);
        listView.setHeaderDividersEnabled(false);
        btnFocus = (Button) header.findViewById(R.id.btn_focus);
        tv_end_time = (TextView) header.findViewById(R.id.tv_end_time);
        tv_deal_state = (TextView) header.findViewById(R.id.tv_deal_state);
        tv_plus_time = (TextView) header.findViewById(R.id.tv_plus_time);
        tv_name = (TextView) header.findViewById(R.id.tv_name);
        tv_level = (TextView) header.findViewById(R.id.tv_level);
        tv_location = (TextView) header.findViewById(R.id.tv_location);
        tv_start_point = (TextView) header.findViewById(R.id.tv_start_point);
        tv_end_point = (TextView) header.findViewById(R.id.tv_end_point);
        tv_length = (TextView) header.findViewById(R.id.tv_length);
        tv_area = (TextView) header.findViewById(R.id.tv_area);
        tv_liable = (TextView) header.findViewById(R.id.tv_liable);
        tv_observer = (TextView) header.findViewById(R.id.tv_observer);
        tv_location_unit = (TextView) header.findViewById(R.id.tv_location_unit);
        tv_duty_job = (TextView) header.findViewById(R.id.tv_duty_job);
        tv_telephone = (TextView) header.findViewById(R.id.tv_telephone);
        tv_other_index = (TextView) header.findViewById(R.id.tv_other_index);
        tv_data_from = (TextView) header.findViewById(R.id.tv_data_from);
        emptyLabel = (TextView) header.findViewById(R.id.comment_empty_label);
        imageLayout = header.findViewById(R.id.hch_image_layout);
        imageContainer = header.findViewById(R.id.hch_image_container);
        tv_cod = header.findViewById(R.id.tv_code);
        btnFocus.setOnClickListener(this);
        tv_level.setOnClickListener(this);

        commentAdapter = new CommentAdapter(this, true);
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(this);
        titleText.setText(R.string.hch_detail);
        // When the root's bottom edge moves down from a previous positive value (the window
        // regained height), a reply with no typed text is abandoned through cancelReplyComment.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                if (oldBottom > 0 && oldBottom < bottom) {
                    cancelReplyComment();
                }
            }
        });
    }

    /**
     * Concatenates title and content, then grays the title part and shrinks it to 93%; the content
     * keeps the TextView's own style.
     */
    private void setDetailLabelText(TextView tv, String title, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title + content);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_black_p60)), 0, title.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.93f), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

    /**
     * Shows progress, requests the detail for mid with the current user id, and fills the header
     * from the JSON reply; progress is cancelled on both success and failure.
     */
    private void getWaterDetial(String mid) {
        showProgress();
        String userid = PreferenceUtil.getUserId(this);
        GetHCHWaterDeatailApi detailApi = new GetHCHWaterDeatailApi(mid, userid);
        detailApi.setCallback(new BaseApi.INetCallback<String>() {

            @Override
            public void onSuccess(String sign, String message) {
                try {
                    // Fields read with optString become empty when absent, but Code, ZB and the ZB
                    // entries are read with throwing getters, so a missing one jumps to the catch
                    // and leaves the later views (remaining time, indices, follow button, photos)
                    // unset.
                    JSONObject obj = new JSONObject(message);
                    tv_name.setText(obj.optString("N"));
                    tv_level.setText(obj.optString("V"));
                    tv_liable.setText(obj.optString("L"));
                    String endTime = obj.optString("D");
                    tv_end_time.setText(endTime);
                    tv_observer.setText(obj.optString("G"));
                    tv_location.setText(obj.optString("SP"));
                    tv_start_point.setText(obj.optString("ST"));
                    tv_end_point.setText(obj.optString("ED"));
                    tv_length.setText(obj.optString("LEN"));
                    // An empty area is shown as "-" rather than a blank.
                    tv_area.setText(TextUtils.isEmpty(obj.optString("MJ")) ? "-" : obj.optString("MJ"));
                    tv_telephone.setText(obj.optString("Phone"));
                    tv_data_from.setText(obj.optString("LY"));
                    tv_deal_state.setText(obj.optString("ZZJD"));
                    tv_cod.setText(obj.getString("Code"));
                    // ZB is an array of [name, value] pairs; each becomes a line "name : value",
                    // with "-" for values Tools.isNull flags. For [["A","7"],["B",""]] the text is
                    // "\nA : 7\nB : -", starting with a newline.
                    JSONArray array = (JSONArray) obj.get("ZB");
                    String otherIndex = "";
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONArray js_array = (JSONArray) array.get(i);
                            otherIndex = otherIndex + "\n" + js_array.get(0) + " : "
                                    + (Tools.isNull(js_array.optString(1)) ? "-" : js_array.optString(1));
                        }
                    }
                    // getJsonValue maps a null-like D to "-", which the next check treats like an
                    // empty date and leaves days at 0.
                    String date = getJsonValue(obj, "D");
                    int days = 0;
                    if (!TextUtils.isEmpty(date) && !"-".equals(date)) {
                        // The parsed deadline is subtracted from the current time in milliseconds
                        // and divided by one day, truncating: a deadline 10.5 days ahead gives 10,
                        // one already passed gives a negative value clamped to 0 below.
                        days = (int) ((Tools.formatYearMonthDay(date) - System.currentTimeMillis()) / (1000 * 60 * 60 * 24));
                    }
                    if (days < 0) {
                        days = 0;
                    }
                    // Gray by default; when the progress text is not 完工, days choose the color:
                    // 366 and up light blue, 180 to 365 the second tag color, 90 to 179 yellow, 1
                    // to 89 red, and 0 stays gray.
                    int color = R.color.text_gray;
                    if (!"完工".equals(tv_deal_state.getText())) {
                        if (days >= 366) {
                            color = R.color.light_blue;
                        } else if (days >= 180 && days < 366) {
                            color = R.color.report_tag_little_n;
                        } else if (days >= 90 && days < 183) {
                            color = R.color.color_yellow_p;
                        } else if (days != 0) {
                            color = R.color.color_red_overproof;
                        }
                    }
                    // The same color is applied to the deadline, the progress text and the day
                    // count.
                    tv_end_time.setTextColor(getResources().getColor(color));
                    tv_deal_state.setTextColor(getResources().getColor(color));
                    String text = String.format(getResources().getString(R.string.surplus_days), days);
                    // The span covers the first occurrence of the day number in the formatted
                    // string, so the number alone is bold, colored and enlarged.
                    int start = text.indexOf(String.valueOf(days));
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 50, null, null), start,
                            start + String.valueOf(days).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(color)), start,
                            start + String.valueOf(days).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new RelativeSizeSpan(1.2f), start, start + String.valueOf(days).length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_plus_time.setText(style);
                    tv_other_index.setText(otherIndex);
                    shareContent = tv_location.getText().toString() + tv_name.getText().toString();

                    // Any IsGZ value other than 1, including a missing one, means not followed.
                    isFocused = obj.optInt("IsGZ") == 1;
                    updateFocusBtn(isFocused);

                    JSONArray arrayImages = obj.optJSONArray("PH");
                    updateImages(arrayImages);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cancelProgress();
            }

            @Override
            public void onFail(String sign, String error) {
                cancelProgress();
            }
        });
        detailApi.execute();
    }

    /**
     * Returns "-" instead of a value Tools.isNull flags, so callers can test one sentinel.
     */
    private String getJsonValue(JSONObject obj, String name) {
        String result = obj.optString(name);
        return Tools.isNull(result) ? "-" : result;
    }

    /**
     * Hides the photo strip when there is no array or it is empty; otherwise rebuilds it from
     * scratch.
     */
    private void updateImages(JSONArray array) {
        if (array == null || array.length() == 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        imageLayout.setVisibility(View.VISIBLE);

        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int size = getResources().getDimensionPixelOffset(R.dimen.dp_75);
        // Clearing first keeps a repeated call from appending a second set of thumbnails.
        imageContainer.removeAllViews();

        // Empty entries are dropped before building views, so each thumbnail's index matches its
        // position in the list handed to the viewer.
        final ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String url = array.optString(i);
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }

        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);

            ImageView imageView = new ImageView(this);
            // 设置布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder shows until the loader replaces it.
            imageView.setImageResource(R.mipmap.icon_default_image);
            // Captured per iteration so each tap opens the viewer at its own photo.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HCH_WaterDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("EXTRA_SHARE_IMAGES", urls);
                    intent.putExtra("EXTRA_POSITION", position);
                    startActivity(intent);
                }
            });

            ImageLoadManager.getInstance().displaySmallImage(mContext, url, imageView);

            imageContainer.addView(imageView);
        }
    }

    /**
     * Cancel-follow label when followed, follow label otherwise, each with its own background.
     */
    private void updateFocusBtn(boolean focused) {
        if (focused) {
            btnFocus.setText(R.string.focus_cancel);
            btnFocus.setBackgroundResource(R.drawable.selector_btn_focus);
        } else {
            btnFocus.setText(R.string.focus);
            btnFocus.setBackgroundResource(R.drawable.selector_btn_orange_gray);
        }
    }

    /**
     * Loads comments of the observation type for mid; a success replaces the adapter's list, a
     * failure keeps the old list and only shows the empty label.
     */
    private void getBlackWaterComments(String mid) {
        GetHCHCommentListApi commentApi = new GetHCHCommentListApi(mid, TYPE_GUANCHA);
        commentApi.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {

            @Override
            public void onSuccess(String sign, List<CommentBean> message) {
                commentAdapter.setList(message);
                emptyLabel.setVisibility(message.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(String sign, String error) {
                emptyLabel.setVisibility(View.VISIBLE);
            }
        });
        commentApi.execute();
    }

    /**
     * "0" means a top-level comment; replyComment sets it to the target comment's id and the
     * cancel paths set it back.
     */
    String replyCommentId = "0";

    /**
     * 发表评论
     *
     * @param comment 评论内容
     */
    private void sendComment(String comment) {
        // Blank input is rejected with a toast and no request.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        showProgress("正在发布评论");
        // Posts under the observation type with the current reply target; on success the whole
        // list is fetched again rather than inserting the new comment locally.
        AddHCHCommentApi commentApi = new AddHCHCommentApi(blackWaterId, PreferenceUtil.getUserId(HCH_WaterDetailActivity.this),
                TYPE_GUANCHA, replyCommentId, comment);
        commentApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response result) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_success);
                commentText.setText("");
                hideSoftInputMethod(commentText);
                getBlackWaterComments(blackWaterId);
            }

            @Override
            public void onFail(String sign, String error) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_failed);
            }
        });
        commentApi.execute();
    }

    /**
     * Updates the button optimistically to the opposite state before the request returns.
     */
    private void focusClick() {
        showProgress();

        String userId = PreferenceUtil.getUserId(this);
        BaseApi api;
        if (isFocused) {
            api = new GetReportListOthUnFollowAPI(userId, blackWaterId, "1");
            updateFocusBtn(false);
        } else {
            api = new GetReportListOthFollowAPI(userId, blackWaterId, "1");
            updateFocusBtn(true);
        }
        api.setCallback(new BaseApi.INetCallback() {
            @Override
            public void onSuccess(String sign, Object message) {
                cancelProgress();
                // isFocused still holds the pre-toggle value here, so the toast names the action
                // just done before the flag flips.
                ToastUtils.show(isFocused ? R.string.focus_cancel_success : R.string.focus_success);
                isFocused = !isFocused;
                updateFocusBtn(isFocused);
            }

            @Override
            public void onFail(String sign, String error) {
                cancelProgress();
                ToastUtils.show(error);
                // On failure the button returns to the unchanged isFocused state.
                updateFocusBtn(isFocused);
            }
        });
        api.execute();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.ibtn_right:
                // Sharing, following and the share button each need a logged-in user and open the
                // login screen otherwise.
                if (PreferenceUtil.getLoginStatus(this)) {
                    addShareContent();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_focus:
                if (PreferenceUtil.getLoginStatus(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    focusClick();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_share:
                if (PreferenceUtil.getLoginStatus(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    addShareContent();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.comment_content:
                // Writing a comment does not check login here; the text comes back in
                // onActivityResult.
                EditCommentActivity.startForResult(this, "", CODE_COMMENT);
                break;
            default:
                break;
        }
    }

    /**
     * Builds share text from the current hour, the area and level with their label prefixes
     * stripped, the title, the deadline and the liable person, then captures rootView as a bitmap
     * for the share board.
     */
    private void addShareContent() {
        StringBuilder sb = new StringBuilder();
        sb.append(Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点")).append("，");
        sb.append(tv_area.getText().toString().replace("行政区划：", ""));
        sb.append(titleText.getText());
        sb.append(tv_level.getText().toString().replace("黑臭程度：", "") + "黑臭").append("，");
        sb.append("治理期限：").append(tv_end_time.getText()).append("，");
        sb.append("责任人：").append(tv_liable.getText()).append("。");
        sb.append("#蔚蓝地图#");
        final String shareUrl = String.format("http://api.pollution-map.example/reportDetail-gf.html?Mid=%1s&userid=0", blackWaterId);
        final Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
        UmengLoginShare.ShowShareBoard(this, bitmap, shareUrl, "蔚蓝地图", sb.toString(), 2, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The screenshot is recycled once sharing ends by result, error or cancel; onStart
                // leaves it alone.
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
     * Request code linking EditCommentActivity's result back to onActivityResult.
     */
    private static final int CODE_COMMENT = 1;

    /**
     * Keeps the reply target and returns false while the comment box holds text; otherwise resets
     * to a top-level comment and returns true.
     */
    private boolean cancelReplyComment() {
        if (commentText.getText().length() > 0) {
            return false;
        }
        replyCommentId = "0";
        commentText.setHint(R.string.comment_hint);
        return true;
    }

    /**
     * pos is an adapter position, already adjusted for the header; negative values are ignored.
     */
    public void replyComment(int pos) {
        if (pos < 0) {
            return;
        }
        CommentBean bean = (CommentBean) commentAdapter.getItem(pos);
        replyCommentId = bean.id;
        commentText.setHint(String.format(getString(R.string.reply_comment), bean.userName));
        commentText.setText("");
        // The editor opens pre-filled with the same reply prompt that becomes the box's hint.
        EditCommentActivity.startForResult(this, String.format(getString(R.string.reply_comment), bean.userName), CODE_COMMENT);
        showSoftInputMethod(commentText);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int pos, long id) {
        // Taps on the header rows are ignored.
        if (pos < listView.getHeaderViewsCount()) {
            return;
        }
        final int position = pos - listView.getHeaderViewsCount();
        CommentBean commentBean = (CommentBean) commentAdapter.getItem(position);
        final String userId = PreferenceUtil.getUserId(this);
        final String commentId = commentBean.id;
        String[] items;
        // Reply is always offered; Delete is added only when the comment's uid equals the current
        // user id.
        if (commentBean.uid.equals(userId)) {
            items = new String[]{getString(R.string.reply), getString(R.string.delete)};
        } else {
            items = new String[]{getString(R.string.reply)};
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", items);
        CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this,
                CustomListDialog.class.getName(), bundle);
        dialog.show(getSupportFragmentManager(), "CustomListDialog");
        dialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int positioin) {
                if (positioin == 0) {
                    // Reply waits 100 ms after the dialog choice before opening the editor.
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replyComment(position);
                        }
                    }, 100);
                } else if (positioin == 1) {
                    DeleteCommentApi api = new DeleteCommentApi(commentId, userId, "3");
                    api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                        @Override
                        public void onSuccess(String sign, BaseApi.Response result) {
                            // On a successful delete the item is removed locally at the position
                            // captured when the dialog opened, without fetching the list again.
                            commentAdapter.getList().remove(position);
                            commentAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String sign, String error) {
                            ToastUtils.show(error);
                        }
                    });
                    api.execute();
                }
            }
        });
    }
}
