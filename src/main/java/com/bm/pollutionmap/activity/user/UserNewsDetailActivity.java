/*
 * Shows one user message, fetched by the id in the "userMessageId" extra, lets the user delete it,
 * and opens the linked item's screen when there is one. Requests go out through DataService with
 * handler_request and come back in requestSuccess. There, one class-name constant marks a reply
 * whose "data" map is parsed and shown, and the other marks a finished delete. parseMessage turns
 * the map into messageBean, which updateUI and detail share. updateUI picks a feedback layout or a
 * plain one, and in the plain one a message with a linked item gets a tappable team line that
 * calls detail.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.hch.HCH_ReportDetailActivity;
import com.bm.pollutionmap.activity.more.participation.ActivityDetailActivity;
import com.bm.pollutionmap.activity.more.participation.JoinNewsDetailActivity;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.bean.MessageBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.WeatherWarning;
import com.bm.pollutionmap.http.DataService;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.GetShareContentApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.home.WarningDetailActivity;

import java.util.HashMap;

public class UserNewsDetailActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ac_news_detail);

        initView();
    }

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.ibtn_delete).setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_team = (TextView) findViewById(R.id.tv_team);
        tv_content = (TextView) findViewById(com.mibelix.common.R.id.tv_content);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);

        // Starts the request last, after all views are found, because its reply writes into them.
        init();
    }

    TextView tv_title;
    TextView tv_time;
    TextView tv_team;
    TextView tv_content;

    private void init() {
        messageId = getIntent().getStringExtra("userMessageId");
        getMessageDetail(messageId);
    }

    String messageId;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_back) {
            finishSelf();
        } else if (id == R.id.ibtn_delete) {
            user_Message_Delete(messageId);
        }
    }

    /**
     * Null until the detail reply arrives; updateUI and detail read it.
     */
    MessageBean messageBean;
    LinearLayout contentLayout;

    @Override
    protected void requestSuccess(String className, Bundle result) {
        // A reply with an empty map leaves the screen as it was.
        if ("VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGRHRnBiQQo".equals(className)) {
            HashMap<String, String> item = (HashMap<String, String>) result.get("data");
            if (!item.isEmpty()) {
                messageBean = parseMessage(item);
                updateUI();
            }
        } else if ("VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGJHVjBaUQo".equals(className)) {
            showToast(getString(R.string.delete_success));
            setResult(RESULT_OK);
            finishSelf();
        }
    }

    /**
     * Maps the server's keys onto a MessageBean and always marks it read. An empty t_typeid
     * becomes action 0, which detail ignores, while a non-empty one goes through Integer.parseInt
     * and so must be a whole number. Only an isfk of exactly "1" makes it a feedback message.
     */
    private MessageBean parseMessage(HashMap<String, String> item) {
        MessageBean message = new MessageBean();
        message.setId(item.get("id"));
        message.setType(item.get("name"));
        message.setTime(item.get("tm"));
        message.setMessage(item.get("content"));
        message.setRead(true);
        message.setTeam(item.get("team"));
        String t_typeid = item.get("t_typeid");
        if (TextUtils.isEmpty(t_typeid)) {
            message.setMsgOprate(0);
        } else {
            message.setMsgOprate(Integer.parseInt(t_typeid));
        }
        message.setMsgId(item.get("w_id"));
        message.setFeedback("1".equals(item.get("isfk")));
        message.setFeedbackContent(item.get("fkcontent"));
        message.setFeedbackTime(item.get("fktime"));

        return message;
    }

    @Override
    protected void requestFail(String className, Bundle result) {

    }

    private void getMessageDetail(String id) {
        showProgress();
        DataService.getInstance().user_Message_Detail(handler_request, id);

    }

    private void user_Message_Delete(String id) {
        showProgress();
        DataService.getInstance().user_Message_Delete(handler_request, id);
    }

    /**
     * Opens the screen tied to the message's msgId, chosen by msgOprate. A value without a case,
     * such as 0 or 5, does nothing, and so does an empty msgId. It is reached only from the team
     * link, which updateUI sets up only for a msgId that is neither empty nor "0".
     */
    private void detail() {

        final MessageBean bean = messageBean;

        if (TextUtils.isEmpty(bean.getMsgId())) {
            return;
        }

        switch (bean.getMsgOprate()) {
            // 分享详情
            case 1:
                showProgress();
                // The share item is fetched first because the next screen needs its uid as well as
                // the item itself.
                GetShareContentApi api = new GetShareContentApi(bean.getMsgId(), 0, 0, PreferenceUtil.getUserId(this), "", "");
                api.setCallback(new BaseApi.INetCallback<ShareBean>() {
                    @Override
                    public void onSuccess(String sign, ShareBean item) {
                        OtherUserCenterCalendar.start(UserNewsDetailActivity.this, item.uid, null, item);
                        cancelProgress();
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        showToast(msg);
                        cancelProgress();
                    }
                });
                api.execute();
                break;
            // 新闻详情
            case 2:
                Intent joinNewsDetaliIntent = new Intent(this, JoinNewsDetailActivity.class);
                joinNewsDetaliIntent.putExtra("position", bean.getMsgId());
                startActivity(joinNewsDetaliIntent);
                break;
            // 环辅会举报事件列表
            case 3:
                Intent hchReport = new Intent(this, HCH_ReportDetailActivity.class);
                hchReport.putExtra("Mid", bean.getMsgId());
                startActivityForResult(hchReport, 260);
                break;
            // 污染企业
            case 4:
                Intent polluteCompany = new Intent(this, PolluteCompanyActivity.class);
                polluteCompany.putExtra("IndustryId", bean.getMsgId());
                // The company screen gets a fixed IndexId "0" and type "2" along with the id.
                polluteCompany.putExtra("IndexId", "0");
                polluteCompany.putExtra("type", "2");
                startActivity(polluteCompany);
                break;
            // 气象预警
            case 6:
                WeatherWarning warning = new WeatherWarning();
                // Only the warning id is filled in; the city comes from the locally stored one.
                warning.id = bean.getMsgId();
                Intent intent1 = new Intent(UserNewsDetailActivity.this, WarningDetailActivity.class);
                intent1.putExtra("EXTRA_WARNING", warning);
                intent1.putExtra("EXTRA_CITY", PreferenceUtil.getLocalCity(UserNewsDetailActivity.this));
                startActivity(intent1);
                break;
            // 活动
            case 7:
                Intent activityIntent = new Intent(this, ActivityDetailActivity.class);
                activityIntent.putExtra("activity_id", bean.getMsgId());
                startActivityForResult(activityIntent, 10);
                break;
        }
    }

    private void updateUI() {
        tv_title.setText(messageBean.getType());

        // A feedback message swaps the whole content area for the feedback layout, drops its
        // padding and sets the page background. The user's feedback text and time go on top, and
        // the message body with its time is shown as the reply.
        if (messageBean.isFeedback()) {
            contentLayout.removeAllViews();
            contentLayout.setPadding(0, 0, 0, 0);
            View view = LayoutInflater.from(this).inflate(R.layout.ac_news_detail_feedback, null);
            contentLayout.addView(view);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_activity_bg));

            TextView tv_feedback = (TextView) view.findViewById(R.id.tv_feedback);
            TextView tv_feedback_reply = (TextView) view.findViewById(R.id.tv_feedback_reply);
            TextView tv_feedback_time = (TextView) view.findViewById(R.id.tv_feedback_time);
            TextView tv_feedback_relpy_time = (TextView) view.findViewById(R.id.tv_feedback_reply_time);

            tv_feedback.setText(messageBean.getFeedbackContent());
            tv_feedback_reply.setText(messageBean.getMessage());
            tv_feedback_time.setText(messageBean.getFeedbackTime());
            tv_feedback_relpy_time.setText(messageBean.getTime());
        } else {
            tv_time.setText(messageBean.getTime());
            // The body is rendered with Html.fromHtml, so markup in the message shows as
            // formatting.
            tv_content.setText(Html.fromHtml(messageBean.getMessage()));
            // An empty or "0" msgId means there is no linked item, so the team is shown as a
            // signature: team "X" gives "-- X". Otherwise the line becomes a yellow view_detail
            // link to detail, and the time is hidden.
            if (TextUtils.isEmpty(messageBean.getMsgId())||"0".equals(messageBean.getMsgId())){
                tv_team.setText("-- " + messageBean.getTeam());
            }else{
                tv_team.setText(R.string.view_detail);
                tv_team.setTextColor(getResources().getColor(R.color.color_yellow));
                tv_team.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            detail();
                    }
                });
                tv_time.setVisibility(View.GONE);
            }
            }
    }
}
