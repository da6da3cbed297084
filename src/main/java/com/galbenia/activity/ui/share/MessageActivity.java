/*
 * Opens the inherited chat screen for a share's author, passing the author's id and name with the
 * caller's type in the "id", "username" and "type" extras.
 */
package com.galbenia.activity.ui.share;

import android.content.Context;
import android.content.Intent;

import com.bm.pollutionmap.Im.ChatImActivity;
import com.bm.pollutionmap.bean.ShareBean;

/**
 * One-to-one chat with the author of a share.
 */
public class MessageActivity extends ChatImActivity {

    /** type says what the chat is opened from (Constant.SHARE_MESSAGE_SHARE: a share). */
    public static void start(Context context, ShareBean share, int type) {
        Intent intent = new Intent(context, MessageActivity.class);
        // share must be non-null, since its uid and userName are read directly.
        intent.putExtra("id", share.uid);
        intent.putExtra("username", share.userName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
