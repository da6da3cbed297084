/*
 * Shows the signed-in user's messages, lets the user select rows and delete them together, and
 * opens a screen for a tapped message chosen by its operation code. Company users opened with a
 * nonzero EXTRA_MSG_TYPE load their list through ApiUserUtils with a callback. All other users go
 * through DataService, whose replies come back in requestSuccess or requestFail, told apart by
 * their sign string. The selection lives in two places that must stay in step: the adapter's
 * position-to-boolean map and the comma-terminated id string in builder, which the delete button
 * sends. After a deletion, or when an opened screen returns RESULT_OK, the list is loaded again.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.hch.HCH_ReportDetailActivity;
import com.galbenia.activity.ui.home.WarningDetailActivity;
import com.bm.pollutionmap.activity.more.participation.ActivityDetailActivity;
import com.bm.pollutionmap.activity.more.participation.JoinNewsDetailActivity;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.adapter.MyNewAdapter;
import com.bm.pollutionmap.bean.MessageBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.WeatherWarning;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.DataService;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.GetShareContentApi;
import com.bm.pollutionmap.message.MessageManager;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserNewsActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private LinearLayout ll_setting;
    private Button ibtn_setting;
    /**
     * Edit mode, flipped by ibtn_setting; onItemClick reads it to decide whether a tap selects the
     * row or opens the message.
     */
    private boolean isSetting;
    private ListView lv;
    private TextView emptyView;
    private CheckBox ck_allSelect;
    /**
     * Number of selected rows: set to the list size by select-all, moved by one per tap or cleared
     * row, and reset to 0 after a deletion.
     */
    private int checkNum;
    private MyNewAdapter adapter;
    private List<MessageBean> lists = new ArrayList<MessageBean>();
    private TextView tv_delete;
    /**
     * Selected message ids in selection order, each followed by a comma, e.g. "12,34,". It is
     * created in getView, so getView has to run before any row can be selected.
     */
    private StringBuilder builder;
    /**
     * start and end hold the range that removeString last cut out of builder.
     */
    private int start;
    private int end;
    private TextView title;
    private String userId;
    private boolean isCompanyUser;
    /**
     * 0 when the intent has no extra. A nonzero value for a company user picks the company message
     * list and the title below.
     */
    private int messageType;
    public static final String EXTRA_MSG_TYPE = "EXTRA_MSG_TYPE";
    public static final int TYPE_RECORD = 1;
    public static final int TYPE_FEEDBACK = 2;
    public static final int TYPE_GCA = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ac_mynews);

        initView();
    }

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        ibtn_setting = (Button) findViewById(R.id.ibtn_setting);
        ibtn_setting.setOnClickListener(this);
        title = (TextView) findViewById(coil.base.R.id.title);
        ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        lv = (ListView) findViewById(R.id.lv);
        emptyView = (TextView) findViewById(R.id.empty_text);
        ck_allSelect = (CheckBox) findViewById(R.id.ck_allSelect);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);

        init();
    }

    private void init() {
        userId = PreferenceUtil.getUserId(this);
        isCompanyUser = PreferenceUserUtils.isCompanyUser(this);
        messageType = getIntent().getIntExtra(EXTRA_MSG_TYPE, 0);

        // Only types 1 to 3 set a title and empty text. A company user with any other nonzero type
        // gets neither, and the layout's text stays.
        if (isCompanyUser && messageType != 0) {
            switch (messageType) {
                case TYPE_RECORD:
                    title.setText(R.string.company_msg_push_record);
                    emptyView.setText(R.string.company_msg_push_record_empty);
                    break;
                case TYPE_FEEDBACK:
                    title.setText(R.string.company_msg_push_feedback);
                    emptyView.setText(R.string.company_msg_push_feedback_empty);
                    break;
                case TYPE_GCA:
                    title.setText(R.string.company_msg_push_gca);
                    emptyView.setText(R.string.company_msg_push_gca_empty);
                    break;
            }
        } else {
            emptyView.setText(R.string.company_msg_push_empty);
        }
        emptyView.setVisibility(View.GONE);
        // Runs before the adapter is attached so that builder exists before the first tap can call
        // addString.
        getView();

        lv.setOnItemClickListener(this);
        // The adapter starts out on this same lists object. The company path clears and refills it
        // in place, while the DataService path swaps in a new list and hands that to the adapter.
        adapter = new MyNewAdapter(this, lists);
        lv.setAdapter(adapter);
        showProgress();
        getMessageList();
        MessageManager.getInstance().reloadMessage(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "EVENT_COUNT_USER_MESSAGE");
    }

    private void getView() {
        builder = new StringBuilder();
        ck_allSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ids are appended only for rows that were not already selected, so builder gets
                // no duplicates. With rows 0 and 2 of 3 already selected, only row 1's id is
                // added.
                if (isChecked) {
                    for (int i = 0; i < lists.size(); i++) {
                        if (!Boolean.TRUE.equals(adapter.getIsSelected().get(i))) {
                            addString(i);
                        }
                        adapter.getIsSelected().put(i, true);
                    }
                    checkNum = lists.size();
                    adapter.notifyDataSetChanged();
                } else {
                    // Each selected row is cleared in the map and in builder, and checkNum drops
                    // by one per row.
                    for (int i = 0; i < lists.size(); i++) {
                        if (adapter.getIsSelected().get(i)) {
                            adapter.getIsSelected().put(i, false);
                            removeString(i);
                            checkNum--;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.ibtn_setting:
                // Each press flips edit mode, passes the new flag to the adapter, and shows
                // ll_setting only while editing.
                isSetting = !isSetting;
                if (isSetting) {
                    ibtn_setting.setText("取消");
                    adapter.setStatus(isSetting);
                    ll_setting.setVisibility(View.VISIBLE);
                } else {
                    ibtn_setting.setText("编辑");
                    adapter.setStatus(isSetting);
                    ll_setting.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_delete:
                // With nothing selected, the press does nothing.
                if (builder.length() > 0) {
                    // The builder ends with a trailing comma ("12,34,"). The comma is left off the
                    // ids that are sent, and the builder itself keeps it.
                    String userMessageId = builder.substring(0, builder.length() - 1);

                    delete(userMessageId);
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void requestSuccess(String sign, Bundle resultData) {
        if ("VlhObGNWWE5sY2w5TlpYTnpZV2RsWDB4cGMzUQo".equals(sign)) {
            // The "data" map's "list" entry holds one string row per message. The parsed list
            // replaces the field, so later positions refer to the new rows.
            lists = parseMessageList((ArrayList<ArrayList<String>>) ((HashMap<String, Object>) resultData.get("data")).get("list"));
            adapter.setLists(lists);
        } else if ("VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGJHVjBaVjlOCg".equals(sign)) {
            showToast("删除成功");
            // Selection is cleared in builder, in checkNum and in every map position before the
            // reload, so the new rows do not start out selected.
            builder.setLength(0);
            checkNum = 0;
            for (int i = 0; i < lists.size(); i++) {
                adapter.getIsSelected().put(i, false);
            }
            getMessageList();
            MessageManager.getInstance().reloadMessage(true);
        } else if ("VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGRHRnBiQQo".equals(sign)) {
            // This reply answers the detail request sent in detail(). Success and failure (see
            // requestFail) both reload MessageManager.
            MessageManager.getInstance().reloadMessage(true);
        }

    }

    /**
     * Columns are read by position: 0 id, 1 type, 2 time, 3 text, 4 read flag ("1" is read), 5
     * operation code (empty becomes 0), 6 target id. A row with fewer than 7 entries throws
     * IndexOutOfBoundsException, and a non-numeric code throws NumberFormatException.
     */
    private List<MessageBean> parseMessageList(ArrayList<ArrayList<String>> list) {
        List<MessageBean> lists = new ArrayList<>();
        for (ArrayList<String> userList : list) {
            MessageBean msg = new MessageBean();
            msg.setId(userList.get(0));
            msg.setType(userList.get(1));
            msg.setTime(userList.get(2));
            msg.setMessage(userList.get(3));
            msg.setRead("1".equals(userList.get(4)));
            if (TextUtils.isEmpty(userList.get(5))) {
                msg.setMsgOprate(0);
            } else {
                msg.setMsgOprate(Integer.parseInt(userList.get(5)));
            }
            msg.setMsgId(userList.get(6));

            lists.add(msg);
        }

        return lists;
    }

    @Override
    protected void requestFail(String sign, Bundle resultData) {
        if ("VlhObGNWWE5sY2w5TlpYTnpZV2RsWDBSbGRHRnBiQQo".equals(sign)) {
            MessageManager.getInstance().reloadMessage(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSetting) {
            // In edit mode a tap toggles the row's checkbox through its view holder, stores the
            // new state at this position, and adds the id to builder or removes it.
            MyNewAdapter.ViewHolder vh = (MyNewAdapter.ViewHolder) view.getTag();
            vh.cb.toggle();
            adapter.getIsSelected().put(position, vh.cb.isChecked());
            if (vh.cb.isChecked()) {
                addString(position);
                checkNum++;
            } else {
                removeString(position);
                checkNum--;
            }
        } else {
            detail(lists.get(position));

            // The row is marked read right away so it redraws as read without waiting for a
            // reload.
            lists.get(position).setRead(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 詳情
     */
    private void detail(MessageBean msg) {
        // The detail request goes out first for every tapped message, keyed by message id, even
        // when nothing is opened after it.
        DataService.getInstance().user_Message_Detail(handler_request, msg.getId());

        // Without a target id no screen is opened.
        if (TextUtils.isEmpty(msg.getMsgId())) {
            return;
        }
        Intent intent;
        // The operation code picks the screen, and the target id is passed under the key that
        // screen reads. For example, code 3 opens the report detail with "Mid", and codes 8 to 10
        // all open the company detail with different tags. Every other code, such as 0 or 5,
        // reaches default and opens the message detail by message id.
        switch (msg.getMsgOprate()) {
            case 1:
                showProgress();

                // Code 1 first fetches the share content for the target id and only then opens
                // that share's user calendar. The progress dialog stays up until the callback.
                GetShareContentApi api = new GetShareContentApi(msg.getMsgId(), 0.0, 0.0, PreferenceUtil.getUserId(this), "", "");
                api.setCallback(new BaseApi.INetCallback<ShareBean>() {
                    @Override
                    public void onSuccess(String sign, ShareBean data) {
                        OtherUserCenterCalendar.start(UserNewsActivity.this, data.uid, null, data);
                        cancelProgress();
                    }

                    @Override
                    public void onFail(String sign, String message) {
                        showToast(message);
                        cancelProgress();
                    }
                });
                api.execute();
                break;
            case 2:
                intent = new Intent(this, JoinNewsDetailActivity.class);
                intent.putExtra("position", msg.getMsgId());
                startActivity(intent);
                break;

            case 3:
                intent = new Intent(this, HCH_ReportDetailActivity.class);
                intent.putExtra("Mid", msg.getMsgId());
                // Like 0x0a below, this request code only matters through onActivityResult, which
                // reloads on RESULT_OK whatever the code.
                startActivityForResult(intent, 260);
                break;

            case 4:
                intent = new Intent(this, PolluteCompanyActivity.class);
                intent.putExtra("IndustryId", msg.getMsgId());
                intent.putExtra("IndexId", "0");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case 6:
                WeatherWarning warning = new WeatherWarning();
                warning.id = msg.getMsgId();

                intent = new Intent(this, WarningDetailActivity.class);
                intent.putExtra("EXTRA_WARNING", warning);
                intent.putExtra("EXTRA_CITY", PreferenceUtil.getLocalCity(this));
                startActivity(intent);
                break;
            case 7://活动
                intent = new Intent(this, ActivityDetailActivity.class);
                intent.putExtra("activity_id", msg.getMsgId());

                startActivityForResult(intent, 0x0a);

                break;
            case 8:
                CompanyDetailActivity.start(this, msg.getMsgId(), "", "TAG_RECORD");
                break;
            case 9:
                CompanyDetailActivity.start(this, msg.getMsgId(), "", "TAG_FEEDBACK");
                break;
            case 10:
                CompanyDetailActivity.start(this, msg.getMsgId(), "", "TAG_GCA");
                break;
            default:
                intent = new Intent(this, UserNewsDetailActivity.class);
                intent.putExtra("userMessageId", msg.getId());
                startActivityForResult(intent, 0x0a);
        }

    }

    private void getMessageList() {
        if (isCompanyUser && messageType != 0) {
            // Success clears and refills the shared list, so the adapter and the item click
            // handler keep working on the same object.
            ApiUserUtils.getCompanyUserMessage(userId, messageType, new BaseApi.INetCallback<List<MessageBean>>() {
                @Override
                public void onSuccess(String sign, List<MessageBean> data) {
                    cancelProgress();
                    lists.clear();
                    lists.addAll(data);
                    adapter.setLists(lists);
                }

                @Override
                public void onFail(String sign, String message) {
                    cancelProgress();
                }
            });

        } else {
            DataService.getInstance().user_Message_List(handler_request, userId); // 消息列表
        }


    }

    private void delete(String userMessageId) {
        showProgress();
        // The ids go out as one comma-separated string, and the reply is handled in
        // requestSuccess.
        DataService.getInstance().user_Message_Delete_M(handler_request, userMessageId); // 批量删除消息

    }

    private void addString(int position) {
        builder.append(lists.get(position).getId() + ",");
    }

    private void removeString(int position) {
        // The id is matched together with the commas around it, so an id that is a substring of
        // another id ("3" inside "34,") is not matched. If the id is absent, start is -1 and
        // delete throws.
        String token = lists.get(position).getId() + ",";
        // Putting a comma in front of both strings lets the first id match too. The index found in
        // the prefixed string is that of the comma before the id, which equals the id's own index
        // in builder. For ",12,34," and ",34," this gives 3, where "34" starts in "12,34,".
        start = ("," + builder).indexOf("," + token);
        // The end index covers the id and the comma appended after it. For id "34" in "12,34,"
        // this deletes the range 3..6.
        end = start + token.length();
        builder.delete(start, end);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started for a result, the report detail, the activity detail or the message
        // detail, triggers a reload when it returns RESULT_OK. The selection state is left as it
        // is.
        if (RESULT_OK == resultCode) {
            getMessageList();
        }
    }
}
