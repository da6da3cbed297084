/*
 * Binds each HomeAqi item to a row with value, unit, type and name texts, and shows a dash for any
 * empty field.
 */
package com.bm.pollutionmap.activity.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class WeatherAqiAdapter extends BaseQuickAdapter<HomeAqi, BaseViewHolder> {
    public WeatherAqiAdapter() {
        super(R.layout.ipe_home_aqi_item_layout);
        // Registers the name view so that taps on it go to the adapter's child click listener
        // instead of the row click.
        addChildClickViewIds(R.id.tv_aqi_cn_name);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeAqi item) {
        helper.setText(R.id.tv_air_type_PM2_5,TextUtils.isEmpty(item.getApiValue())?"-":item.getApiValue());
        helper.setText(R.id.tv_unit,TextUtils.isEmpty(item.getApiUnit())?"-":item.getApiUnit());
        helper.setText(R.id.tv_aqi_name,TextUtils.isEmpty(item.getAqiType())?"-":item.getAqiType());
        helper.setText(R.id.tv_aqi_cn_name,!TextUtils.isEmpty(item.getAqiName())?item.getAqiName():"-");
    }
}
