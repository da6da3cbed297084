/*
 * Shows the signed-in user's chat conversations from the JMessage client as a list and opens a
 * chat screen when a row is tapped. onCreate registers the activity for message events, wires the
 * back button and the list, then calls getdata. getdata filters the client's conversations into
 * the list field and hands that same list to the adapter, so the rows and onItemClick read
 * positions from one shared list. onDestroy removes the event registration made in onCreate.
 */
package com.bm.pollutionmap.activity.user.NewsCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bm.pollutionmap.Im.ChatImActivity;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天会话列表
 */
public class UserCenterChatActivity extends BaseActivity implements ListView.OnItemClickListener, View.OnClickListener{

    private ImageButton ibtn_left;

    private ListView listView;
    private List<Conversation> conversationList;
    private MyAdapter adapter;

    private List<Conversation> list; // 有消息且对象不是自己的会话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_chat);
        // Created before getdata runs because getdata only appends to it; calling getdata a second
        // time would add every kept conversation again.
        list = new ArrayList<>();

        // Paired with unRegisterEventReceiver in onDestroy; while registered, the client delivers
        // message events to onEvent.
        JMessageClient.registerEventReceiver(this);

        ibtn_left = (ImageButton) findViewById(R.id.ibtn_left);
        ibtn_left.setOnClickListener(this);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.chat));

        listView = (ListView) findViewById(R.id.lv);
        // The adapter starts with an empty list and shows nothing until getdata replaces it
        // through setData.
        adapter = new MyAdapter(this, new ArrayList<Conversation>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        getdata();
    }

    private void getdata() {
        // The client may return null here, which the check below turns into an empty list on
        // screen.
        conversationList = JMessageClient.getConversationList();

        if (conversationList != null) {
            for (int i = 0; i < conversationList.size(); i++) {
                Conversation conversation = conversationList.get(i);
                if (conversation != null) {
                    List<Message> allMessage = conversation.getAllMessage();
                    String targetId = conversation.getTargetId(); // 获取对象id

                    // 跳过空会话和与自己的会话
                    String id = PreferenceUtil.getUserId(this);
                    // A conversation is kept only if it has at least one message and its target id
                    // differs from the stored user id; for example, a conversation whose target id
                    // equals that id is skipped even when it has messages.
                    if (allMessage != null && allMessage.size() > 0 && !TextUtils.equals(id, targetId)) {
                        list.add(conversation);
                    }
                }
            }
        }
        // Passes the list object itself, not a copy, so the adapter rows and onItemClick index the
        // same conversations.
        adapter.setData(list);

    }


    /**
     * Called by the client for message events while the activity is registered; for text messages
     * it reads the sender's user name, and other content types fall through the switch with no
     * action.
     */
    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        switch (msg.getContentType()) {
            case text:
                String fromUser = msg.getFromUser().getUserName();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position comes from the adapter, whose data is this same list, so the tapped row and the
        // conversation match.
        Conversation conversation = list.get(position);
        if(conversation != null){
            UserInfo targetInfo = (UserInfo) conversation.getTargetInfo();
            if(targetInfo != null){
                String userName = targetInfo.getUserName();
                String nickname = targetInfo.getNickname();

                // The tap is ignored when the target info is null or has no user name, since the
                // chat screen is keyed by that name.
                if(!TextUtils.isEmpty(userName)){
                    Intent intent = new Intent(this, ChatImActivity.class);
                    // The chat screen gets the user name under "id" and the nickname under
                    // "username".
                    intent.putExtra("id", userName);
                    intent.putExtra("username", nickname);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ibtn_left){
            finish();
        }
    }


    class MyAdapter extends BaseAdapter {

        private Context context;
        private List<Conversation> list;

        public MyAdapter(Context context, List<Conversation> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * Replaces the reference rather than copying, then notifies the ListView so it redraws
         * with the new rows.
         */
        public void setData(List<Conversation> data){
            this.list = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they change whenever the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if(view == null){
                view = LayoutInflater.from(UserCenterChatActivity.this).inflate(R.layout.layout_user_center_chat_item, null);
                holder = new ViewHolder();

                holder.img = (ImageView) view.findViewById(R.id.user_center_image);
                // Keeps the layout's own image as the fallback avatar before any bitmap replaces
                // it, so recycled rows can be reset below.
                holder.defaultImg = holder.img.getDrawable();
                holder.name = (TextView) view.findViewById(R.id.user_center_name);
                holder.content = (TextView) view.findViewById(R.id.user_center_content);
                holder.time = (TextView) view.findViewById(R.id.user_center_time);

                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }

            Conversation conversation = list.get(position);
            // Recycled views keep the previous row's values, so name, avatar and preview are
            // cleared first; the time text is only overwritten when a latest message exists.
            holder.name.setText("");
            holder.img.setImageDrawable(holder.defaultImg);
            holder.content.setText("");
            if(conversation!=null){

                // 名字
                UserInfo targetInfo = (UserInfo) conversation.getTargetInfo();
                if(targetInfo != null){
                    String nickname = targetInfo.getNickname();
                    if(!TextUtils.isEmpty(nickname)){
                        holder.name.setText(nickname);
                    }
                }

                // 头像
                File avatarFile = conversation.getAvatarFile();
                if(avatarFile!=null){
                    String path = avatarFile.getPath();
                    if(path != null){
                        // Decodes the avatar file on the UI thread each time the row is bound; a
                        // null bitmap leaves the default image in place.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if(bitmap!=null){
                            holder.img.setImageBitmap(bitmap);
                        }
                    }
                }

                // 内容
                Message latestMessage = conversation.getLatestMessage();
                if(latestMessage!=null){
                    MessageContent content = latestMessage.getContent();
                    // Only text messages set the preview; other content types leave the content
                    // view empty.
                    ContentType contentType = content.getContentType();
                    if(contentType == ContentType.text){
                        String content_text = ((TextContent) content).getText();
                        holder.content.setText(content_text);
                    }


                    // 时间
                    long createTime = latestMessage.getCreateTime();
                    // The creation time is divided by 1000 with integer division before
                    // formatting, so 1,500,000,000,123 becomes 1,500,000,000 and the remainder is
                    // dropped.
                    String time = DateUtils.convertTimeToFormat(createTime / 1000, "");
                    holder.time.setText(time);
                }
            }
            return view;
        }

        /**
         * Stored as the row's tag so findViewById runs once per inflated row instead of on every
         * bind.
         */
        public class ViewHolder{
            ImageView img;
            TextView name;
            TextView content;
            TextView time;
            Drawable defaultImg;
        }
    }

}
