package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;
import com.galbenia.activity.bean.ProductBean;
import com.galbenia.activity.bean.ScoreShopBean;
import com.galbenia.activity.databinding.IpeGoodsDetailsLayoutBinding;
import com.galbenia.activity.databinding.IpeGoodsOrderLayoutBinding;
import com.galbenia.activity.http.ApiShopUtils;
import com.galbenia.activity.ui.mine.shop.GoodsDetailsActivity;
import com.galbenia.activity.ui.mine.shop.GoodsOrderActivity;
import com.galbenia.activity.ui.mine.shop.ShopExchangeRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Db;

/**
 * J53: a good of the score shop exchanged to the default address, then listed in the exchange records. The goods page
 * opens as the shop's list opens it (the shop screen itself can't lay out its banner here: see the report).
 */
public class ShopTest extends MineTest {

    private GoodsDetailsActivity openFirstGood() {
        ProductBean[] good = new ProductBean[1];
        ApiShopUtils.INSTANCE.UserCenter_ScoreShop_Products(new BaseV2Api.INetCallback<ScoreShopBean>() {
            @Override
            public void onSuccess(String sign, ScoreShopBean shop) {
                good[0] = shop.getProducts().get(0);
            }
        });
        waitFor("the shop's goods", () -> good[0] != null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goods", good[0]);
        return Robolectric.buildActivity(GoodsDetailsActivity.class, open).setup().get();
    }

    @Test
    public void exchangingAGoodSendsItToTheDefaultAddressAndListsIt() {
        addScore(40);
        Db.insert("addresses", row("userid", userId, "name", "张三", "phone", "13800000000", "provinceid", "", "cityid", "", "areaid", "",
                "address", "幸福路1号", "isdefault", "1"));
        GoodsDetailsActivity details = openFirstGood();
        IpeGoodsDetailsLayoutBinding d = details.getMBinding();
        assertEquals("环保帆布袋", d.secondText.getText().toString());
        waitFor("the exchange check", d.buyButton::isEnabled);
        d.buyButton.performClick();
        GoodsOrderActivity order = next(details, GoodsOrderActivity.class);
        IpeGoodsOrderLayoutBinding o = order.getMBinding();
        assertEquals("张三", o.tvName.getText().toString());
        assertEquals("幸福路1号", o.tvAddress.getText().toString());
        o.button.performClick();
        shown(order, order.getString(R.string.string_exchange_success_tips));
        shown(order, order.getString(R.string.string_confirm)).performClick();
        shown(next(order, ShopExchangeRecordActivity.class), "环保帆布袋");
    }

    @Test
    public void aGoodCostingMoreThanTheScoreCannotBeExchanged() {
        addScore(29);
        GoodsDetailsActivity details = openFirstGood();
        IpeGoodsDetailsLayoutBinding d = details.getMBinding();
        waitFor("the refusal", () -> details.getString(R.string.your_score_not_enough).contentEquals(d.buyButton.getText()));
        assertFalse(d.buyButton.isEnabled());
    }
}
