/*
 * Opens the company detail activity with Intents carrying company_id, an empty company_name and an
 * EXTRA_TAG that picks the record or operation tab. The tests check its title, base facts,
 * filings, monitoring tab, follow button and the waste plant's operation tab. Two operation cases
 * change the GetIndustry_WasteInfo route: one blocks it on a latch until the page is destroyed,
 * and one blanks the yearly amount while keeping the real address. The brand case reaches a
 * company page from a supplier row on a brand page.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.adapter.CompanyBaseInfoAdapter;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/** A company's page shows its name, base facts, records and monitoring data; following needs a login; a brand's supplier with filings opens its page. */
public class CompanyDetailTest extends AppTest {
    /** A company of Hefei (city 35) in the stand-in's numbering. */
    static final String COMPANY = "403501";

    /**
     * Builds and sets up the page for COMPANY with the given tab tag; the title is then awaited
     * from the loaded data.
     */
    static CompanyDetailActivity open(String tag) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("company_id", COMPANY).putExtra("company_name", "").putExtra("EXTRA_TAG", tag);
        return Robolectric.buildActivity(CompanyDetailActivity.class, i).setup().get();
    }

    @Test
    public void companyPageShowsNameBaseInfoRecordsAndMonitoring() {
        CompanyDetailActivity a = open(CompanyDetailActivity.TAG_RECORD);
        TextView title = a.getMBinding().centerTitle;
        // The title is polled until it starts with 合肥, the company's city.
        waitFor("the company name", () -> title.getText().toString().startsWith("合肥"));
        // Opening the base-facts pane fills the recycler with title and value pairs.
        a.getMBinding().menuBurrow.performClick();
        CompanyBaseInfoAdapter facts = (CompanyBaseInfoAdapter) a.getMBinding().recycler.getAdapter();
        waitFor("the base facts", () -> facts.getData().stream().anyMatch(f -> f.getTitle().equals("统一社会信用代码")));
        String code = facts.getData().stream().filter(f -> f.getTitle().equals("统一社会信用代码")).findFirst().get().getValue();
        // The credit code is read from the adapter, and exact must then find it shown unchanged in
        // the recycler.
        waitFor("the credit code as sent", () -> exact(a.getMBinding().recycler, code) != null);
        // Only the record_title prefix followed by "(" is matched, so whatever follows it does not
        // matter.
        waitFor("the filing records", () -> findText(a, a.getString(R.string.record_title) + "(") != null);
        // Page 1 of the pager is the monitoring tab.
        a.getMBinding().viewPager.setCurrentItem(1);
        waitFor("the monitored outlet", () -> findText(a, "废气排放口1") != null);
    }

    @Test
    public void tappingTheCheckedDayAverageKeepsOneAverageChecked() {
        CompanyDetailActivity a = open(CompanyDetailActivity.TAG_RECORD);
        a.getMBinding().viewPager.setCurrentItem(1);
        CheckBox[] day = new CheckBox[1];
        // The day-average box is looked up until it exists, and it must start checked.
        waitFor("the monitoring page", () -> (day[0] = a.findViewById(R.id.checkbox_day)) != null && day[0].isChecked());
        day[0].performClick();
        // Tapping the checked box leaves it still checked.
        assertTrue(day[0].isChecked());
    }

    @Test
    public void guestFollowOpensLoginAndLoggedInFollowShowsFollowed() {
        CompanyDetailActivity guest = open(CompanyDetailActivity.TAG_RECORD);
        // backBtn acts as the follow button here, and for a guest it starts QuickLoginActivity.
        guest.getMBinding().backBtn.performClick();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Accounts.loggedIn("map123456");
        CompanyDetailActivity a = open(CompanyDetailActivity.TAG_RECORD);
        a.getMBinding().backBtn.performClick();
        // The label turns to str_is_focus once the follow is saved, and a freshly opened page must
        // read the same state back.
        waitFor("followed", () -> a.getString(R.string.str_is_focus).equals(a.getMBinding().backBtn.getText().toString()));
        CompanyDetailActivity again = open(CompanyDetailActivity.TAG_RECORD);
        waitFor("still followed", () -> again.getString(R.string.str_is_focus).equals(again.getMBinding().backBtn.getText().toString()));
    }

    @Test
    public void aBrandsSupplierWithFilingsOpensItsPage() {
        Accounts.loggedIn("map123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GreenDetailNewActivity.class).putExtra("id", "3").putExtra("map", 1);
        GreenDetailNewActivity brand = Robolectric.buildActivity(GreenDetailNewActivity.class, i).setup().get();
        ViewGroup rows = brand.findViewById(R.id.id_brand_industry);
        waitFor("the brand's companies", () -> rows.getChildCount() > 0);
        View filed = null; // a row says "有" for its filings, in the Chinese or the English row (by the app's language)
        for (int k = 0; k < rows.getChildCount(); k++) {
            View row = rows.getChildAt(k);
            // A row counts as filed when either its Chinese or its English year label equals the
            // have string; the last such row wins, and filed stays null if none matches.
            if (brand.getString(R.string.have).contentEquals(((TextView) row.findViewById(R.id.id_company_record_year)).getText())) filed = row.findViewById(R.id.id_company_record_year_linear);
            if (brand.getString(R.string.have).contentEquals(((TextView) row.findViewById(R.id.id_company_record_year_en)).getText())) filed = row.findViewById(R.id.company_record_year_linear_en);
        }
        // Tapping the filed row's layout starts CompanyDetailActivity for that supplier.
        filed.performClick();
        Intent detail = shadowOf(brand).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, detail).setup().get();
        waitFor("the supplier's name", () -> page.getMBinding().centerTitle.getText().length() > 0);
    }

    /** A waste plant's operation page gives its yearly amount in tonnes. */
    @Test
    public void operationShowsTheYearlyAmountInTonnes() {
        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, operationPage()).setup().get();
        // The amount is found by its ".0吨" ending: a number with one decimal, followed by the
        // tonne unit.
        waitFor("the amount in tonnes", () -> findText(page, ".0吨") != null);
    }

    /** A plant's operation page left while its figures are still loading: the late answer is dropped. */
    @Test
    public void operationAnsweredAfterThePageIsLeftIsDropped() {
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean asked = new AtomicBoolean();
        // The replacement handler marks the request as asked, blocks on the latch, then returns
        // the real answer.
        withRoute("GetIndustry_WasteInfo", real -> req -> {
            asked.set(true);
            answer.await();
            return real.handle(req);
        }, () -> {
            ActivityController<CompanyDetailActivity> page = Robolectric.buildActivity(CompanyDetailActivity.class, operationPage()).setup();
            waitFor("the operation asked", asked::get);
            // Pause, stop and destroy run while the request is still held, so the page is gone
            // when the answer comes.
            page.pause().stop().destroy();
            answer.countDown();
            waitForLateAnswer();
        });
    }

    /** A plant without a yearly amount (the value sent empty) still shows its address and time. */
    @Test
    public void operationWithoutAnAmountShowsTheAddress() {
        String[] address = new String[1];
        withRoute("GetIndustry_WasteInfo", real -> req -> {
            // The real answer is read as a map; its address is saved for the check, and val is set
            // empty before the map is returned.
            Map<String, Object> info = (Map<String, Object>) real.handle(req);
            address[0] = (String) info.get("address");
            info.put("val", "");
            return info;
        }, () -> {
            CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, operationPage()).setup().get();
            // The address must have come back in the answer and must be found on the page.
            waitFor("the address", () -> address[0] != null && findText(page, address[0]) != null);
        });
    }

    /** The operation tab of the waste plant's page. */
    private static Intent operationPage() {
        // TAG_OPERATION with EXTRA_RUBBISH true opens the waste plant's operation tab for COMPANY.
        return new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("company_id", COMPANY)
                .putExtra("company_name", "").putExtra("EXTRA_TAG", CompanyDetailActivity.TAG_OPERATION).putExtra("EXTRA_RUBBISH", true);
    }
}
