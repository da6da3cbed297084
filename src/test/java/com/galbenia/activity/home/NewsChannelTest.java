/*
 * Exercises the news screens: a channel list leading to an article, the comment editor returning
 * its result to the article page, and the article page's JavaScript bridge. Started activities are
 * taken from the shadows' queues of started Intents and built from them. Private fields and the
 * WebView's shadow are read by reflection. The comment case passes only when the Db news_comments
 * row and the script sent to the web view both carry the text.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;

import com.bm.pollutionmap.activity.news.EditCommentNewsActivity;
import com.bm.pollutionmap.activity.news.NewsDetailActivity;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.home.news.NewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.Db;

/** The news screen lists a channel's articles; tapping one opens it; a logged-in reader comments on one. */
public class NewsChannelTest extends AppTest {

    @Test
    public void channelListsArticlesAndOneOpens() {
        Home.agreed();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitFor("the channels", () -> findText(news, "要闻") != null);
        ListView[] list = new ListView[1];
        // The list view is looked up again on each poll, because it can appear only after the
        // channel's page is built; the array keeps it for the lines below.
        waitFor("the first channel's articles", () -> (list[0] = news.findViewById(R.id.list_view)) != null && findText(list[0], "多地空气质量持续改善") != null);
        View row = findText(list[0], "多地空气质量持续改善");
        while (row.getParent() != list[0]) row = (View) row.getParent();
        row.performClick(); // rows take their own clicks
        Intent next = shadowOf(news).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        // The article's title lands in the private newsTitle field once it loads.
        waitFor("the article", () -> "多地空气质量持续改善".equals(ReflectionHelpers.getField(detail, "newsTitle")));
    }

    @Test
    public void loggedInUserCommentsOnAnArticle() {
        Context app = Home.agreed();
        Accounts.loggedIn("home123456");
        // start launches from the application context, so its Intent is taken from the
        // application's shadow rather than from an activity's.
        NewsDetailActivity.start(app, "7003", 1, 10, "2", "环保");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf((Application) app).getNextStartedActivity()).setup().get();
        waitFor("the article", () -> "垃圾分类进社区".equals(ReflectionHelpers.getField(detail, "newsTitle")));
        detail.findViewById(R.id.comment_text).performClick();
        // The comment box starts the editor for a result, and the same Intent is needed later to
        // deliver that result back.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        EditCommentNewsActivity editor = Robolectric.buildActivity(EditCommentNewsActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.comment_edit)).setText("分类很方便");
        editor.findViewById(R.id.btn_send).performClick();
        // Robolectric does not pass results between activities by itself, so the editor's result
        // code and data are handed to the article page here.
        shadowOf(detail).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Passes only when news_comments holds the text for article 7003 and the last script run
        // in the web view also carries it.
        waitFor("the comment kept and shown", () -> Db.table("news_comments").stream().anyMatch(c -> "7003".equals(c.get("newsid")) && "分类很方便".equals(c.get("content")))
                && String.valueOf(shadowOf((WebView) detail.findViewById(R.id.browser_web)).getLastEvaluatedJavascript()).contains("分类很方便"));
    }

    /** The article page's bridge opens a link for the news page only, not for another site a link in the article led to. */
    @Test
    public void anotherSiteReachedFromTheArticleCannotUseTheNewsBridge() {
        Context app = Home.agreed();
        NewsDetailActivity.start(app, "7003", 1, 10, "2", "环保");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf((Application) app).getNextStartedActivity()).setup().get();
        WebView web = detail.findViewById(R.id.browser_web);
        // The URL the article page first loaded counts as the news page for the checks below.
        String newsPage = shadowOf(web).getLastLoadedUrl();
        // The bridge object registered under the name bm is called by reflection, as a page script
        // would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("bm");
        // Three string arguments for openNews: 7001, "1" and a link on another host.
        ClassParameter<?>[] link = {ClassParameter.from(String.class, "7001"), ClassParameter.from(String.class, "1"), ClassParameter.from(String.class, "https://other.example/ad")};
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/page", null); // a link in the article led to another site
        ReflectionHelpers.callInstanceMethod(bridge, "openNews", link);
        // While the web view is on another site, the call starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());

        shadowOf(web).getWebViewClient().onPageStarted(web, newsPage, null); // back on the news page
        ReflectionHelpers.callInstanceMethod(bridge, "openNews", link);
        // Back on the news page, the same call starts BrowserActivity.
        assertEquals(BrowserActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
