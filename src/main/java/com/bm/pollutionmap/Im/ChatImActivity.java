/*
 * Shows a one-to-one chat with one peer over the JMessage IM client and sends text messages to
 * that peer. The peer's account comes from the "id" intent extra and the title from "username".
 * onCreate registers this activity as an event receiver, then loads or creates the single
 * conversation; its stored messages fill the data list handed to JG_details_Adapter. Incoming text
 * events and successful sends both append to that same list, reset it on the adapter and scroll to
 * the end. onResume and onPause enter and leave the conversation, and onDestroy unregisters the
 * receiver.
 */
package com.bm.pollutionmap.Im;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ChatImActivity extends BaseActivity implements View.OnClickListener {

    private String username;
    private ImageButton ibtn_left;
    private RecyclerView recyclerView;
    private final static int CODE_CHAT = 101;
    /**
     * 用于用户间聊天
     */
    private EditText comment_content;// 聊天输入框
    private TextView send;// 发送
    protected String replyCommentId = "0";
    /**
     * 极光聊天相关
     */
    private List<Message> data;
    private Conversation conversation = null;
    private JG_details_Adapter adapter;
    /**
     * Peer user name read from the "id" extra; it keys the conversation and is matched against the
     * sender of incoming texts.
     */
    private String account;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.activity_chat_im);

        // Either extra may be missing: without username the title falls back to the generic chat
        // string, while account is passed on as the conversation key.
        this.username = getIntent().getStringExtra("username");
        this.account = getIntent().getStringExtra("id");
        this.data = new ArrayList<>();
        ibtn_left = (ImageButton) findViewById(R.id.ibtn_left);
        ibtn_left.setOnClickListener(this);
        if (!TextUtils.isEmpty(username)) {
            TextView tvChatSingle = (TextView) findViewById(R.id.tv_title);
            tvChatSingle.setText(username);
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.chat));
        }
        recyclerView = (RecyclerView) findViewById(R.id.jg_details_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JG_details_Adapter(this);
        recyclerView.setAdapter(adapter);
        comment_content = (EditText) findViewById(R.id.comment_content);
        send = (TextView) findViewById(R.id.id_send);
        send.setOnClickListener(this);

        //注册消息事件监听
        JMessageClient.registerEventReceiver(this);
        // Runs after the adapter is attached, because it may fill the adapter and scroll the list
        // straight away.
        initdata();
    }

    //初始化数据
    private void initdata() {
        // With no stored conversation for this peer one is created, so a later send can still
        // build its message from it.
        conversation = JMessageClient.getSingleConversation(account);
        if (null == conversation) {
            conversation = Conversation.createSingleConversation(account);
        }
        // With no stored messages, data stays the empty ArrayList from onCreate. Otherwise data
        // becomes the conversation's own list, and scrolling to size minus one (index 4 for five
        // messages) shows the newest.
        if (conversation.getAllMessage() != null && conversation.getAllMessage().size() > 0) {
            data = conversation.getAllMessage();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(data.size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //进入对应单聊界面（聊天界面）
        JMessageClient.enterSingleConversation(account);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开对应单聊界面（聊天界面）
        JMessageClient.exitConversation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no message events are delivered to this
        // activity once it is destroyed.
        JMessageClient.unRegisterEventReceiver(this);
    }

    //接收消息事件
    public void onEvent(MessageEvent event) {
        // Only text content is handled; any other content type matches no case and the event is
        // ignored.
        final Message message = event.getMessage();
        //根据消息内容类型做出对应处理
        switch (message.getContentType()) {
            case text:
                // Texts of every conversation come here; only this peer's belong in this chat.
                if (!TextUtils.equals(message.getFromUser().getUserName(), account)) {
                    break;
                }
                // The receiver calls this on a background thread, so the list and the views are
                // changed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        data.add(message);
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                        // Animates to the new last row, e.g. to index 5 right after a sixth
                        // message is added.
                        recyclerView.smoothScrollToPosition(data.size() - 1);
                    }
                });
                break;
        }
    }

    /**
     * 发送文本消息
     */
    public void send(String comment) {
        if (conversation != null) {
            // Only builds the message locally; nothing goes out until sendMessage below, so the
            // completion callback is set before that call.
            final Message message = conversation.createSendTextMessage(comment);
            if (message != null) {
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseDesc) {
                        // Only code 0 adds the message and clears the input, so after a failed
                        // send the typed text stays and the server's description is shown instead.
                        if (responseCode == 0) {
                            data.add(message);
                            //通知点击发送后消息列表显示回复消息
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                            //滚动到底部
                            recyclerView.scrollToPosition(data.size() - 1);
                            comment_content.setText("");
                        } else {
                            Toast.makeText(ChatImActivity.this, responseDesc, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                //执行消息发送
                JMessageClient.sendMessage(message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.id_send://发送按钮
                // When not logged in, nothing is sent and the login screen opens with request code
                // 261.
                if (PreferenceUtil.getLoginStatus(this)) {
                    // The text is trimmed first, so input made only of spaces sends nothing.
                    String contentString = comment_content.getText().toString().trim();
                    if (!TextUtils.isEmpty(contentString)) {
                        send(contentString);
                    }
                } else {
                    LoginActivity.start(ChatImActivity.this, 261);
                }
                break;
            default:
        }
    }
}
