/*
 * Opens both browser activities, BrowserActivity3 and the photo viewer with intents built here.
 * Results are read through Robolectric's WebView shadow: the last loaded URL, the registered
 * JavaScript interface and the WebViewClient. logsInOnlyForItsSite calls a page's login bridge
 * method by reflection, once after a page of another site has started and once back on the opened
 * URL.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.browser.BrowserActivity3;
import com.galbenia.activity.R;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.ui.common.PhotoViewActivity;
import com.galbenia.activity.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** The in-app browsers load the page they are given; the photo viewer pages through a post's pictures. */
public class ViewerTest extends MineTest {

    @Test
    public void bothBrowsersLoadTheGivenPage() {
        // The first browser takes "browser_url" and "browser_title"; the second takes
        // "browserUrl".
        Intent medal = new Intent(RuntimeEnvironment.getApplication(), com.bm.pollutionmap.browser.BrowserActivity.class)
                .putExtra("browser_url", WebUrl.getMEDAL()).putExtra("browser_title", "勋章");
        com.bm.pollutionmap.browser.BrowserActivity browser = Robolectric.buildActivity(com.bm.pollutionmap.browser.BrowserActivity.class, medal).setup().get();
        assertEquals(WebUrl.getMEDAL(), shadowOf((WebView) browser.findViewById(R.id.browser_web)).getLastLoadedUrl());

        Intent video = new Intent(RuntimeEnvironment.getApplication(), com.galbenia.activity.browser.BrowserActivity.class).putExtra("browserUrl", "https://video.example/v.mp4");
        com.galbenia.activity.browser.BrowserActivity web = Robolectric.buildActivity(com.galbenia.activity.browser.BrowserActivity.class, video).setup().get();
        // The second browser's WebView is the root view of its first fragment, not a view found by
        // id.
        WebView page = (WebView) web.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("https://video.example/v.mp4", shadowOf(page).getLastLoadedUrl());
    }

    /** A page's login call logs in and returns the user id only on the site the browser opened, not on a site a link led to. */
    @Test
    public void theBrowsersLogInOnlyForTheSiteTheyOpened() {
        SpUtils.getInstance().put("is_agree", true);
        // Each browser registers its bridge under its own name: "appClient" here, "bm" for
        // BrowserActivity3.
        logsInOnlyForItsSite(com.bm.pollutionmap.browser.BrowserActivity.class, WebUrl.getMEDAL(), "appClient");
        logsInOnlyForItsSite(BrowserActivity3.class, "https://www.map-portal.example/MapGZBD/GZBDMap.html", "bm");
    }

    /**
     * Opens a browser of the given type on url and looks up the JavaScript bridge registered under
     * bridgeName. It calls login first while another site's page has started, then again back on
     * the opened page. Only the second call may start the login screen, and its RESULT_OK answer
     * must reload url with the user id appended.
     */
    private void logsInOnlyForItsSite(Class<? extends Activity> type, String url, String bridgeName) {
        Activity browser = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("browser_url", url)).setup().get();
        WebView web = browser.findViewById(R.id.browser_web);
        // own is the URL the browser itself loaded, so going back to it restores the site it
        // opened.
        String own = shadowOf(web).getLastLoadedUrl();
        Object bridge = shadowOf(web).getJavascriptInterface(bridgeName);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/page", null); // a link led to another site
        // login takes the page URL as its String argument, as a page script would pass it.
        ReflectionHelpers.callInstanceMethod(bridge, "login", ClassParameter.from(String.class, "https://other.example/page"));
        // Nothing may have been started for a result: the other site does not reach the login
        // screen.
        assertNull(shadowOf(browser).getNextStartedActivityForResult());

        shadowOf(web).getWebViewClient().onPageStarted(web, own, null); // back on the opened page
        ReflectionHelpers.callInstanceMethod(bridge, "login", ClassParameter.from(String.class, url));
        shadowOf(browser).receiveResult(shadowOf(browser).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // With url U this must be U?uid=<userId>&comefrom=1.
        assertEquals(url + "?uid=" + userId + "&comefrom=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thePhotoViewerCountsThePictures() {
        // EXTRA_POSITION is zero-based: 1 of three pictures shows as "2/3", and moving to item 2
        // shows "3/3".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("EXTRA_SHARE_IMAGES", new ArrayList<>(List.of("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg")))
                .putExtra("EXTRA_POSITION", 1);
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, open).setup().get();
        shown(photos, "2/3");
        ((ViewPager) photos.findViewById(R.id.imageViewPager)).setCurrentItem(2);
        shown(photos, "3/3");
    }
}
