/*
 * Drives the news screen to its video tab, opens a video from the list, and checks the comment
 * flow. A guest's tap on a reply or on the comment button starts the login screen. After a login,
 * a sent comment appears both in Db's news_comments table and in the list. Comments are seeded
 * straight into Db with comment(), and replies are found and tapped with tapReply().
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.ui.home.news.NewsActivity;
import com.galbenia.activity.ui.home.news.VideoDetailsActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import standin.Db;

/** The video channel lists its videos; tapping one opens the video page under its title; commenting needs a login. */
public class VideoTest extends AppTest {

    /** The video channel's first video opened as a reader taps it. */
    private static ActivityController<VideoDetailsActivity> openVideo() {
        // The news screen is built fresh for each call, so every test starts from the first
        // channel.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // the reader sees the first channel's news, then taps the video tab
        waitFor("the first channel's news", () -> findText(news, "多地空气质量持续改善") != null);
        View v = findText(news, "视频");
        while (!(v instanceof TabLayout.TabView)) v = (View) v.getParent();
        v.performClick();
        // rows that arrive while the pager still scrolls to their page wait for a layout of the whole screen (on a device, the reader's next touch)
        waitFor("the videos", () -> {
            // Every poll requests a layout of the whole view tree before looking, so rows added
            // while the pager moves become visible to findText.
            relayout(news.getWindow().getDecorView());
            return findText(news, "视频：候鸟迁徙季") != null;
        });
        // The loop climbs from the title to the direct child of the ListView, which is the row
        // that receives the click.
        for (v = findText(news, "视频：候鸟迁徙季"); !(v.getParent() instanceof ListView); ) v = (View) v.getParent();
        v.performClick(); // rows take their own clicks
        // The click only records the intent. Building the details activity from that same intent
        // gives it the extras the list put there.
        Intent next = shadowOf(news).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDetailsActivity.class, next).setup();
    }

    /**
     * Recursively calls requestLayout on the view and every descendant, depth first, so the next
     * layout pass remeasures the whole subtree and not only views already flagged.
     */
    private static void relayout(View v) {
        v.requestLayout();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) relayout(((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void videoChannelOpensAVideo() {
        Home.agreed();
        VideoDetailsActivity video = openVideo().get();
        waitFor("the video's title", () -> findText(video, "视频：候鸟迁徙季") != null);
    }

    /**
     * Inserts one news_comments row for news 7004, with parentid and rootid both set to the given
     * parent. It returns the new row's id as a string, so one call's result can be passed as the
     * parent of the next. The HashMap wraps the Map.of literal so Db.insert receives a mutable
     * map.
     */
    private static Object comment(String user, Object parent, String text) {
        Map<String, Object> c = new HashMap<>(Map.of("newsid", "7004", "userid", user, "parentid", parent, "rootid", parent, "content", text, "time", "2026-12-01 08:00:00"));
        return String.valueOf(Db.insert("news_comments", c).get("id"));
    }

    @Test
    public void commentingAsksForALoginThenIsKeptAndListed() {
        Home.agreed();
        // The inner call runs first and stores reader 501's comment with parent "0". Its id then
        // becomes both parent and root of reader 502's reply.
        comment("502", comment("501", "0", "湿地真美"), "候鸟也多"); // a reader's reply to another's comment
        ActivityController<VideoDetailsActivity> screen = openVideo();
        VideoDetailsActivity video = screen.get();
        ListView comments = video.findViewById(R.id.list_view_0819);
        tapReply(comments, "候鸟也多");
        // A guest's tap on the reply must start the quick login screen instead of opening a reply
        // box.
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        // The comment button must also send a guest to the login screen.
        video.findViewById(R.id.text_view_022f).performClick();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        Accounts.loggedIn("home123456");
        screen.pause().resume(); // back from the login screen
        video.findViewById(R.id.text_view_022f).performClick();
        View root = video.getWindow().getDecorView();
        // The comment box is looked up through the decor view of the video screen and may appear
        // only after a delay, hence the wait.
        waitFor("the comment box", () -> root.findViewById(R.id.contentTv) != null);
        ((EditText) root.findViewById(R.id.contentTv)).setText("白鹭真美");
        exact(root, "发送").performClick(); // the send word of the comment box
        waitFor("the comment kept and listed", () -> {
            // populateItems makes the shadow ListView build rows from its adapter, so the new
            // comment becomes findable. The condition needs both the stored row and the listed
            // text.
            shadowOf(comments).populateItems();
            return Db.table("news_comments").stream().anyMatch(c -> "7004".equals(c.get("newsid")) && "白鹭真美".equals(c.get("content"))) && findText(comments, "白鹭真美") != null;
        });
    }

    /** A logged-in reader's tap on another reader's reply opens the reply box. */
    @Test
    public void tappingAnotherReadersReplyOpensTheReplyBox() {
        Home.agreed();
        Accounts.loggedIn("home123456");
        // The try/finally puts the login flag back even when a wait or lookup fails.
        try {
            comment("502", comment("501", "0", "湿地真美"), "候鸟也多");
            VideoDetailsActivity video = openVideo().get();
            tapReply(video.findViewById(R.id.list_view_0819), "候鸟也多");
            View root = video.getWindow().getDecorView();
            waitFor("the reply box", () -> root.findViewById(R.id.contentTv) != null);
        } finally {
            AppConfig.INSTANCE.setLogin(false); // the login flag outlives the test's app; the other tests start logged out
        }
    }

    /** Waits for a reply's text in the comment list and taps the row that takes the tap. */
    private void tapReply(ListView comments, String text) {
        // The one-slot array carries the found view out of the lambda.
        View[] reply = new View[1];
        waitFor("the reply", () -> {
            shadowOf(comments).populateItems();
            return (reply[0] = findText(comments, text)) != null;
        });
        while (!reply[0].isClickable()) reply[0] = (View) reply[0].getParent();
        reply[0].performClick();
    }
}
