/*
 * Shows one water body's detail screen: a header with its fields, images, focus state and
 * countdown, above a list of comments the user can reply to or delete. Initialization adds the
 * header, fills it with placeholders, then starts two independent requests: one fills the header
 * and focus state, the other fills the comment adapter. The shared fields mid, focused and
 * replyToId carry state between the detail load, the focus toggle and the comment panel. replyToId
 * is "0" for a top-level comment and a comment id after choosing reply; closing the panel, or the
 * layout listener firing while the input is empty, resets it.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnClick;
import com.bm.pollutionmap.activity.home.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.Comment;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.comment.CommentDeleteRequest;
import com.bm.pollutionmap.http.api.hch.CommentListRequest;
import com.bm.pollutionmap.http.api.hch.CommentPostRequest;
import com.bm.pollutionmap.http.api.hch.WaterDetailRequest;
import com.bm.pollutionmap.http.api.hch.FocusAddRequest;
import com.bm.pollutionmap.http.api.hch.FocusCancelRequest;
import com.bm.pollutionmap.util.UserSession;
import com.bm.pollutionmap.util.ShareUtil;
import com.bm.pollutionmap.util.ToastUtil;
import com.bm.pollutionmap.util.CommonUtil;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 黑臭水体详情
 */
@InjectLayer(R.layout.ac_hch_water_detial)
public class HCH_WaterDetialActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    // header view
    private TextView hchStart;
    private TextView hchEnd;
    private TextView hchCountdown;
    private TextView hchName;
    private TextView hchArea;
    private TextView hchLevel;// 黑臭程度
    private TextView hchCompany; // 所属监管单位
    private TextView hchType; // 黑臭类型
    private TextView hchDutyJob; // 责任人职务
    private TextView hchDutyName; // 责任人姓名
    private TextView hchDeadline; // 完成期限
    private RelativeLayout imageLayout;
    private LinearLayout imageContainer;
    private LinearLayout commentLabelLayout;

    // titlebar
    @InjectView(R.id.title)
    private TextView titleText;
    @InjectView(binders = {@InjectBinder(listeners = OnClick.class, method = "onClick")})
    private ImageButton ibtn_back;
    // right button
    @InjectView(binders = {@InjectBinder(listeners = OnClick.class, method = "onClick")})
    private ImageButton ibtn_right;

    // list view
    @InjectView(R.id.listview)
    private PullToRefreshListView listView;
    /**
     * Holds the comment list shown below the header; list positions from the ListView include the
     * header, so they must be shifted before indexing into this adapter.
     */
    private CommentAdapter commentAdapter;

    // comment layout
    @InjectView(R.id.comment_layout)
    private LinearLayout commentLayout;
    @InjectView(value = R.id.comment_close, binders = {@InjectBinder(listeners = OnClick.class, method = "onClick")})
    private ImageView closeCommentBtn;
    @InjectView(R.id.comment_content)
    private EditText commentText;
    @InjectView(value = R.id.send_btn, binders = {@InjectBinder(listeners = OnClick.class, method = "onClick")})
    private Button commitBtn;

    // bottom bar
    @InjectView(value = R.id.hch_focus, binders = {@InjectBinder(listeners = OnClick.class, method = "onClick")})
    private FrameLayout focusBtn;
    @InjectView(R.id.focus_text)
    private TextView focusText;

    @InjectView(value = R.id.hch_comment, binders = {@InjectBinder(listeners = OnClick.class, method = "onClick")})
    private FrameLayout commentBtn;

    @InjectView(R.id.root_view)
    private LinearLayout rootView;

    private LayoutInflater mInflater;

    /**
     * Value shown after each label before the detail request returns, so the header shows only
     * labels at first.
     */
    private String emptyText = "";
    /**
     * Identifier read from the "Mid" intent extra; sent with detail, comment, focus and share
     * requests.
     */
    String mid; // 黑臭水体ID
    /**
     * Mirrors the server's IsGZ flag (1 means true) and changes only after a focus request
     * succeeds, so the button can be restored on failure.
     */
    boolean focused;

    /**
     * Target of the next posted comment: "0" for a new top-level comment, otherwise the id of the
     * comment being answered.
     */
    String replyToId = "0";

    @InjectInit
    private void init() {
        mInflater = LayoutInflater.from(this);

        ibtn_right.setVisibility(View.VISIBLE);
        ibtn_right.setImageResource(R.drawable.icon_share_white);

        // The header is added before setAdapter; ListView on older Android rejects addHeaderView
        // once an adapter is set.
        View header = mInflater.inflate(R.layout.ac_hch_water_detial_header, null);
        listView.getRefreshableView().addHeaderView(header);
        initHeader(header);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        commentAdapter = new CommentAdapter(this, true);
        listView.setAdapter(commentAdapter);
        // Pull-to-refresh is turned off; the list is reloaded only after a successful post.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnItemClickListener(this);

        // Both loads use the same id and run in parallel; neither waits for the other, so the
        // header and comments may fill in either order.
        mid = getIntent().getStringExtra("Mid");
        loadDetail(mid);
        loadComments(mid);

        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fires only when the root's bottom edge grows from an earlier, non-zero value;
                // oldBottom > 0 skips the first layout, so the reply target is reset only when the
                // input is then empty.
                if (oldBottom > 0 && oldBottom < bottom) {
                    checkCommentEmpty();
                }
            }
        });
    }

    /**
     * Looks up the header's views from the inflated header rather than the activity, since they
     * live inside the list, then writes label-only text so the header is not blank while loading.
     */
    private void initHeader(View header) {
        hchStart = (TextView) header.findViewById(R.id.hch_start);
        hchEnd = (TextView) header.findViewById(R.id.hch_end);
        hchCountdown = (TextView) header.findViewById(R.id.hch_countdown);

        hchName = (TextView) header.findViewById(R.id.hch_name);
        hchArea = (TextView) header.findViewById(R.id.hch_area);
        hchLevel = (TextView) header.findViewById(R.id.hch_level);
        hchCompany = (TextView) header.findViewById(R.id.hch_componay);
        hchType = (TextView) header.findViewById(R.id.hch_type);
        hchDutyJob = (TextView) header.findViewById(R.id.hch_duty_job);
        hchDutyName = (TextView) header.findViewById(R.id.hch_duty_name);
        hchDeadline = (TextView) header.findViewById(R.id.hch_deadline);
        imageLayout = (RelativeLayout) header.findViewById(R.id.hch_image_layout);
        imageContainer = (LinearLayout) header.findViewById(R.id.hch_image_container);
        commentLabelLayout = (LinearLayout) header.findViewById(R.id.comment_label_layout);

        setLabel(hchName, getString(R.string.hch_detail_name), emptyText);
        setLabel(hchType, getString(R.string.hch_detail_type), emptyText);
        setLabel(hchArea, getString(R.string.hch_detail_area), emptyText);
        setLabel(hchLevel, getString(R.string.hch_detail_level), emptyText);
        setLabel(hchDutyName, getString(R.string.hch_detail_duty_name), emptyText);
        setLabel(hchDutyJob, getString(R.string.hch_detail_duty_job), emptyText);
        setLabel(hchCompany, getString(R.string.hch_detail_componay), emptyText);
    }

    /**
     * Styles only the label part: both spans cover indices 0 to label.length(). For a 5-character
     * label and value "12", characters 0 to 4 are grey and 0.93 size while "12" keeps the view's
     * default style. INCLUSIVE_EXCLUSIVE means text later inserted at the end would not take the
     * label style.
     */
    private void setLabel(TextView view, String label, String value) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(label + value);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_black_p60)), 0, label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(0.93f), 0, label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
    }

    /**
     * Shows progress before the request; every path through the callback, success, parse error or
     * failure, ends in cancelProgress.
     */
    private void loadDetail(String id) {
        showProgress();
        String userId = UserSession.getUserId(this);
        WaterDetailRequest request = new WaterDetailRequest(id, userId);
        request.setCallback(new BaseApi.ApiCallback() {
            @Override
            public void onSuccess(String key, Object source) {
                parseDetail(key, (String) source);
            }

            @Override
            public void onFail(String key, String error) {
                cancelProgress();
            }

            private void parseDetail(String key, String json) {
                try {
                    JSONObject data = new JSONObject(json);
                    // getString throws JSONException when "N" is missing, which skips every
                    // following step but still reaches cancelProgress below.
                    titleText.setText(data.getString("N"));

                    // 获取剩余天数
                    String deadline = optText(data, "D");
                    // A missing deadline comes back from optText as "-", so both empty and "-"
                    // show a dash instead of a day count.
                    if (TextUtils.isEmpty(deadline) || "-".equals(deadline)) {
                        hchCountdown.setText("- 天");
                    } else {
                        // Converts the millisecond gap to whole days by integer division, which
                        // truncates toward zero. With 36 hours left, 129600000 / 86400000 gives 1,
                        // shown as "1天"; 12 hours past the deadline gives -43200000 / 86400000 =
                        // 0.
                        int count = (int) ((CommonUtil.dateToMillis(deadline) - System.currentTimeMillis()) / 24 / 60 / 60 / 1000);
                        hchCountdown.setText(count + "天");
                    }
                    hchStart.setText(optText(data, "ST"));
                    hchEnd.setText(optText(data, "ED"));

                    setLabel(hchName, getString(R.string.hch_detail_name), data.getString("N"));
                    setLabel(hchArea, getString(R.string.hch_detail_area), optText(data, "SP"));
                    setLabel(hchLevel, getString(R.string.hch_detail_level), optText(data, "V"));
                    setLabel(hchDutyName, getString(R.string.hch_detail_duty_name), optText(data, "L"));
                    setLabel(hchDutyJob, getString(R.string.hch_detail_duty_job), optText(data, ""));
                    setLabel(hchCompany, getString(R.string.hch_detail_componay), optText(data, "LY"));

                    hchDeadline.setText(deadline); // 完成期限

                    // get throws JSONException when "ZB" is absent, ending the parse before focus
                    // state and images are set.
                    JSONArray typeArrays = (JSONArray) data.get("ZB");
                    String type = "";
                    if (typeArrays.length() > 0) {
                        for (int i = 0; i < typeArrays.length(); i++) {
                            JSONArray ZB = (JSONArray) typeArrays.get(i);
                            // Each entry is an array whose first element is a name and second a
                            // value; every entry is prefixed with a newline so it sits on its own
                            // line under the label. Two entries ["A","1"] and ["B",""] give "\nA :
                            // 1\nB : -" when CommonUtil.isNull treats the empty string as null.
                            type += "\n" + (String) ZB.get(0) + " : "
                                    + (CommonUtil.isNull(ZB.optString(1)) ? "-" : ZB.optString(1));
                        }
                    }
                    // The built text is shown as the value, or "-" when there are no entries.
                    setLabel(hchType, getString(R.string.hch_detail_type), TextUtils.isEmpty(type) ? "-" : type);
                    // optInt returns 0 when IsGZ is missing, so a missing flag counts as not
                    // focused.
                    focused = data.optInt("IsGZ") == 1;
                    updateFocusButton(focused);

                    // images
                    JSONArray images = data.optJSONArray("PH");
                    // optJSONArray yields null when "PH" is missing or not an array; showImages
                    // handles null by hiding the image row.
                    showImages(images);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cancelProgress();
            }
        });
        request.execute();
    }

    /**
     * Collapses missing and null-like values to "-" via CommonUtil.isNull, so labels and the share
     * text never show an empty value.
     */
    private String optText(JSONObject data, String key) {
        String text = data.optString(key);
        if (CommonUtil.isNull(text)) {
            return "-";
        } else {
            return text;
        }
    }

    /**
     * Rebuilds the whole image row on each call; removeAllViews stops a second call from appending
     * duplicates.
     */
    private void showImages(JSONArray images) {
        if (images == null || images.length() == 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        imageLayout.setVisibility(View.VISIBLE);
        final int imageMargin = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        final int imageSize = getResources().getDimensionPixelOffset(R.dimen.dp_75);
        imageContainer.removeAllViews();

        // Empty URLs are dropped first, so the viewer gets the same list the row shows and each
        // tapped index matches its entry.
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < images.length(); i++) {
            String url = images.optString(i);
            if (!TextUtils.isEmpty(url)) {
                list.add(url);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            final String imageUrls = list.get(i);
            // Copied into a final local so each click listener opens the viewer at its own image;
            // the listener passes the full filtered list plus this index.
            final int position = i;
            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            params.leftMargin = imageMargin;
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A placeholder shows until ImageLoader finishes, and stays if the load fails.
            image.setImageResource(R.drawable.icon_default_image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HCH_WaterDetialActivity.this, PhotoViewActivity.class);
                    intent.putExtra("EXTRA_SHARE_IMAGES", list);
                    intent.putExtra("EXTRA_POSITION", position);
                    startActivity(intent);
                }
            });
            ImageLoader.getInstance().displayImage(imageUrls, image, App.getInstance().getImageOptions());
            imageContainer.addView(image);
        }
    }

    /**
     * Only renders the given state; callers decide whether it reflects the confirmed state or a
     * pending one.
     */
    private void updateFocusButton(boolean focused) {
        if (focused) {
            focusText.setText("取消关注");
            focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_unfocus, 0, 0, 0);
        } else {
            focusText.setText("关注");
            focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_detail_focus, 0, 0, 0);
        }
    }

    /**
     * The second constructor argument is the same true flag passed to the post and focus requests;
     * on success the whole adapter list is replaced.
     */
    private void loadComments(String id) {
        CommentListRequest request = new CommentListRequest(id, true);
        request.setCallback(new BaseApi.ApiCallback() {
            @Override
            public void onSuccess(String key, Object result) {
                updateComments(key, (List<Comment>) result);
            }

            @Override
            public void onFail(String key, String error) {
                commentLabelLayout.setVisibility(View.GONE);
            }

            private void updateComments(String key, List<Comment> list) {
                commentAdapter.setList(list);
                // The comments label row is hidden when the list is empty and also when the
                // request fails.
                commentLabelLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        request.execute();
    }

    /**
     * An empty input stops with a toast before any request; whitespace-only text is not empty for
     * TextUtils.isEmpty and is sent.
     */
    private void postComment() {
        String content = commentText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请输入评论内容");
            return;
        }
        showLoading("正在发布评论");
        // replyToId chooses between a top-level comment ("0") and a reply; it is not reset after
        // posting, so a later post from the same input still targets that comment unless the panel
        // is closed or the input-empty check fires.
        CommentPostRequest request = new CommentPostRequest(mid,
                UserSession.getUserId(this),
                true,
                replyToId,
                content);
        request.setCallback(new BaseApi.ApiCallback() {
            @Override
            public void onSuccess(String key, Object o) {
                onPosted(key, (BaseApi.Response) o);
            }

            @Override
            public void onFail(String key, String error) {
                cancelProgress();
                ToastUtil.show(HCH_WaterDetialActivity.this, "评论失败");
            }

            private void onPosted(String key, BaseApi.Response response) {
                cancelProgress();
                ToastUtil.show(HCH_WaterDetialActivity.this, "评论成功");
                commentText.setText("");
                hideKeyboard(commentText);
                // Reloads the full list from the server instead of inserting the new comment
                // locally.
                loadComments(mid);
            }
        });
        request.execute();
    }

    /**
     * Updates the button to the requested state before the request returns; the focused field
     * itself changes only in onSuccess.
     */
    private void toggleFocus() {
        showLoading(focused ? "正在取消关注" : "正在添加关注");
        String userId = UserSession.getUserId(this);
        final BaseApi request;
        if (focused) {
            request = new FocusCancelRequest(userId, mid, true);
            // Shows the pending result right away; onFail redraws from the unchanged focused field
            // to undo it.
            updateFocusButton(false);
        } else {
            request = new FocusAddRequest(userId, mid, true);
            updateFocusButton(true);
        }
        request.setCallback(new BaseApi.ApiCallback() {
            @Override
            public void onSuccess(String key, Object result) {
                cancelProgress();
                ToastUtil.show(HCH_WaterDetialActivity.this, focused ? "取消关注成功" : "关注成功");
                // The toast above reads focused before this flip, so a cancel request reports the
                // cancel message; the flip then makes the field match the server.
                focused = !focused;
                updateFocusButton(focused);
            }

            @Override
            public void onFail(String key, String error) {
                cancelProgress();
                ToastUtil.show(HCH_WaterDetialActivity.this, error);
                // focused was never changed on failure, so this restores the button to the last
                // confirmed state.
                updateFocusButton(focused);
            }
        });
        request.execute();
    }

    /**
     * Called by the injection framework for every view whose binder names the "onClick" method;
     * each case is chosen by view id.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                goBack();
                break;

            case R.id.ibtn_right: // 分享
                // Share, focus, comment and send each send a user who is not logged in to the
                // login screen instead of acting.
                if (!UserSession.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    share();
                }
                break;

            case R.id.hch_focus: // 关注
                if (UserSession.isLogin(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    toggleFocus();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.hch_comment:
                if (UserSession.isLogin(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    showCommentLayout();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.comment_close:
                hideCommentLayout();
                // Closing the panel drops any reply target, so the next comment is top-level
                // again.
                replyToId = "0";
                commentText.setHint("请输入评论内容");
                break;
            case R.id.send_btn:
                if (UserSession.isLogin(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    postComment();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Builds share text from what the header currently shows, so sharing before the detail loads
     * uses placeholder values.
     */
    private void share() {
        StringBuilder content = new StringBuilder();
        content.append(CommonUtil.formatTime(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点"))
                .append("，");
        // Strips the label prefix from the styled text so only the value is shared; this depends
        // on the label strings matching these literal prefixes.
        content.append(hchArea.getText().toString().replace("行政区划：", ""));
        content.append(titleText.getText());
        content.append(hchLevel.getText().toString().replace("黑臭程度：", "") + "黑臭").append("，");
        content.append("治理期限：").append(hchCountdown.getText()).append("，");
        content.append("责任人：").append(hchDutyName.getText()).append("。");
        content.append("#蔚蓝地图#");
        String shareUrl = String.format("http://www.water-report.example:8040/reportDetail-gf.html?Mid=%1s&userid=0", mid);
        ShareUtil.share( this,rootView,shareUrl, content.toString());
    }

    /**
     * Resets the reply target and hint only when the input is empty; non-empty text keeps its
     * reply target. The returned flag is not used by its caller.
     */
    private boolean checkCommentEmpty() {
        boolean result = false;
        if (commentText.getText().length() <= 0) {
            replyToId = "0";
            commentText.setHint(R.string.comment_hint);
            result = true;
        }
        return result;
    }

    /**
     * Does nothing when the panel is already visible, so repeated taps do not restart the
     * slide-in.
     */
    private void showCommentLayout() {
        if (commentLayout.getVisibility() != View.VISIBLE) {
            commentLayout.setVisibility(View.VISIBLE);
            // Slides in from one full own width to the right to its resting place over 400 ms.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(400);
            commentLayout.startAnimation(animation);
        }
    }

    /**
     * Slides out to the right over 400 ms and sets the panel GONE only when the animation ends, so
     * it stays drawn during the slide.
     */
    private void hideCommentLayout() {
        if (commentLayout.getVisibility() != View.GONE) {
            commentLayout.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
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
    }

    /**
     * Takes an adapter position, already shifted past the header; negative values are ignored. It
     * sets the reply target and hint, clears the text, then opens the panel and keyboard.
     */
    public void replyTo(int position) {
        if (position >= 0) {
            Comment comment = (Comment) commentAdapter.getItem(position);
            replyToId = comment.id;
            commentText.setHint("回复" + comment.userName + "的评论");
            commentText.setText("");
            commentText.requestFocus();
            showCommentLayout();
            showKeyboard(commentText);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views first; with one header, tapping position 3 selects
        // adapter item 2, and taps on the header itself are ignored.
        if (position >= listView.getRefreshableView().getHeaderViewsCount()) {
            position = position - listView.getRefreshableView().getHeaderViewsCount();
            Comment comment = (Comment) commentAdapter.getItem(position);
            final String userId = UserSession.getUserId(this);
            final String commentId = comment.id;
            String[] items;

            // The delete option is offered only when the comment's uid equals the current user id;
            // dialog index 0 is always reply and 1 is delete.
            if (comment.uid.equals(userId)) {
                items = new String[]{"回复", "删除"};
            } else {
                items = new String[]{"回复"};
            }
            Bundle args = new Bundle();
            args.putStringArray("items", items);
            final CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(
                    this, CustomListDialog.class.getName(), args);
            dialog.show(getSupportFragmentManager(), "CustomListDialog");
            // Kept in a final local because position is reassigned above and the listener needs
            // the shifted adapter index.
            final int finalPosition = position;
            dialog.setOnItemSelectedListener(new CustomListDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    if (position == 0) {
                        // The reply runs 100 ms later on the root view's queue rather than
                        // directly inside the dialog's selection callback.
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                replyTo(finalPosition);
                            }
                        }, 100);
                    } else if (position == 1) {
                        // Only the delete request uses this callback; its failure shows the
                        // server's error text and leaves the list unchanged.
                        CommentDeleteRequest request = new CommentDeleteRequest(commentId, userId, "3");
                        request.setCallback(new BaseApi.ApiCallback() {
                            @Override
                            public void onSuccess(String key, Object o) {
                                onDeleted(key, (BaseApi.Response) o);
                            }

                            @Override
                            public void onFail(String key, String error) {
                                ToastUtil.show(HCH_WaterDetialActivity.this, error);
                            }

                            private void onDeleted(String key, BaseApi.Response response) {
                                // Removes by the index captured when the dialog opened, without
                                // reloading from the server, then redraws the list.
                                commentAdapter.getList().remove(finalPosition);
                                commentAdapter.notifyDataSetChanged();
                            }
                        });
                        request.execute();
                    }
                }
            });
        }
    }
}
