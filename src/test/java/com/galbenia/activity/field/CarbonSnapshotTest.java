/*
 * Tests the carbon snapshot screen and the car model picker under Robolectric. The snapshot tests
 * log in with a code, set the local city, and open CarbonSnapshotActivity with one photo path in
 * select_result. They wait for four recognised rows, publish through the title bar's end text, and
 * read the post back from Db's carbon table by user id. The picker tests open
 * CarModelStatusActivity and read its result; they expect code 333 whenever a name comes back and
 * RESULT_CANCELED otherwise. reopenedPicker seeds AppConfig's car cache first, and one test swaps
 * the GetCarCarbonInfo route to give a brand no models.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.CacheCarData;
import com.galbenia.activity.bean.CarBean;
import com.galbenia.activity.bean.CarbonAiBean;
import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.databinding.IpeCarSeriesFooterLayoutBinding;
import com.galbenia.activity.ui.carbon.CarModelStatusActivity;
import com.galbenia.activity.ui.carbon.CarbonSnapshotActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Db;

/** A photo is recognised, the first thing's emission is shown, and publishing posts the snapshot; a car model gives the car's emission, and one typed below the model list is returned; the model picker returns a model only once one of the chosen brand is tapped. */
public class CarbonSnapshotTest extends FieldTest {

    @Test
    public void photoIsRecognisedMeasuredAndPosted() throws Exception {
        // Each test logs in with its own phone, so one user's post can be found by userid apart
        // from any other test's.
        String user = Accounts.codeLogin("13900000031");
        // The local city is set to the default city before the screen is built.
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().getDefaultCity());
        ArrayList<String> pics = new ArrayList<>(List.of(photo()));
        CarbonSnapshotActivity a = Robolectric.buildActivity(CarbonSnapshotActivity.class, new Intent().putStringArrayListExtra("select_result", pics)).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter();
        // The photo yields four recognised things. The list is read only once all of them are
        // there.
        waitFor("the recognised things", () -> list.getData().size() == 4);
        String first = ((CarbonAiBean) list.getData().get(0)).getName();
        // The first recognised name must be shown, and the title's text contains kg once that
        // item's emission has arrived.
        see(a, first);
        waitFor("the emission", () -> a.getMBinding().tvCarbonTitle.getText().toString().contains("kg"));

        // The title bar's end text is the publish action.
        a.getMBinding().title.titleBar.getTextView(Gravity.END).performClick();
        waitFor("the post", () -> Db.table("carbon").stream().anyMatch(r -> user.equals(r.get("userid"))));
        // The post is found by user id. Its name must be the first recognised thing, and the text
        // input must not be left empty.
        Map<String, Object> post = Db.table("carbon").stream().filter(r -> user.equals(r.get("userid"))).findFirst().get();
        assertEquals(first, post.get("name"));
        assertTrue(a.getMBinding().etInput.getText().length() > 0);
    }

    @Test
    public void manualSearchNeedsACategoryToPublish() throws Exception {
        Accounts.codeLogin("13900000131");
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().getDefaultCity());
        ArrayList<String> pics = new ArrayList<>(List.of(photo()));
        CarbonSnapshotActivity a = Robolectric.buildActivity(CarbonSnapshotActivity.class, new Intent().putStringArrayListExtra("select_result", pics)).setup().get();
        waitFor("the recognised things", () -> a.getMBinding().recyclerView.getAdapter().getItemCount() == 4);
        // Scrolling to row 3 binds the last of the four rows, the me_search entry. Tapping it must
        // show the category input cltEt.
        a.getMBinding().recyclerView.scrollToPosition(3);
        tapRow(a, a.getString(R.string.me_search));
        assertEquals(View.VISIBLE, a.getMBinding().cltEt.getVisibility());
        // Publishing with no category typed is refused with the intput_category toast.
        a.getMBinding().title.titleBar.getTextView(Gravity.END).performClick();
        waitFor("the category hint", () -> a.getString(R.string.intput_category).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void typedCarModelShowsItsEmissionAndIsPostedAsACar() throws Exception {
        String user = Accounts.codeLogin("13900000231");
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().getDefaultCity());
        ArrayList<String> pics = new ArrayList<>(List.of(photo()));
        CarbonSnapshotActivity a = Robolectric.buildActivity(CarbonSnapshotActivity.class, new Intent().putStringArrayListExtra("select_result", pics)).setup().get();
        waitFor("the recognised things", () -> a.getMBinding().recyclerView.getAdapter().getItemCount() == 4);
        a.getMBinding().recyclerView.scrollToPosition(3);
        tapRow(a, a.getString(R.string.me_search));
        a.getMBinding().etInputCategory.setText("轿车A款");
        // Searching the typed model fills etInput with that model's emission text per kilometre
        // and shows the car list.
        a.getMBinding().tvSearch.performClick();
        waitFor("the car's emission", () -> a.getMBinding().etInput.getText().toString().contains("轿车A款每公里约排放0.16千克"));
        assertEquals(View.VISIBLE, a.getMBinding().lltCarList.getVisibility());

        a.getMBinding().title.titleBar.getTextView(Gravity.END).performClick();
        waitFor("the post", () -> Db.table("carbon").stream().anyMatch(r -> user.equals(r.get("userid"))));
        Map<String, Object> post = Db.table("carbon").stream().filter(r -> user.equals(r.get("userid"))).findFirst().get();
        // The post keeps the typed model as its name and carries carinfoid 1201, so it is stored
        // as a car.
        assertEquals("轿车A款", post.get("name"));
        assertEquals("1201", post.get("carinfoid"));
    }

    @Test
    public void aModelTypedInTheFooterBelowTheModelsIsReturned() {
        // isBaidu is false here, where reopenedPicker passes true.
        CarModelStatusActivity a = Robolectric.buildActivity(CarModelStatusActivity.class, new Intent().putExtra("isBaidu", false)).setup().get();
        BaseQuickAdapter<?, ?> models = (BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter();
        waitFor("the models", () -> !models.getData().isEmpty());
        // The footer row is the first child of the adapter's footer layout. It is bound to its
        // generated binding to reach the text field and the button.
        IpeCarSeriesFooterLayoutBinding footer = IpeCarSeriesFooterLayoutBinding.bind(models.getFooterLayout().getChildAt(0));
        footer.editText.setText("轿车A款");
        footer.secondText.performClick();
        // Confirming in the footer returns the typed text as input_name with result code 333.
        assertEquals(333, Shadows.shadowOf(a).getResultCode());
        assertEquals("轿车A款", Shadows.shadowOf(a).getResultIntent().getStringExtra("input_name"));
    }

    /** The picker opened again after a confirm: the brands 星途 (two models) and 青川 come from the cache. */
    private static CarModelStatusActivity reopenedPicker() {
        // The cache lists two brands with 星途 selected at index 0, as after an earlier confirm. It
        // must be stored in AppConfig before the picker is built, since the picker starts from it.
        CacheCarData cache = new CacheCarData();
        cache.getCarNames().add(new CarBean("星途", "", ""));
        cache.getCarNames().add(new CarBean("青川", "", ""));
        cache.setCarNameIndex(0);
        cache.setCarName("星途");
        AppConfig.INSTANCE.setCacheCarData(cache);
        CarModelStatusActivity a = Robolectric.buildActivity(CarModelStatusActivity.class, new Intent().putExtra("isBaidu", true)).setup().get();
        // The picker loads the selected brand's models. Returning only after they arrive means
        // every caller starts from a filled list.
        waitFor("the brand's models", () -> !((BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter()).getData().isEmpty());
        return a;
    }

    @Test
    public void theCachedBrandIsNoModelOfItsOwn() {
        CarModelStatusActivity a = reopenedPicker();
        // Confirming at once, with only the cached brand and no model tapped, returns nothing, so
        // the result stays RESULT_CANCELED.
        a.getMBinding().title.titleBar.getTextView(Gravity.END).performClick();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(a).getResultCode());
    }

    @Test
    public void aModelOfTheEarlierBrandIsNotReturnedWithTheNextBrand() {
        CarModelStatusActivity a = reopenedPicker();
        BaseQuickAdapter<?, ?> models = (BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter();
        // The 在售 row is tapped under 星途, then the brand 青川. Once 青川's single model is listed,
        // confirming must return nothing, so the earlier tap is not carried over to the new brand.
        tapRow(a, "在售");
        tapRow(a, "青川");
        waitFor("青川's one model", () -> models.getData().size() == 1);
        a.getMBinding().title.titleBar.getTextView(Gravity.END).performClick();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(a).getResultCode());
    }

    @Test
    public void aBrandWithoutModelsDropsTheEarlierModelsAndIsReturnedAlone() {
        // Only the request whose name is 青川 gets an empty car list; every other request goes to
        // the real handler.
        withRoute("GetCarCarbonInfo", real -> req -> "青川".equals(req.p("name")) ? "{\"S\":1,\"carList\":[]}" : real.handle(req), () -> {
            CarModelStatusActivity a = reopenedPicker();
            BaseQuickAdapter<?, ?> models = (BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter();
            // With 青川 tapped and no models listed, confirming returns the brand itself as ai_name
            // with code 333.
            tapRow(a, "青川");
            waitFor("no models", () -> models.getData().isEmpty());
            a.getMBinding().title.titleBar.getTextView(Gravity.END).performClick();
            assertEquals(333, Shadows.shadowOf(a).getResultCode());
            assertEquals("青川", Shadows.shadowOf(a).getResultIntent().getStringExtra("ai_name"));
        });
    }
}
