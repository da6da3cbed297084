/*
 * Shows city names in a search result list. Each occurrence of the current keyword inside a name
 * is highlighted in the title_blue color through Tools.matcherSearchText.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class AllCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    /**
     * This is the search term used for highlighting. Setting it does not redraw existing rows;
     * each row picks it up the next time it is bound.
     */
    private String keyWord;
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    public AllCityAdapter() {
        super(R.layout.ipe_all_city_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CityBean cityBean) {
        baseViewHolder.setText(R.id.tv_city, Tools.matcherSearchText(getContext().getResources().getColor(R.color.title_blue), cityBean.getCityName(), keyWord));
    }


}
