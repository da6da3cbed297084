/*
 * Tests the mine tab and the company screens for a company account logged in through Accounts.
 * Results are read from views, started Intents, toasts, shown dialogs and the server's Db tables.
 * Several tests swap server routes with withRoute: submitted serves a given question list on
 * JianSu_Questions, records each answer posted to JianSu_SubMit, and then restores both routes.
 * The question JSON is built by question, and its QuestionId is also the view id under which the
 * tests find that question's view. Intents started for a result are answered with receiveResult in
 * place of the screens they would open.
 */
package com.galbenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.bean.CompanyBeanName;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetCompanyNameApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpePlasticSubInputLayoutBinding;
import com.galbenia.activity.databinding.IpeShopNameItemLayoutBinding;
import com.galbenia.activity.databinding.IpeShopPunchClockItemCompanyPicsLayoutBinding;
import com.galbenia.activity.databinding.IpeShopPunchClockItemRadioLayoutBinding;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar;
import com.galbenia.activity.ui.mine.MineCompanyFragment;
import com.galbenia.activity.ui.mine.enterprise.FeedBackListActivity;
import com.galbenia.activity.ui.mine.enterprise.InformationProvidedActivity;
import com.galbenia.activity.ui.mine.enterprise.UserRecordActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;
import com.galbenia.activity.ui.mine.setting.user.UserInfoCompanyActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import standin.Db;

/** A company user's mine tab is the company page with its entry grid (its first entry opens the own calendar) and tools, its company's filings and supervision inbox, and its place, which its info page shows anew after an edit, and its information form; after logout it is the common page. */
public class MineCompanyTest extends AppTest {

    @Test
    public void companyUserSeesTheCompanyPage() {
        Accounts.companyLoggedIn("绿源环保科技", "33");
        // The account logged in above has to count as a company user before the tab is opened.
        assertTrue(PreferenceUtil.isCompanyUser(RuntimeEnvironment.getApplication()));
        MainActivity main = MineTabTest.mineTab();
        waitFor("the company's name", () -> findText(main, "绿源环保科技") != null);
        Dialog activate = ShadowDialog.getLatestDialog(); // the company page asks to activate the account, saying so
        assertEquals(main.getString(R.string.activation_info), ((TextView) activate.findViewById(R.id.info_info)).getText().toString());
        assertEquals(R.id.user_header_container, ((View) main.findViewById(R.id.user_header_img).getParent()).getId()); // the header sits right of the avatar
        RecyclerView grid = main.findViewById(R.id.rv_content);
        assertTrue(grid.getAdapter().getItemCount() > 1);
        // A RecyclerView creates item views only when it is laid out, so measuring and laying it
        // out at 1080×1000 gives findViewByPosition a view for position 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserNewCenterCalendar.class.getName(), next.getComponent().getClassName());
        // The calendar is opened for the logged-in user's own id.
        assertEquals(PreferenceUtil.getUserId(main), next.getStringExtra("EXTRA_USERID"));

        // the supervised companies' count is the tool's entry: tapping it opens the feedback inbox
        TextView supervise = main.findViewById(R.id.id_user_company_supervise);
        // The pattern asks for the regulatorys label, one space and one or more digits, such as
        // the label followed by " 3"; the number arrives later than the page.
        waitFor("the supervised count", () -> supervise.getText().toString().matches(main.getString(R.string.regulatorys) + " \\d+"));
        ((View) supervise.getParent()).performClick();
        assertEquals(FeedBackListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theActivationDialogIsAskedOnce() {
        Accounts.companyLoggedIn("绿源环保科技", "33");
        MainActivity main = MineTabTest.mineTab();
        waitFor("the company's name", () -> findText(main, "绿源环保科技") != null);
        // Only dialogs still showing, holding info_info and built on this MainActivity are
        // counted; the base context is unwrapped because the dialog's context wraps the activity.
        // Exactly one means the page did not stack a second copy.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.info_info) != null && ((ContextWrapper) d.getContext()).getBaseContext() == main).count());
    }

    @Test
    public void afterLogoutTheCompanyFlagLeftBehindGivesTheCommonPage() {
        Accounts.companyLoggedIn("绿源环保科技", "33");
        SettingsActivity settings = Accounts.logOut();
        // The company flag is still set after logout, yet the tab has to give the common page with
        // its login entry.
        assertTrue(PreferenceUtil.isCompanyUser(settings));
        MainActivity main = MineTabTest.mineTab();
        waitFor("the login entry of the common page", () -> main.findViewById(R.id.mine_species_login) != null);
    }

    @Test
    public void anAccountOfAMapCompanyOpensItsFilingsInboxAndPlace() {
        List<CompanyBeanName> found = new ArrayList<>();
        GetCompanyNameApi search = new GetCompanyNameApi("0", "有限公司", "35");
        // onSuccess collects the server's company list into found, which the waitFor below polls.
        search.setCallback(new BaseApi.INetCallback<List<CompanyBeanName>>() {
            @Override
            public void onSuccess(String sign, List<CompanyBeanName> list) {
                found.addAll(list);
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        search.execute();
        waitFor("合肥's companies", () -> !found.isEmpty());
        // Logging in as the first company found makes the account one that the server's data
        // knows.
        Accounts.companyLoggedIn(found.get(0).getName(), "35");
        // Db gets an unread feedback row for that company; the HashMap copy is needed because
        // Map.of gives an immutable map.
        Db.insert("company_feedback", new HashMap<>(Map.of("company", found.get(0).getId(), "userid", "1", "content", "夜间异味", "time", "2026-12-02 08:00:00", "read", false)));
        MainActivity main = MineTabTest.mineTab();
        waitFor("the company's name", () -> findText(main, found.get(0).getName()) != null);
        TextView supervise = main.findViewById(R.id.id_user_company_supervise);
        // The inbox count has to read exactly the label followed by " 1", matching the one row
        // inserted above; contentEquals compares with the CharSequence that getText returns.
        waitFor("the inbox's count", () -> (main.getString(R.string.regulatorys) + " 1").contentEquals(supervise.getText()));

        // MineCompanyFragment is a child of a top-level fragment, so the search runs over each
        // fragment's child FragmentManager.
        View page = main.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof MineCompanyFragment).findFirst().get().requireView();
        // wired picks the view that has a click listener, since the page's headers repeat these
        // ids.
        wired(page, R.id.user_company_prtr).performClick();
        // Building the activity from the started Intent gives it the extras the page put in.
        UserRecordActivity records = Robolectric.buildActivity(UserRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("its filings", () -> findText(records, "企业自行监测") != null);
        wired(page, R.id.user_company_supervise).performClick();
        FeedBackListActivity inbox = Robolectric.buildActivity(FeedBackListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The inserted feedback shows up in the inbox by its time text.
        waitFor("the feedback about it", () -> findText(inbox, "2026-12-02 08:00:00") != null);
        UserInfoCompanyActivity info = Robolectric.buildActivity(UserInfoCompanyActivity.class).setup().get();
        // websiteText shows the company's place for this account.
        assertEquals("安徽合肥", info.getMBinding().websiteText.getText().toString());
    }

    @Test
    public void theCompanyInfoShowsTheUserReloadedAfterAnEdit() {
        Accounts.companyLoggedIn("绿源环保科技", "33");
        MainActivity main = MineTabTest.mineTab(); // the company page stores the user that the info page shows
        waitFor("the company's name", () -> findText(main, "绿源环保科技") != null);
        UserInfoCompanyActivity info = Robolectric.buildActivity(UserInfoCompanyActivity.class).setup().get();
        // the licence number editor saved a new number and answers OK
        Db.table("users").stream().filter(u -> u.get("id").toString().equals(PreferenceUtil.getUserId(info))).findFirst().get().put("code", "91330100NEW");
        info.getMBinding().rowEleventh.performClick();
        // The request the page started for the editor is answered with RESULT_OK and no data.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the new number", () -> "91330100NEW".contentEquals(info.getMBinding().statusText.getText()));
    }

    /** Two industries chosen on the company info page are offered again as the same two ids on its next visit. */
    @Test
    @SuppressWarnings("unchecked")
    public void twoChosenIndustriesComeBackAsTheSameIds() {
        Accounts.companyLoggedIn("绿源环保科技", "33");
        MainActivity main = MineTabTest.mineTab();
        waitFor("the company's name", () -> findText(main, "绿源环保科技") != null);
        UserInfoCompanyActivity info = Robolectric.buildActivity(UserInfoCompanyActivity.class).setup().get();
        // rowFifth starts the industry picker for a result.
        info.getMBinding().rowFifth.performClick();
        ArrayList<BrandBean> chosen = new ArrayList<>();
        for (String[] b : new String[][]{{"3", "节能家电"}, {"4", "再生材料"}}) {
            BrandBean bean = new BrandBean();
            bean.id = b[0];
            bean.name = b[1];
            chosen.add(bean);
        }
        // The two chosen BrandBeans go back under "data", just as the picker would return them.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", chosen));
        // remarkText has to read exactly the first industry's name once the choice is saved.
        waitFor("the industries saved", () -> "节能家电".contentEquals(info.getMBinding().remarkText.getText()));
        // A new page has to read the saved industries back from the server, not from the first
        // page's state.
        UserInfoCompanyActivity again = Robolectric.buildActivity(UserInfoCompanyActivity.class).setup().get();
        again.getMBinding().rowFifth.performClick();
        List<BrandBean> offered = (List<BrandBean>) shadowOf(again).getNextStartedActivityForResult().intent.getSerializableExtra("preData");
        // The ids must come back in the same order and with no others.
        assertEquals(List.of("3", "4"), offered.stream().map(b -> b.id).collect(Collectors.toList()));
    }

    /** A required sub-question that the chosen answer keeps hidden doesn't hold back the form, while the one it shows is sent. */
    @Test
    public void aHiddenRequiredSubQuestionDoesNotHoldBackTheForm() {
        // Question 10 is a required radio with two options. Its sub-questions 21 and 22, both
        // required, point to it through JoinId with different JoinType values; after the first
        // option is picked, 22 is GONE while 21 stays.
        String radio = question(10, "是否有专人负责", "radio", "\"IsMust\":1,\"IsChuFaJoin\":1,\"Options\":[{\"K\":1,\"V\":\"有\"},{\"K\":2,\"V\":\"没有\"}],\"SubList\":[]");
        String subs = question(20, "负责人", "sublist", "\"JoinId\":10,\"JoinType\":3,\"Options\":[],\"SubList\":["
                + "{\"QuestionId\":21,\"Name\":\"姓名\",\"Type\":\"input\",\"IsMust\":1,\"JoinId\":10,\"JoinType\":1},"
                + "{\"QuestionId\":22,\"Name\":\"原因\",\"Type\":\"input\",\"IsMust\":1,\"JoinId\":10,\"JoinType\":2}]");
        List<String> sent = submitted(radio + "," + subs, form -> {
            // Each question's view carries its QuestionId as its view id, which is what
            // findViewById(10) relies on.
            RecyclerView options = IpeShopPunchClockItemRadioLayoutBinding.bind(form.findViewById(10)).list;
            options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            options.layout(0, 0, 1080, 1000);
            options.getLayoutManager().findViewByPosition(0).performClick();
            assertEquals(View.GONE, form.findViewById(22).getVisibility());
            IpePlasticSubInputLayoutBinding.bind(form.findViewById(21)).editText.setText("张三");
            form.getMBinding().actionButton.performClick();
        });
        // The form was sent once, even though the hidden 22 is required and has no answer.
        assertEquals(1, sent.size());
        // The answer of 21 goes out as its id, the answer marker, the text and the question
        // marker, so this substring shows that 21 was sent with its typed text.
        assertTrue(sent.get(0).contains("21((##--***answer***--##))张三((##--***question***--##))"));
    }

    /** An answer typed and then cleared again is no answer: the required question asks for it and nothing is sent. */
    @Test
    public void aClearedAnswerIsNotSent() {
        List<String> sent = submitted(question(30, "联系人", "input", "\"IsMust\":1,\"Options\":[],\"SubList\":[]"), form -> {
            TextView name = IpeShopNameItemLayoutBinding.bind(form.findViewById(30)).editText;
            name.setText("张三");
            // Typing and then clearing the text has to leave the answer as empty as if nothing had
            // been typed.
            name.setText("");
            form.getMBinding().actionButton.performClick();
        });
        // The required check stops the form, so the submit route records nothing.
        assertEquals(List.of(), sent);
        // The toast is the fixed prefix followed by the question's Name.
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
    }

    /** The second picture question's picker doesn't start with the pictures picked for the first. */
    @Test
    public void eachPictureQuestionsPickerStartsFromItsOwnPictures() {
        // none fills in the keys each question needs, with no options and no sub-questions.
        String none = "\"Options\":[],\"SubList\":[]";
        submitted(question(40, "门头照片", "pics", none) + "," + question(41, "现场照片", "pics", none), form -> {
            LocalMedia photo = new LocalMedia();
            // The path only travels through the Intent, so no file has to exist there.
            photo.setRealPath("/sdcard/DCIM/door.jpg");
            addPicture(form, 40);
            // The picker for question 40 answers with one picture under "imgList".
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("imgList", new ArrayList<>(List.of(photo))));
            addPicture(form, 41);
            // The picker for question 41 has to start with an empty "selectedData" list, not with
            // question 40's picture.
            assertEquals(List.of(), shadowOf(form).getNextStartedActivityForResult().intent.getSerializableExtra("selectedData"));
        });
    }

    /** Taps the add tile of the picture question of the given id. */
    private static void addPicture(InformationProvidedActivity form, int question) {
        RecyclerView grid = IpeShopPunchClockItemCompanyPicsLayoutBinding.bind(form.findViewById(question)).recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        // The last grid position is the add tile, and the tap goes to its image_view; the grid is
        // laid out first so that position has a view.
        grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1).findViewById(R.id.image_view).performClick();
    }

    /** A question of the information form as the server sends it, with the given keys. */
    private static String question(int id, String name, String type, String keys) {
        // keys has to be comma-separated JSON members with no braces. name and type are put in
        // without escaping, so they must not contain a quote or a backslash.
        return "{\"QuestionId\":" + id + ",\"Name\":\"" + name + "\",\"Type\":\"" + type
                + "\",\"MustTip\":\"\",\"MustColor\":\"\",\"PlaceHolder\":\"\",\"Tip\":\"\",\"TipImg\":\"\",\"TrType\":\"\",\"Icon\":\"\",\"Info\":\"\"," + keys + "}";
    }

    /** Opens the company's information form on the given questions, lets the user act on it, and gives the answers it sent. */
    private static List<String> submitted(String questions, Consumer<InformationProvidedActivity> user) {
        List<String> sent = new ArrayList<>();
        // Both routes are swapped for the time of the run, and each is put back by withRoute even
        // if the run fails.
        withRoute("JianSu_Questions", real -> req -> "{\"S\":\"1\",\"L\":[" + questions + "]}", () ->
                withRoute("JianSu_SubMit", real -> req -> {
                    // Only the answer parameter of each submit is kept, in the order the requests
                    // arrive.
                    sent.add(req.p("answer"));
                    return "{\"S\":\"1\",\"M\":\"提交成功\"}";
                }, () -> {
                    InformationProvidedActivity form = Robolectric.buildActivity(InformationProvidedActivity.class).setup().get();
                    // The question views are added only after the questions route has answered, so
                    // the user steps wait for the first one.
                    waitFor("the questions", () -> form.getMBinding().contentLayout.getChildCount() > 0);
                    user.accept(form);
                    // A submit started by the user's tap is allowed to reach the route before sent
                    // is returned.
                    waitForLateAnswer();
                }));
        return sent;
    }

    /** The view of the id that the page wired for taps (the page's headers repeat some ids). */
    private static View wired(View root, int id) {
        // Search is depth-first and stops at the first view with both the id and a click listener;
        // null means none was found.
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = wired(((ViewGroup) root).getChildAt(i), id);
            if (v != null) return v;
        }
        return null;
    }
}
