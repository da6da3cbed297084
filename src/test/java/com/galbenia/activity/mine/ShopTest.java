/*
 * Drives the score shop and address screens as a user would. Each test grants a score or puts
 * addresses straight into Db, builds an activity with Robolectric, clicks through it, and follows
 * each started intent into the next activity with next. The two exchange tests share
 * openFirstGood, which opens the shop and taps the good they buy. The address tests begin on
 * EditAddressActivity: they either add an address through the province, city and district
 * choosers, or confirm the default one. Robolectric does not carry a finished child's result back
 * on its own, so the tests hand it to the parent with receiveResult.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.galbenia.activity.R;
import com.galbenia.activity.bean.AddressBean;
import com.galbenia.activity.databinding.AcAddAddressBinding;
import com.galbenia.activity.databinding.IpeGoodsDetailsLayoutBinding;
import com.galbenia.activity.databinding.IpeGoodsOrderLayoutBinding;
import com.galbenia.activity.ui.address.GetAllCityActivity;
import com.galbenia.activity.ui.address.MoreDistrictActivity;
import com.galbenia.activity.ui.address.MoreProvinceActivity;
import com.galbenia.activity.ui.mine.score.AddAddressActivity;
import com.galbenia.activity.ui.mine.score.EditAddressActivity;
import com.galbenia.activity.ui.mine.shop.GoodsDetailsActivity;
import com.galbenia.activity.ui.mine.shop.GoodsOrderActivity;
import com.galbenia.activity.ui.mine.shop.ScoreShopActivity;
import com.galbenia.activity.ui.mine.shop.ShopExchangeRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Db;

/** A good of the score shop exchanged to the default address, then listed in the exchange records. */
public class ShopTest extends MineTest {

    /**
     * Opens the shop and taps the row of the good every exchange test buys. It first checks the
     * rules entry, so the tap is made on a drawn page. It returns the details activity built from
     * the intent that the tap started.
     */
    private GoodsDetailsActivity openFirstGood() {
        ScoreShopActivity shop = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
        assertNotNull(findText(shop, shop.getString(R.string.exchange_rules))); // the rules entry carries its word
        clickRow(shown(shop, "环保帆布袋"));
        return next(shop, GoodsDetailsActivity.class);
    }

    @Test
    public void exchangingAGoodSendsItToTheDefaultAddressAndListsIt() {
        // The good's price lies between 29 and 40 points, since 40 buys it here and 29 is refused
        // in the next test.
        addScore(40);
        // The address is marked default with isdefault "1", and its name and street are the ones
        // the order screen must fill in.
        Db.insert("addresses", row("userid", userId, "name", "张三", "phone", "13800000000", "provinceid", "", "cityid", "", "areaid", "",
                "address", "幸福路1号", "isdefault", "1"));
        GoodsDetailsActivity details = openFirstGood();
        IpeGoodsDetailsLayoutBinding d = details.getMBinding();
        assertEquals("环保帆布袋", d.secondText.getText().toString());
        // The button is clicked only after the exchange check has enabled it.
        waitFor("the exchange check", d.buyButton::isEnabled);
        d.buyButton.performClick();
        GoodsOrderActivity order = next(details, GoodsOrderActivity.class);
        IpeGoodsOrderLayoutBinding o = order.getMBinding();
        assertEquals("张三", o.tvName.getText().toString());
        assertEquals("幸福路1号", o.tvAddress.getText().toString());
        // Confirming the order shows the success tips; the confirm word is then found in the
        // order's own window, and tapping it leads to the exchange records, which must list the
        // good.
        o.button.performClick();
        shown(order, order.getString(R.string.string_exchange_success_tips));
        exact(order.getWindow().getDecorView(), order.getString(R.string.string_confirm)).performClick();
        shown(next(order, ShopExchangeRecordActivity.class), "环保帆布袋");
    }

    @Test
    public void aGoodCostingMoreThanTheScoreCannotBeExchanged() {
        addScore(29);
        GoodsDetailsActivity details = openFirstGood();
        IpeGoodsDetailsLayoutBinding d = details.getMBinding();
        // The wait ends on the button's text turning to the not-enough word, and the disabled
        // state is checked only after that.
        waitFor("the refusal", () -> details.getString(R.string.your_score_not_enough).contentEquals(d.buyButton.getText()));
        assertFalse(d.buyButton.isEnabled());
    }

    @Test
    public void anAddressInHangzhouIsSavedWithItsDistrict() {
        EditAddressActivity addresses = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        addresses.getMBinding().topCard.performClick();
        // The intent is peeked, not taken, so next can still build AddAddressActivity from it; the
        // same intent is kept to return the result against later.
        Intent asked = shadowOf(addresses).peekNextStartedActivity();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        AcAddAddressBinding b = add.getMBinding();
        // Each pick opens a chooser from the given field and taps the named row in the list with
        // that id. The picks go province, city, then district.
        pick(add, b.tvProvince, MoreProvinceActivity.class, R.id.recycler_view_09fa, "浙江");
        pick(add, b.tvCity, GetAllCityActivity.class, R.id.cityList, "杭州");
        pick(add, b.tvArea, MoreDistrictActivity.class, R.id.cityList, "西湖区");
        // eitMobile takes the name and eitX the phone, going by what each is given here.
        b.eitMobile.setText("李四");
        b.eitX.setText("13900000000");
        b.eitAddress.setText("文三路1号");
        b.button.performClick();
        // The save ends with the activity finishing. Its result code is then handed to the address
        // list, which must show the joined region text.
        waitFor("the save", add::isFinishing);
        shadowOf(addresses).receiveResult(asked, shadowOf(add).getResultCode(), null);
        shown(addresses, "浙江杭州西湖区");
    }

    @Test
    public void confirmingWithoutATapReturnsTheDefaultAddress() {
        // Two addresses, of which only the second is default, so a choice made without a tap must
        // fall on the second.
        Db.insert("addresses", row("userid", userId, "name", "王五", "phone", "13700000000", "provinceid", "", "cityid", "", "areaid", "",
                "address", "人民路2号", "isdefault", "0"));
        Db.insert("addresses", row("userid", userId, "name", "张三", "phone", "13800000000", "provinceid", "", "cityid", "", "areaid", "",
                "address", "幸福路1号", "isdefault", "1"));
        EditAddressActivity addresses = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        shown(addresses, "幸福路1号");
        // Tapping the bottom card with no row chosen sets a result intent whose "address" extra
        // holds the default address.
        addresses.getMBinding().bottomCard.performClick();
        AddressBean chosen = IntentCompat.getParcelableExtra(shadowOf(addresses).getResultIntent(), "address", AddressBean.class);
        assertEquals("幸福路1号", chosen.getAddress());
    }

    @Test
    public void anotherProvinceAsksForTheCityAgain() {
        EditAddressActivity addresses = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        addresses.getMBinding().topCard.performClick();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        AcAddAddressBinding b = add.getMBinding();
        pick(add, b.tvProvince, MoreProvinceActivity.class, R.id.recycler_view_09fa, "浙江");
        pick(add, b.tvCity, GetAllCityActivity.class, R.id.cityList, "杭州");
        pick(add, b.tvArea, MoreDistrictActivity.class, R.id.cityList, "西湖区");
        // Choosing another province after the district leaves the city to be picked again, so the
        // save is refused with the str_1295 toast and the screen stays open.
        pick(add, b.tvProvince, MoreProvinceActivity.class, R.id.recycler_view_09fa, "江苏");
        b.eitMobile.setText("李四");
        b.eitX.setText("13900000000");
        b.eitAddress.setText("文三路1号");
        b.button.performClick();
        toasted(add.getString(R.string.str_1295));
        assertFalse(add.isFinishing());
    }
}
