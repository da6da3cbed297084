/*
 * Covers the message centre and the screens it leads to. A system notice inserted with the current
 * time is listed, then deleted from the notices page, and an event news page has its head and a
 * comment tapped. A chat gets incoming texts on another thread. The comment test sets two
 * StandInServer routes and removes them in finally through the static ROUTES map, so they do not
 * stay set after the test.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.Im.ChatImActivity;
import com.bm.pollutionmap.activity.more.participation.JoinNewsDetailActivity;
import com.bm.pollutionmap.view.CustomListDialog;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.msgcenter.NewsCenterListActivity;
import com.galbenia.activity.ui.mine.msgcenter.SystemNotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import standin.Db;
import standin.StandInServer;

/** The message centre lists this week's system notice; the notices page deletes it. */
public class MessageCentreTest extends MineTest {

    @Test
    public void aSystemNoticeIsListedAndCanBeDeleted() {
        // The time is formatted from now so the notice falls within this week, the range the
        // centre lists.
        Db.insert("messages", row("userid", userId, "kind", "system", "title", "积分到账", "content", "签到积分已到账", "read", false,
                "time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "type", "5", "externalId", "", "iconType", "1", "keyId", ""));
        NewsCenterListActivity centre = Robolectric.buildActivity(NewsCenterListActivity.class).setup().get();
        shown(centre, "签到积分已到账");
        // The system notices entry opens SystemNotificationActivity; next returns that started
        // screen built and set up.
        clickRow(shown(centre, centre.getString(R.string.string_system_notify)));
        SystemNotificationActivity notices = next(centre, SystemNotificationActivity.class);
        View row = shown(notices, "积分到账");
        while (row.findViewById(R.id.btn_del) == null) row = (View) row.getParent();
        row.findViewById(R.id.btn_del).performClick();
        // Deletion is asynchronous; once the title is gone, this user's messages row must be gone
        // from Db too.
        waitFor("the deletion", () -> findText(notices, "积分到账") == null);
        assertTrue(Db.table("messages").stream().noneMatch(m -> userId.equals(m.get("userid"))));
    }

    /** The page an event notice opens: a tap on its head (the news above the comments) leaves it open. */
    @Test
    public void tappingTheHeadOfAnEventPageKeepsItOpen() {
        JoinNewsDetailActivity page = Robolectric.buildActivity(JoinNewsDetailActivity.class, new Intent().putExtra("position", "1")).setup().get();
        ListView list = page.findViewById(R.id.listview);
        // Position 0 of the adapter is the head, the news above the comments; tapping it must not
        // finish the page.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertFalse(page.isFinishing());
    }

    /** A reply picked on a comment of an event page goes out naming the comment it answers. */
    @Test
    public void aReplyOnAnEventPageNamesTheCommentItAnswers() {
        Map<String, String> sent = new ConcurrentHashMap<>();
        // One comment with id 71 by 绿野; with the head row the adapter then holds 2 rows.
        StandInServer.route("GetNewsCommentList", req -> "{\"S\":\"1\",\"L\":[{\"id\":\"71\",\"uid\":\"9\",\"userName\":\"绿野\",\"time\":\"2026-01-01 08:00:00\"}]}");
        // Copies every parameter of the sent comment into sent, which waitFor polls from the test
        // thread while the handler fills it.
        StandInServer.route("AddNewsComment", req -> {
            sent.putAll(req.params);
            return "{\"S\":\"1\"}";
        });
        try {
            JoinNewsDetailActivity page = Robolectric.buildActivity(JoinNewsDetailActivity.class, new Intent().putExtra("position", "1")).setup().get();
            ListView list = page.findViewById(R.id.listview);
            waitFor("the comment", () -> list.getAdapter().getCount() == 2);
            // Tapping the comment row at position 1 opens a CustomListDialog tagged
            // "CustomListDialog".
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            waitFor("the choices", () -> page.getSupportFragmentManager().findFragmentByTag("CustomListDialog") != null);
            CustomListDialog choices = (CustomListDialog) page.getSupportFragmentManager().findFragmentByTag("CustomListDialog");
            // The dialog's view is created after the fragment is added, so the choice text can
            // only be found once getView is non-null.
            waitFor("the reply choice", () -> choices.getView() != null);
            findText(choices.getView(), "回复").performClick();
            EditText input = page.findViewById(R.id.et_input);
            // Reply mode shows in the input's hint, which then names the commenter.
            waitFor("reply mode", () -> input.getHint().toString().contains("绿野"));
            input.setText("同去");
            page.findViewById(R.id.btn_comment).performClick();
            waitFor("the reply", () -> sent.containsKey("content"));
            // parentid must carry the answered comment's id.
            assertEquals("71", sent.get("parentid"));
        } finally {
            Map<String, StandInServer.Handler> routes = ReflectionHelpers.getStaticField(StandInServer.class, "ROUTES");
            routes.remove("GetNewsCommentList");
            routes.remove("AddNewsComment");
        }
    }

    /** Texts that come in while a chat is open (the chat service hands them over on its own thread): the peer's joins the chat, another user's stays out. */
    @Test
    public void aTextComingInJoinsTheOpenChat() throws Exception {
        // The open chat is with user 502.
        ChatImActivity chat = Robolectric.buildActivity(ChatImActivity.class, new Intent().putExtra("username", "小蓝").putExtra("id", "502")).setup().get();
        Throwable[] failed = new Throwable[1];
        // onEvent runs on its own thread. A throwable there would not fail the test by itself, so
        // it is kept in failed and asserted after join.
        Thread service = new Thread(() -> {
            try {
                // 503 is another user and comes first; 502 is the peer.
                for (String from : new String[]{"503", "502"}) {
                    chat.onEvent(new MessageEvent(new Message(new UserInfo(from, from), new TextContent("你好"), MessageDirect.send, System.currentTimeMillis())));
                }
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        service.start();
        // join also makes the thread's write to failed visible to the test thread.
        service.join();
        assertNull(failed[0]);
        RecyclerView list = chat.findViewById(R.id.jg_details_recy);
        waitFor("the text in the chat", () -> list.getAdapter().getItemCount() > 0);
        // Exactly one item: the peer's text got in and the other user's text stayed out.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
