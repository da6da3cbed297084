/*
 * Exercises the shop check-in and the reusable-cup check-in, from picking a nearby shop to the
 * ranking and the user's own list. pickShop stands in for a real return from SelectShopActivity.
 * It pauses the caller, drives the picker with a fixed location, fills its list from the server's
 * nearby shops, clicks the first one and resumes the caller. answer() ticks the first option of
 * every question, and confirm() sends and accepts the confirmation. Results are checked in the Db
 * table "plastic" and on the ranking, own-list and detail screens.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.bean.RankItem;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.rubbish.OwnPlasticListActivity;
import com.galbenia.activity.ui.map.rubbish.PlasticRankingActivity;
import com.galbenia.activity.ui.map.rubbish.ReusableCupActivity;
import com.galbenia.activity.ui.map.rubbish.ReusableCupDetailsActivity;
import com.galbenia.activity.ui.map.rubbish.ReusableCupRankingActivity;
import com.galbenia.activity.ui.map.plastic.SelectShopActivity;
import com.galbenia.activity.ui.map.plastic.ShopDetailsActivity;
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.Db;

/** Checking in at a shop or with a reusable cup (pick a nearby shop, answer, confirm) ranks the user, whose list shows the shop. */
public class ShopPunchClockTest extends FieldTest {

    /** Picks the first nearby shop in the shop picker the check-in screen opened (which is paused meanwhile); gives its name. */
    private static String pickShop(ActivityController<? extends Activity> from) {
        // The caller is paused first, as it would be while the picker sits in front of it.
        from.pause();
        // A latitude and longitude are added to the intent the check-in screen started before the
        // picker is built from it.
        Intent pick = started(from.get(), SelectShopActivity.class).putExtra("lat", 39.9).putExtra("lng", 116.4);
        ActivityController<SelectShopActivity> picker = Robolectric.buildActivity(SelectShopActivity.class, pick).setup();
        SelectShopActivity shops = picker.get();
        // AMap's own POI search needs its servers; as when it finds nothing, the server's nearby shops fill the list.
        ReflectionHelpers.callInstanceMethod(shops, "loadData", ReflectionHelpers.ClassParameter.from(ArrayList.class, new ArrayList<>()));
        RecyclerView list = shops.getMBinding().recyclerView;
        // The picker fills asynchronously; the first child exists only once rows are laid out.
        waitFor("the shops", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The shop name is read from searchInput after the click, which the row click fills.
        String shop = shops.getMBinding().searchInput.getText().toString();
        shops.getMBinding().button.performClick();
        // The picker is fully torn down before the caller resumes, matching the order of a real
        // return.
        picker.pause().stop().destroy();
        from.resume();
        return shop;
    }

    /** Ticks the first option of each question. */
    private static void answer(ViewGroup questions) {
        // Each child of the question group holds a RecyclerView with id list; its first laid-out
        // row is clicked, so every list must already have rows.
        for (int i = 0; i < questions.getChildCount(); i++) ((RecyclerView) questions.getChildAt(i).findViewById(R.id.list)).getChildAt(0).performClick();
    }

    /** Opens the check-in, picks the first nearby shop and answers. */
    private static ShopPunchClockActivity pickAndAnswer() {
        ActivityController<ShopPunchClockActivity> c = Robolectric.buildActivity(ShopPunchClockActivity.class).setup();
        ShopPunchClockActivity a = c.get();
        see(a, "是否支持自带杯");
        // timeEnd is the control that opens the shop picker on this screen.
        a.getMBinding().timeEnd.performClick();
        String shop = pickShop(c);
        // The check-in screen's status text must show the picked shop before the questions are
        // answered.
        waitFor("the shop", () -> a.getMBinding().status.getText().toString().equals(shop));
        answer(a.getMBinding().layoutRight);
        return a;
    }

    private static void confirm(ShopPunchClockActivity a) {
        // The checkbox is ticked before submit, then the confirm string is awaited and the view
        // found for it in the activity's decor view is clicked.
        a.getMBinding().checkbox.setChecked(true);
        a.getMBinding().submit.performClick();
        see(a, a.getString(R.string.confirm_operation));
        exact(a.getWindow().getDecorView(), a.getString(R.string.confirm_operation)).performClick();
    }

    @Test
    public void checkInRanksTheUserAndListsTheShop() {
        String user = Accounts.codeLogin("13900000030");
        ShopPunchClockActivity a = pickAndAnswer();
        String shop = a.getMBinding().status.getText().toString();
        confirm(a);
        // The check-in row is matched by user id and by the picked shop in its address column.
        waitFor("the check-in", () -> Db.table("plastic").stream().anyMatch(r -> user.equals(r.get("userid")) && shop.equals(r.get("address"))));

        // The local city is set before PlasticRankingActivity is built.
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().getDefaultCity());
        PlasticRankingActivity ranking = Robolectric.buildActivity(PlasticRankingActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ranking.getMBinding().recyclerView.getAdapter();
        waitFor("the ranking", () -> rows.getData().stream().anyMatch(r -> user.equals(((RankItem) r).getUserId())));
        // Scrolls to this user's row so its view is bound before tapRow looks for "用户" plus the
        // id.
        for (int i = 0; i < rows.getData().size(); i++) if (user.equals(((RankItem) rows.getData().get(i)).getUserId())) ranking.getMBinding().recyclerView.scrollToPosition(i);
        tapRow(ranking, "用户" + user);
        OwnPlasticListActivity own = Robolectric.buildActivity(OwnPlasticListActivity.class, started(ranking, OwnPlasticListActivity.class)).setup().get();
        tapRow(own, shop);
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class, started(own, ShopDetailsActivity.class)).setup().get();
        see(details, shop);
        see(details, "用户" + user);
    }

    @Test
    public void ownListLoadsItsNextPage() {
        String user = Accounts.codeLogin("13900000430");
        // Seeds 25 check-ins for one user, each with a different shop name and the same time.
        for (int i = 0; i < 25; i++) Db.insert("plastic", new HashMap<>(Map.of("userid", user, "address", "门店" + i, "city", "北京", "menuid", "1", "time", "2024-09-20 12:00:00")));
        OwnPlasticListActivity own = Robolectric.buildActivity(OwnPlasticListActivity.class, new Intent().putExtra("rankItem", new RankItem(1, user, "用户" + user, "", 25))).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) own.getMBinding().recyclerView.getAdapter();
        // The first page holds 20 rows; autoLoadMore then fetches the remaining 5, giving 25.
        waitFor("the first page", () -> rows.getData().size() == 20);
        own.getMBinding().refreshLayout.autoLoadMore();
        waitFor("the second page", () -> rows.getData().size() == 25);
    }

    @Test
    public void secondCheckInAtAShopTheSameDayIsRefused() {
        String user = Accounts.codeLogin("13900000130");
        ShopPunchClockActivity a = pickAndAnswer();
        // A row with the same user and the same shop, stamped with the current time in the
        // "yyyy-MM-dd HH:mm:ss" format, makes the confirmed check-in fall on the same day.
        Db.insert("plastic", new HashMap<>(Map.of("userid", user, "address", a.getMBinding().status.getText().toString(),
                "time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))));
        confirm(a);
        waitFor("the refusal", () -> "今天已在该门店打过卡".equals(ShadowToast.getTextOfLatestToast()));
        // The refused check-in adds no row, so only the seeded one counts.
        assertEquals(1, Db.table("plastic").stream().filter(r -> user.equals(r.get("userid"))).count());
    }

    @Test
    public void reusableCupCheckInRanksInTheCupRanking() {
        String user = Accounts.codeLogin("13900000230");
        // The menu id "7" passed in the intent must come back as the posted row's menuid.
        ActivityController<ReusableCupActivity> c = Robolectric.buildActivity(ReusableCupActivity.class, new Intent().putExtra("menuId", "7")).setup();
        ReusableCupActivity cup = c.get();
        see(cup, "本次是否使用自带杯");
        // thirdText opens the shop picker here, and fifthText then shows the picked shop.
        cup.getMBinding().thirdText.performClick();
        String shop = pickShop(c);
        waitFor("the shop", () -> cup.getMBinding().fifthText.getText().toString().equals(shop));
        answer(cup.getMBinding().linearLayout);
        cup.getMBinding().checkBox.setChecked(true);
        cup.getMBinding().button.performClick();
        see(cup, cup.getString(R.string.confirm_operation));
        exact(cup.getWindow().getDecorView(), cup.getString(R.string.confirm_operation)).performClick();
        waitFor("the check-in", () -> Db.table("plastic").stream().anyMatch(r -> user.equals(r.get("userid")) && "7".equals(r.get("menuid"))));

        ReusableCupRankingActivity ranking = Robolectric.buildActivity(ReusableCupRankingActivity.class).setup().get();
        tapRow(ranking, "用户" + user);
        OwnPlasticListActivity own = Robolectric.buildActivity(OwnPlasticListActivity.class, started(ranking, OwnPlasticListActivity.class)).setup().get();
        tapRow(own, shop);
        ReusableCupDetailsActivity details = Robolectric.buildActivity(ReusableCupDetailsActivity.class, started(own, ReusableCupDetailsActivity.class)).setup().get();
        see(details, shop);
        see(details, "用户" + user);
    }
}
