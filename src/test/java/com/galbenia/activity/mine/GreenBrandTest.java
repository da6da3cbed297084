/*
 * Walks the green brand screens. GreenSelectNewActivity leads by industry name to
 * IndustryRankingActivity, whose rows open either GreenDetailNewActivity or a BrowserActivity
 * page. The first test posts two messages on a brand's wall and checks the layout of the second
 * after a tab switch. The second test checks a single-tab industry. The third reaches private
 * fields by reflection to fire a load-more and compare adapter sizes.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity;
import com.bm.pollutionmap.activity.more.green.HistoryDynamicFragment;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.blueservice.GreenSelectNewActivity;
import com.galbenia.activity.ui.mine.blueservice.IndustryRankingActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** A brand found through its industry's ranking; its detail, history and message wall. */
public class GreenBrandTest extends MineTest {

    @Test
    public void aBrandOfAnIndustryRankingGetsAMessage() {
        GreenSelectNewActivity select = Robolectric.buildActivity(GreenSelectNewActivity.class).setup().get();
        clickRow(shown(select, "家电与出行"));
        IndustryRankingActivity ranking = next(select, IndustryRankingActivity.class);
        clickRow(shown(ranking, "节能家电"));
        GreenDetailNewActivity detail = next(ranking, GreenDetailNewActivity.class);
        shown(detail, "节能家电入选绿色精选品牌");
        // The industry label is the industry name, one space, then the ranking_industry string.
        shown(detail, "家用电器 " + detail.getString(R.string.ranking_industry));
        // The speak button opens the message input and submit posts it. The success toast and the
        // speak text showing again confirm the first message went through.
        detail.findViewById(R.id.id_brand_speak_come).performClick();
        detail.findViewById(R.id.id_brand_speak_message_submit).performClick();
        toasted(detail.getString(R.string.comment_success));
        shown(detail, detail.getString(R.string.brand_speak_come));
        ViewGroup wall = detail.findViewById(R.id.list_view);
        detail.findViewById(R.id.id_brand_speak_come).performClick();
        detail.findViewById(R.id.id_brand_speak_message_submit).performClick();
        waitFor("a second message", () -> wall.getChildCount() >= 2);
        ((TabLayout) detail.findViewById(R.id.tablayout)).getTabAt(1).select();
        View second = wall.getChildAt(1);
        int[] at = new int[2];
        waitFor("the second message under the first, within the screen", () -> {
            second.getLocationOnScreen(at);
            return second.getTop() > 0 && second.getWidth() > 0 && at[0] >= 0 && at[0] + second.getWidth() <= detail.getWindow().getDecorView().getWidth();
        });
    }

    @Test
    public void anIndustryWithoutSubIndustriesRanksNationallyAndOpensTheIndexPage() {
        GreenSelectNewActivity select = Robolectric.buildActivity(GreenSelectNewActivity.class).setup().get();
        clickRow(shown(select, "日用消费"));
        IndustryRankingActivity ranking = next(select, IndustryRankingActivity.class);
        assertEquals(1, ranking.getMBinding().tabLayout.getTabCount());
        clickRow(shown(ranking, "简约包装"));
        BrowserActivity page = next(ranking, BrowserActivity.class);
        // The page opened for the row is set by the browser_url extra, which must end with the
        // index page path for id 2.
        assertTrue(page.getIntent().getStringExtra("browser_url").endsWith("CITIDetailV2_other.aspx?id=2"));
    }

    /** Pulling for more of a brand's history, all shown on its first page, adds no row twice. */
    @Test
    public void moreHistoryAddsNoRowTwice() {
        GreenDetailNewActivity detail = Robolectric.buildActivity(GreenDetailNewActivity.class, new Intent().putExtra("id", "3")).setup().get();
        shown(detail, "节能家电入选绿色精选品牌");
        HistoryDynamicFragment history = ReflectionHelpers.getField(detail, "historyDynamicFragment");
        RecyclerView.Adapter<?> rows = ReflectionHelpers.getField(history, "mHistoryDynamicAdapter");
        int shown = rows.getItemCount();
        RefreshLayout more = ReflectionHelpers.getField(detail, "mRefreshLayout");
        // loadData is called directly with the detail's refresh layout, as a pull-up would. The
        // wait ends when the layout's private mFooterNoMoreData flag turns true, so the count is
        // compared only after that page has been handled.
        history.loadData(more);
        waitFor("the next page", () -> ReflectionHelpers.<Boolean>getField(more, "mFooterNoMoreData"));
        assertEquals(shown, rows.getItemCount());
    }
}
